/*
 * Callable that finds the fragment's parentLayout view and paints it with the
 * spotlight_layout_background color; requireView throws if the fragment has no view yet.
 */
package elravo.care.features.diary.view

import android.widget.FrameLayout
import elravo.care.R
import elravo.care.utils.theming.applyBackgroundColor

// Sets the parent layout background color
    internal class ApplyParentLayoutBackground(private val fragment: DiaryFragmentNew) : () -> Unit {
        override fun invoke() {
            val layout = fragment.requireView().findViewById<FrameLayout>(R.id.parentLayout)
            layout.applyBackgroundColor(fragment.resources.getColor(R.color.spotlight_layout_background))
        }
    }
