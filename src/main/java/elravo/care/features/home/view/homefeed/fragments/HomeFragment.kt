package elravo.care.features.home.view.homefeed.fragments

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.tasks.Task
import elravo.care.R
import elravo.care.coachmarks.library.Spotlight
import elravo.care.features.home.data.GenericResponseData
import elravo.care.features.home.data.HomeFeedData
import elravo.care.features.home.listener.OnQuestionaireBackPressedListener
import elravo.care.features.home.listener.OnTriggerBackPressedListener
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.adapter.HomeFeedAdapter
import elravo.care.features.home.view.homefeed.bottomsheets.BottomSheetAppRating
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.onboarding.network.response.targets.TargetResponse
import elravo.care.features.settings.realm.entity.MedicineMenuEntity
import elravo.care.features.settings.view.adapter.ProfileProgressAdapter
import elravo.care.features.settings.view.data.ProfileProgressItem
import elravo.care.features.settings.view.detailed.medicine.listener.MedicineMenuItemClickListener
import elravo.care.features.settings.view.detailed.reminder.adapter.MainLoggingBottomsheetListAdapter
import elravo.care.features.settings.view.detailed.reminder.bottomsheet.MedicineListBottomSheet
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.DeeplinkEnum
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.setEnabledRecursive
import elravo.care.utils.setGone
import elravo.care.widgets.NestedScrollableHost
import elravo.care.widgets.customnavigation.CustomNavControl
import elravo.care.widgets.seekbar.LockableNestedScrollView

/*
 * Homefeed fragment
 * */
class HomeFragment :
        Hilt_HomeFragment<HomeViewModel>(),
        View.OnClickListener, RVAdapterItemClickListener,
        OnQuestionaireBackPressedListener, OnTriggerBackPressedListener,
        MedicineMenuItemClickListener, MainLoggingBottomsheetListAdapter.MainLoggingBottomSheetListClickListener,
        BottomSheetAppRating.AppRatingBottomSheetClickListener, ProfileProgressAdapter.WhatLeftListener {

    interface JourneyRefreshListener {
        fun onJourneyRefresh()
    }

    interface MagazineArticleId {
        fun onArticleId(articleId: String)
    }

    private lateinit var homefeedAdapter: HomeFeedAdapter
    private lateinit var linearLayoutManager: GridLayoutManager
    private var spotlight: Spotlight? = null
    private var showChapterUnlock = false
    private var activityTargetAdded = 0F
    private var isStepsAdded = false
    private lateinit var type: String
    private var stepsTarget = 0
    private var stepsTotalTarget = 0
    private var activityTarget = 0
    private var activityTotalTarget = 0
    private var mealTarget = 0
    private var mealTotalTarget = 0
    private var mealTargetAdded = 0F
    private var homefeedData: HomeFeedData? = null
    private var stepCountAdded = 0F
    private val stepsRangeArray = ArrayList<TargetResponse.Goal.Range>()
    private var onGoingChapter: ChapterEntity = ChapterEntity()
    /**
     * Types logged but not yet handled, with no duplicates. They are drained by
     * homeClickedReciever.
     */
    private val postLogEventList = ArrayList<String>()
    private var careyCallbackType: String = ""
    private var firstTimeInit = true
    private var isPeakLoggingPending = false
    private var dailyGoalsCompleteView: View? = null
    private var activityDailyGoalsPosition = 0
    private var mealDailyGoalsPosition = 0
    private var journeyRefreshListener: JourneyRefreshListener? = null
    private var magazineArticleId: MagazineArticleId? = null
    private var lastCompletedSteps = 0
    private lateinit var fullScreenErrorDialog: Dialog
    private var isMedicineBottomRequested = false
    private val dailyGoalsItems by lazy { ArrayList<View>() }
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
     */
    private val journeyHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Handles two actions. Diary refreshes update the goal values and the post-log queue, and
     * Carey card callbacks finish a pending card. Extras read with getFloatExtra fall back to 0F
     * when missing.
     */
    private val postLoggingReceiver = object : BroadcastReceiver() {
        // Kept across broadcasts and starts true. Only a steps broadcast changes it, so a failed
        // steps refresh stays recorded until the next steps broadcast.
        private var stepsRefreshed = true
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {

                if (it.action.equals("intent_diary_refresh_receiver", false)) {
                    if (it.hasExtra("EXTRA_LOGGED_TYPE")) {
                        // Logged values are only recorded while getStreakCount() returns exactly
                        // 101. For any other value the whole diary broadcast is ignored, including
                        // the queue and the diary update flag.
                        if (getHomeViewModel().getStreakCount() == 101) {
                            val loggedType =
                                    it.getStringExtra("EXTRA_LOGGED_TYPE")
                            if (loggedType == LoggingType.ACTIVITY.value) {
                                activityTargetAdded =
                                        it.getFloatExtra("EXTRA_LOGGED_VALUE", 0F)
                            } else if (loggedType == LoggingType.MEAL.value) {
                                mealTargetAdded =
                                        it.getFloatExtra("EXTRA_LOGGED_VALUE", 0F)
                            } else if (loggedType == LoggingType.STEPS_COUNT.value) {
                                stepCountAdded =
                                        it.getFloatExtra("EXTRA_LOGGED_VALUE", 0F)
                                Log.e(TAG, " step count  received  ${stepCountAdded}")
                                // If the steps callback throws, the flag turns false. That makes
                                // the steps type fall through to the queue below, so
                                // homeClickedReciever retries it later.
                                stepsRefreshed = try {
                                    runCallbackType(loggedType)
                                    true
                                } catch (e: Exception) {
                                    false
                                }
                            }

                            // Each type is queued at most once. Steps is queued only when its
                            // immediate refresh failed, while every other type is always queued.
                            // Both branches still mark the diary as updated.
                            if (!TextUtils.isEmpty(loggedType) && !postLogEventList.contains(loggedType)) {
                                if (loggedType == LoggingType.STEPS_COUNT.value && stepsRefreshed) {
                                    getHomeViewModel().getUpdateInDiary().setValue(true)
                                } else {
                                    loggedType?.let { postLogEventList.add(it) }
                                    getHomeViewModel().getUpdateInDiary().setValue(true)
                                }
                            }

                        }


                    }
                } else if (it.action.equals("intent_carey_card_callback_receiver", false)) {
                    if (it.hasExtra("EXTRA_LOGGED_TYPE")) {
                        val loggedType =
                                it.getStringExtra("EXTRA_LOGGED_TYPE")
                        // An empty callback type means no card is waiting. Resetting it before
                        // posting means a second broadcast of the same type does not post the
                        // response twice.
                        if (getCareyCallbackType() != "" && getCareyCallbackType() == loggedType) {
                            resetCareyCallbackType()
                            // Skipped when the ongoing chapter has no uuxid, so only a known
                            // chapter gets a response.
                            if (onGoingChapter.uuxid != "")
                                postCareyCardResponse(
                                        onGoingChapter,
                                        "1",
                                        true
                                )
                        }
                        // The hidden state is saved in prefs as well as dismissing the card, so
                        // the prescription card stays hidden after the fragment is recreated.
                        if (loggedType == DeeplinkEnum.PRESCRIPTION.value) {
                            pref.setShowPrescriptionCard(false)
                            dismissPrescriptionCard()
                        }
                    }
                }
            }
        }
    }

    private var disposable = AndroidDisposable()

    /**
     * Only the first queued type is run. The whole list is cleared before running it, so other
     * queued types are dropped. A callback that throws is not retried either, because the list is
     * already empty.
     */
    private val homeClickedReciever = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                if (postLogEventList.isNotEmpty()) {
                    val loggedType = postLogEventList.first()
                    postLogEventList.clear()
                    runCallbackType(loggedType)
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Needs a created view, a HomeParentFragment parent and a MainActivity host. Otherwise
     * requireView or the casts throw. Scrolling, paging, bottom navigation and the medication
     * survey are all disabled together.
     */
    private fun lockHomeScreen() {
        requireView().findViewById<LockableNestedScrollView>(R.id.nsHome).setScrollable(false)
        requireView().findViewById<LockableNestedScrollView>(R.id.nsHome).setEnabledRecursive(false)
        val pager = (parentFragment as HomeParentFragment).requireView().findViewById<ViewPager2>(R.id.vpHome)
        pager.setUserInputEnabled(false)
        val mainActivity = (activity as MainActivity)
        val navBar = mainActivity.findViewById<CustomNavControl>(R.id.navBarBottom)
        navBar.setEnabledRecursive(false)
        (mainActivity.findViewById<ConstraintLayout>(R.id.clMedicationSurvey)).setEnabledRecursive(
                false
        )
    }

    /**
     * Reverses lockHomeScreen and also re-enables the daily goals scroller and hides the coachmark
     * interceptor. Call both in pairs so input is never left disabled.
     */
    private fun unlockHomeScreen() {
        requireView().findViewById<LockableNestedScrollView>(R.id.nsHome).setScrollable(true)
        requireView().findViewById<LockableNestedScrollView>(R.id.nsHome).setEnabledRecursive(true)
        requireView().findViewById<NestedScrollableHost>(R.id.scrollViewDailyGoals).setEnabledRecursive(true)
        (activity as MainActivity).hideCoachmarkInterceptor()
        val pager = (parentFragment as HomeParentFragment).requireView().findViewById<ViewPager2>(R.id.vpHome)
        pager.setUserInputEnabled(true)

        val mainActivity = (activity as MainActivity)
        val navBar = mainActivity.findViewById<CustomNavControl>(R.id.navBarBottom)
        navBar.setEnabledRecursive(true)
        (mainActivity.findViewById<ConstraintLayout>(R.id.clMedicationSurvey)).setEnabledRecursive(true)

    }

    private val whatLeftAdapter by lazy { ProfileProgressAdapter() }

    private val completedAdapter by lazy { ProfileProgressAdapter() }

    private val whatLeftsList = ArrayList<ProfileProgressItem>()
    private val completedList = ArrayList<ProfileProgressItem>()

    private val medicineList = ArrayList<MedicineMenuEntity>()
    private var dismissPrescriptionCareyCard = false
    private val viewModelObj: HomeViewModel by activityViewModels()

    companion object {
        private val TAG = "HomeFragment"

        // Does nothing unless the response succeeded. Any null id, title, type or uuxid throws at
        // its !! and is swallowed. In that case the event is not tracked, and if uuxid is null the
        // feed observer is not registered either.
        private fun onCareyCardResponse(
                fragment: HomeFragment,
                chapterEntity: ChapterEntity,
                show: Boolean,
                careyCardResponseType: String,
                data: GenericResponseData
        ) {
            if (data.isSuccess) {

                fragment.getHomeViewModel().apply {
                    try {
                        hasFeedEntry(
                                chapterEntity.uuxid!!,
                                fragment.homefeedData?.module?.uuxid!!
                        ).observe(
                                fragment,
                                { fragment.homefeedAdapter.notifyDataSetChanged() }
                        )

                        val payLoad = HashMap<String, String?>()
                        // show true is tracked as a dismissal and false as a completion. Both send
                        // the same payload keys.
                        if (show) {
                            payLoad["id"] = chapterEntity.carey_card_data?.id!!
                            payLoad["name"] = chapterEntity.carey_card_data?.title!!
                            payLoad["type"] = chapterEntity.carey_card_data?.type!!
                            payLoad["subcategory"] = careyCardResponseType
                            fragment.getHomeViewModel().trackEvent("Carey card dismissed", payLoad)
                        } else {

                            payLoad["id"] = chapterEntity.carey_card_data?.id!!
                            payLoad["name"] = chapterEntity.carey_card_data?.title!!
                            payLoad["type"] = chapterEntity.carey_card_data?.type!!
                            payLoad["subcategory"] = careyCardResponseType
                            fragment.getHomeViewModel().trackEvent("Carey card completed", payLoad)
                        }
                    } catch (e: Exception) {

                    }
                }

            }
        }

        // Replaces the cached list rather than appending to it. The sheet opens only while
        // isMedicineBottomRequested is true. The flag is not cleared here, so every load while it
        // stays true opens a sheet.
        private fun onMedicineListLoaded(
                fragment: HomeFragment,
                list: ArrayList<MedicineMenuEntity>
        ) {
            fragment.medicineList.clear()
            fragment.medicineList.addAll(list)
            if (fragment.isMedicineBottomRequested) {
                MedicineListBottomSheet(
                        fragment.Z1(),
                        fragment.medicineList,
                        fragment
                ).show()
                fragment.requireView().findViewById<ProgressBar>(R.id.progressPreview).setGone()
            }
        }


        private fun onGoalTaskComplete(fragment: HomeFragment, goalStepCount: Int, instantAppReviewTask: Task<*>) {
            fragment.getHomeViewModel().setUserStep(goalStepCount)
            fragment.showAppRatingAnimation()
        }

        // Progress falls back to 0 when there is no goal view or progress bar, which sends the
        // call to the in-progress branch.
        private fun updateStepsProgress(fragment: HomeFragment) {
            var title: String? = null
            var progressBar =
                    fragment.dailyGoalsCompleteView?.findViewById<ProgressBar>(R.id.pbGoal)
            var progress = progressBar?.progress ?: 0

            // At 100 or more, the steps title shows the logged count truncated to an Int, so
            // 8543.7 becomes "8543".
            if (progress >= 100) {
                Log.e(TAG, "1772  " + progress)

                val ltTitleStep: TextView? =
                        fragment.dailyGoalsCompleteView!!.findViewById<TextView>(R.id.ltTitleSteps)
                ltTitleStep?.text =
                        fragment.getString(R.string.steps_goal, fragment.stepCountAdded.toInt().toString())


            } else {
                try {

                    // Uses the last range's translated title, falling back to its popup text. With
                    // an empty range list the index throws, the error is caught, and title stays
                    // null.
                    title =
                            fragment.getTranslatedTitle(fragment.stepsRangeArray[fragment.stepsRangeArray.size - 1].languageTranslation)
                    if (title == null) {
                        title = fragment.stepsRangeArray[fragment.stepsRangeArray.size - 1].popup
                    }
                } catch (e: Exception) {

                }
                // With a null dailyGoalsCompleteView, the !! throws here and is caught, so no
                // progress is shown.
                try {
                    Log.e(TAG, "title at 100  " + title)

                    val relativeLayout =
                            fragment.dailyGoalsCompleteView!!.findViewById<RelativeLayout>(R.id.rlProgress)

                    fragment.showGoalProgress(relativeLayout, progress, LoggingType.STEPS_COUNT, title)


                } catch (e: Exception) {

                }


            }

        }

        // Unlike updateStepsProgress, this throws uncaught when dailyGoalsCompleteView is null.
        // progress stays null when the view has no pbGoal.
        private fun logActivityProgress(fragment: HomeFragment) {
            var progressBar =
                    fragment.dailyGoalsCompleteView!!.findViewById<ProgressBar>(R.id.pbGoal)
            var progress = progressBar?.progress
            var relativeLayout =
                    fragment.dailyGoalsCompleteView!!.findViewById<RelativeLayout>(R.id.rlProgress)

            fragment.showGoalProgress(relativeLayout, progress, LoggingType.ACTIVITY)
        }

        // The first lookup is null-safe, but the rlProgress lookup still throws uncaught when
        // dailyGoalsCompleteView is null.
        private fun logMealProgress(fragment: HomeFragment) {
            var progressBar =
                    fragment.dailyGoalsCompleteView?.findViewById<ProgressBar>(R.id.pbGoal)
            var progress = progressBar?.progress
            var relativeLayout =
                    fragment.dailyGoalsCompleteView!!.findViewById<RelativeLayout>(R.id.rlProgress)

            fragment.showGoalProgress(relativeLayout, progress, LoggingType.MEAL)
        }
    }
}
