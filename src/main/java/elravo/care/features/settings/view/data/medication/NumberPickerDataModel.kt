package elravo.care.features.settings.view.data.medication

import java.io.Serializable

/**
 * One entry of a bottom-sheet picker: position is its index in the list it sits in, valueToShow
 * the text shown and valueServerKey what is sent for it. A unit entry may carry its own value list
 * (arrValuesChildData) with a default, and the limits an edited value must stay within.
 */
class NumberPickerDataModel : Serializable {
    var position: Int = 0
    var valueToShow: String? = null
    var valueServerKey: String? = null
    var minValue: Float = 0f
    var maxValue: Float = 0f
    var isSelected: Boolean = false
    var arrValuesChildData: ArrayList<NumberPickerDataModel>? = null
    var defaultItemChildData: NumberPickerDataModel? = null
}
