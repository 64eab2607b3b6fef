package app.callbacks3

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Singleton [OnApplyWindowInsetsListener] that applies the system bar insets
 * as padding to the view. The given [WindowInsetsCompat] instance is
 * returned unchanged.
 */
object InsetsPaddingListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Replaces the view's padding on all four sides, so padding set in layout is lost. Insets
        // that are zero give zero padding.
        v.setPadding(
            systemBars.left,
            systemBars.top,
            systemBars.right,
            systemBars.bottom
        )
        return insets
    }
}
