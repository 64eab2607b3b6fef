package elravo.care.features.home.view.homefeed.fragments

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.tasks.Task
import helpers.launchActivity
import retrofit2.Response
import elravo.care.R
import elravo.care.features.home.data.CoachmarkProgressResponse
import elravo.care.features.home.listener.OnQuestionaireBackPressedListener
import elravo.care.features.home.listener.OnTriggerBackPressedListener
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.bottomsheets.BottomSheetAppRating
import elravo.care.features.logging.logs.activity.ActivityLogListingActivity
import elravo.care.features.logging.logs.bloodpressure.BloodPressureLoggingActivity
import elravo.care.features.logging.logs.bloodsugar.BloodSugarLoggingActivity
import elravo.care.features.logging.logs.labreport.LabReportLogActivity
import elravo.care.features.logging.logs.meal.MealLogActivity
import elravo.care.features.logging.logs.peakflow.PeakFlowLogActivity
import elravo.care.features.logging.logs.symptom.SymptomsLogActivity
import elravo.care.features.logging.logs.water.LogWaterActivity
import elravo.care.features.logging.logs.weight.LogWeightActivity
import elravo.care.features.onboarding.network.response.targets.TargetResponse
import elravo.care.features.settings.view.adapter.ProfileProgressAdapter
import elravo.care.features.settings.view.detailed.careTeam.caregiver.EditCaregiverActivity
import elravo.care.features.settings.view.detailed.medicine.listener.MedicineMenuItemClickListener
import elravo.care.features.settings.view.detailed.prescription.PrescriptionActivity
import elravo.care.features.settings.view.detailed.progress.ProfileProgressActivity
import elravo.care.features.settings.view.detailed.reminder.ReminderListActivity
import elravo.care.features.settings.view.detailed.reminder.adapter.MainLoggingBottomsheetListAdapter
import elravo.care.utils.DeeplinkEnum
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.firstWord
import elravo.care.utils.nowDateTime
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Ref

class HomeFragment :
    Hilt_HomeFragment<HomeViewModel>(),
    View.OnClickListener,
    RVAdapterItemClickListener,
    OnQuestionaireBackPressedListener,
    OnTriggerBackPressedListener,
    MedicineMenuItemClickListener,
    MainLoggingBottomsheetListAdapter.MainLoggingBottomSheetListClickListener,
    BottomSheetAppRating.AppRatingBottomSheetClickListener,
    ProfileProgressAdapter.WhatLeftListener {

    private var dailyGoalsCompleteView: View? = null
    /**
     * Holds the last routed deep-link target, with underscores turned into spaces.
     */
    private var careyCallbackType = ""

    /**
     * Notified after a level is marked complete.
     */
    interface JourneyRefreshListener {
        fun onJourneyRefresh()
    }

    private var journeyRefreshListener: JourneyRefreshListener? = null

    // Marks the level complete and notifies the journey listener
    private fun refreshJourneyStatus(moduleId2: String, levelId2: String, it: Triple<Boolean, Boolean, Any?>) {
        val modid = moduleId2
        val levelid = levelId2
        // The Triple's second value feeds the basic flag and the first feeds the easy flag. The
        // third value is not read.
        val isCompletedBasic = it.second.toString()
        val isCompletedEasy = it.first.toString()
        // The empty observer only starts the request, and its result is ignored.
        getHomeViewModel().markLevelComplete(nowDateTime(), isCompletedEasy, isCompletedBasic, modid, levelid).observe(this) {
        }
        // The listener fires straight away, without waiting for the request to complete.
        journeyRefreshListener?.onJourneyRefresh()
    }

    private fun handleCoachmarkProgress(it: Response<CoachmarkProgressResponse>) {
        if (it.isSuccessful) {
            val coachmarkProgress = it.body()?.data?.screen
            var progressList = ""
            coachmarkProgress?.forEach {
                // Each screen gets a leading comma, so [a, b] is saved as ",a,b". A null or empty
                // list is saved as "".
                progressList += ",$it"
            }
            pref.saveCoachmarkProgress(progressList)
            }
            // This runs whether or not the response succeeded, so coachmarks read whatever
            // progress was stored before.
            showHomefeedCoachmarks()
        }

        @SuppressLint("StringFormatInvalid")
        fun updateActivityGoalProgress() {
            dailyGoalsCompleteView!!.findViewById<TextView>(R.id.tvGoalCategoryStatus)?.text = getString(R.string.daily_goals_track_activities_target, activityTarget.toString())
            // Integer percentage of the goal already done, with activityTarget as what is left.
            // For example, 2 left of 8 gives 100 - 25 = 75. This needs activityTotalTarget to be
            // set and dailyGoalsCompleteView to be inflated first.
            dailyGoalsCompleteView!!.findViewById<ProgressBar>(R.id.pbcategoryGoalProgress)?.progress = 100 - ((activityTarget * 100) / activityTotalTarget)
        }

        @SuppressLint("StringFormatInvalid")
        fun updateMealGoalProgress() {
            dailyGoalsCompleteView?.findViewById<TextView>(R.id.tvGoalCategoryStatus)?.text = getString(R.string.daily_goals_track_meals_target, mealTarget.toString())
            // Same formula for meals. For example, 1 left of 3 gives 100 - 33 = 67, since the
            // division truncates.
            dailyGoalsCompleteView?.findViewById<ProgressBar>(R.id.pbcategoryGoalProgress)?.progress = 100 - ((mealTarget * 100) / mealTotalTarget)
        }

        fun onLogOptionTapped(view: View) {
            handleLogOption(view)
        }

        private var activityTotalTarget = 0
        private var activityTarget = 0
        private var mealTotalTarget = 0
        private var mealTarget = 0

        fun onDynamicLinkSuccess(deepLink: Ref.ObjectRef<String?>, pendingDynamicLinkData: Task<*>) {
            // The "/deeplink/" marker is removed wherever it appears before the link is routed.
            if (deepLink.element != "") {
                handleDeepLink((deepLink.element as String).replace("/deeplink/", ""))
            }
            // The refresh runs whether or not a link was handled.
            onRefreshRequested()
        }

        private fun handleDeepLink(deepLinkvalue: String) {
            var deepLink = deepLinkvalue
            // Links with a slash only lose a "log/" segment and are lowercased. Other slashed
            // links pass through unchanged.
            if (deepLink.contains("/")) {
                if (deepLink.contains("log/")) deepLink = deepLink.replace("log/", "").lowercase(Locale.ENGLISH)
            } else {
                // Medicine links are sent to the reminder screen. Any unknown single-segment link
                // becomes "", so nothing launches.
                deepLink = when {
                    deepLink == DeeplinkEnum.MEDICINE.value -> DeeplinkEnum.REMINDER.value
                    deepLink == DeeplinkEnum.REMINDER.value -> DeeplinkEnum.REMINDER.value
                    deepLink == DeeplinkEnum.PRESCRIPTION.value -> DeeplinkEnum.PRESCRIPTION.value
                    deepLink == DeeplinkEnum.PROFILEPROGRESS.value -> DeeplinkEnum.PROFILEPROGRESS.value
                    deepLink == DeeplinkEnum.CARETEAM.value -> DeeplinkEnum.CARETEAM.value
                    else -> ""
                }
            }
            // Underscores become spaces so log links can match the titles.
            val deeplink = deepLink.replace("_", " ")
            // Log screens match on title and the rest match on value. When nothing matches, no
            // screen opens.
            when (deeplink) {
                DeeplinkEnum.MEAL.title -> launchActivity(this.requireActivity(), MealLogActivity::class.java, this)
                DeeplinkEnum.WATER.title -> launchActivity(this.requireActivity(), LogWaterActivity::class.java, this)
                DeeplinkEnum.ACTIVITY.title -> launchActivity(this.requireActivity(), ActivityLogListingActivity::class.java, this)
                DeeplinkEnum.BLOODSUGAR.title -> launchActivity(this.requireActivity(), BloodSugarLoggingActivity::class.java, this)
                DeeplinkEnum.BLOODPRESSURE.title -> launchActivity(this.requireActivity(), BloodPressureLoggingActivity::class.java, this)
                DeeplinkEnum.WEIGHT.title -> launchActivity(this.requireActivity(), LogWeightActivity::class.java, this)
                DeeplinkEnum.LABREPORT.title -> launchActivity(this.requireActivity(), LabReportLogActivity::class.java, this)
                DeeplinkEnum.SYMPTOMS.title -> launchActivity(this.requireActivity(), SymptomsLogActivity::class.java, this)
                DeeplinkEnum.PEAKFLOW.title -> launchActivity(this.requireActivity(), PeakFlowLogActivity::class.java, this)
                DeeplinkEnum.CARETEAM.value -> startActivity(EditCaregiverActivity.newIntent(requireContext()))
                DeeplinkEnum.MEDICINE.value -> startActivity(Intent(requireContext(), ReminderListActivity::class.java))
                DeeplinkEnum.REMINDER.value -> startActivity(Intent(requireContext(), ReminderListActivity::class.java))
                DeeplinkEnum.PRESCRIPTION.value -> launchActivity(this.requireActivity(), PrescriptionActivity::class.java, this)
                DeeplinkEnum.PROFILEPROGRESS.value -> launchActivity(this.requireActivity(), ProfileProgressActivity::class.java, this)
            }

            // This is stored even when no screen was opened, and it can be "".
            careyCallbackType = deeplink.replace("_", " ")
        }

        fun refreshHomeContent() {
            // Any exception, including one from the greeting lookup, is swallowed. Steps that
            // already ran stay in effect.
            try {
                hideShimmerAndShowContent()
                getHomeViewModel().fetchMasterData()
                updateLoadingState(showLoader = false, showContent = true, position = 1)
                showAppRatingCard()
                (findCachedView(R.id.tvLogNameClient) as TextView).text = "${getString(R.string.setupPlan_Onboarding_current_greeting)} ${getHomeViewModel().getCachedSessionId()?.firstWord()}"
            } catch (e: Exception) {
            }
        }

        fun onLogOptionClicked(position: View) {
            handleLogOption(position)
        }

        fun onLogOptionSelected(position: View) {
            handleLogOption(position)
        }

        fun openAppStorePage(userStep: Int, dialog: DialogInterface) {
            // The dialog is dismissed and the step recorded before the store opens, so both happen
            // even if neither store intent resolves.
            dialog.dismiss()
            getHomeViewModel().setUserStep(userStep)
            showAppRatingAnimation()
            val appPackageName = requireContext().packageName
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                // This is the fallback when no app handles the market: scheme, and it opens the
                // web store page instead.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

        private fun findTranslation(text: ArrayList<TargetResponse.Goal.Range.LanguageTranslation>): String? {
            // This throws if no language has been stored.
            val language = pref.getStoredLanguage()!!
            // Returns the first translation whose id equals the stored language, or null when none
            // matches.
            return text.firstOrNull {
                language == it.id
            }?.text
        }

        private fun updateAqiViews() {
            (findCachedView(R.id.shimmerAQICollapse) as ShimmerFrameLayout).setGone()
            (findCachedView(R.id.shimmerAQICollapse) as ShimmerFrameLayout).a()
            (findCachedView(R.id.clAqiFirst) as ConstraintLayout).setVisible()

            // The expanded shimmer is only swapped while the details panel is actually on screen.
            if ((findCachedView(R.id.clAQIDetails) as ConstraintLayout).isShown) {
                (findCachedView(R.id.shimmerAQIExpand) as ShimmerFrameLayout).setGone()
                (findCachedView(R.id.shimmerAQIExpand) as ShimmerFrameLayout).a()
                (findCachedView(R.id.clAQIDetailsSub) as ConstraintLayout).setVisible()
            }
        }
    }
