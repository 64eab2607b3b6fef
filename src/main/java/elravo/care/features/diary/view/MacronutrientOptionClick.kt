/*
 * Bottom sheet callback that, when the macronutrient sheet is cancelled, calls expandItem on the
 * diary fragment with the held image view and false.
 */
package elravo.care.features.diary.view

import android.widget.ImageView
import elravo.care.features.diary.view.bottomsheets.BottomSheetMacronutrient

class MacronutrientOptionClick(val diaryFragment: DiaryFragmentNew, val imageView: ImageView) :
    BottomSheetMacronutrient.OnOptionClick {
    override fun onCancelled() {
        diaryFragment.expandItem(imageView, false)
    }
}
