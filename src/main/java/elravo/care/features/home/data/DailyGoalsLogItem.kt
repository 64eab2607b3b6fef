/*
 * Holds one daily goal row: its icon, title, CenterAction, percentage and tint.
 */
package elravo.care.features.home.data

data class DailyGoalsLogItem(
    val icon: Int = 0,
    val title: String = "",
    val action: CenterAction = CenterAction.ACTIVITY,
    val percentage: Int = 0,
    val bgTint: Int = 0
)
