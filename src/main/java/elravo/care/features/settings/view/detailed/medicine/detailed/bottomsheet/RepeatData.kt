/*
 * One week-day row: title, option, mutable check state and position.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet

data class RepeatData(
    val title: String,
    val type: RepeatOption,
    var isChecked: Boolean,
    val positionInWeekArray: Int
)
