/*
 * Opens a date-picker bottom sheet when the date on one row of a medical-history list is tapped.
 * Each listener is built for one row with that row's item, view holder, adapter and position, and
 * a type code decides which classes those are cast to and which date is edited. It fills a
 * BottomSheetData with a title, the picker mode, an initial timestamp and, for diagnosis dates, a
 * start date. It then passes that data, the adapter and the position to BottomSheetGeneric and
 * shows the sheet. A stored value of 0L means no date yet, so the sheet opens on the current time.
 */
package app.medicalhistory.datepicker

import elravo.care.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.joda.time.DateTime
import elravo.care.features.settings.view.data.medical_history.ComorbiditiesItem
import elravo.care.features.settings.view.data.medical_history.PreviousConditionItem
import elravo.care.features.settings.view.detailed.medicalhistory.adapter.ComorbiditiesAdapter
import elravo.care.features.settings.view.detailed.medicalhistory.adapter.PreviousConditionsAdapter
import elravo.care.widgets.bottomsheet.BottomSheetData
import elravo.care.widgets.bottomsheet.BottomSheetGeneric

/**
 * Holds everything onClick needs, because the click supplies only the view; item, holder and
 * adapter are typed loosely and must match type, or the casts in onClick throw ClassCastException.
 */
class MedicalHistoryDateClickListener(
  val item: Any,
  val holder: RecyclerView.ViewHolder,
  val adapter: RecyclerView.Adapter<*>,
  val position: Int,
  val type: Int
) : View.OnClickListener {
  public override fun onClick(view: View) {
    // Type 0 edits a previous condition's diagnosis date and 1 its end date; any other value, such
    // as 2 or -1, goes to the comorbidity branch.
    when (type) {
      0 -> {
        val previousConditionItem = item as PreviousConditionItem
        val viewHolder = holder as PreviousConditionsAdapter.ViewHolder
        val previousConditionsAdapter = adapter as PreviousConditionsAdapter
        // For example, an item whose dateOfDiagnosisLong is 0 opens the picker on now, while one
        // holding saved milliseconds opens on that saved instant.
        if (previousConditionItem.dateOfDiagnosisLong == 0L) {
          val bottomSheetData = BottomSheetData()
          bottomSheetData.previousTimeStamp =
            DateTime.now().millis
          bottomSheetData.title = viewHolder.diagnosisDate.context.getString(
            R.string.date_of_diagnosis
          )
          bottomSheetData.inputType = BottomSheetData.InputType.DatePicker
          // The earliest selectable date is fifty years before the tap, computed again on each
          // click.
          bottomSheetData.startDate =
            DateTime.now().minusYears(50).millis
          // The sixth constructor argument differs by branch: 1 here, 2 for the end date and 0 for
          // comorbidities.
          BottomSheetGeneric(
            viewHolder.diagnosisDate.context,
            previousConditionsAdapter, bottomSheetData, position,
            false, 1, false
          ).show()
        } else {
          val bottomSheetData = BottomSheetData()
          bottomSheetData.previousTimeStamp =
            previousConditionItem.dateOfDiagnosisLong
          bottomSheetData.title =
            viewHolder.diagnosisDate.context.getString(
              R.string.date_of_diagnosis
            )
          bottomSheetData.startDate =
            DateTime.now().minusYears(50).millis
          bottomSheetData.inputType = BottomSheetData.InputType.DatePicker
          BottomSheetGeneric(
            viewHolder.diagnosisDate.context,
            previousConditionsAdapter, bottomSheetData, position,
            false, 1, false
          ).show()
        }
        return
      }
      1 -> {
        val previousConditionItem = item as PreviousConditionItem
        val viewHolder = holder as PreviousConditionsAdapter.ViewHolder
        val previousConditionsAdapter = adapter as PreviousConditionsAdapter
        // The end date uses the same zero-means-unset test on endDateLong, but no startDate is set
        // in either path, so BottomSheetData keeps its own initial value.
        if (previousConditionItem.endDateLong == 0L) {
          val bottomSheetData = BottomSheetData()
          bottomSheetData.previousTimeStamp =
            DateTime.now().millis
          bottomSheetData.title =
            viewHolder.diagnosisDate.context.getString(
              R.string.end_date
            )
          bottomSheetData.inputType = BottomSheetData.InputType.DatePicker
          BottomSheetGeneric(
            viewHolder.diagnosisDate.context,
            previousConditionsAdapter, bottomSheetData, position,
            false, 2, false
          ).show()
        } else {
          val bottomSheetData = BottomSheetData()
          bottomSheetData.previousTimeStamp =
            previousConditionItem.endDateLong
          bottomSheetData.title =
            viewHolder.diagnosisDate.context.getString(
              R.string.end_date
            )
          bottomSheetData.inputType = BottomSheetData.InputType.DatePicker
          BottomSheetGeneric(
            viewHolder.diagnosisDate.context,
            previousConditionsAdapter, bottomSheetData, position,
            false, 2, false
          ).show()
        }
        return
      }
      else -> {
        // This branch needs a ComorbiditiesItem, so a PreviousConditionItem paired with a type
        // other than 0 or 1 fails at this cast.
        val comorbiditiesItem = item as ComorbiditiesItem
        val viewHolder = holder as ComorbiditiesAdapter.ViewHolder
        val comorbiditiesAdapter = adapter as ComorbiditiesAdapter
        if (comorbiditiesItem.dateOfDiagnosisLong == 0L) {
          val bottomSheetData = BottomSheetData()
          bottomSheetData.previousTimeStamp =
            DateTime.now().millis
          bottomSheetData.title =
            viewHolder.diagnosisDate.context.getString(
              R.string.date_of_diagnosis
            )
          bottomSheetData.inputType = BottomSheetData.InputType.DatePicker
          bottomSheetData.startDate =
            DateTime.now().minusYears(50).millis
          BottomSheetGeneric(
            viewHolder.diagnosisDate.context,
            comorbiditiesAdapter, bottomSheetData, position,
            false, 0, false
          ).show()
        } else {
          val bottomSheetData = BottomSheetData()
          bottomSheetData.title =
            viewHolder.diagnosisDate.context.getString(
              R.string.date_of_diagnosis
            )
          bottomSheetData.inputType = BottomSheetData.InputType.DatePicker
          bottomSheetData.previousTimeStamp =
            comorbiditiesItem.dateOfDiagnosisLong
          bottomSheetData.startDate =
            DateTime.now().minusYears(50).millis
          BottomSheetGeneric(
            viewHolder.diagnosisDate.context,
            comorbiditiesAdapter, bottomSheetData, position,
            false, 0, false
          ).show()
        }
      }
    }
  }
}
