@file:JvmName("ThemeManagerKt")

package elravo.care.utils.theming

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.DrawableCompat
import elravo.care.R
import elravo.care.utils.AppColorThemeEnum
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.theming.ThemeManager.getThemeColor

/**
 * Function that handles setting background color according to the current app theme
 */
fun View?.applyThemeBackground() {
    try {
        // Outside this theme, nothing is set and the layout's own background stays.
        if (AppFlagsUtil.currentAppTheme == AppColorThemeEnum.TruDoc) {
            // CardView is colored through setCardBackgroundColor, which keeps its own background
            // drawable rather than replacing it.
            if (this is CardView) {
                setCardBackgroundColor(getThemeColor(context, R.color.card_bg))
            } else {
                // A null receiver throws at !!, which is caught, so the call does nothing.
                val backgroundColor = getThemeColor(this!!.context, R.color.card_bg)
                this.setBackgroundColor(backgroundColor)
            }
        }
    } catch (e: Exception) {
    }
}

/**
 * Function that handles setting background tint according to the current app theme
 */
fun ImageView?.applyBackgroundTintFromTheme() {
    try {
        this!!.backgroundTintList =
            ColorStateList.valueOf(getThemeColor(this.context, R.color.text_view_two))
    } catch (e: Exception) {
    }
}

/**
 * Sets a horizontal gradient background going from transparent to the themed color and back
 */
fun View?.applyGradientBackground() {
    try {
        // A null receiver returns here without touching any background.
        val themeColor = getThemeColor(this?.context ?: return, R.color.text_view_two)
        // Transparent at both ends with the theme color in the middle, so the color fades in and
        // out across the width.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.TRANSPARENT, themeColor, Color.TRANSPARENT)
        )
        gradientDrawable.apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape = GradientDrawable.RECTANGLE
        }
        this?.background = gradientDrawable
    } catch (e: Exception) {
    }
}

/**
 * Function that handles tinting the end and start compound drawables according to the current app theme
 */
fun TextView?.tintCompoundDrawables(drawableColor: Int) {
    try {
        val drawables = this?.compoundDrawablesRelative
        if (drawables != null) {
            // compoundDrawablesRelative is ordered start, top, end, bottom: index 2 is end, 0 is
            // start.
            val rightDrawable = drawables[2]
            rightDrawable?.let { right ->
                val wrappedDrawable = DrawableCompat.wrap(right)
                DrawableCompat.setTint(
                    wrappedDrawable,
                    getThemeColor(this!!.context, drawableColor)
                )
                // SRC_IN keeps the drawable's alpha shape but replaces its colors with the tint.
                DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], wrappedDrawable, drawables[3])
            }
        }
    } catch (e: Exception) {
    }
    // A separate try lets a failure on the end drawable still tint the start drawable. The
    // drawables are read again so the tinted end drawable is kept.
    try {
        val drawables = this?.compoundDrawablesRelative
        if (drawables != null) {
            val leftDrawable = drawables[0]
            leftDrawable?.let { left ->
                val wrappedDrawable = DrawableCompat.wrap(left)
                DrawableCompat.setTint(
                    wrappedDrawable,
                    getThemeColor(this!!.context, drawableColor)
                )
                DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(wrappedDrawable, drawables[1], drawables[2], drawables[3])
            }
        }
    } catch (e: Exception) {
    }
}

/**
 * Function that handles setting text color according to the current app theme
 */
fun TextView?.applyTextColor(textColor: Int) {
    try {
        this!!.setTextColor(getThemeColor(this.context, textColor))
        // The same resource id tints the compound drawables to match the text.
        this.tintCompoundDrawables(textColor)
    } catch (e: Exception) {
    }
}

/**
 * Function that handles setting image's color according to the current app theme
 */
fun ImageView?.applyImageTint(drawableColor: Int?) {
    try {
        // A null color uses text_view_two.
        val colorValue = drawableColor ?: R.color.text_view_two
        this?.setColorFilter(getThemeColor(this.context, colorValue), PorterDuff.Mode.SRC_ATOP)
    } catch (e: Exception) {
    }
}

/**
 * Function that handles setting background color according to the current app theme
 */
fun View.applyBackgroundColor(textColor: Int) {
    try {
        this.setBackgroundColor(getThemeColor(this.context, textColor))
    } catch (e: Exception) {
    }
}

/**
 * Function that handles setting view's background color according to the current app theme
 */
fun CardView?.applyCardBackground() {
    try {
        val backgroundColor = getThemeColor(this!!.context, R.color.themed_dialog_bg)
        this.setCardBackgroundColor(backgroundColor)
    } catch (e: Exception) {
    }
}

/**
 * Function that handles setting view's background tint according to the current app theme
 */
fun View.applyBackgroundTint(color: Int) {
    // No try here, so an unknown color resource id makes getColor throw to the caller.
    this.backgroundTintList = ColorStateList.valueOf(getThemeColor(context, color))
}

/**
 * Function that handles setting view's background tint according to the current app theme
 */
fun TextView.applyDefaultBackgroundTint() {
    val backgroundColor = getThemeColor(context, R.color.text_view_two)
    backgroundTintList = ColorStateList.valueOf(backgroundColor)
}
