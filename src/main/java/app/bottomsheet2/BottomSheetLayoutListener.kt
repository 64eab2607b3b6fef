package app.bottomsheet2

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import elravo.care.R
import elravo.care.features.diary.view.bottomsheets.StreaksDayWiseBottomSheetFragment
import elravo.care.features.diary.view.bottomsheets.StreaksLegendsBottomSheetFragment
import elravo.care.features.onboarding_new.view.bottomsheets.BottomSheetOnboardingPersonalDetails
import elravo.care.features.onboarding_new.view.bottomsheets.BottomSheetPrivacyPolicyTNC
import elravo.care.features.settings.view.adapter.SettingsItemListBottomSheet
import elravo.care.features.settings.view.detailed.appDetails.AppDetailsBottomSheetFragment
import elravo.care.features.settings.view.detailed.appDetails.AppSupportBottomSheetFragment
import elravo.care.utils.screenHeight

/**
 * Global layout listener for several bottom sheets; [kind] selects the sheet in [target].
 * Some sheets are sized to a fraction of the screen height here.
 */
class BottomSheetLayoutListener(
    private val target: Any,
    private val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var sized = false

    /**
     * This runs on every layout pass; a sheet is sized only while not yet at its height, since the
     * window animations and the params each ask for another pass, which would run this again
     * without end. Target must match kind, or the cast throws ClassCastException.
     */
    override fun onGlobalLayout() {
        when (kind) {
            // 95% of the screen height, e.g. 2000 px gives 1900.
            0 -> sizeSheet(target as StreaksDayWiseBottomSheetFragment, 0.95f)
            // 60% of the screen height, e.g. 2000 px gives 1200.
            1 -> sizeSheet(target as StreaksLegendsBottomSheetFragment, 0.6f)
            2 -> BottomSheetOnboardingPersonalDetails.onKeyboardLayoutChanged(
                target as BottomSheetOnboardingPersonalDetails,
            )
            3 -> BottomSheetPrivacyPolicyTNC.onSheetGlobalLayout(target as BottomSheetPrivacyPolicyTNC)
            // This sizing sets the params on every call, so it runs on the first pass only.
            4 -> if (!sized) {
                sized = true
                SettingsItemListBottomSheet.onSheetGlobalLayout(target as SettingsItemListBottomSheet)
            }
            5 -> sizeSheet(target as AppDetailsBottomSheetFragment, 0.95f)
            else -> AppSupportBottomSheetFragment.onSheetGlobalLayout(target as AppSupportBottomSheetFragment)
        }
    }

    /**
     * Gives the sheet of [fragment]'s dialog, and its behaviour's peek, [fraction] of the screen height, with the
     * window animation, unless it has that height already.
     */
    private fun sizeSheet(fragment: DialogFragment, fraction: Float) {
        val dialog = fragment.requireDialog() as BottomSheetDialog
        // The dialog must contain design_bottom_sheet, or !! throws NullPointerException.
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
        val lp = sheet.layoutParams
        val height = (fragment.requireActivity().screenHeight() * fraction).toInt()
        if (lp.height != height) {
            // window animation style resource
            dialog.window?.setWindowAnimations(R.style.BottomSheetWindowAnimation)
            lp.height = height
            BottomSheetBehavior.from(sheet).setPeekHeight(height)
            // Reassigning the params makes the view request a new layout with the changed height.
            sheet.layoutParams = lp
        }
    }
}
