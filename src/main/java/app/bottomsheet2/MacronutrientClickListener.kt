/*
 * Routes a click by the index fixed at construction: index 0 closes the macronutrient sheet
 * through its static dismiss helper, and every other index replays the Lottie animation of one
 * cached view of that sheet.
 */
package app.bottomsheet2

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R
import elravo.care.features.diary.view.bottomsheets.BottomSheetMacronutrient

/**
 * Click listener for [BottomSheetMacronutrient]; [index] selects the clicked view.
 */
class MacronutrientClickListener(
    private val sheet: BottomSheetMacronutrient,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> BottomSheetMacronutrient.dismissDialog(sheet)
            // Indexes 1 to 3 pick img_carb, img_protine and img_fat, and any other index picks
            // img_fibre.
            1 -> (sheet.getCachedView(R.id.img_carb) as LottieAnimationView).playAnimation()
            2 -> (sheet.getCachedView(R.id.img_protine) as LottieAnimationView).playAnimation()
            3 -> (sheet.getCachedView(R.id.img_fat) as LottieAnimationView).playAnimation()
            else -> (sheet.getCachedView(R.id.img_fibre) as LottieAnimationView).playAnimation()
        }
    }
}
