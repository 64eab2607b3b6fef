/*
 * Replaces the ripple background with the finished view. It shows the done button and both
 * headings, and turns the insights button back on at full opacity.
 */
package elravo.care.features.logging.insights

import elravo.care.utils.gone
import elravo.care.utils.visible

internal class HideCareyWhenMacronutrientAction(private val activity: CareyInsightActivity) : () -> Unit {
    override fun invoke() {
        activity.ivRippleBackground.gone()
        activity.btnDone.visible()
        activity.tvHeading.visible()
        activity.tvSubHeading.visible()
        activity.btnInsights.isEnabled = true
        activity.btnInsights.alpha = 1.0f
    }
}
