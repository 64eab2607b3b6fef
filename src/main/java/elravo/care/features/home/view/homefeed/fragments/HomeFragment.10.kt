package elravo.care.features.home.view.homefeed.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import helpers.DateTimeUtils
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.features.diary.data.LogItemType
import elravo.care.features.diary.view.DiaryFragmentWithNavGraph
import elravo.care.features.home.data.CenterAction
import elravo.care.features.home.data.QuestionaireResponseData
import elravo.care.features.home.listener.OnQuestionaireBackPressedListener
import elravo.care.features.home.listener.OnTriggerBackPressedListener
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.bottomsheets.BottomSheetAppRating
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.logging.data.LabReports
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.logs.activity.ActivityLogListingActivity
import elravo.care.features.logging.logs.bloodpressure.BloodPressureLoggingActivity
import elravo.care.features.logging.logs.bloodsugar.BloodSugarLoggingActivity
import elravo.care.features.logging.logs.labreport.LabReportLogActivity
import elravo.care.features.logging.logs.labreport.activities.LogLabReportGenericActivity
import elravo.care.features.logging.logs.meal.MealLogActivity
import elravo.care.features.logging.logs.peakflow.PeakFlowLogActivity
import elravo.care.features.logging.logs.water.LogWaterActivity
import elravo.care.features.logging.logs.weight.LogWeightActivity
import elravo.care.features.settings.ProfileFragmentWithNavGraph
import elravo.care.features.settings.realm.entity.MedicineMenuEntity
import elravo.care.features.settings.view.adapter.ProfileProgressAdapter
import elravo.care.features.settings.view.data.ProfileProgressItem
import elravo.care.features.settings.view.data.ProfileProgressItemEnum
import elravo.care.features.settings.view.detailed.appDetails.RewardsWebviewActivity
import elravo.care.features.settings.view.detailed.careTeam.caregiver.EditCaregiverActivity
import elravo.care.features.settings.view.detailed.googlefit.GoogleFitConnectionActivity
import elravo.care.features.settings.view.detailed.medicine.listener.MedicineMenuItemClickListener
import elravo.care.features.settings.view.detailed.prescription.UploadPrescriptionActivity
import elravo.care.features.settings.view.detailed.reminder.AddReminderActivity
import elravo.care.features.settings.view.detailed.reminder.ReminderListActivity
import elravo.care.features.settings.view.detailed.reminder.adapter.MainLoggingBottomsheetListAdapter
import elravo.care.features.settings.view.detailed.reminder.bottomsheet.MedicineListBottomSheet
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.widgets.customnavigation.CustomNavControl
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

// This excerpt is one part of the HomeFragment class. It covers the profile progress lists,
// deep link handling, the daily goal shortcuts and the list and sheet callbacks.
// Members used here and declared elsewhere in the class:
//   private fun handleDeepLink(url: String)
//   private fun showAppRatingAnimation()
//   private fun onHighRatingSelected(rating: Int)
//   private fun showLoggingOptions()
//   private fun hideShimmerAndShowContent()
//   private fun setRatingStars(rating: Int)
//   fun buildProfileProgressItem(title: String, subTitle: String, completed: Boolean, mprogressEnum: ProfileProgressItemEnum): ProfileProgressItem
//   private fun getCompletedAdapter(): ProfileProgressAdapter
//   private fun getWhatLeftAdapter(): ProfileProgressAdapter
//   protected val homeViewModel: HomeViewModel
//   fun findCachedView(id: Int): View?
@AndroidEntryPoint
class HomeFragment : HomeParent<HomeViewModel>(),
        View.OnClickListener,
        RVAdapterItemClickListener,
        OnQuestionaireBackPressedListener,
        OnTriggerBackPressedListener,
        MedicineMenuItemClickListener,
        MainLoggingBottomsheetListAdapter.MainLoggingBottomSheetListClickListener,
        BottomSheetAppRating.AppRatingBottomSheetClickListener,
        ProfileProgressAdapter.WhatLeftListener {

    /**
     * This holds an empty entity until openChapterLink stores the chapter being opened.
     */
    private var onGoingChapter = ChapterEntity()
    /**
     * This is set only when a medicine reminder is asked for before medicineList has items.
     */
    private var isMedicineBottomRequested: Boolean = false

    private val medicineList = ArrayList<MedicineMenuEntity>()
    private val whatLeftsList = ArrayList<ProfileProgressItem>()
    private val completedList = ArrayList<ProfileProgressItem>()

    fun setUpProfileProgress() {
        // Both lists are cleared first so that repeated calls rebuild them instead of appending
        // duplicates.
        completedList.clear()
        whatLeftsList.clear()
        whatLeftsList.add(
                buildProfileProgressItem(
                        getString(R.string.add_eligible_insured_members),
                        getString(R.string.add_eligible_insured_members_subtitle),
                        false,
                        ProfileProgressItemEnum.EligibleMembers
                )
        )
        getWhatLeftAdapter().setItems(whatLeftsList)
        // The completed adapter receives the list twice, first with one item and then with both.
        // The call at the end of the method carries the final state.
        completedList.add(
                buildProfileProgressItem(
                        getString(R.string.therapy_activation),
                        getString(R.string.therapy_activation_subtitle),
                        true,
                        ProfileProgressItemEnum.TherapyActivation
                )
        )
        getCompletedAdapter().setItems(completedList)
        completedList.add(
                buildProfileProgressItem(
                        getString(R.string.rewarded_by_being_healthy),
                        getString(R.string.rewarded_by_being_healthy_subtitle),
                        true,
                        ProfileProgressItemEnum.Rewarded
                )
        )
        getCompletedAdapter().setItems(completedList)
        // With the items added above, both lists are non-empty, so both sections are always shown.
        // The empty checks only decide anything if items become conditional.
        if (completedList.isNotEmpty()) {
            (findCachedView(R.id.clCompleted) as ConstraintLayout).setVisible()
        } else {
            (findCachedView(R.id.clCompleted) as ConstraintLayout).setGone()
        }
        if (whatLeftsList.isNotEmpty()) {
            (findCachedView(R.id.clWhatLeft) as ConstraintLayout).setVisible()
        } else {
            (findCachedView(R.id.clWhatLeft) as ConstraintLayout).setGone()
        }
    }

    /**
     * Selecting Prescriptions passes an empty string. Enum values not listed here do nothing.
     */
    override fun onItemSelected(profileProgressItemEnum: ProfileProgressItemEnum) {
        when (profileProgressItemEnum) {
            ProfileProgressItemEnum.Caregiver -> {
                startActivity(EditCaregiverActivity.getIntent(requireContext()))
            }
            ProfileProgressItemEnum.Prescriptions -> {
                startActivity(UploadPrescriptionActivity.getIntent(requireContext(), ""))
            }
            ProfileProgressItemEnum.Googlefit -> {
                startActivity(GoogleFitConnectionActivity.getIntent(requireContext(), true))
            }
            // The tab is switched before currentFragment is read. The casts throw
            // ClassCastException unless the host is MainActivity and currentFragment is a
            // ProfileFragmentWithNavGraph at this point.
            ProfileProgressItemEnum.EligibleMembers -> {
                ((activity as MainActivity).findCachedView(R.id.navBarBottom) as CustomNavControl)
                        .selectAndNotify(R.id.accountFragment)
                ((activity as MainActivity).currentFragment as ProfileFragmentWithNavGraph).navigateToDestination()
                (findCachedView(R.id.layoutProfileProgress) as NestedScrollView).setGone()
            }
            else -> {
            }
        }
    }

    fun openChapterLink(onGoingChapter: ChapterEntity, link: String) {
        // The chapter is stored before either branch runs, so it is already set when a handler
        // fires later, including the asynchronous one.
        this.onGoingChapter = onGoingChapter
        if (link.startsWith("https://health.example/deeplink/")) {
            handleDeepLink(link.replace("https://health.example/deeplink/", ""))
        } else {
            // Only links outside the fixed prefix hide the shimmer here, because resolving them
            // waits on a network task.
            hideShimmerAndShowContent()
            // Resolve the dynamic link first, then hand the result to the deep link handler
            var deepLink = ""
            // If resolution fails, or succeeds with null data or a null link, the success listener
            // leaves deepLink empty. The complete listener still runs after either outcome, so
            // handleDeepLink is always called, with the empty default in that case.
            Firebase.dynamicLinks.getDynamicLink(Uri.parse(link))
                    .addOnSuccessListener(requireActivity()) { pendingLinkData ->
                        deepLink = pendingLinkData?.link?.toString() ?: ""
                    }
                    .addOnCompleteListener {
                        // This reads deepLink only after the task finishes. Calling handleDeepLink
                        // right after getDynamicLink would pass the still-empty value.
                        handleDeepLink(deepLink)
                    }
        }
    }

    override fun onRatingSelected(rating: Int) {
        setRatingStars(rating)
        // Ratings of 3 or below are shown the animation and submitted directly from here. For
        // example, 3 is submitted here while 4 goes to onHighRatingSelected.
        if (rating <= 3) {
            showAppRatingAnimation()
            homeViewModel.submitAppRating(rating)
        } else {
            onHighRatingSelected(rating)
        }
    }

    fun refreshHome() {
        // The spinner is stopped only if it is running. The feed refresh below happens on every
        // call.
        if ((findCachedView(R.id.srlHome) as SwipeRefreshLayout).isRefreshing()) {
            (findCachedView(R.id.srlHome) as SwipeRefreshLayout).stopRefreshing()
        }
        homeViewModel.refreshHomeFeed()
    }

    fun dismissQuestionnaire(data: QuestionaireResponseData) {
        homeViewModel.trackEvent("Questionnaire dismissed", null)
        // Observation is bound to this fragment's lifecycle, and each emission updates the card
        // with the same data argument.
        homeViewModel.questionnaireState().observe(this) {
            updateQuestionnaireCard(data)
        }
    }

    override fun onItemClick(actionValue: Int) {
        // The tab index is set before matching, so it changes even when actionValue matches no
        // branch below.
        homeViewModel.setTabIndex(101)
        when {
            actionValue == CenterAction.MEAL.value -> {
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Meal")
                )
                // Every logging screen in this method shares request code 201. A result therefore
                // says a log screen returned, but not which one.
                startActivityForResult(
                        MealLogActivity.getIntent(requireActivity()),
                        201
                )
            }
            actionValue == CenterAction.WATER.value -> {
                startActivityForResult(
                        LogWaterActivity.getIntent(requireActivity()),
                        201
                )
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Water")
                )
            }
            actionValue == CenterAction.ACTIVITY.value -> {
                startActivityForResult(
                        ActivityLogListingActivity.getIntent(requireActivity()),
                        201
                )
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Activity")
                )
            }
            actionValue == CenterAction.BLOOD_SUGAR.value -> {
                startActivityForResult(
                        BloodSugarLoggingActivity.getIntent(requireActivity()),
                        201
                )
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Blood Sugar")
                )
            }
            actionValue == CenterAction.BLOOD_PRESSURE.value -> {
                startActivityForResult(
                        BloodPressureLoggingActivity.getIntent(requireActivity()),
                        201
                )
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Blood Pressure")
                )
            }
            actionValue == CenterAction.WEIGHT.value -> {
                startActivityForResult(
                        LogWeightActivity.getIntent(requireActivity()),
                        201
                )
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Weight")
                )
            }
            actionValue == CenterAction.LAB_REPORTS.value -> {
                startActivityForResult(
                        LabReportLogActivity.getIntent(requireActivity()),
                        201
                )
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Lab Reports")
                )
            }
            actionValue == CenterAction.PEAKFLOW.value -> {
                startActivityForResult(
                        PeakFlowLogActivity.getIntent(requireActivity()),
                        201
                )
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Peak Flow")
                )
            }
            // This follows the same order as the account tab: the diary tab is selected first, and
            // then currentFragment must be a DiaryFragmentWithNavGraph or the cast throws.
            actionValue == CenterAction.STEPS.value -> {
                ((activity as MainActivity).findCachedView(R.id.navBarBottom) as CustomNavControl)
                        .selectAndNotify(R.id.diaryFragment)
                ((activity as MainActivity).currentFragment as DiaryFragmentWithNavGraph).applyStepsFilter()
            }
            actionValue == CenterAction.REWARDS.value -> {
                startActivity(RewardsWebviewActivity.getIntent(requireContext()))
            }
            actionValue == CenterAction.PULSE_OXIMETRY.value -> {
                // This screen is started without a result callback, unlike the other logging
                // screens. Its time argument is the current moment expressed in the UTC zone.
                startActivity(
                        LogLabReportGenericActivity.buildNewIntent(
                                requireActivity(),
                                DateTimeUtils.withTimeZone(
                                        "UTC",
                                        DateTime()
                                ),
                                LabReports.getByLabReportId(
                                        requireContext(),
                                        LoggingType.PULSE_OXIMETRY.value
                                ),
                                0
                        )
                )
            }
            actionValue == CenterAction.CONTACT_DOCTOR.value -> {
                // Any exception here is caught and the tap does nothing. An example is
                // ActivityNotFoundException when neither the app nor any store can handle the
                // intent.
                try {
                    var packageName = "com.example.consulttwo"

                    // The flag picks which package is launched.
                    if(AppFlagsUtil.useAlternateDoctorApp())
                        packageName= "com.example.consultone"

                    // If the fragment is detached, context is null and nothing is launched.
                    context?.let {
                        var intent = it.packageManager.getLaunchIntentForPackage(packageName)
                        // The app is not installed, so this opens its store page through a market
                        // URI instead.
                        if (intent == null) {
                            intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("market://details?id=$packageName")
                        }
                        // The intent is started from a plain Context rather than the fragment, so
                        // it gets NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        it.startActivity(intent)                    }
                } catch (e: Exception) {
                }
            }
            // This is the only branch here that opens a sheet instead of a screen. It is tracked
            // as "Reminder".
            actionValue == 100 -> {
                showLoggingOptions()
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Reminder")
                )
            }
        }
    }

    override fun onOptionSelected(logItemType: LogItemType) {
        // This is tracked once for every option, before dispatch, including MEDICINE while its
        // list is still empty and types that fall through to else.
        homeViewModel.trackEvent("Daily goal completed", null)
        when (logItemType) {
            LogItemType.MEDICINE -> {
                // The sheet is only built from a loaded list.
                if (medicineList.isNotEmpty()) {
                    val medicineListSheet = MedicineListBottomSheet(
                        requireContext(),
                        medicineList,
                        this
                    )
                    medicineListSheet.show()
                } else {
                    // With no medicines loaded yet, nothing opens. The flag records the pending
                    // request and the progress bar is shown.
                    isMedicineBottomRequested = true
                    (findCachedView(R.id.progressPreview) as ProgressBar).setVisible()
                }
            }
            LogItemType.DOCTOR_VISIT -> {
                // Every reminder type opens AddReminderActivity with -1 and the request code from
                // ReminderListActivity, so results come back under one code.
                startActivityForResult(
                    AddReminderActivity.getIntent(
                        requireContext(),
                        ReminderType.DOCTORVISIT,
                        -1
                    ),
                    ReminderListActivity.getRequestCodeMenuActivity()
                )
            }
            LogItemType.MEAL -> {
                startActivityForResult(
                    AddReminderActivity.getIntent(
                        requireContext(),
                        ReminderType.MEAL,
                        -1
                    ),
                    ReminderListActivity.getRequestCodeMenuActivity()
                )
            }
            LogItemType.ACTIVITY -> {
                startActivityForResult(
                    AddReminderActivity.getIntent(
                        requireContext(),
                        ReminderType.ACTIVITY,
                        -1
                    ),
                    ReminderListActivity.getRequestCodeMenuActivity()
                )
            }
            LogItemType.BLOOD_PRESSURE -> {
                startActivityForResult(
                    AddReminderActivity.getIntent(
                        requireContext(),
                        ReminderType.BLOODPRESSURE,
                        -1
                    ),
                    ReminderListActivity.getRequestCodeMenuActivity()
                )
            }
            LogItemType.BLOOD_SUGAR -> {
                startActivityForResult(
                    AddReminderActivity.getIntent(
                        requireContext(),
                        ReminderType.BLOODSUGAR,
                        -1
                    ),
                    ReminderListActivity.getRequestCodeMenuActivity()
                )
            }
            LogItemType.WATER -> {
                startActivityForResult(
                    AddReminderActivity.getIntent(
                        requireContext(),
                        ReminderType.WATER,
                        -1
                    ),
                    ReminderListActivity.getRequestCodeMenuActivity()
                )
            }
            LogItemType.WEIGHT -> {
                startActivityForResult(
                    AddReminderActivity.getIntent(
                        requireContext(),
                        ReminderType.WEIGHT,
                        -1
                    ),
                    ReminderListActivity.getRequestCodeMenuActivity()
                )
            }
            LogItemType.LAB_REPORTS -> {
                startActivityForResult(
                    AddReminderActivity.getIntent(
                        requireContext(),
                        ReminderType.LABREPORT,
                        -1
                    ),
                    ReminderListActivity.getRequestCodeMenuActivity()
                )
            }
            LogItemType.PEAKFLOW -> {
                startActivityForResult(
                    AddReminderActivity.getIntent(
                        requireContext(),
                        ReminderType.PEAKFLOW,
                        -1
                    ),
                    ReminderListActivity.getRequestCodeMenuActivity()
                )
            }
            else -> {
            }
        }
    }
}
