/*
 * Routes a view click to one of many screen actions, chosen by the integer kind given at
 * construction, with target being the screen object the action runs on. Each branch casts target
 * to the type that its kind expects, then closes, pops navigation, dismisses, saves or starts
 * another screen, mostly through that type's own members or static helpers. The pairing of kind
 * and target type is set only by whoever builds the listener, and nothing here checks it. A
 * mismatched or null target throws at the cast when the click arrives, except for kind 8.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.features.chat.view.CareHistorySearchActivity
import elravo.care.features.chat.view.CareyInsightChatFragment
import elravo.care.features.chat.view.ChatNewMainFragment
import elravo.care.features.chat.view.adapters.CareyHistoryAdapter
import elravo.care.features.chat.view.favourites.ChatFavouritesFragment
import elravo.care.features.chat.view.search.ChatSearchFragment
import elravo.care.features.diary.view.bottomsheets.StreaksLegendsBottomSheetFragment
import elravo.care.features.diary.view.infusionsite.adapters.InfusionSiteGalleryPreviewStripAdapter
import elravo.care.features.diary.view.infusionsite.bottomsheets.InfusionSiteDateBottomSheet
import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteSelectionFragment
import elravo.care.features.home.view.aqi.AQIActivity
import elravo.care.features.home.view.homefeed.trigger.TriggerBottomSheetWebView
import elravo.care.features.home.view.medication_survey.MedicationSurveyActivity
import elravo.care.features.logging.bottomsheets.BottomSheetDatePicker
import elravo.care.features.logging.bottomsheets.BottomSheetDateTimePicker
import elravo.care.features.logging.insights.InsightsChatActivity
import elravo.care.features.logging.logs.bloodsugar.lowbloodsugar.BloodSugarLowAttentionActivity
import elravo.care.features.logging.logs.bloodsugar.lowbloodsugar.BloodSugarLowTimerActivity
import elravo.care.features.logging.logs.meal.MealLogBottomSheet
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.features.logging.success.LogSuccessActivity
import elravo.care.features.magazine.clapfab.ClapFAB
import elravo.care.features.onboarding.view.detailedView.bottomsheet.BottomSheetWebViewActivationInfo
import elravo.care.features.onboarding_new.view.activities.TrialExpiredActivity
import elravo.care.features.onboarding_new.view.bottomsheets.BottomSheetPrivacyPolicyTNC
import elravo.care.features.settings.view.detailed.appDetails.AppSupportBottomSheetFragment
import elravo.care.features.settings.view.detailed.appDetails.RewardsWebviewActivity
import elravo.care.features.settings.view.detailed.medicalhistory.MedicalHistoryFragment
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.ChooseMealCategoryBottomSheet
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.ChooseVolumeBottomSheet
import elravo.care.widgets.bottomsheetwebview.ObservableWebView

/**
 * Click listener shared by several screens; [kind] selects which screen [target] is.
 */
class ClickDispatchListener(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Runs on each click without reading the clicked view, so one listener gives the same action
     * whichever view it is attached to.
     */
    override fun onClick(view: View) {
        // Kinds 0 to 28 have their own branches. Any other value, negative ones included, falls to
        // the final branch, which expects a ChooseVolumeBottomSheet.
        when (kind) {
            0 -> (target as BaseActivity<*>).logout(false)
            1 -> (target as CareHistorySearchActivity).finish()
            // Several kinds, like this one, hand the target to a static helper on its own class
            // instead of calling a member, so the actual behaviour lives with that screen.
            2 -> CareyInsightChatFragment.onCloseClicked(target as CareyInsightChatFragment)
            3 -> ChatNewMainFragment.clearSearchAndGoBack(target as ChatNewMainFragment)
            // The view holder is passed to its own triggerExpandClick as the argument.
            4 -> (target as CareyHistoryAdapter.CareyHistoryViewHolder).let { it.triggerExpandClick(it) }
            // The Boolean from popBackStack is dropped, so on an empty back stack the click does
            // nothing, unlike kind 10.
            5 -> (target as ChatFavouritesFragment).findNavController().popBackStack()
            6 -> (target as ChatSearchFragment).findNavController().popBackStack()
            7 -> StreaksLegendsBottomSheetFragment.dismissAndNotify(target as StreaksLegendsBottomSheetFragment)
            // This is the only nullable cast: a null target skips onAddClicked with no error,
            // while a target of any other type still throws.
            8 -> (target as InfusionSiteGalleryPreviewStripAdapter.GalleryStripAddListener?)?.onAddClicked()
            9 -> InfusionSiteDateBottomSheet.onSaveClicked(target as InfusionSiteDateBottomSheet)
            10 -> {
                val fragment = target as InfusionSiteSelectionFragment
                // Leave the screen when there is nothing to navigate back to
                if (!fragment.findNavController().popBackStack()) {
                    // If the fragment is no longer attached, activity is null and nothing is
                    // finished.
                    fragment.activity?.finish()
                }
            }
            11 -> (target as AQIActivity).onBackPressed()
            12 -> {
                val sheet = target as TriggerBottomSheetWebView
                val webView = R.id.webView
                // Back goes through the web view's own history first, and the sheet is dismissed
                // only when there is no earlier page. The view is looked up again by the same id
                // for each call.
                if (sheet.findViewById<ObservableWebView>(webView).canGoBack()) {
                    sheet.findViewById<ObservableWebView>(webView).goBack()
                } else {
                    sheet.dismissDialog()
                }
            }
            // finishAfterTransition lets any shared-element exit transition play before the
            // activity closes.
            13 -> (target as MedicationSurveyActivity).finishAfterTransition()
            14 -> BottomSheetDatePicker.onSaveClicked(target as BottomSheetDatePicker)
            15 -> BottomSheetDateTimePicker.onSaveClicked(target as BottomSheetDateTimePicker)
            16 -> {
                // The close event is recorded through the view model's repository before going
                // back. That repository must be a LoggingRepo, or the cast throws and
                // onBackPressed is not reached.
                val activity = target as InsightsChatActivity
                (activity.viewModelObj.repository.get() as LoggingRepo).sendAnalyticsEvent("Carey Insight closed", null)
                activity.onBackPressed()
            }
            17 -> {
                val activity = target as BloodSugarLowAttentionActivity
                // Request code 1 tags this launch, so the attention screen can tell the timer's
                // result apart when it comes back to onActivityResult.
                activity.startActivityForResult(Intent(activity, BloodSugarLowTimerActivity::class.java), 1)
            }
            18 -> {
                val activity = target as BloodSugarLowTimerActivity
                // The result has to be set before finish so that it reaches the launching
                // activity. Here it is RESULT_OK, with Finish_Activity set to false.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("Finish_Activity", false))
                activity.finish()
            }
            19 -> MealLogBottomSheet.onLogMealClicked(target as MealLogBottomSheet)
            20 -> LogSuccessActivity.onDoneClicked(target as LogSuccessActivity)
            21 -> ClapFAB.onFabClicked(target as ClapFAB)
            22 -> BottomSheetWebViewActivationInfo.handleBackPress(target as BottomSheetWebViewActivationInfo)
            23 -> TrialExpiredActivity.showSupportSheet(target as TrialExpiredActivity)
            24 -> (target as BottomSheetPrivacyPolicyTNC).dismiss()
            25 -> (target as AppSupportBottomSheetFragment).dismiss()
            26 -> (target as RewardsWebviewActivity).finish()
            // Like kinds 5 and 6, this pops the navigation back stack and ignores whether anything
            // was popped.
            27 -> (target as MedicalHistoryFragment).findNavController().popBackStack()
            28 -> ChooseMealCategoryBottomSheet.onSaveClicked(target as ChooseMealCategoryBottomSheet)
            else -> ChooseVolumeBottomSheet.onSaveClicked(target as ChooseVolumeBottomSheet)
        }
    }
}
