/*
 * Pairs a meal subtype with a private icon resource; resetIcon restores the default icon, and
 * toString shows both.
 */
package elravo.care.features.logging.data

import elravo.care.R

data class MealLogData(
    var type: MealLoggingSubType = MealLoggingSubType.BREAKFAST,
    private var icon: Int = R.drawable.icon_user_2 // Store icon privately
) {
    override fun toString(): String {
        return "MealLogData(type=$type, icon=$icon)"
    }

    fun resetIcon() {
        icon = R.drawable.icon_user_2
    }
}
