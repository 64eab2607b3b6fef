/*
 * Mutable data class holding a reminder's track id, time strings, request code and enabled flag,
 * with a companion helper that builds a copy.
 */
package elravo.care.features.settings.view.data

data class ReminderTimeItem(
        var trackId: String = "",
        var time: String = "",
        var requestCode: Int = 0,
        var timeText: String = "",
        var id: String = "",
        var isEnable: Boolean = true,
        var time24Format: String = ""
) {
    companion object {
        /**
         * Builds a new instance from all seven fields, so later changes to the copy leave the
         * source untouched.
         */
        fun copy(item: ReminderTimeItem): ReminderTimeItem {
            return ReminderTimeItem(
                    trackId = item.trackId,
                    time = item.time,
                    requestCode = item.requestCode,
                    timeText = item.timeText,
                    id = item.id,
                    isEnable = item.isEnable,
                    time24Format = item.time24Format
            )
        }
    }
}
