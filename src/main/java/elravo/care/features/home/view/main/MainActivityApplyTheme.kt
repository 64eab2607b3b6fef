/*
 * Colors the activity window when invoked: the navigation bar takes the raw app_background color,
 * while the status bar gets that resource through ThemeManager's theme lookup.
 */
package elravo.care.features.home.view.main

import elravo.care.R
import androidx.core.content.ContextCompat
import elravo.care.utils.theming.ThemeManager

internal class MainActivityApplyTheme(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.window.navigationBarColor = ContextCompat.getColor(activity, R.color.app_background)
        activity.window.statusBarColor = ThemeManager.instance.getThemeColor(activity, R.color.app_background)
    }
}
