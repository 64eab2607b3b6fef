/*
 * Holds the configuration and current answer for one bottom sheet input, with InputType choosing
 * which kind of input it is. selectValue and selectUnit map a string back onto the matching entry
 * of the value or unit list. Being Serializable, the object can be passed as a Serializable extra.
 * copy produces an independent instance through a Gson round trip.
 */
package elravo.care.widgets.bottomsheet

import com.google.gson.Gson

import java.io.Serializable

import elravo.care.features.settings.view.data.medication.NumberPickerDataModel

open class BottomSheetData : Serializable {

  var title: String = ""
  var startDate: Long = 0L
  var previousTimeStamp: Long = 0L
  var maxDate: Long = 0L
  var minDate: Long = 0L
  var selectDateMillis: Long = 0L
  var selectedTimeHourOfDay: Int = 0
  var selectedTimeMinOfHour: Int = 0
  var arrValues: ArrayList<NumberPickerDataModel>? = null
  var arrUnits: ArrayList<NumberPickerDataModel>? = null
  var selectedValue: NumberPickerDataModel? = null
  var selectedValueEditable: String? = null
  var selectedUnit: NumberPickerDataModel? = null
  var isServerDataItem: Boolean = true
  var inputType: InputType = InputType.EditableValue
  var mandatoryField: Boolean = true
  var serverKeyForValue: String = ""
  var serverKeyForUnit: String = ""
  var positionOfItemInRecyclerView: Int = 0
  var selectedItemIndex: Int = 0
  var buttonText: String? = null
  var timeRecyclerViewPosition: Int = -1
  var arrSelectedDays: ArrayList<Int> = arrayListOf()
  var selctedDaysDisplayText: String = ""

  enum class InputType {
    ValueList, EditableValue, CheckableValues, DatePicker, TimePicker, DateRangePicker, DayPicker
  }

  /**
   * Resolves a string to selectedValue. With a null or empty list, the string is wrapped in a new
   * model whose valueToShow is that string. Otherwise every entry is tested against both its
   * server key and its display text, and the last match wins. If nothing matches, the earlier
   * selectedValue is kept.
   */
  fun selectValue(value: String?) {
    if (this.arrValues != null) {
      if (this.arrValues?.isEmpty() == true) {
        val tempModel = NumberPickerDataModel()
        tempModel.valueToShow = value
        this.selectedValue = tempModel
      } else {
        for (dataModel in this.arrValues!!) {
          if (dataModel.valueServerKey == value || dataModel.valueToShow == value) {
            this.selectedValue = dataModel
          }
        }
      }
    } else {
      val tempModel = NumberPickerDataModel()
      tempModel.valueToShow = value
      this.selectedValue = tempModel
    }
  }

  /**
   * Unlike selectValue, this matches display text only. A null list or no match leaves
   * selectedUnit unchanged.
   */
  fun selectUnit(unit: String?) {
    if (this.arrUnits != null) {
      for (dataModel in this.arrUnits!!) {
        if (dataModel.valueToShow == unit) this.selectedUnit = dataModel
      }
    }
  }

  /**
   * Serialising to JSON and back yields a copy with its own lists and models, so edits to the copy
   * do not reach this instance. Because the type passed is BottomSheetData, the result is always
   * that class, even when called on a subclass.
   */
  fun copy(): BottomSheetData {
    val json = Gson().toJson(this, BottomSheetData::class.java)
    return Gson().fromJson(json, BottomSheetData::class.java)
  }

  fun disableMandatory() {
    this.mandatoryField = false
  }

  fun markAsNonServerItem() {
    this.isServerDataItem = false
  }


}
