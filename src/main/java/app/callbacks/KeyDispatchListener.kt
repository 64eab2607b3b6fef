/*
 * Handles key events for several dialogs, with kind choosing which fragment or activity target is
 * and how the back key is treated. Each branch casts target, reacts mainly to the back key, and
 * returns whether the event was consumed. True stops the dialog from processing the key further,
 * while false lets its default handling run. Most branches pop the fragment's child back stack on
 * back, two of them logging an analytics event first, and two hand the key to a static helper on
 * the target's class.
 */
package app.callbacks

import android.content.DialogInterface
import android.view.KeyEvent
import elravo.care.analytics.ElravoAnalytics
import elravo.care.base.BaseActivity
import elravo.care.features.diary.view.bottomsheets.StreaksDayWiseBottomSheetFragment
import elravo.care.features.diary.view.bottomsheets.StreaksLegendsBottomSheetFragment
import elravo.care.features.onboarding.view.detailedView.bottomsheet.BottomSheetWebViewActivationInfo
import elravo.care.features.onboarding_new.view.bottomsheets.BottomSheetPrivacyPolicyTNC
import elravo.care.features.settings.view.detailed.appDetails.AppDetailsBottomSheetFragment
import elravo.care.features.settings.view.detailed.appDetails.AppSupportBottomSheetFragment
import elravo.care.utils.logException

/**
 * Key listener shared by several dialogs; [kind] selects which screen [target] is.
 */
class KeyDispatchListener(
    val target: Any?,
    val kind: Int,
) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean = when (kind) {
        0 -> {
            val activity = target as BaseActivity<*>
            // Only back triggers finish, but the branch returns true for every key, so the dialog
            // never handles any key itself. The action is not checked, so both the down and the up
            // event of one back press reach finish.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                activity.finish()
            }
            true
        }
        1 -> {
            val fragment = target as StreaksDayWiseBottomSheetFragment
            // onKey sees both ACTION_DOWN and ACTION_UP, so testing ACTION_DOWN runs the action
            // once per press. When the child back stack is empty this returns false and the
            // dialog's own back handling proceeds.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && fragment.childFragmentManager.backStackEntryCount != 0) {
                fragment.childFragmentManager.popBackStack(); true
            } else false
        }
        // Same handling as kind 1, applied to the legends sheet.
        2 -> {
            val fragment = target as StreaksLegendsBottomSheetFragment
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && fragment.childFragmentManager.backStackEntryCount != 0) {
                fragment.childFragmentManager.popBackStack(); true
            } else false
        }
        // The helper's Boolean is returned unchanged as the consumed flag, and kind 4 works the
        // same way.
        3 -> BottomSheetWebViewActivationInfo.handleKeyEvent(target as BottomSheetWebViewActivationInfo, keyCode, event)
        4 -> BottomSheetPrivacyPolicyTNC.onDialogKey(target as BottomSheetPrivacyPolicyTNC, keyCode, event)
        5 -> {
            val fragment = target as AppDetailsBottomSheetFragment
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                // Tracking runs on every back key-down, even when there is no child entry to pop.
                // Any exception from it is only logged, so the back handling below still runs.
                try { ElravoAnalytics().trackEvent("App Details Closed", null, true) } catch (e: Exception) { logException(e) }
                if (fragment.childFragmentManager.backStackEntryCount != 0) { fragment.childFragmentManager.popBackStack(); true } else false
            } else false
        }
        else -> {
            // Same as kind 5 but with a different event name. Any kind outside 0 to 5, negative
            // ones included, lands here.
            val fragment = target as AppSupportBottomSheetFragment
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                try { ElravoAnalytics().trackEvent("Customer support exited", null, true) } catch (e: Exception) { logException(e) }
                if (fragment.childFragmentManager.backStackEntryCount != 0) { fragment.childFragmentManager.popBackStack(); true } else false
            } else false
        }
    }
}
