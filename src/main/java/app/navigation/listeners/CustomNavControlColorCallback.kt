/*
 * Supplies a color filter to a Lottie animation in the custom navigation control. When typeFlag is
 * 0 it tints with the themed brand color, and otherwise with a fixed unselected color.
 */
package app.navigation.listeners

import elravo.care.R
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import elravo.care.utils.theming.ThemeManager
import elravo.care.widgets.customnavigation.CustomNavControl

class CustomNavControlColorCallback(
    private val customNavControl: CustomNavControl,
    private val typeFlag: Int
) : SimpleLottieValueCallback<Any> {

    /**
     * frameInfo is ignored, so the result depends only on typeFlag. SRC_ATOP keeps each layer's
     * own alpha while replacing its color.
     */
    override fun getValue(frameInfo: LottieFrameInfo<Any>): Any {

        // The numbers are color resource ids.
        return when (typeFlag) {
            0 -> {
                // The brand color goes through ThemeManager so it follows the current theme, while
                // the unselected color is read directly from resources.
                PorterDuffColorFilter(
                    ThemeManager.getThemeColor(
                        customNavControl.context,
                        R.color.brand_primary
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
            else -> {
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        customNavControl.context,
                        R.color.nav_icon_unselected
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }
}
