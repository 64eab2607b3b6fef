/*
 * Runs the home feed screen: a two-column program feed, a horizontal row of daily goals, an air
 * quality card, an app rating card and a profile progress panel, all fed by LiveData from an
 * activity-scoped HomeViewModel. Logged values reach it through a local diary broadcast, which is
 * registered in onStart and removed in onStop. That broadcast queues logged types in
 * postLogEventList, and onResume or a HOME_CLICKED broadcast later passes them to
 * handleLoggingCompleted. For activity, meal and steps, that method lowers the remaining target,
 * finds the goal row by the position buildDailyGoalItems recorded, and after 200 ms opens the
 * celebration screen under request code 601; onActivityResult writes that screen's result back
 * onto the same row. Deep links from the arguments or from chapter links, the rating card and the
 * coachmark tour all share these fields, so the goal items must be built before any logging result
 * reads their totals and positions.
 */
package elravo.care.features.home.view.homefeed.fragments

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.callbacks3.TaggedObserver
import app.chat.messageutils.UiHelpers
import app.chat.messageutils.UiHelpers as EventLogger
import app.support.DateTimeUtils2
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.coachmarks.library.CoachmarkTarget
import elravo.care.coachmarks.library.Spotlight
import elravo.care.coachmarks.library.shape.RoundedRectangle
import elravo.care.features.diary.data.LogItemType
import elravo.care.features.diary.data.LogMainItem
import elravo.care.features.diary.view.DiaryFragmentWithNavGraph
import elravo.care.features.diary.view.infusionsite.DispatchingObserver
import elravo.care.features.home.data.CenterAction
import elravo.care.features.home.data.CoachmarkProgressResponse
import elravo.care.features.home.data.DailyGoalsLogItem
import elravo.care.features.home.data.GenericResponseData
import elravo.care.features.home.data.HomeFeedData
import elravo.care.features.home.data.QuestionaireResponseData
import elravo.care.features.home.listener.OnQuestionaireBackPressedListener
import elravo.care.features.home.listener.OnTriggerBackPressedListener
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.DiaryConditionEntity
import elravo.care.features.home.realm.entity.MediaEntity
import elravo.care.features.home.repo.HomeRepo
import elravo.care.features.home.utilities.animateVisibilityWithFade
import elravo.care.features.home.view.HomeFragmentWithNavGraph
import elravo.care.features.home.view.aqi.GeAQIResponse
import elravo.care.features.home.view.faq.FAQActivity
import elravo.care.features.home.view.homefeed.ChapterUnlockActivity
import elravo.care.features.home.view.homefeed.DailyGoalsCompletedActivity
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.adapter.HomeDailyGoalsRvAdapter
import elravo.care.features.home.view.homefeed.adapter.HomeFeedAdapter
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
import elravo.care.features.logging.logs.symptom.SymptomsLogActivity
import elravo.care.features.logging.logs.water.LogWaterActivity
import elravo.care.features.logging.logs.weight.LogWeightActivity
import elravo.care.features.onboarding.data.TargetData
import elravo.care.features.onboarding.network.response.targets.TargetResponse
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.settings.ProfileFragmentWithNavGraph
import elravo.care.features.settings.realm.entity.MedicineMenuEntity
import elravo.care.features.settings.view.adapter.ProfileProgressAdapter
import elravo.care.features.settings.view.data.ProfileProgressItem
import elravo.care.features.settings.view.data.ProfileProgressItemEnum
import elravo.care.features.settings.view.detailed.appDetails.RewardsWebviewActivity
import elravo.care.features.settings.view.detailed.careTeam.caregiver.EditCaregiverActivity
import elravo.care.features.settings.view.detailed.googlefit.GoogleFitConnectionActivity
import elravo.care.features.settings.view.detailed.medicine.MedicineMenuActivity
import elravo.care.features.settings.view.detailed.medicine.data.MedicineType
import elravo.care.features.settings.view.detailed.medicine.detailed.bai.BAIActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.capsule.CapsuleActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi.DPIActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.injectable.InjectableActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.insulin.InsulinActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.mdi.MDIActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray.NasalSprayActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer.NebulizerActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.ointment.OintmentActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.syrup.SyrupActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.tablet.TabletActivity
import elravo.care.features.settings.view.detailed.medicine.listener.MedicineMenuItemClickListener
import elravo.care.features.settings.view.detailed.prescription.PrescriptionActivity
import elravo.care.features.settings.view.detailed.prescription.UploadPrescriptionActivity
import elravo.care.features.settings.view.detailed.progress.ProfileProgressActivity
import elravo.care.features.settings.view.detailed.reminder.AddReminderActivity
import elravo.care.features.settings.view.detailed.reminder.ReminderListActivity
import elravo.care.features.settings.view.detailed.reminder.adapter.MainLoggingBottomsheetListAdapter
import elravo.care.features.settings.view.detailed.reminder.bottomsheet.BottomSheetLoggingMain
import elravo.care.features.settings.view.detailed.reminder.bottomsheet.MedicineListBottomSheet
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.features.diary.utils.SwipeRevealLayout
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppColorThemeEnum
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.DateTimeUtils
import elravo.care.utils.DeeplinkEnum
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.Resource
import elravo.care.utils.createAlertDialog
import elravo.care.utils.createMessageDialog
import elravo.care.utils.currentDate
import elravo.care.utils.disableShortly
import elravo.care.utils.dpToPx
import elravo.care.utils.firstWord
import elravo.care.utils.getLogoMedia
import elravo.care.utils.gone
import elravo.care.utils.handleException
import elravo.care.utils.isHealthConnectPermissionGranted
import elravo.care.utils.isRtl
import elravo.care.utils.logException
import elravo.care.utils.nowDateTime
import elravo.care.utils.observeLiveData as observeLiveDataOf
import elravo.care.utils.postDelayedTask
import elravo.care.utils.replaceDelayedCallback
import elravo.care.utils.resolveAddress
import elravo.care.utils.setEnabledRecursive
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.show2
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.utils.theming.applyDefaultBackgroundTint
import elravo.care.utils.theming.applyTextColor
import elravo.care.utils.theming.applyThemeBackground
import elravo.care.utils.visible
import elravo.care.widgets.NestedScrollableHost
import elravo.care.widgets.customnavigation.CustomNavControl
import elravo.care.widgets.flippertext.CountDownClock
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout
import elravo.care.widgets.seekbar.LockableNestedScrollView
import io.github.douglasjunior.android_simple_tooltip.SimpleTooltip
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Locale
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import retrofit2.Response

/**
 * Home feed screen. It builds the daily goals list from targets and diary conditions, handles
 * clicks from its lists and bottom sheets, and receives the results of the chapter, logging and
 * medicine screens it opens, routed by request code in onActivityResult.
 */
@AndroidEntryPoint
class HomeFragment :
        Hilt_HomeFragment<HomeViewModel>(),
        View.OnClickListener, RVAdapterItemClickListener,
        OnQuestionaireBackPressedListener, OnTriggerBackPressedListener,
        MedicineMenuItemClickListener, MainLoggingBottomsheetListAdapter.MainLoggingBottomSheetListClickListener,
        BottomSheetAppRating.AppRatingBottomSheetClickListener, ProfileProgressAdapter.WhatLeftListener {

    /**
     * The parent HomeParentFragment is assigned as this listener in onViewCreated.
     * refreshJourneyStatus calls it right after asking the view model to mark a level complete,
     * without waiting for the server's reply.
     */
    interface JourneyRefreshListener {
        fun onJourneyRefresh()
    }

    /**
     * Supplied by the host activity when it implements this interface; onAttach stores it. The
     * article deep link passes it the part of the link value after its last "M", so a remainder of
     * 12M345 hands over 345.
     */
    interface MagazineArticleId {
        fun onArticleIdSelected(articleId: String)
    }

    /**
     * Created in onViewCreated before the first refreshProgramCard call. The feed observer,
     * handleFeedCompletion, hideQuestionnaire and openChapterUnlockScreen all read it, so none of
     * them may run before the view is set up.
     */
    internal lateinit var homefeedAdapter: HomeFeedAdapter
    /**
     * Uses two spans, with each item's width decided by HomeSpanSizeLookup through the lookup set
     * in onViewCreated.
     */
    private lateinit var linearLayoutManager: GridLayoutManager
    /**
     * Holds the chapter-card spotlight built in startCoachmarksAfterScroll. Any earlier spotlight
     * is finished before a new one is stored, and applyThemeAndDismissSpotlight and
     * thirdCoachMarkCompleted finish it too.
     */
    var spotlight: Spotlight? = null
    /**
     * Set when a chapter finishes while the feed still holds more than one chapter or card. The
     * onResume that follows the result clears the flag and opens the unlock screen.
     */
    private var showChapterUnlock = false
    /**
     * The last activity value from the diary broadcast. handleLoggingCompleted truncates it with
     * toInt before subtracting, so 20.7 lowers the remaining target by 20.
     */
    private var activityTargetAdded = 0F
    /**
     * Set once a steps target has been seen. It adds one to the goal row index in
     * buildDailyGoalItems, and the steps branch of handleLoggingCompleted does nothing while it is
     * false.
     */
    private var isStepsAdded = false
    private lateinit var type: String
    /**
     * Remaining and total values of the three targets, in whole units. buildDailyGoalItems sets
     * them from the server targets, and handleLoggingCompleted lowers the remaining values as logs
     * arrive. The totals are divisors in every progress percentage, so each percentage works out
     * as 100 minus remaining times 100 divided by total.
     */
    private var stepsTarget = 0
    private var stepsTotalTarget = 0
    private var activityTarget = 0
    private var activityTotalTarget = 0
    private var mealTarget = 0
    private var mealTotalTarget = 0
    /**
     * The last meal value from the diary broadcast. Like the activity value, it is truncated
     * before it is taken off mealTarget.
     */
    private var mealTargetAdded = 0F
    /**
     * The most recent emission of getHomeFeed. showModuleCompleted, hideQuestionnaire and
     * onCareyCardResponse read the module and questionnaire from it; it stays null until the first
     * emission.
     */
    private var homefeedData: HomeFeedData? = null
    /**
     * The step value from the diary broadcast, treated as the day's total rather than an
     * increment. The remaining steps become the total target minus this value, and
     * lastCompletedSteps is replaced by it.
     */
    private var stepCountAdded = 0F
    /**
     * Filled by onTargetsLoaded from the first goal whose type contains "steps". Each range has a
     * min, a max, a popup text and translations, and handleLoggingCompleted uses them to detect
     * when a new step count crosses into a higher range.
     */
    private val stepsRangeArray = ArrayList<TargetResponse.Goal.Range>()
    /**
     * The chapter whose link was opened last through openChapterLink. When a matching carey
     * callback broadcast arrives, the response for this chapter is saved as "1", selected.
     */
    private var onGoingChapter: ChapterEntity = ChapterEntity()
    /**
     * Logged types waiting for their post-log banner and goal update. The diary receiver never
     * adds a type that is already in the list; onResume handles only the last entry and the
     * HOME_CLICKED receiver only the first, and both clear the whole list.
     */
    val postLogEventList = ArrayList<String>()
    /**
     * The deep link most recently opened from a chapter link, with underscores turned into spaces.
     * A carey callback broadcast that carries the same logged type clears it and saves the chapter
     * response; an unrecognised link stores an empty value.
     */
    var careyCallbackType: String = ""
        private set
    /**
     * Passed to getHomeFeed. It starts true and is set again by refreshProgramCard(shouldReset =
     * true). The first feed emission after it is set schedules the coachmarks and then clears it.
     */
    private var firstTimeInit = true
    private var isPeakLoggingPending = false
    /**
     * The goal row found by adapter position in rvProgramLogClient, or null when that position is
     * not laid out, because findViewByPosition returns null for views that are off screen or not
     * yet bound. Callers using ?. skip their work on null, and callers using !! throw.
     */
    private var dailyGoalsCompleteView: View? = null
    /**
     * Adapter positions of the activity and meal rows as buildDailyGoalItems counted them.
     * handleLoggingCompleted uses them to find the row to animate.
     */
    private var activityDailyGoalsPosition = 0
    private var mealDailyGoalsPosition = 0
    internal var journeyRefreshListener: JourneyRefreshListener? = null
    private var magazineArticleId: MagazineArticleId? = null
    /**
     * The completed step count from the last targets load or the last step broadcast.
     * handleLoggingCompleted compares it with the new count to see which step range the user was
     * in before.
     */
    private var lastCompletedSteps = 0
    /**
     * Created on the first serverDown emission and then reused; every later serverDown emission
     * dismisses it and shows it again.
     */
    private lateinit var fullScreenErrorDialog: Dialog
    /**
     * Set when the medicine option is tapped before the medicine list has arrived;
     * onMedicineListLoaded then opens the list sheet. onMenuClicked clears it.
     */
    private var isMedicineBottomRequested = false
    /**
     * Cleared and refilled in place by buildDailyGoalItems. updateDailyGoals hands it to a new
     * HomeDailyGoalsRvAdapter on the first build and through setDailyGoalsItems on later builds.
     */
    private val dailyGoalsItems by lazy { ArrayList<DailyGoalsLogItem>() }
    /**
     * A main-looper handler used only for the delayed coachmark start; onDestroy removes
     * everything it still has pending.
     */
    private val journeyHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Adapter for the profile items still to do; setUpProfileProgress fills it and this fragment
     * receives its item taps.
     */
    private val whatLeftAdapter by lazy { ProfileProgressAdapter() }

    /**
     * Adapter for the profile items already done, wired the same way as the items-to-do adapter.
     */
    private val completedAdapter by lazy { ProfileProgressAdapter() }

    private val whatLeftsList = ArrayList<ProfileProgressItem>()
    private val completedList = ArrayList<ProfileProgressItem>()

    /**
     * The medicine list from onMedicineListLoaded, shown by the medicine option of the logging
     * menu.
     */
    private val medicineList = ArrayList<MedicineMenuEntity>()
    /**
     * When true, onResume clears it and plays the prescription card's closing animation once.
     */
    private var dismissPrescriptionCareyCard = false
    /**
     * Scoped to the activity, so other fragments of MainActivity share this instance, including
     * the tab index that the diary receiver checks.
     */
    val viewModelObj: HomeViewModel by activityViewModels()
    val homeViewModel: HomeViewModel
        get() = viewModelObj

    // Views of the home feed layout, looked up in the current view each time they are read.
    private val btnLaterRating: TextView get() = requireView().findViewById(R.id.btnLaterRating)
    private val btnNext: TextView get() = requireView().findViewById(R.id.btnNext)
    private val btnStar1: ImageView get() = requireView().findViewById(R.id.btnStar1)
    private val btnStar2: ImageView get() = requireView().findViewById(R.id.btnStar2)
    private val btnStar3: ImageView get() = requireView().findViewById(R.id.btnStar3)
    private val btnStar4: ImageView get() = requireView().findViewById(R.id.btnStar4)
    private val btnStar5: ImageView get() = requireView().findViewById(R.id.btnStar5)
    private val careyCardRating: View get() = requireView().findViewById(R.id.careyCardRating)
    private val clAQI: ConstraintLayout get() = requireView().findViewById(R.id.clAQI)
    private val clAQIDetails: ConstraintLayout get() = requireView().findViewById(R.id.clAQIDetails)
    private val clAQIDetailsSub: ConstraintLayout get() = requireView().findViewById(R.id.clAQIDetailsSub)
    private val clAqiFirst: ConstraintLayout get() = requireView().findViewById(R.id.clAqiFirst)
    private val clModuleComplete: ConstraintLayout get() = requireView().findViewById(R.id.clModuleComplete)
    private val cnslPostLogging: ConstraintLayout get() = requireView().findViewById(R.id.cnslPostLogging)
    private val cvAQI: CardView get() = requireView().findViewById(R.id.cvAQI)
    private val cvAQICard: CardView get() = requireView().findViewById(R.id.cvAQICard)
    private val imgvLoggingIcon: ImageView get() = requireView().findViewById(R.id.imgvLoggingIcon)
    private val ivAQIAvatar: LottieAnimationView get() = requireView().findViewById(R.id.ivAQIAvatar)
    private val ivArrow: ImageView get() = requireView().findViewById(R.id.ivArrow)
    private val ivClear: ImageView get() = requireView().findViewById(R.id.ivClear)
    private val ivReload: ImageView get() = requireView().findViewById(R.id.ivReload)
    private val layoutProfileProgress: NestedScrollView get() = requireView().findViewById(R.id.layoutProfileProgress)
    private val llTherapyComplete: LinearLayout get() = requireView().findViewById(R.id.llTherapyComplete)
    private val lottieCareyCardAppRating: LottieAnimationView get() = requireView().findViewById(R.id.lottieCareyCardAppRating)
    private val lottieModule: LottieAnimationView get() = requireView().findViewById(R.id.lottieModule)
    private val lottieOngoing: LottieAnimationView get() = requireView().findViewById(R.id.lottieOngoing)
    private val nsHome: LockableNestedScrollView get() = requireView().findViewById(R.id.nsHome)
    private val rvHome: RecyclerView get() = requireView().findViewById(R.id.rvHome)
    private val rvProgramLogClient: RecyclerView get() = requireView().findViewById(R.id.rvProgramLogClient)
    private val scrollViewDailyGoals: NestedScrollableHost get() = requireView().findViewById(R.id.scrollViewDailyGoals)
    private val shimmerAQICollapse: ShimmerFrameLayout get() = requireView().findViewById(R.id.shimmerAQICollapse)
    private val shimmerAQIExpand: ShimmerFrameLayout get() = requireView().findViewById(R.id.shimmerAQIExpand)
    private val shimmerHome: ShimmerFrameLayout get() = requireView().findViewById(R.id.shimmerHome)
    private val srLayoutAppRating: SwipeRevealLayout get() = requireView().findViewById(R.id.srLayoutAppRating)
    private val timerProgramCountdown: CountDownClock get() = requireView().findViewById(R.id.timerProgramCountdown)
    private val tvAQIGrassPollen: TextView get() = requireView().findViewById(R.id.tvAQIGrassPollen)
    private val tvAQIGrassPollenTitle: TextView get() = requireView().findViewById(R.id.tvAQIGrassPollenTitle)
    private val tvAQIHum: TextView get() = requireView().findViewById(R.id.tvAQIHum)
    private val tvAQIHumTitle: TextView get() = requireView().findViewById(R.id.tvAQIHumTitle)
    private val tvAQILastUpdated: TextView get() = requireView().findViewById(R.id.tvAQILastUpdated)
    /**
     * The only view getter here that returns null instead of throwing when the fragment has no
     * view, so updateAqi can skip the location line in that case.
     */
    private val tvAQILocation: TextView? get() = view?.findViewById(R.id.tvAQILocation)
    private val tvAQIStatus: TextView get() = requireView().findViewById(R.id.tvAQIStatus)
    private val tvAQIStatusDesc: TextView get() = requireView().findViewById(R.id.tvAQIStatusDesc)
    private val tvAQITemp: TextView get() = requireView().findViewById(R.id.tvAQITemp)
    private val tvAQITempTitle: TextView get() = requireView().findViewById(R.id.tvAQITempTitle)
    private val tvAQITreePollen: TextView get() = requireView().findViewById(R.id.tvAQITreePollen)
    private val tvAQITreePollenTitle: TextView get() = requireView().findViewById(R.id.tvAQITreePollenTitle)
    private val tvAQIValue: TextView get() = requireView().findViewById(R.id.tvAQIValue)
    private val tvAQIWeedPollen: TextView get() = requireView().findViewById(R.id.tvAQIWeedPollen)
    private val tvAQIWeedPollenTitle: TextView get() = requireView().findViewById(R.id.tvAQIWeedPollenTitle)
    private val tvModuleIndex: TextView get() = requireView().findViewById(R.id.tvModuleIndex)
    private val tvModuleTitle: TextView get() = requireView().findViewById(R.id.tvModuleTitle)
    private val txtvPostLogTitle: TextView get() = requireView().findViewById(R.id.txtvPostLogTitle)

    /**
     * Looks up the id in the current view on every call and returns null when there is no view.
     * Most callers cast the result with as, which then throws, so they depend on the view and the
     * id both being present.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)


    /**
     * Registered in onStart for two actions and removed in onStop, so broadcasts sent while the
     * fragment is stopped never reach it.
     */
    private val postLoggingReceiver = object : BroadcastReceiver() {
        // Survives between broadcasts. A step count whose handling throws sets it false, and that
        // step type is then queued for a later retry instead of only raising the diary update
        // flag.
        private var stepsRefreshed = true
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {

                // Case-sensitive comparison; a broadcast with a null action matches neither branch
                // and is ignored.
                if (it.action.equals("intent_diary_refresh_receiver", false)) {
                    if (it.hasExtra("EXTRA_LOGGED_TYPE")) {
                        // Logged values are only recorded while getSelectedTabIndex() returns exactly
                        // 101. For any other value the whole diary broadcast is ignored, including
                        // the queue and the diary update flag.
                        if (homeViewModel.getSelectedTabIndex() == 101) {
                            // onItemClick sets tab index 101 before opening a logging screen, so
                            // only logs started from the goal row reach this point. Deep-link
                            // launches set 100 instead.
                            val loggedType =
                                    it.getStringExtra("EXTRA_LOGGED_TYPE")
                            // Activity and meal values are only stored here; the goal update
                            // happens later, when the queued type is taken off postLogEventList.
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
                                // A step count is handled at once instead of waiting in the queue,
                                // and a throw here only marks it for a retry.
                                stepsRefreshed = try {
                                    handleLoggingCompleted(loggedType)
                                    true
                                } catch (e: Exception) {
                                    false
                                }
                            }

                            // An empty or already queued type changes nothing, not even the diary
                            // update flag. A new type raises the flag and, unless it is a handled
                            // step count, joins the queue.
                            if (!TextUtils.isEmpty(loggedType) && !postLogEventList.contains(loggedType)) {
                                if (loggedType == LoggingType.STEPS_COUNT.value && stepsRefreshed) {
                                    homeViewModel.getUpdateInDiary().setValue(true)
                                } else {
                                    loggedType?.let { postLogEventList.add(it) }
                                    homeViewModel.getUpdateInDiary().setValue(true)
                                }
                            }

                        }


                    }
                } else if (it.action.equals("intent_carey_card_callback_receiver", false)) {
                    if (it.hasExtra("EXTRA_LOGGED_TYPE")) {
                        val loggedType =
                                it.getStringExtra("EXTRA_LOGGED_TYPE")
                        // The chapter response is saved only when this broadcast's logged type
                        // matches the deep link opened from the chapter, and the match is cleared
                        // first so a repeat broadcast does nothing.
                        if (careyCallbackType != "" && careyCallbackType == loggedType) {
                            clearCareyCallbackType()
                            // With no chapter link opened yet, onGoingChapter is still its default
                            // entity; the check skips it when its uuxid is empty.
                            if (onGoingChapter.uuxid != "")
                                saveCareyCardResponse(
                                        onGoingChapter,
                                        "1",
                                        true
                                )
                        }
                        // A prescription broadcast turns the prescription card preference off and
                        // plays its closing animation, whether or not a chapter link was involved.
                        if (loggedType == DeeplinkEnum.PRESCRIPTION.value) {
                            pref.setShowPrescriptionCard(false)
                            showPrescriptionCardAnimation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the syncAfterHomeLoaded subscription started by hideShimmer; onStop clears it.
     */
    private var disposable = AndroidDisposable()

    /**
     * Takes the first queued logged type and clears the queue before handling it, so if handling
     * throws, the event is dropped silently rather than retried.
     */
    private val homeClickedReciever = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                if (postLogEventList.isNotEmpty()) {
                    val loggedType = postLogEventList.first()
                    postLogEventList.clear()
                    handleLoggingCompleted(loggedType)
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Freezes the screen for the chapter coachmark: the feed scroll, the parent's pager swipe, the
     * bottom navigation and the medication survey all stop taking input. It needs the parent to be
     * HomeParentFragment and the activity to be MainActivity, or the casts throw.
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
     * Reverses lockHomeScreen and also re-enables the daily goals strip and hides the activity's
     * coachmark interceptor.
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

    /**
     * Any failure, such as a missing view, goes to handleException instead of propagating, and the
     * spotlight is then not finished.
     */
    private fun applyThemeAndDismissSpotlight() {
        try {
            val nestedScrollView = requireView().findViewById<LockableNestedScrollView>(R.id.nsHome)
            nestedScrollView.applyBackgroundColor(R.color.colorAppBackground)

            unlockHomeScreen()
            spotlight?.finish()
        } catch (ex: Exception) {
            ex.handleException()
        }
    }


    /**
     * Hides the card's logo, title and button and gives it a rounded fill, then plays the lottie
     * over it. The listener removes the whole card when the animation ends or is cancelled.
     */
    private fun showPrescriptionCardAnimation() {
        println("prescription carey card finish called")
        requireView().findViewById<LottieAnimationView>(R.id.lottieCareyCard)
            .addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                requireView().findViewById<CardView>(R.id.cvPrescriptionCard).setGone()
            }

            override fun onAnimationCancel(p0: Animator) {
                requireView().findViewById<CardView>(R.id.cvPrescriptionCard).setGone()
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
        requireView().findViewById<ImageView>(R.id.ivPrescriptionLogo).setGone()
        requireView().findViewById<TextView>(R.id.tvPrescriptionTitle).setGone()
        requireView().findViewById<TextView>(R.id.btnNext).setGone()
        requireView().findViewById<CardView>(R.id.cvPrescriptionCard).apply {
            radius = 40f
            setCardBackgroundColor(Color.parseColor("#93bc7b"))
        }
        requireView().findViewById<LottieAnimationView>(R.id.lottieCareyCard).setVisible()
        requireView().findViewById<LottieAnimationView>(R.id.lottieCareyCard).playAnimation()
        (activity as MainActivity).findViewById<CustomNavControl>(R.id.navBarBottom)
            .updateBadge(R.id.navMessages)
    }




    /**
     * Rebuilds dailyGoalsItems: a steps item first when there is a steps target, then one item per
     * diary condition in condition order. Activity and meal items built from the targets are held
     * back until their condition comes up. Progress is 100 minus remaining times 100 divided by
     * total, so 2000 steps left of 8000 gives 100 - 25 = 75, and 3 meals left of 7 gives 100 - 42
     * = 58 through integer division.
     */
    private fun buildDailyGoalItems(targets: List<TargetData>?, diaryConditions: List<DiaryConditionEntity>) {
        // The TruDoc theme swaps every icon for its doc variant; colors and texts stay the same.
        val isDoc =
            AppFlagsUtil.currentAppTheme == AppColorThemeEnum.TruDoc

        var isActivityAdded = false
        var isMealAdded = false
        // Running list position of the next condition item
        var index = 0

        // Clearing first means a rebuild never keeps items left from earlier targets or
        // conditions.
        dailyGoalsItems.clear()
        // Placeholders replaced only when the targets carry activity or meal; they are added to
        // the list only when the matching diary condition appears.
        var activityItem =
            DailyGoalsLogItem()
        var mealItem =
            DailyGoalsLogItem()

        // Targets are read only when isStgEnabled and the list is not null. Otherwise no steps
        // item appears, and activity and meal show their progress-0 placeholders.
        if (AppFlagsUtil.isStgEnabled() && targets != null) {
            for (target in targets) {
                when (target.targetType) {
                    "steps" -> {
                        // Values go through Double before Int, so "8000.0" becomes 8000 and
                        // fractions are truncated toward zero.
                        stepsTotalTarget = target.target.toDouble().toInt()
                        lastCompletedSteps = target.completed.toDouble().toInt()
                        stepsTarget =
                            stepsTotalTarget - lastCompletedSteps

                        // Steps still left show the keep-pushing text with the remaining count. A
                        // target met or passed shows the completed count at 100, so 9000 done of
                        // 8000 shows 9000.
                        if (stepsTarget > 0) {
                            val bgColor = if (isDoc) R.drawable.ic_doc_steps else R.drawable.ic_steps
                            val log = DailyGoalsLogItem(
                                bgColor,
                                getString(R.string.keepPushingText, stepsTarget.toString()),
                                CenterAction.STEPS,
                                100 - stepsTarget * 100 / stepsTotalTarget,
                                R.color.steps_text_color,
                            )
                            dailyGoalsItems.add(
                                log
                            )
                        } else {
                            val bgColor = if (isDoc) R.drawable.ic_doc_steps else R.drawable.ic_steps
                            val log = DailyGoalsLogItem(
                                bgColor,
                                getString(
                                    R.string.targetCompletedText,
                                    target.completed.toDouble().toInt().toString()
                                ),
                                CenterAction.STEPS,
                                100,
                                R.color.steps_text_color,
                            )
                            dailyGoalsItems.add(
                                log
                            )
                        }
                        isStepsAdded = true
                    }

                    "activity" -> {
                        // Marks that the Activity condition should use the target item instead of
                        // the placeholder.
                        isActivityAdded = true

                        activityTotalTarget = target.target.toDouble().toInt()
                        activityTarget =
                            activityTotalTarget - target.completed.toDouble().toInt()

                        // Example: 30 minutes total and 12 done leaves 18, and 100 - 18*100/30 =
                        // 100 - 60 = 40 percent.
                        if (activityTarget > 0) {
                            val bgColor = if (isDoc) R.drawable.ic_doc_activity else R.drawable.ic_activity
                            activityItem = DailyGoalsLogItem(
                                bgColor,
                                getString(R.string.dailyGoalsActiveText, activityTarget.toString()),
                                CenterAction.ACTIVITY,
                                100 - activityTarget * 100 / activityTotalTarget,
                                (R.color.steps_text_color),
                            )
                        } else {
                            val bgColor = if (isDoc) R.drawable.ic_doc_activity else R.drawable.ic_activity
                            activityItem = DailyGoalsLogItem(
                                bgColor,
                                getString(R.string.completed),
                                CenterAction.ACTIVITY,
                                100,
                                (R.color.steps_text_color),
                            )
                        }
                    }

                    "meal" -> {
                        isMealAdded = true

                        mealTotalTarget = target.target.toDouble().toInt()
                        mealTarget =
                            mealTotalTarget - target.completed.toDouble().toInt()

                        // Same rule as activity: meals still due show the due count, and a met
                        // target shows the completed text at 100.
                        if (mealTarget > 0) {
                            val bgColor = if (isDoc) R.drawable.ic_doc_meal else R.drawable.ic_meal
                            mealItem = DailyGoalsLogItem(
                                bgColor,
                                getString(R.string.mealsDueText, mealTarget.toString()),
                                CenterAction.MEAL,
                                100 - mealTarget * 100 / mealTotalTarget,
                                (R.color.heart_pulse_text_color),
                            )
                        } else {
                            val bgColor = if (isDoc) R.drawable.ic_doc_meal else R.drawable.ic_meal
                            mealItem = DailyGoalsLogItem(
                                bgColor,
                                getString(R.string.completed),
                                CenterAction.MEAL,
                                100,
                                (R.color.heart_pulse_text_color),
                            )
                        }
                    }
                }
            }
        }

        // Positions are counted as this code expects the adapter to lay them out: one slot for the
        // steps item, and one more when isSrwEnabled. With both on, the first condition sits at
        // position 2.
        index += if (isStepsAdded) 1 else 0
        index += if (AppFlagsUtil.isSrwEnabled()) 1 else 0

        // Every condition advances the index at the end, including titles that match no branch
        // here, so an unknown title shifts the recorded activity and meal positions without adding
        // an item.
        diaryConditions.forEach {
            when (it.title) {
                "Blood Pressure" -> {
                    val bgColor = if (isDoc) R.drawable.ic_doc_bp else R.drawable.ic_bp
                    dailyGoalsItems.add(
                        DailyGoalsLogItem(
                            bgColor,
                            getString(
                                if (getViewModel().isDiaryTourShown()) R.string.logBloodPressureLogo else R.string.bpDataNotLoggedText
                            ),
                            CenterAction.BLOOD_PRESSURE,
                            0,
                            (R.color.blood_pressure_text_color),
                        )
                    )
                }

                "Lab Reports" -> {
                    // Lab reports are listed only while the stored value is empty or contains
                    // "add". Otherwise the decrement cancels the shared increment, so later
                    // positions stay correct.
                    if(pref.labReports.isNullOrEmpty() || pref.labReports?.contains("add") == true) {
                        val bgColor = if (isDoc) R.drawable.ic_doc_lab_report else R.drawable.ic_lab_report
                        dailyGoalsItems.add(
                            DailyGoalsLogItem(
                                bgColor,
                                getString(
                                    if (getViewModel().isDiaryTourShown()) R.string.logLabReportMsg else R.string.labReportTitle
                                ),
                                CenterAction.LAB_REPORTS,
                                0,
                                (R.color.lab_report_text_color),
                            )
                        )
                    } else {
                        index -= 1
                    }
                }

                "Pulse Oximetry" -> {
                    val bgColor = if (isDoc) R.drawable.ic_doc_spo2 else R.drawable.ic_spo2
                    dailyGoalsItems.add(
                        DailyGoalsLogItem(
                            bgColor,
                            getString(
                                R.string.title_pulse_oxymetry
                            ),
                            CenterAction.PULSE_OXIMETRY,
                            0,
                            (R.color.lab_report_text_color),
                        )
                    )
                }

                "Water" -> {
                    val bgColor = if (isDoc) R.drawable.ic_doc_water else R.drawable.ic_water
                    dailyGoalsItems.add(
                        DailyGoalsLogItem(
                            bgColor,
                            getString(if (getViewModel().isDiaryTourShown()) R.string.waterIntakeTitle else R.string.WaterTitle),
                            CenterAction.WATER,
                            0,
                            (R.color.water_text_color),
                        )
                    )
                }

                "Peak Flow" -> {
                    val bgColor = if (isDoc) R.drawable.ic_doc_peakflow else R.drawable.ic_peakflow
                    dailyGoalsItems.add(
                        DailyGoalsLogItem(
                            bgColor,
                            getString(if (getViewModel().isDiaryTourShown()) R.string.logPeakFlow else R.string.peakFlow),
                            CenterAction.PEAKFLOW,
                            0,
                            (R.color.peak_flow_text_color),
                        )
                    )
                }

                "Blood Sugar" -> {
                    val bgColor = if (isDoc) R.drawable.ic_doc_blood_sugar else R.drawable.ic_blood_sugar
                    dailyGoalsItems.add(
                        DailyGoalsLogItem(
                            bgColor,
                            getString(if (getViewModel().isDiaryTourShown()) R.string.logBloodSugar else R.string.bloodSugarDataNotLoggedText),
                            CenterAction.BLOOD_SUGAR,
                            0,
                            (R.color.blood_sugar_text_color),
                        )
                    )
                }

                "Weight" -> {
                    val bgColor = if (isDoc) R.drawable.ic_doc_weight else R.drawable.ic_weight
                    dailyGoalsItems.add(
                        DailyGoalsLogItem(
                            bgColor,
                            getString(if (getViewModel().isDiaryTourShown()) R.string.logWeightData else R.string.weightNotLoggedSubtitle),
                            CenterAction.WEIGHT,
                            0,
                            (R.color.weight_text_color),
                        )
                    )
                }

                "Activity" -> {
                    // Record activity position
                    activityDailyGoalsPosition = index

                    // Without an activity target the row is a progress-0 placeholder whose text
                    // depends on the diary tour flag; with one it is the item built in the targets
                    // loop.
                    if (!isActivityAdded) {
                        val bgColor = if (isDoc) R.drawable.ic_doc_activity else R.drawable.ic_activity
                        dailyGoalsItems.add(
                            DailyGoalsLogItem(
                                bgColor,
                                getString(if (getViewModel().isDiaryTourShown()) R.string.activityDataNotLogged else R.string.activityNoneTitle),
                                CenterAction.ACTIVITY,
                                0,
                                (R.color.steps_text_color),
                            )
                        )
                    } else {
                        dailyGoalsItems.add(activityItem)
                    }
                }

                "Meal" -> {
                    // Record meal position
                    mealDailyGoalsPosition = index

                    if (!isMealAdded) {
                        val bgColor = if (isDoc) R.drawable.ic_doc_meal else R.drawable.ic_meal
                        dailyGoalsItems.add(
                            DailyGoalsLogItem(
                                bgColor,
                                getString(if (getViewModel().isDiaryTourShown()) R.string.mealDataNotLogged else R.string.mealNoneTitle),
                                CenterAction.MEAL,
                                0,
                                (R.color.heart_pulse_text_color),
                            )
                        )

                    } else {
                        dailyGoalsItems.add(mealItem)
                    }
                }
            }
            // Example: steps on, isSrwEnabled off, conditions Blood Pressure, hidden Lab Reports,
            // Activity. The index starts at 1, Blood Pressure takes 1, Lab Reports goes back to 1
            // and on to 2, and Activity records position 2.
            index++
        }
    }



    /**
     * Joins the screen names with a leading comma, so screens a and b are saved as ",a,b".
     * Progress is saved only on a successful response, but the home coachmarks start in either
     * case.
     */
    internal fun handleCoachmarkProgress(it: Response<CoachmarkProgressResponse>) {
        if (it.isSuccessful) {
            val coachmarkProgress = it.body()?.data?.screen
            var progressList = ""
            coachmarkProgress?.forEach {
                progressList += ",$it"
            }
            pref.saveCoachmarkProgress(progressList)
            }
            showHomefeedCoachmarks()
        }

        /**
         * Writes the remaining activity and its percentage into the held goal row, for example 3
         * of 5 left gives 40. It uses !!, so it throws when no row is held.
         */
        @SuppressLint("StringFormatInvalid")
        fun updateActivityGoalProgress() {
            dailyGoalsCompleteView!!.findViewById<TextView>(R.id.tvMenuItem)?.text = getString(R.string.daily_goals_track_activities_target, activityTarget.toString())
            dailyGoalsCompleteView!!.findViewById<ProgressBar>(R.id.pbDailyGoals)?.progress = 100 - ((activityTarget * 100) / activityTotalTarget)
        }

        /**
         * The meal version uses ?. throughout, so it does nothing when no row is held.
         */
        @SuppressLint("StringFormatInvalid")
        fun updateMealGoalProgress() {
            dailyGoalsCompleteView?.findViewById<TextView>(R.id.tvMenuItem)?.text = getString(R.string.daily_goals_track_meals_target, mealTarget.toString())
            dailyGoalsCompleteView?.findViewById<ProgressBar>(R.id.pbDailyGoals)?.progress = 100 - ((mealTarget * 100) / mealTotalTarget)
        }

        /**
         * Passes the view to onStarRatingClick, which parses the view's tag as the star number; a
         * missing or non-numeric tag throws NumberFormatException.
         */
        fun onLogOptionTapped(view: View) {
            onStarRatingClick(view)
        }


        /**
         * Values with a slash lose "log/" and are lowercased, so "log/blood_sugar" becomes "blood
         * sugar" and matches a title. Values without a slash map the medicine link to the reminder
         * link, keep the four listed links, and turn anything else into an empty string, which
         * launches nothing.
         */
        private fun handleDeepLink(deepLinkvalue: String) {
            var deepLink = deepLinkvalue
            if (deepLink.contains("/")) {
                // Lowercasing with Locale.ENGLISH keeps the result the same whatever the device
                // language.
                if (deepLink.contains("log/")) deepLink = deepLink.replace("log/", "").lowercase(Locale.ENGLISH)
            } else {
                deepLink = when {
                    deepLink == DeeplinkEnum.MEDICINE.value -> DeeplinkEnum.REMINDER.value
                    deepLink == DeeplinkEnum.REMINDER.value -> DeeplinkEnum.REMINDER.value
                    deepLink == DeeplinkEnum.PRESCRIPTION.value -> DeeplinkEnum.PRESCRIPTION.value
                    deepLink == DeeplinkEnum.PROFILEPROGRESS.value -> DeeplinkEnum.PROFILEPROGRESS.value
                    deepLink == DeeplinkEnum.CARETEAM.value -> DeeplinkEnum.CARETEAM.value
                    else -> ""
                }
            }
            val deeplink = deepLink.replace("_", " ")
            when (deeplink) {
                DeeplinkEnum.MEAL.title -> DateTimeUtils2.launchActivity(this.requireActivity(), MealLogActivity::class.java, this)
                DeeplinkEnum.WATER.title -> DateTimeUtils2.launchActivity(this.requireActivity(), LogWaterActivity::class.java, this)
                DeeplinkEnum.ACTIVITY.title -> DateTimeUtils2.launchActivity(this.requireActivity(), ActivityLogListingActivity::class.java, this)
                DeeplinkEnum.BLOODSUGAR.title -> DateTimeUtils2.launchActivity(this.requireActivity(), BloodSugarLoggingActivity::class.java, this)
                DeeplinkEnum.BLOODPRESSURE.title -> DateTimeUtils2.launchActivity(this.requireActivity(), BloodPressureLoggingActivity::class.java, this)
                DeeplinkEnum.WEIGHT.title -> DateTimeUtils2.launchActivity(this.requireActivity(), LogWeightActivity::class.java, this)
                DeeplinkEnum.LABREPORT.title -> DateTimeUtils2.launchActivity(this.requireActivity(), LabReportLogActivity::class.java, this)
                DeeplinkEnum.SYMPTOMS.title -> DateTimeUtils2.launchActivity(this.requireActivity(), SymptomsLogActivity::class.java, this)
                DeeplinkEnum.PEAKFLOW.title -> DateTimeUtils2.launchActivity(this.requireActivity(), PeakFlowLogActivity::class.java, this)
                DeeplinkEnum.CARETEAM.value -> startActivity(EditCaregiverActivity.createIntent(requireContext()))
                DeeplinkEnum.MEDICINE.value -> startActivity(Intent(requireContext(), ReminderListActivity::class.java))
                DeeplinkEnum.REMINDER.value -> startActivity(Intent(requireContext(), ReminderListActivity::class.java))
                DeeplinkEnum.PRESCRIPTION.value -> DateTimeUtils2.launchActivity(this.requireActivity(), PrescriptionActivity::class.java, this)
                DeeplinkEnum.PROFILEPROGRESS.value -> DateTimeUtils2.launchActivity(this.requireActivity(), ProfileProgressActivity::class.java, this)
            }

            // Stored even when nothing was launched, so an unrecognised link resets
            // careyCallbackType to an empty string.
            careyCallbackType = deeplink.replace("_", " ")
        }

        /**
         * Puts the loading shimmer back, reloads master data and the program feed, re-evaluates
         * the rating card and rewrites the greeting. Any exception ends the sequence silently, so
         * the later steps are then skipped.
         */
        fun refreshHomeContent() {
            try {
                hideShimmerAndShowContent()
                homeViewModel.fetchMasterData()
                refreshProgramCard()
                showAppRatingCard()
                (findCachedView(R.id.tvLogNameClient) as TextView).text = "${getString(R.string.setupPlan_Onboarding_current_greeting)} ${homeViewModel.getCachedSessionId()?.let { firstWord(it) }}"
            } catch (e: Exception) {
            }
        }

        /**
         * Passes the view to onStarRatingClick; the view's tag has to hold the star number.
         */
        fun onLogOptionClicked(position: View) {
            onStarRatingClick(position)
        }

        /**
         * Passes the view to onStarRatingClick in the same way.
         */
        fun onLogOptionSelected(position: View) {
            onStarRatingClick(position)
        }

        /**
         * Returns the text of the first translation whose id equals the stored language, or null
         * so that callers fall back to the range's popup text. A missing stored language throws
         * through the !!.
         */
        private fun findTranslation(text: ArrayList<TargetResponse.Goal.Range.LanguageTranslation>): String? {
            val language = pref.getStoredLanguage()!!
            return text.firstOrNull {
                language == it.id
            }?.text
        }

        /**
         * Ends the card's loading state: the collapsed shimmer gives way to the first row, and the
         * expanded shimmer is replaced only while the details section is showing.
         */
        private fun updateAqiViews() {
            (findCachedView(R.id.shimmerAQICollapse) as ShimmerFrameLayout).setGone()
            (findCachedView(R.id.shimmerAQICollapse) as ShimmerFrameLayout).stopShimmer()
            (findCachedView(R.id.clAqiFirst) as ConstraintLayout).setVisible()

            if ((findCachedView(R.id.clAQIDetails) as ConstraintLayout).isShown) {
                (findCachedView(R.id.shimmerAQIExpand) as ShimmerFrameLayout).setGone()
                (findCachedView(R.id.shimmerAQIExpand) as ShimmerFrameLayout).stopShimmer()
                (findCachedView(R.id.clAQIDetailsSub) as ConstraintLayout).setVisible()
            }
        }
    /**
     * Fills the air quality card from the first data entry. Bands are AQI up to 50 good, up to 100
     * satisfactory, up to 150 moderate, up to 200 poor and up to 300 very poor, with anything
     * above that severe; so 120 shows moderate. Each band sets its own lottie, status text and one
     * color on the status, value, value drawables and arrow. Empty data or any exception switches
     * to the fallback card from showAqiCard.
     */
    fun updateAqi(aqiResponse: GeAQIResponse) {
        try {
            // Stops the reload icon's animation if one is running; a failure here is ignored so
            // the card still fills.
            ivReload.clearAnimation()
        } catch (_: Exception) {
        }
        ivArrow.setVisible()
        // The card only gets its 4 dp elevation here; updateAqiSection and showAqiCard set it back
        // to flat.
        cvAQI.setCardElevation(dpToPx(requireContext(), 4F).toFloat())
        if (!clAQIDetails.isShown) {
            tvAQIStatusDesc.setVisible()
            tvAQIStatus.setVisible()
            shimmerAQIExpand.setGone()
            shimmerAQIExpand.stopShimmer()
            clAQIDetailsSub.setVisible()
        }
        try {
            tvAQILastUpdated.text = getString(R.string.last_updated, currentDate())
            if (aqiResponse.data.size > 0) {
                tvAQIValue.text = aqiResponse.data[0].air.AQI.toString()
                // The temperature is compared by its text, so a reading of exactly 0.0 leaves the
                // weather fields as they were, even if they are hidden.
                if (aqiResponse.data[0].weather.temperature.toString() != "0.0") {
                    tvAQITemp.text = "${aqiResponse.data[0].weather.temperature.toInt()}℃"
                    // Humidity arrives as a fraction and is rounded: 0.58 becomes "58%", 0.635 "64%".
                    tvAQIHum.text = "${(aqiResponse.data[0].weather.humidity * 100).roundToInt()}%"
                    tvAQIHum.setVisible()
                    tvAQITemp.setVisible()
                    tvAQIHumTitle.setVisible()
                    tvAQITempTitle.setVisible()
                }
                // The pollen values are shown only when the tree pollen text is not "0"; grass and
                // weed pollen follow that one check.
                if (aqiResponse.data[0].pollen.treePollen.toString() != "0") {
                    tvAQIGrassPollen.text = "${aqiResponse.data[0].pollen.grassPollen}ppm"
                    tvAQITreePollen.text = "${aqiResponse.data[0].pollen.treePollen}ppm"
                    tvAQIWeedPollen.text = "${aqiResponse.data[0].pollen.weedPollen}ppm"

                    tvAQITreePollen.setVisible()
                    tvAQIGrassPollen.setVisible()
                    tvAQIWeedPollen.setVisible()
                    tvAQIWeedPollenTitle.setVisible()
                    tvAQIGrassPollenTitle.setVisible()
                    tvAQITreePollenTitle.setVisible()
                }
                when {
                    aqiResponse.data[0].air.AQI <= 50 -> {
                        tvAQIStatusDesc.text = getString(R.string.air_quality_index_is_at)

                        ivAQIAvatar.setAnimation("aqi_good.json")
                        ivAQIAvatar.playAnimation()
                        tvAQIStatus.text = getString(R.string.good)
                        tvAQIStatus.setTextColor(Color.parseColor("#61ac39"))
                        tvAQIValue.setTextColor(Color.parseColor("#61ac39"))
                        tintCompoundDrawables(tvAQIValue, "#61ac39")
                        ivArrow.setColorFilter(Color.parseColor("#61ac39"))
                    }

                    aqiResponse.data[0].air.AQI <= 100 -> {
                        tvAQIStatusDesc.text = getString(R.string.air_quality_index_is_at)
                        ivAQIAvatar.setAnimation("aqi_satisfactory.json")
                        ivAQIAvatar.playAnimation()
                        tvAQIStatus.text = getString(R.string.satisfactory)
                        tvAQIStatus.setTextColor(Color.parseColor("#ACA728"))
                        tvAQIValue.setTextColor(Color.parseColor("#ACA728"))

                        tintCompoundDrawables(tvAQIValue, "#ACA728")
                        ivArrow.setColorFilter(Color.parseColor("#ACA728"))
                    }

                    aqiResponse.data[0].air.AQI <= 150 -> {
                        tvAQIStatusDesc.text = getString(R.string.home_aqi_hint_text)
                        ivAQIAvatar.setAnimation("aqi_moderate.json")
                        ivAQIAvatar.playAnimation()
                        tvAQIStatus.text = getString(R.string.moderate)
                        tvAQIStatus.setTextColor(Color.parseColor("#D4A500"))
                        tvAQIValue.setTextColor(Color.parseColor("#D4A500"))
                        tintCompoundDrawables(tvAQIValue, "#D4A500")
                        ivArrow.setColorFilter(Color.parseColor("#D4A500"))
                    }

                    aqiResponse.data[0].air.AQI <= 200 -> {
                        tvAQIStatusDesc.text = getString(R.string.extra_measures_recommended)
                        ivAQIAvatar.setAnimation("aqi_poor.json")
                        ivAQIAvatar.playAnimation()
                        tvAQIStatus.text = getString(R.string.poor)
                        tvAQIStatus.setTextColor(Color.parseColor("#D57D22"))
                        tvAQIValue.setTextColor(Color.parseColor("#D57D22"))
                        tintCompoundDrawables(tvAQIValue, "#D57D22")
                        ivArrow.setColorFilter(Color.parseColor("#D57D22"))
                    }

                    aqiResponse.data[0].air.AQI <= 300 -> {
                        tvAQIStatusDesc.text = getString(R.string.extra_measures_recommended)
                        ivAQIAvatar.setAnimation("aqi_very_poor.json")
                        ivAQIAvatar.playAnimation()
                        tvAQIStatus.text = getString(R.string.very_poor)
                        tvAQIStatus.setTextColor(Color.parseColor("#E2632D"))
                        tvAQIValue.setTextColor(Color.parseColor("#E2632D"))
                        tintCompoundDrawables(tvAQIValue, "#E2632D")
                        ivArrow.setColorFilter(Color.parseColor("#E2632D"))
                    }

                    else -> {
                        tvAQIStatusDesc.text = getString(R.string.emergency_measures_recommended)
                        ivAQIAvatar.setAnimation("aqi_severe.json")
                        ivAQIAvatar.playAnimation()
                        tvAQIStatus.text = getString(R.string.severe)
                        tvAQIStatus.setTextColor(Color.parseColor("#E15B5B"))
                        tvAQIValue.setTextColor(Color.parseColor("#E15B5B"))
                        tintCompoundDrawables(tvAQIValue, "#E15B5B")
                        ivArrow.setColorFilter(Color.parseColor("#E15B5B"))
                    }
                }
                tvAQIStatus.typeface = ResourcesCompat.getFont(requireContext(), R.font.semi_bold)
                tvAQIStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.fontHeader3))
                // From here on, tapping the card goes to onClick, which expands or collapses the
                // details.
                clAQI.setOnClickListener(this)

                // Removes the drawable that showAqiCard puts on the description line.
                tvAQIStatusDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                showAqiCard()
            }
        } catch (_: Exception) {
            showAqiCard()
        }
        try {
            // The location text is lowercased with the device locale; when there is no view or the
            // lookup fails, the line is left unchanged.
            tvAQILocation?.let {
                val loc =
                    homeViewModel.homeRepo.get().getPref().getLocation()
                        ?.lowercase(Locale.getDefault())
                it.text = getString(R.string.aqi_location, loc)
            }
        } catch (_: Exception) {
        }
        updateAqiViews()
    }

    /**
     * Locks the swipe layout, then plays the rating lottie and removes the whole rating card when
     * the animation ends.
     */
    private fun showAppRatingAnimation() {
        srLayoutAppRating.setLocked(true)
        lottieCareyCardAppRating.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                careyCardRating.setGone()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        lottieCareyCardAppRating.setVisible()
        lottieCareyCardAppRating.playAnimation()
    }

    /**
     * A first value of false means the location step failed. A true second value then reports that
     * fetching failed, and a false one asks for location permission or GPS; either way the card
     * shows the location animation and gets its own click handler. A first value of true puts the
     * card back into its loading state.
     */
    fun updateLocationStatus(state: Pair<Boolean, Boolean>) {
        if (!state.first) {
            if (state.second) {
                tvAQIStatusDesc.text =
                    getString(R.string.fetching_values_failed)
                tvAQIStatusDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                tvAQIStatusDesc.text =
                    getString(R.string.location_permission_or_gps)
                tvAQIStatusDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            updateAqiViews()
            tvAQIStatusDesc.setVisible()
            tvAQIStatus.setVisible()
            tvAQIStatus.text = getString(R.string.fetching_values_failed)
            tvAQIStatus.typeface = ResourcesCompat.getFont(requireContext(), R.font.regular)
            ivArrow.setGone()
            ivAQIAvatar.setAnimation("aqi_location.json")
            ivAQIAvatar.playAnimation()
            tvAQIStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorError))
            clAQI.setOnClickListener(HomeFragmentClickListener(this, 11))
        } else {
            updateAqiSection()
        }
    }

    /**
     * Selects the given tab on the parent's tbHome control and notifies its listeners.
     */
    fun onPositionClicked(position: Int) {
        (parentFragment as HomeParentFragment).requireView().findViewById<CustomNavControl>(R.id.tbHome).selectAndNotify(position)
    }

    /**
     * Fades in the module-complete view and plays its animation, then observes the feed flags for
     * the current module and level. The module id and both uuxids are read with !!, so it throws
     * when the feed has no module or the level has no uuxid.
     */
    private fun showModuleCompleted() {
        clModuleComplete.animateVisibilityWithFade(ConstraintLayout.VISIBLE)
        lottieModule.playAnimation()
        lottieModule.addAnimatorListener(ModuleCompletedAnimationListener(this))
        val uuxIdCurrentModule = homefeedData?.module?.uuxid
        val levelId = homefeedData?.module?.id!!

        val currentLevel = homeViewModel.getCurrentLevel()

        val spaceLevelId = currentLevel.id
        val spaceLevelUuxId = currentLevel.uuxid!!

        // The observer is tied to the fragment's lifecycle rather than the view's, so it outlives
        // onDestroyView.
        homeViewModel.getFeedFlags(spaceLevelUuxId, uuxIdCurrentModule!!).observe(
            this,
            DispatchingObserver(this, levelId, spaceLevelId, 2)
        )
    }


    /**
     * Only these three views are wired here; clAQI gets this listener from updateAqi once data has
     * arrived.
     */
    private fun setClickListeners() {
        ivClear.setOnClickListener(this)
        cnslPostLogging.setOnClickListener(this)
        btnNext.setOnClickListener(this)
    }

    /**
     * Puts the card into its loading state and resolves the address from the stored latitude and
     * longitude; a missing or non-numeric coordinate throws. The fetchAqi observer ignores the
     * value it receives.
     */
    internal fun fetchLocation() {
        updateAqiSection()
        val mainActivity = activity as MainActivity
        mainActivity.resolveAddress(
            viewModel.homeRepo.get().getPref().getLocationLat()!!.toDouble(),
            viewModel.homeRepo.get().getPref().getLocationLong()!!.toDouble()
        )
        viewModel.fetchAqi().observe(viewLifecycleOwner, Observer { response ->
            if (response == null) return@Observer
        })
    }

    /**
     * Observes the home feed and updates the whole screen on each emission. Therapy error, server
     * down, therapy completed and unlock timer are checked in that order and only the first match
     * applies, but every non-null emission still goes to the adapter, is checked for module
     * completion and may schedule the coachmarks. fetchOnce is passed through to the adapter.
     */
    private fun observeLiveData(
        fetchOnce: Boolean = false,
        firstTime: Boolean = false
    ) {
        try {
            // Resets the countdown before new data can restart it; a failure is only logged.
            timerProgramCountdown.resetCountdownTimer()
        } catch (e: Exception) {
            logException(e)
        }
        // Lets callers force the first-start path, which getHomeFeed receives and which also
        // schedules the coachmarks.
        if (firstTime) firstTimeInit = true
        EventLogger.trackEvent("get home feed data from db started")
        viewModel.getHomeFeed(firstTimeInit).observe(viewLifecycleOwner, Observer { homefeedData ->
            if (homefeedData == null) return@Observer
            this.homefeedData = homefeedData
            if (homefeedData.therapyError) {
                showNoDataState()
            } else if (homefeedData.serverDown) {
                try {
                    // Dismisses an already created dialog so it can be shown afresh below; the
                    // error dialog is built only once.
                    if (this::fullScreenErrorDialog.isInitialized) fullScreenErrorDialog.dismiss()
                } catch (e: Exception) {
                }
                if (!this::fullScreenErrorDialog.isInitialized) {
                    fullScreenErrorDialog = (activity as MainActivity).createMessageDialog(
                        "Platform Service Down",
                        "Platform under scheduled maintenance. \nTry again in sometime.",
                        "Retry"
                    )
                    val lottieServerDown = fullScreenErrorDialog.findViewById<LottieAnimationView>(R.id.lottieServerDown)
                    lottieServerDown.setAnimation("server_down.json")
                    lottieServerDown.playAnimation()
                    // Retry dismisses the dialog and observes the feed again with default
                    // arguments, so it does not force the first-start path.
                    fullScreenErrorDialog.findViewById<Button>(R.id.btnRetryServerDown).setOnClickListener {
                        fullScreenErrorDialog.dismiss()
                        observeLiveData()
                    }
                }
                if (!fullScreenErrorDialog.isShowing) {
                    fullScreenErrorDialog.show()
                }
            } else if (homefeedData.isTherapyCompleted) {
                tvModuleTitle.setGone()
                tvModuleIndex.setGone()
                lottieOngoing.setGone()
                timerProgramCountdown.setGone()
                rvHome.setGone()
                // A finished therapy hides the module header, countdown and feed list and shows
                // only the completion layout.
                llTherapyComplete.setVisible()
            } else if (homefeedData.showUnlockTimer) {
                timerProgramCountdown.setVisible()
                // The unlock timer counts down from the feed's value; when it finishes,
                // onViewCreated's callback reloads the feed as a fresh start.
                timerProgramCountdown.startCountDown(homefeedData.unlockTimerValue)
            } else {
                timerProgramCountdown.setGone()
            }
            EventLogger.trackEvent("home feed data received from db, updating on UI")
            homefeedAdapter.updateFeed(homefeedData, homefeedData.showUnlockTimer, fetchOnce)
            // The feed is built from the stored program, which the journey page read once when it was made.
            rvHome.post(HomeFragmentTask(this, 5))
            // Every chapter of a module not yet completed is done: the module is finished.
            val chapters = homefeedData.module.chapter_data
            // An empty chapter list never counts as finished.
            if (chapters.isNotEmpty() && homefeedData.module.progress_status != "completed" &&
                chapters.all { it.progress_status == "completed" }) {
                handleFeedCompletion()
            }
            // The coachmarks start 500 ms after the first emission; replaceDelayedCallback keeps
            // at most one such start pending, and clearing the flag stops later emissions from
            // scheduling another.
            if (firstTimeInit) {
                try {
                    journeyHandler.replaceDelayedCallback(500L) {
                        showHomefeedCoachmarks()
                    }
                } catch (e: Exception) {
                }
                firstTimeInit = false
            }
        })
    }

    /**
     * Acts only while the home shimmer is visible: it stops it, shows the feed and starts the
     * after-load sync once. The sync's results and errors are ignored, and the subscription is
     * added to the disposable that onStop clears.
     */
    internal fun hideShimmer() {
        try {
            if (shimmerHome.visibility == View.VISIBLE) {
                shimmerHome.stopShimmer()
                shimmerHome.setInvisible()
                nsHome.setVisible()
                val disposable: Disposable = viewModel.syncAfterHomeLoaded().subscribe({ }, { })
                this.disposable.add(disposable)
            }
        } catch (e: Exception) {
            Log.e("HomeFragment", "hideShimmerObserver()")
        }
    }

    /**
     * Writes the remaining steps and their percentage into the held row, for example 2000 left of
     * 8000 gives 75. It uses !!, so it throws when no row is held.
     */
    private fun updateDailyGoalsProgress() {
        dailyGoalsCompleteView!!.findViewById<TextView>(R.id.tvDailyGoalsStatus)?.text =
            getString(R.string.steps_goal_target, stepsTarget.toString())
        // share of the step target already covered
        dailyGoalsCompleteView!!.findViewById<ProgressBar>(R.id.progressDailyGoals)?.progress =
            100 - stepsTarget * 100 / stepsTotalTarget
    }

    /**
     * With no items left in the feed the module-complete view shows; otherwise the list scrolls
     * back to the top.
     */
    private fun handleFeedCompletion() {
        // Cards and articles of the module still shown are brought into view; with none left the
        // module is complete.
        if (homefeedAdapter.itemCount > 0) {
            rvHome.smoothScrollToPosition(0)
        } else {
            showModuleCompleted()
        }
    }

    /**
     * Applies the celebration screen's result to a goal row. A missing isCompleted extra counts as
     * true, and an intent without log_type marks the row complete at 100. A step result marks the
     * row only when it completed, using the step count from the last broadcast, and leaves it
     * unchanged otherwise.
     */
    private fun updateGoalsCompleteView(intent: Intent?, view: View) {
        try {
            if (intent != null && intent.hasExtra("log_type")) {
                if (intent.getStringExtra("log_type") == LoggingType.STEPS_COUNT.value) {
                    if (intent.getBooleanExtra("isCompleted", true)) {
                        view.findViewById<ProgressBar>(R.id.progressDailyGoals)?.progress = 100
                        view.findViewById<TextView>(R.id.tvDailyGoalsStatus)?.text =
                            getString(R.string.steps_count_added, stepCountAdded.toInt().toString())
                    }
                } else if (intent.getBooleanExtra("isCompleted", true)) {
                    // Other log types that completed their goal show the generic completion text
                    // at 100%; a partial log leaves the row to the goals refresh.
                    view.findViewById<TextView>(R.id.tvDailyGoalsStatus)?.text = getString(R.string.daily_goal_completed)
                    view.findViewById<ProgressBar>(R.id.progressDailyGoals)?.progress = 100
                }
            } else {
                view.findViewById<TextView>(R.id.tvDailyGoalsStatus)?.text = getString(R.string.daily_goal_completed)
                view.findViewById<ProgressBar>(R.id.progressDailyGoals)?.progress = 100
            }
        } catch (e: Exception) {
            logException(e)
        }
    }

    /**
     * Fills the stars up to the view's tag number and opens the prompt 500 ms later through a
     * Handler bound to the calling thread's looper. A missing or non-numeric tag throws
     * NumberFormatException.
     */
    private fun onStarRatingClick(view: View) {
        val rating = view.tag.toString().toInt()
        setRatingStars(rating)
        ElravoAnalytics().logDebugEvent("app star rating clicked: $rating")
        Handler().postDelayed(
            {
                showAppRatingPrompt(rating)
            },
            500L
        )
    }

    /**
     * Ratings of 3 or less open this app's feedback sheet. Higher ratings request the platform's
     * in-app review flow, and a failed request is ignored silently.
     */
    private fun showAppRatingPrompt(rating: Int) {
        if (rating <= 3) BottomSheetAppRating(requireContext(), rating, this).showDialog()
        else {
            val manager = ReviewManagerFactory.create(requireContext())
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) manager.launchReviewFlow(requireActivity(), task.result)
            }
        }
    }


    /**
     * Shows the post-log banner for the logged type. Activity and meal also update their goal row
     * when isStgEnabled, and steps work out whether the new count crossed into a higher step
     * range. Types not listed here do nothing.
     */
    private fun handleLoggingCompleted(loggingType: String) {
        if (loggingType == LoggingType.ACTIVITY.value) {
            val postLogTittle = getString(R.string.activity)
            showPostLogView(postLogTittle, R.drawable.ic_activity_ring)
            if (!AppFlagsUtil.isStgEnabled()) {
                return
            }
            // Example: 30 minutes left and a logged 20.7 leaves 10, so the row is updated first
            // and the celebration opens without the completion state.
            activityTarget -= activityTargetAdded.toInt()
            // Returns null when the recorded position is not laid out, and the posts below then
            // never run.
            dailyGoalsCompleteView =
                rvProgramLogClient.layoutManager?.findViewByPosition(activityDailyGoalsPosition)
            if (activityTarget > 0) {
                // The row shows what is left first; the celebration, 200 ms later, reads its ring.
                dailyGoalsCompleteView?.post(HomeFragmentTask(this, 0))
                dailyGoalsCompleteView?.postDelayed(
                    {
                        openDailyGoalsCompleted(
                            dailyGoalsCompleteView?.findViewById(R.id.rlMain),
                            dailyGoalsCompleteView?.findViewById<ProgressBar>(R.id.pbDailyGoals)?.progress,
                            LoggingType.ACTIVITY, null, false
                        )
                    }, 200L
                )
            } else {
                // Target met: the celebration opens with showCompletion left at true.
                // openDailyGoalsCompleted starts nothing if the row's progress already reads 100.
                dailyGoalsCompleteView?.postDelayed(
                    {
                        openDailyGoalsCompleted(
                            dailyGoalsCompleteView?.findViewById(R.id.rlMain),
                            dailyGoalsCompleteView?.findViewById<ProgressBar>(R.id.pbDailyGoals)?.progress,
                            LoggingType.ACTIVITY
                        )
                    }, 200L
                )
            }
        } else if (loggingType == LoggingType.BLOODSUGAR.value) {
            val postLogTittle = getString(R.string.blood_sugar)
            showPostLogView(postLogTittle, R.drawable.ic_blood_sugar_ring)
        } else if (loggingType == LoggingType.BLOODPRESSURE.value) {
            val postLogTittle = getString(R.string.blood_pressure)
            showPostLogView(postLogTittle, R.drawable.ic_blood_pressure_ring)
        } else if (loggingType == LoggingType.MEAL.value) {
            val postLogTittle = getString(R.string.meal)
            showPostLogView(postLogTittle, R.drawable.ic_meal_ring)
            if (!AppFlagsUtil.isStgEnabled()) {
                return
            }
            // Same flow as activity, using the meal values and the meal row position.
            mealTarget -= mealTargetAdded.toInt()
            dailyGoalsCompleteView =
                rvProgramLogClient.layoutManager?.findViewByPosition(mealDailyGoalsPosition)
            if (mealTarget > 0) {
                dailyGoalsCompleteView?.post(HomeFragmentTask(this, 2))
                dailyGoalsCompleteView?.postDelayed(
                    {
                        openDailyGoalsCompleted(
                            dailyGoalsCompleteView?.findViewById(R.id.rlMain),
                            dailyGoalsCompleteView?.findViewById<ProgressBar>(R.id.pbDailyGoals)?.progress,
                            LoggingType.MEAL, null, false
                        )
                    }, 200L
                )
            } else {
                dailyGoalsCompleteView?.postDelayed(
                    {
                        openDailyGoalsCompleted(
                            dailyGoalsCompleteView?.findViewById(R.id.rlMain),
                            dailyGoalsCompleteView?.findViewById<ProgressBar>(R.id.pbDailyGoals)?.progress,
                            LoggingType.MEAL
                        )
                    }, 200L
                )
            }
        } else if (loggingType == LoggingType.PEAKFLOW.value) {
            val postLogTittle = getString(R.string.peak_flow)
            showPostLogView(postLogTittle, R.drawable.ic_peakflow_ring)
        } else if (loggingType == LoggingType.WATER.value) {
            val postLogTittle = getString(R.string.water)
            showPostLogView(postLogTittle, R.drawable.ic_water_ring)
        } else if (loggingType == LoggingType.WEIGHT.value) {
            val postLogTittle = getString(R.string.weight)
            showPostLogView(postLogTittle, R.drawable.ic_weight_ring)
        } else if (loggingType == LoggingType.SYMPTOMS.value) {
            val postLogTittle = getString(R.string.symptoms)
            showPostLogView(postLogTittle, R.drawable.ic_symptoms_ring)
        } else if (loggingType == LoggingType.LABREPORT.value) {
            val postLogTittle = getString(R.string.lab_report)
            showPostLogView(postLogTittle, R.drawable.ic_labreport_ring)
        } else if (loggingType == LoggingType.STEPS_COUNT.value) {
            // Step logs are ignored until buildDailyGoalItems has seen a steps target.
            if (!isStepsAdded) {
                return
            }
            // -1 means no range was found; only a currentRangeIndex still above -1 after the
            // checks below opens the range popup.
            var currentRangeIndex = -1
            var rangeIndex = -1
            // The steps row is taken to be position 0, or 1 when isSrwEnabled, matching the offset
            // buildDailyGoalItems uses.
            var quickCheckRangeIndex = 0
            if (AppFlagsUtil.isSrwEnabled()) { // if srw ( Step reward widegt is enabled)
                quickCheckRangeIndex = 1
            }
            // The broadcast value is the day's total, so the remaining steps are worked out from
            // it directly, not by subtracting from the previous remainder.
            stepsTarget = stepsTotalTarget - stepCountAdded.toInt()
            this.dailyGoalsCompleteView =
                rvProgramLogClient.layoutManager?.findViewByPosition(quickCheckRangeIndex)
            try {

                Log.e(TAG, " stepsRangeArray size  " + stepsRangeArray.size)
                // When ranges overlap, the last range containing each count wins. Example: ranges
                // 0-2999, 3000-5999 and 6000-9999, a previous count of 2500 and a new count of
                // 4200 give rangeIndex 0 and currentRangeIndex 1. A null min or max throws inside
                // the loop; the exception is logged and the indices keep whatever values they had
                // reached.
                stepsRangeArray.forEachIndexed { index, range -> // goes through all ranges we have.
                    Log.e(
                        TAG,
                        " range.min and range.max  " + range.min + " and " + range.max
                    )
                    Log.e(
                        TAG,
                        "range comparison   " + (lastCompletedSteps >= range.min!! && lastCompletedSteps <= range.max!!)
                    )
                    if (lastCompletedSteps >= range.min!! && lastCompletedSteps <= range.max!!) {
                        Log.e(TAG, " inside range rangeIndex  " + index)
                        rangeIndex = index

                    }
                    if (stepCountAdded.toInt() >= range.min!! && stepCountAdded.toInt() <= range.max!!) {
                        Log.e(
                            TAG,
                            " inside range CurrentrangeIndex  " + index
                        )
                        currentRangeIndex = index
                    }
                }
                // Staying in the same range or dropping to a lower one shows no popup, and neither
                // does reaching the last range, so in the example 6500 steps opens the plain
                // celebration instead.
                if (currentRangeIndex <= rangeIndex) currentRangeIndex = -1
                if (currentRangeIndex == stepsRangeArray.size - 1) currentRangeIndex = -1
            } catch (e: Exception) {
                logException(e)
            }

            Log.e(TAG, " currentrange index  " + currentRangeIndex)
            Log.e(TAG, "lastCompletedSteps  " + lastCompletedSteps)
            // The new count becomes the baseline that the next step broadcast is compared against.
            lastCompletedSteps = stepCountAdded.toInt()


            if (stepsTarget > 0) {

                // With no range crossed, the plain celebration opens 200 ms later without the
                // completion state.
                if (currentRangeIndex == -1) {
                    dailyGoalsCompleteView?.postDelayed(
                        {
                            openDailyGoalsCompleted(
                                dailyGoalsCompleteView?.findViewById(R.id.rlMain),
                                dailyGoalsCompleteView?.findViewById<ProgressBar>(R.id.pbDailyGoals)?.progress,
                                LoggingType.STEPS_COUNT, null, false
                            )
                        }, 200L
                    )

                } else {
                    // With a range crossed, the header is refreshed after 200 ms, while the range
                    // celebration below starts at once.
                    dailyGoalsCompleteView?.postDelayed(
                        {
                            setProgressHeader()
                        }, 200L
                    )

                    // The title is the range's translation for the stored language, or its popup
                    // text; if either lookup throws, it stays null.
                    var title: String? = null
                    try {
                        title =
                            findTranslation(
                                stepsRangeArray[currentRangeIndex].languageTranslation
                            )
                        if (title == null) {
                            title = stepsRangeArray[currentRangeIndex].popup
                        }
                    } catch (e: Exception) {
                    }
                    Log.e(TAG, "title  " + title)

                    try {
                        // Uses the row's progress ring as the shared element. A missing row throws
                        // through the !!, and the exception is only logged, so no celebration
                        // opens.
                        val options = ActivityOptions.makeSceneTransitionAnimation(
                            requireActivity(), dailyGoalsCompleteView!!.findViewById(
                                R.id.rlProgress
                            ), "completed"
                        )
                        // Request code 601 brings the result back to onActivityResult, which
                        // updates this same row.
                        startActivityForResult(
                            DailyGoalsCompletedActivity.createIntent(
                                requireContext(),
                                dailyGoalsCompleteView!!.findViewById<ProgressBar>(R.id.pbDailyGoals)?.progress,
                                LoggingType.STEPS_COUNT, title,
                                false
                            ),
                            601,
                            options.toBundle()
                        )
                    } catch (e: Exception) {
                        logException(e)
                    }

                }
            } else {
                // Steps target met: the celebration opens 200 ms later with the completion state,
                // provided the ring is still below 100.
                dailyGoalsCompleteView?.postDelayed(
                    {
                        openDailyGoalsCompleted(
                            dailyGoalsCompleteView?.findViewById(R.id.rlMain),
                            dailyGoalsCompleteView?.findViewById<ProgressBar>(R.id.pbDailyGoals)?.progress,
                            LoggingType.STEPS_COUNT
                        )
                    }, 200L
                )
            }
        }
    }

    /**
     * Makes the banner visible and slides it up from 200 px below its place over 450 ms; fillAfter
     * keeps it at its final position. The listener does nothing.
     */
    private fun showPostLogView(title: String, logImg: Int) {
        cnslPostLogging.visibility = View.VISIBLE
        imgvLoggingIcon.setImageResource(logImg)
        txtvPostLogTitle.text = title
        val anim: Animation = TranslateAnimation(0F, 0F, 200F, 0F)
        anim.duration = 450
        anim.fillAfter = true
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        cnslPostLogging.startAnimation(anim)
    }

    /**
     * Tints every compound drawable that is set on the view, on any side, with SRC_IN so the
     * drawable's shape takes the given color; empty sides are skipped.
     */
    private fun tintCompoundDrawables(txtView: TextView, hexColorCode: String) {
        for (drawable in txtView.compoundDrawables) {
            drawable?.colorFilter =
                PorterDuffColorFilter(Color.parseColor(hexColorCode), PorterDuff.Mode.SRC_IN)
        }
    }


    /**
     * Puts the card into its loading state: it goes flat, the first row is hidden, and the shimmer
     * matching the expanded or collapsed state runs. The click listener is removed, so the card
     * cannot be toggled until updateAqi or updateLocationStatus sets it again.
     */
    private fun updateAqiSection() {
        cvAQI.cardElevation = 0F

        clAqiFirst.setInvisible()
        if (clAQIDetails.isShown) {
            shimmerAQICollapse.setGone()
            shimmerAQICollapse.stopShimmer()
            shimmerAQIExpand.setVisible()
            shimmerAQIExpand.startShimmer()
            clAQIDetailsSub.setInvisible()
        } else {
            shimmerAQICollapse.setVisible()
            shimmerAQICollapse.startShimmer()
        }
        clAQI.setOnClickListener(null)


    }


    /**
     * Finds the first chapter with no progress status and opens the unlock screen from its lock
     * icon. The counter ends at that chapter's adapter position, for example 2 for card, finished
     * chapter, new chapter, but it is used as a child index of rvHome, which matches only while
     * the first item is child 0. Any failure, such as a missing lock icon, is swallowed and
     * nothing opens; only the first such chapter is tried.
     */
    private fun openChapterUnlockScreen() {
        var i = 0
        for (item in homefeedAdapter.mutableChapterList) {
            i++
            if (item is ChapterEntity && item.progress_status == null) {
                i--
                try {

                    val firstChildItem = rvHome.getChildAt(i)
                    val childViewHolder: RecyclerView.ViewHolder? =
                        when (val containingItemView = firstChildItem?.let {
                            rvHome.findContainingItemView(it)
                        }) {
                            null -> null
                            else -> rvHome.findContainingViewHolder(containingItemView)
                        }

                    // Without a view holder the chapter extra becomes the text "null".
                    val chapter = childViewHolder?.itemView?.findViewById<TextView>(R.id.tvChapter)
                        ?.text.toString()
                    val unlock = childViewHolder?.itemView?.findViewById<ImageView>(R.id.ivLock)

                    val options = ActivityOptions.makeSceneTransitionAnimation(
                        requireActivity(),
                        unlock!!,
                        "unlock"
                    )
                    val intent = Intent(requireContext(), ChapterUnlockActivity::class.java)
                    intent.putExtra("chpaterNumber", chapter)
                    // The result comes back under 501, and onActivityResult then refreshes the
                    // home data.
                    startActivityForResult(intent, 501,
                        options.toBundle())
                } catch (e: Exception) {
                }
                break
            }
        }
    }


    /**
     * Runs only when isEcmEnabled. When isHomeEnabled is set or the home coachmarks were already
     * shown, it hands over to the activity's coachmarks instead. Otherwise it shows the
     * interceptor and a tooltip under the air quality card, posted so that the card has been laid
     * out; the tooltip closes only when tapped inside.
     */
    private fun showHomefeedCoachmarks() {


        if(!AppFlagsUtil.isEcmEnabled()){
            return
        }
        if (AppFlagsUtil.isHomeEnabled()) {
            (requireActivity() as MainActivity).showCoachmarks(false)
            return
        } else if (pref.isHomefeedCoachmarksShown()) {
            (requireActivity() as MainActivity).showCoachmarks(false)
            return
        } else {
            ElravoAnalytics().logDebugEvent("coachmarks on homefeed started")

            (activity as MainActivity).showCoachmarkInterceptor()

            cvAQICard.post(
                Runnable {
                    SimpleTooltip.Builder(context)
                        .anchorView(cvAQICard)
                        .text(R.string.coachmarks_homefeed_1)
                        .gravity(Gravity.BOTTOM)
                        .animated(true)
                        .arrowColor(Color.WHITE)
                        .backgroundColor(Color.TRANSPARENT)
                        .transparentOverlay(false)
                        .dismissOnOutsideTouch(false)
                        .dismissOnInsideTouch(true)
                        .modal(false)
                        .textColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorAccent
                            )
                        )
                        .build()
                        .show()
                }
            )
        }
    }

    /**
     * Opens the daily goals screen while the goal's progress is still below 100.
     */
    private fun openDailyGoalsCompleted(
        view: RelativeLayout?,
        progress: Int?,
        loggingType: LoggingType,
        title: String? = null,
        showCompletion: Boolean? = true
    ) {
        // A null progress counts as 100, so nothing is started (the row or its ring was not
        // found); a ring already full needs no celebration.
        if ((progress ?: 100) < 100) {
            // The view can be null when the row was not found; it is the shared element of the
            // transition.
            val options = ActivityOptions.makeSceneTransitionAnimation(requireActivity(), view, "completed")
            // Request code 601 returns the result to onActivityResult, which applies it to the
            // held goal row.
            startActivityForResult(
                DailyGoalsCompletedActivity.createIntent(requireContext(), progress, loggingType, title, showCompletion),
                601,
                options.toBundle()
            )
        }
    }

    /**
     * An alert with one OK button that only dismisses it; with no arguments it shows the generic
     * deep link error texts.
     */
    internal fun showDeeplinkDialog(
        title: String = getString(R.string.deeplink_dialog_title),
        message: String = getString(R.string.deeplink_dialog_message)
    ) {
        val dialog = requireContext().createAlertDialog(title, message)
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok)) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        dialog.show()
    }


    /**
     * Builds the logging menu: doctor visit when isSdvEnabled, medicine always, then one entry per
     * diary condition in condition order, skipping unknown titles. With isFeatureEnabled set, the
     * sheet waits for the first client value so it can show the client; otherwise it opens at once
     * without one.
     */
    private fun showLoggingOptions() {
        val diaryConditions: List<DiaryConditionEntity> = viewModel.getDiaryConditions()
        val logMainItems = ArrayList<LogMainItem>()

        if (AppFlagsUtil.isSdvEnabled()) {
            run {
                var item = LogMainItem()
                item.icon = R.drawable.ic_doctor_visit
                item.title = getString(R.string.tilte_doctor_visit)
                item.itemType = LogItemType.DOCTOR_VISIT
                logMainItems.add(item)
            }
        }

        run {
            val item = LogMainItem()
            item.icon = R.drawable.ic_medicine
            item.title = getString(R.string.title_medicine)
            item.itemType = LogItemType.MEDICINE
            logMainItems.add(item)
        }
        // A new item is created for each condition, but only matching titles add it to the menu.
        for (i in diaryConditions.indices) {
            val item = LogMainItem()

            when (diaryConditions.get(i).title) {
                "Meal" -> {
                    item.icon = R.drawable.ic_meal
                    item.title = getString(R.string.meal)
                    item.itemType = LogItemType.MEAL
                    logMainItems.add(item)
                }

                "Activity" -> {
                    item.icon = R.drawable.ic_activity
                    item.title = getString(R.string.activity)
                    item.itemType = LogItemType.ACTIVITY
                    logMainItems.add(item)
                }

                "Blood Sugar" -> {
                    item.icon = R.drawable.ic_blood_sugar
                    item.title = getString(R.string.blood_sugar)
                    item.itemType = LogItemType.BLOOD_SUGAR
                    logMainItems.add(item)
                }

                "Blood Pressure" -> {
                    item.icon = R.drawable.ic_blood_pressure
                    item.title = getString(R.string.blood_pressure)
                    item.itemType = LogItemType.BLOOD_PRESSURE

                    logMainItems.add(item)
                }

                "Weight" -> {
                    item.icon = R.drawable.ic_weight
                    item.title = getString(R.string.weight)
                    item.itemType = LogItemType.WEIGHT

                    logMainItems.add(item)
                }

                "Water" -> {
                    item.icon = R.drawable.ic_water
                    item.title = getString(R.string.water)
                    item.itemType = LogItemType.WATER

                    logMainItems.add(item)
                }
                "Lab Reports"->{
                    // Lab reports are offered only when no permission is stored or it allows adding
                    if(pref.labReportsPermission().isNullOrEmpty() || pref
                            .labReportsPermission()?.contains("add") == true ) {
                        item.icon = R.drawable.ic_lab_report
                        item.title = getString(R.string.lab_report)
                        item.itemType = LogItemType.LAB_REPORTS
                        logMainItems.add(item)
                    }

                }
                "Peak Flow" -> {
                    item.icon = R.drawable.ic_peak_flow
                    item.title = getString(R.string.peak_flow)
                    item.itemType = LogItemType.PEAKFLOW
                    logMainItems.add(item)
                }


            }
        }
        if(viewModel.isFeatureEnabled()){
            // The observer removes itself on its first value, so later client updates do not open
            // the sheet again. If the client LiveData already holds a value, LiveData delivers it
            // as soon as the view is started.
            viewModel.client.observe(viewLifecycleOwner, object : Observer<ClientEntity?> {
                override fun onChanged(value: ClientEntity?) {
                    viewModel.client.removeObserver(this)
                    BottomSheetLoggingMain(
                        this@HomeFragment.requireContext(),
                        logMainItems, value ?: ClientEntity(), this@HomeFragment, viewModel.getSelectedTheme()
                    ).show()
                }
            })
        } else {
            BottomSheetLoggingMain(
                this@HomeFragment.requireContext(),
                logMainItems, this, viewModel.getSelectedTheme()
            ).show()
        }

    }

    /**
     * Puts the screen into its loading state: the home shimmer runs over a hidden feed, and the
     * AQI placeholders show when isAppFlagEnabled. hideShimmer reverses it.
     */
    private fun hideShimmerAndShowContent(){
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerHome).startShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerHome).setVisible()
        requireView().findViewById<LockableNestedScrollView>(R.id.nsHome).setInvisible()
        if(viewModel.isAppFlagEnabled()) {
            requireView().findViewById<ConstraintLayout>(R.id.layShimmerAqi).setVisible()
            requireView().findViewById<View>(R.id.titleAQI34).setVisible()
            requireView().findViewById<View>(R.id.titleAQI).setVisible()
            requireView().findViewById<View>(R.id.dotAQI).setVisible()
        }
    }

    /**
     * Slides the banner 200 px down over 300 ms; the listener sets it to GONE once the slide ends.
     */
    internal fun hidePostLoggingView() {
        val animation = android.view.animation.TranslateAnimation(
            0f, 0f, 0f, 200f
        )
        animation.duration = 300
        animation.fillAfter = true
        requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cnslPostLogging)
            .startAnimation(animation)

        animation.setAnimationListener(object : android.view.animation.Animation.AnimationListener {
            override fun onAnimationStart(animation: android.view.animation.Animation?) {
            }

            override fun onAnimationEnd(animation: android.view.animation.Animation?) {
                requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cnslPostLogging)
                    .visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: android.view.animation.Animation?) {}
        })
    }

    /**
     * KeyPath("**") matches every layer, so the whole animation is drawn in the primary color;
     * SRC_ATOP keeps each layer's alpha.
     */
    private fun setLottieThemeColor(lav_internet_anim: LottieAnimationView) {
        lav_internet_anim.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            SimpleLottieValueCallback {
                PorterDuffColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        )
    }


    /**
     * Schedules the first prompt when none is stored. Since && binds tighter than ||, the card
     * shows when the time has passed and the logged-in flag is clear, or whenever rating is
     * forced, whatever the time. Showing it also resets the stars to empty and wires the five
     * stars and the later button.
     */
    internal fun showAppRatingCard() {
        if (homeViewModel.getNextPromptTime() == 0L) {
            homeViewModel.scheduleNextPrompt()
        }

        // The card shows once the prompt time has passed, or whenever it is forced
        if (System.currentTimeMillis() > homeViewModel.getNextPromptTime() && !homeViewModel.isLoggedInFlagSet()
            || homeViewModel.isAppRatingForced()) {
            UiHelpers.trackEvent("app rating carey card shown")
            careyCardRating.visible()
            lottieCareyCardAppRating.gone()
            setRatingStars(0)
            btnStar1.setOnClickListener(HomeFragmentClickListener(this, 2))
            btnStar2.setOnClickListener(HomeFragmentClickListener(this, 3))
            btnStar3.setOnClickListener(HomeFragmentClickListener(this, 4))
            btnStar4.setOnClickListener(HomeFragmentClickListener(this, 5))
            btnStar5.setOnClickListener(HomeFragmentClickListener(this, 6))
            btnLaterRating.setOnClickListener(HomeFragmentClickListener(this, 7))
        } else {
            careyCardRating.gone()
        }
    }

    /**
     * Fills the first n stars and empties the rest, so 0 shows none and any value from 5 upward
     * shows all five.
     */
    private fun setRatingStars(selectedIndex: Int) {
        btnStar1.setImageResource(R.drawable.ic_unfilled_star)
        btnStar2.setImageResource(R.drawable.ic_unfilled_star)
        btnStar3.setImageResource(R.drawable.ic_unfilled_star)
        btnStar4.setImageResource(R.drawable.ic_unfilled_star)
        btnStar5.setImageResource(R.drawable.ic_unfilled_star)

        if (selectedIndex >= 1) {
            btnStar1.setImageResource(R.drawable.ic_filled_star)
        }
        if (selectedIndex >= 2) {
            btnStar2.setImageResource(R.drawable.ic_filled_star)
        }
        if (selectedIndex >= 3) {
            btnStar3.setImageResource(R.drawable.ic_filled_star)
        }
        if (selectedIndex >= 4) {
            btnStar4.setImageResource(R.drawable.ic_filled_star)
        }
        if (selectedIndex >= 5) {
            btnStar5.setImageResource(R.drawable.ic_filled_star)
        }
    }

    /**
     * Fallback when air quality data cannot be shown: it collapses the details if they are open,
     * rotating the arrow back, then shows the Health Connect prompt with its own click handler.
     */
    private fun showAqiCard() {
        if (clAQIDetails.isShown) {
            ivArrow.animate().rotationBy(180f).start()
            (cvAQI.height)
            clAQIDetails.gone()
        }
        tvAQIStatusDesc.visible()
        tvAQIStatus.visible()
        tvAQIStatus.text = getString(R.string.connect_health_connect_to_get_aqi)
        tvAQIStatus.typeface = ResourcesCompat.getFont(requireContext(), R.font.lato_bold)
        tvAQIStatusDesc.text = getString(R.string.install_health_connect)
        tvAQIStatusDesc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_health_connect, 0, 0, 0)
        ivArrow.gone()
        ivAQIAvatar.setAnimation("aqi_wifi.json")
        ivAQIAvatar.playAnimation()
        tvAQIStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.Good))
        cvAQI.cardElevation = 0f

        clAQI.setOnClickListener(HomeFragmentClickListener(this, 8))
    }

    /**
     * Sends the chapter's response with the current time, its id, the given index and the card's
     * type and id. A chapter without an id or carey card throws through the !!. The result goes to
     * onCareyCardResponse, where refresh true reports a dismissed card and false a completed one.
     */
    fun saveCareyCardResponse(
        chapterEntity: ChapterEntity,
        index: String,
        selected: Boolean,
        carey_card_response_type: String = "",
        refresh: Boolean = false
    ) {
        // The observer is tied to the fragment's lifecycle, not the view's.
        homeViewModel.saveChapterCareyCardResponse(
            nowDateTime(),
            chapterEntity.id!!,
            index,
            chapterEntity.carey_card_data?.type!!,
            chapterEntity.carey_card_data?.id!!,
            selected,
            carey_card_response_type
        ).observe(this) { data ->
            onCareyCardResponse(this, chapterEntity, refresh, carey_card_response_type, data)
        }
    }

    /**
     * Checks the Health Connect permission on the IO dispatcher and, when it is granted, syncs on
     * the main thread. After that it opens any postponed chapter unlock, handles the last queued
     * log event, plays any pending prescription animation and shows the profile panel when the
     * profile flag is on, the profile is incomplete and the panel was not skipped. One exception
     * stops every later step silently.
     */
    override fun onResume() {
        super.onResume()
        try {
            val hostActivity = requireActivity()
            CoroutineScope(Dispatchers.IO).launch {
                if (isHealthConnectPermissionGranted(hostActivity)) {
                    launch(Dispatchers.Main) {
                        homeViewModel.syncHealthConnectData()
                    }
                }
            }
            // onActivityResult runs before onResume, so a chapter completed under 200 opens its
            // unlock screen here, right after the result.
            if (showChapterUnlock) {
                showChapterUnlock = false
                openChapterUnlockScreen()
            }
            // Only the latest queued post-log event is handled
            if (postLogEventList.isNotEmpty()) {
                val event = postLogEventList.last()
                postLogEventList.clear()
                handleLoggingCompleted(event)
            }
            if (dismissPrescriptionCareyCard) {
                dismissPrescriptionCareyCard = false
                showPrescriptionCardAnimation()
            }
            // The panel is hidden first, so it shows only while all three conditions below hold.
            layoutProfileProgress.gone()
            if (pref.isProfileFlagEnabled() && !getPref().isProfileCompleted()
                && !homeViewModel.isProfileProgressSkipped()) {
                setUpProfileProgress()
                layoutProfileProgress.visible()
                (activity as MainActivity).findViewById<CustomNavControl>(R.id.navBarBottom).selectItemById(R.id.nbi_home)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Loads the home feed: from the server when it has changes, else from the stored program.
     * shouldReset loads it as on first start, as when the program's countdown ends.
     */
    private fun refreshProgramCard(shouldReset: Boolean = false) {
        observeLiveData(firstTime = shouldReset)
    }

    /**
     * Redraws the header: the daily goals from the stored targets and, for a client program, the
     * client's logo and banner.
     */
    private fun setProgressHeader() {
        // Observes the stored targets for the view's lifecycle. The client's current value is
        // passed straight to the observer rather than observed, so nothing happens here when the
        // client has not loaded yet.
        homeViewModel.getTargets().observe(viewLifecycleOwner, FragmentObserver(this, 16))
        if (homeViewModel.isFeatureEnabled()) {
            homeViewModel.client.value?.let { FragmentObserver(this, 8).onChanged(it) }
        }
    }

    /** Takes the questionnaire card out of the feed. */
    fun hideQuestionnaire() {
        // Clears the questionnaire on the held feed and sends that feed to the adapter again with
        // fetchOnce false; with no feed yet, it does nothing.
        homefeedData?.let {
            it.questionaireData = null
            homefeedAdapter.updateFeed(it, it.showUnlockTimer, false)
        }
    }

    /** No program could be built for this patient (the server's therapy error): no feed shows. */
    private fun showNoDataState() {
        // Only the feed list and the countdown are hidden; the rest of the header stays.
        rvHome.setGone()
        timerProgramCountdown.setGone()
    }

    /** The medicine sheet was closed: a pending request for it is over. */
    override fun onMenuClicked() {
        // Any pending request to open the medicine sheet is dropped.
        isMedicineBottomRequested = false
    }

    /**
     * Offers the Health Connect card when its permission is missing; shown before a chapter opens
     * and when a questionnaire is put off.
     */
    fun showCareyCardFlow() {
        // Delegates to launchHealthConnectCheck.
        launchHealthConnectCheck()
    }

    /** The third star of the rating card. */
    fun onChatIconClicked(view: View) {
        // Passes the view to onStarRatingClick, which parses its tag as the star number.
        onStarRatingClick(view)
    }

    /**
     * Submits the status for the chapter's card, whose uuxid is read with !!, so a chapter without
     * a card throws. The result is observed with the fragment's lifecycle.
     */
    fun sendCareyCardFeedback(entity: ChapterEntity, status: String) {
        homeViewModel.submitCareyCardFeedback(status, entity.carey_card_data?.uuxid!!)
            .observe(this, FragmentObserver(this, 0))
    }

    /**
     * Both receivers are added on every start and removed on every stop, so logs sent while the
     * screen is stopped never reach the queue.
     */
    override fun onStart() {
        super.onStart()
        val filter = IntentFilter()
        filter.addAction("intent_diary_refresh_receiver")
        filter.addAction("intent_carey_card_callback_receiver")
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(postLoggingReceiver, filter)
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(homeClickedReciever, IntentFilter("HOME_CLICKED"))
    }

    /**
     * Clears the sync subscription and removes both receivers; a RuntimeException during removal
     * is ignored.
     */
    override fun onStop() {
        super.onStop()
        try {
            disposable.clear()
            val context: Context? = activity
            if (context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(postLoggingReceiver)
                LocalBroadcastManager.getInstance(context).unregisterReceiver(homeClickedReciever)
            }
        } catch (e: RuntimeException) {
        }
    }



    /**
     * Wires the whole screen. LiveData observers registered against the view lifecycle receive
     * values only once that lifecycle is started, after this method returns, so the feed adapter
     * created below is in place before any feed emission reaches it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Recolors the lotties, the connect button and the cards for the TruDoc theme; a
            // missing view ends the recoloring silently.
            if (AppFlagsUtil.currentAppTheme == AppColorThemeEnum.TruDoc) {
                setLottieThemeColor(requireView().findViewById<LottieAnimationView>(R.id.lottieGoal))
                setLottieThemeColor(requireView().findViewById<LottieAnimationView>(R.id.lottieOngoing))
                setLottieThemeColor(requireView().findViewById<LottieAnimationView>(R.id.lottieAir))
                requireView().findViewById<TextView>(R.id.btnConnect)
                    .applyTextColor(R.color.ORANGE)
                requireView().findViewById<CardView>(R.id.cvAQI)
                    .applyThemeBackground()
                requireView().findViewById<CardView>(R.id.cvCareyAppRating)
                    .applyThemeBackground()
                requireView().findViewById<View>(R.id.layoutCareyCard).findViewById<View>(R.id.cvCarey)
                    .applyThemeBackground()
                requireView().findViewById<CardView>(R.id.cvCarey).applyThemeBackground()
                requireView().findViewById<TextView>(R.id.btnNext).applyDefaultBackgroundTint()
            }
        } catch (_: Exception) {
        }

        // The screen starts in its loading state; hideShimmer or a later shimmer event changes it.
        hideShimmerAndShowContent()

        // Each event puts the screen back into its loading state.
        homeViewModel.hideShimmerView.observe(viewLifecycleOwner, {
            hideShimmerAndShowContent()
        })

        // Asks the activity to rebuild its options menu whenever the medicine menu changes.
        homeViewModel.medicineMenu.observe(viewLifecycleOwner) {
            activity?.invalidateOptionsMenu()
        }
        // The medicine list for the log menu's medicine sheet.
        homeViewModel.medicineMenu.observe(viewLifecycleOwner, FragmentObserver(this, 9))
        homeViewModel.fetchMedicineReminders()
        // A refresh asked for elsewhere (a screen that changed the program, a coach's message).
        homeViewModel.refreshEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) refreshProgramCard()
        }
        setClickListeners()


        // Throws ClassCastException unless the parent is HomeParentFragment.
        journeyRefreshListener = parentFragment as HomeParentFragment

        homeViewModel.showSoftUpdate.observe(viewLifecycleOwner, FragmentObserver(this, 6))

        // With isFeatureEnabled set, every client update redraws the header.
        if(homeViewModel.isFeatureEnabled()){
            homeViewModel.client.observe(viewLifecycleOwner) {
                setProgressHeader()
            }
        }


        /**
         * set the logName from session id
         */
        requireView().findViewById<TextView>(R.id.tvLogNameClient).text =
            "${getString(R.string.caps_Good)} ${homeViewModel.getCachedSessionId()?.let { firstWord(it) }}"

        // An empty or null target list leaves the header as it is.
        homeViewModel.targetLiveData.observe(viewLifecycleOwner) {
            if (it?.isEmpty() == false) {
                setProgressHeader()
            }
        }
        homeViewModel.fetchMasterData()

        // Each position's span size comes from a new HomeSpanSizeLookup over this fragment, out of
        // the grid's two spans.
        val gridLayoutSpanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return HomeSpanSizeLookup(this@HomeFragment).getSpanSize(position)
                }
            }
        linearLayoutManager = GridLayoutManager(context, 2)
        linearLayoutManager.spanSizeLookup = gridLayoutSpanSizeLookup
        homefeedAdapter = HomeFeedAdapter(context)
        homefeedAdapter.setParent(this@HomeFragment)
        requireView().findViewById<RecyclerView>(R.id.rvHome)
            .layoutManager = linearLayoutManager
        // Adjust the default item animator before attaching it
        val itemAnimator: RecyclerView.ItemAnimator = DefaultItemAnimator()
        itemAnimator.getAddDuration()
        itemAnimator.getChangeDuration()
        itemAnimator.getMoveDuration()
        itemAnimator.getRemoveDuration()
        requireView().findViewById<RecyclerView>(R.id.rvHome).itemAnimator =
            itemAnimator
        requireView().findViewById<RecyclerView>(R.id.rvHome)
            .adapter = homefeedAdapter

        // Loads the feed without forcing the first-start path; firstTimeInit is still true at this
        // point, so the coachmarks get scheduled anyway.
        refreshProgramCard()

        setProgressHeader()


        // Show the AQI card only when enabled
        if (homeViewModel.isAppFlagEnabled()) {
            // The card starts in its loading state and returns to it on each location outcome and
            // each air quality emission; the FragmentObserver instances below then fill it.
            updateAqiSection()
            homeViewModel.locationPermissionResponse.observe(viewLifecycleOwner, {
                updateAqiSection()
            })

            // Tapping the last-updated line only puts the card back into its loading state; it
            // starts no fetch here.
            requireView().findViewById<TextView>(R.id.tvAQILastUpdated)
                .setOnClickListener {
                    updateAqiSection()
                }
            requireView().findViewById<ConstraintLayout>(R.id.clAQI)
                .setVisible()
            homeViewModel.aqiResponse.observe(viewLifecycleOwner, {
                updateAqiSection()
            })
            // The location outcome and the air quality it brings fill the card.
            homeViewModel.locationPermissionResponse.observe(viewLifecycleOwner, FragmentObserver(this, 4))
            homeViewModel.aqiResponse.observe(viewLifecycleOwner, FragmentObserver(this, 5))
        }

        showAppRatingCard()

        // Routes the view model's message events to PermissionMessageObserver.
        observeLiveDataOf(
            liveData = homeViewModel.messageEvents,
            body = PermissionMessageObserver(this),
        )


        // The prescription card appears only while its preference is on; in right-to-left layouts
        // its logo is mirrored horizontally.
        if (pref.isPrescriptionEnabled()) {
            requireView().findViewById<CardView>(R.id.cvPrescriptionCard)
                .show2()
            if (requireContext().isRtl()) {
                requireView().findViewById<ImageView>(R.id.ivPrescriptionLogo)
                    .scaleX = -1f
            }
        }

        // When the unlock countdown finishes, the feed is reloaded as on first start; errors are
        // ignored.
        requireView().findViewById<CountDownClock>(R.id.timerProgramCountdown)
            .setCountdownCallBack(object : CountDownClock.CountdownCallBack {
                override fun onCountdownFinished() {
                    try {
                        refreshProgramCard(shouldReset = true)
                    } catch (_: Exception) {
                    }
                }

                override fun onCountdownTick() {
                }
            })

        // Starts each refresh (survey card, reminders, air quality if fine or coarse location is
        // granted, client if enabled, logs, targets) and stops the spinner at once, without
        // waiting for any of them. The feed reloads as a fresh start only once the survey result
        // arrives.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlHome)
            .setOnRefreshListener {
                // Refresh the survey card: the feed is fetched again once the pending questionnaire is stored
                homeViewModel.fetchSurveyForCard().observe(viewLifecycleOwner) { refreshProgramCard(shouldReset = true) }

                // Refresh the reminders card
                homeViewModel.fetchMedicineReminders()

                // Refresh the AQI card if enabled
                if (homeViewModel.isAppFlagEnabled() &&
                    (ContextCompat.checkSelfPermission(
                        requireContext(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                    ) == PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                            ) == PackageManager.PERMISSION_GRANTED)
                ) {
                    homeViewModel.fetchAqiCard()
                }

                // Refresh the client card if enabled
                if(homeViewModel.isFeatureEnabled()){
                    homeViewModel.fetchClient()
                }

                // Refresh the log summary
                homeViewModel.getLogsListing(null)

                // Refresh the targets
                homeViewModel.getTarget()

                // Stop the refresh animation
                requireView().findViewById<SwipeRefreshLayout>(R.id.srlHome)
                    .setRefreshing(false)
            }

        // A non-empty "type" argument is a deep link to act on when the screen opens. Tab index
        // 100 is set, not the 101 that the diary receiver requires, so logs made from these
        // launches are not queued for the post-log banner.
        arguments?.let {
            if (it.containsKey("type")) {
                type = it.getString("type", "")
                if(type != ""){
                    homeViewModel.setTabIndex(100)
                    // Logging screens are matched by title after underscores become spaces; the
                    // other links are matched against their values.
                    when (type.replace("_", " ")) {
                        DeeplinkEnum.MEAL.title -> {
                            DateTimeUtils2.launchActivity(
                                requireActivity(),
                                MealLogActivity::class.java,
                                this,
                            )
                        }

                        DeeplinkEnum.WATER.title -> {
                            DateTimeUtils2.launchActivity(
                                requireActivity(),
                                LogWaterActivity::class.java,
                                this,
                            )
                        }

                        DeeplinkEnum.ACTIVITY.title -> {
                            DateTimeUtils2.launchActivity(
                                requireActivity(), ActivityLogListingActivity::class.java,
                                this,
                            )
                        }

                        DeeplinkEnum.BLOODSUGAR.title -> {
                            DateTimeUtils2.launchActivity(
                                requireActivity(),
                                BloodSugarLoggingActivity::class.java,
                                this,
                            )
                        }

                        DeeplinkEnum.BLOODPRESSURE.title -> {
                            DateTimeUtils2.launchActivity(
                                requireActivity(),
                                BloodPressureLoggingActivity::class.java,
                                this,
                            )
                        }

                        DeeplinkEnum.WEIGHT.title -> {
                            DateTimeUtils2.launchActivity(
                                requireActivity(),
                                LogWeightActivity::class.java,
                                this,
                            )
                        }

                        DeeplinkEnum.LABREPORT.title -> {
                            DateTimeUtils2.launchActivity(
                                requireActivity(),
                                LabReportLogActivity::class.java,
                                this,
                            )
                        }

                        DeeplinkEnum.SYMPTOMS.title -> {
                            DateTimeUtils2.launchActivity(
                                requireActivity(),
                                SymptomsLogActivity::class.java,
                                this,
                            )
                        }

                        DeeplinkEnum.PEAKFLOW.title -> {
                            DateTimeUtils2.launchActivity(
                                requireActivity(),
                                PeakFlowLogActivity::class.java,
                                this,
                            )
                        }

                        DeeplinkEnum.FAQ.value -> {
                            // The referral segment is "/null/" unless a referring patient id is
                            // stored, and then it is that id between slashes.
                            var referByPatientId = "/null/"
                            if (!pref.getReferByPatientId().isNullOrEmpty()) {
                                referByPatientId = "/${pref.getReferByPatientId()}/"
                            }

                            if(homeViewModel.isFeatureEnabled()){
                                homeViewModel.client.observe(
                                    viewLifecycleOwner,
                                    DeepLinkObserver(this, referByPatientId, 2),
                                )
                            } else {
                                // Launch FAQ
                                val url = "https://www.healthportal.example/#/faq/faqhome/v2/android/${homeViewModel.getCachedUserName()}/${homeViewModel.getStoredPatientId()}/null$referByPatientId${pref.getFaqPathSegment()}/${homeViewModel.homeRepo.get().getPref().analytics}"
                                val intent =
                                    FAQActivity.createIntent(requireContext(), url)
                                startActivity(intent)
                            }
                        }

                        DeeplinkEnum.MEDICINE.value -> {
                            startActivity(Intent(requireContext(), ReminderListActivity::class.java))
                        }

                        DeeplinkEnum.REMINDER.value -> {
                            startActivity(Intent(requireContext(), ReminderListActivity::class.java))
                        }

                        DeeplinkEnum.PRESCRIPTION.value -> {
                            DateTimeUtils2.launchActivity(
                                requireActivity(),
                                PrescriptionActivity::class.java,
                                this,
                            )
                        }

                        // The journey link runs after CLICK_DELAY through a new main-thread
                        // Handler.
                        DeeplinkEnum.JOURNEY.value -> {
                            Handler().replaceDelayedCallback(
                                CLICK_DELAY,
                                JourneyDelayCallback(this),
                            )
                        }

                        else -> {
                            // Each check uses contains, but removePrefix strips the link value
                            // only when the type starts with it, so a match found in the middle
                            // keeps the whole type as the id.
                            when {
                                type.contains(DeeplinkEnum.LESSON.value) -> {
                                    val iD = type.removePrefix(DeeplinkEnum.LESSON.value)
                                    homeViewModel.getLessonQuiz(iD).observe(viewLifecycleOwner,
                                        DeepLinkObserver(this, iD, 0))
                                }

                                type.contains(DeeplinkEnum.QUIZ.value) -> {
                                    val iD = type.removePrefix(DeeplinkEnum.QUIZ.value)
                                    homeViewModel.getLessonQuiz(iD).observe(viewLifecycleOwner,
                                        DeepLinkObserver(this, iD, 1))
                                }

                                type.contains(DeeplinkEnum.CHAPTER.value) -> {
                                    val iD = type.removePrefix(DeeplinkEnum.CHAPTER.value)
                                    homeViewModel.getChapter(iD).observe(viewLifecycleOwner, FragmentObserver(this, 1))
                                }

                                type.contains(DeeplinkEnum.LEVEL.value) -> {
                                    val iD = type.removePrefix(DeeplinkEnum.LEVEL.value)
                                    homeViewModel.getLevel(iD).observe(viewLifecycleOwner, FragmentObserver(this, 2))
                                }

                                type.contains(DeeplinkEnum.ARTICLE.value) -> {
                                    try {
                                        // The id is the piece after the last "M", so a remainder
                                        // of 12M345 gives 345 and one without "M" is used whole.
                                        // Any exception shows the deep link error dialog, and with
                                        // no article listener nothing happens.
                                        val articleId = type.removePrefix(DeeplinkEnum.ARTICLE.value).split("M")
                                        articleId[articleId.size-1].run {
                                            magazineArticleId?.onArticleIdSelected(this)
                                        }
                                    } catch (e: Exception) {
                                        showDeeplinkDialog()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The Health Connect check runs one second after the view is created, only when it is
        // enabled in preferences.
        if (pref.isHealthConnectEnabled()) {
            this@HomeFragment.run {
                postDelayedTask(1000L) {
                    launchHealthConnectCheck()
                }
            }
        }

        if (homeViewModel.isDiaryTourShown()) {
            requireView().findViewById<TextView>(R.id.tvDailyGoals)
                .text = getString(R.string.Todays_summary)
        }

        // Both profile lists use vertical layouts, and their item taps come back to
        // onItemSelected.
        requireView().findViewById<RecyclerView>(R.id.rvCompleted)
            .layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvCompleted)
            .adapter = completedAdapter
        completedAdapter.setWhatLeftListener(this)

        requireView().findViewById<RecyclerView>(R.id.rvWhatLeft)
            .layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvWhatLeft)
            .adapter = whatLeftAdapter
        whatLeftAdapter.setWhatLeftListener(this)

        setProgressHeader()

        // With isSrwEnabled, the client description depends on whether the last selected index is
        // 16.
        if (AppFlagsUtil.isSrwEnabled()) {
            if (homeViewModel.lastSelectedIndex == 16) {
                requireView().findViewById<TextView>(R.id.tvLogDescClient)
                    .text = "Step towards a healthier you"
            } else {
                requireView().findViewById<TextView>(R.id.tvLogDescClient)
                    .text = "Start your wellness journey with us"
            }
        }
    }

    /**
     * Builds one profile row; only the progress enum has no default.
     */
    fun buildProfileProgressItem(
        title: String = "",
        subtitle: String = "",
        isCompleted: Boolean = false,
        mprogressEnum: ProfileProgressItemEnum,
    ): ProfileProgressItem {
        val item = ProfileProgressItem()
        item.title = title
        item.subTitle = subtitle
        item.isCompleted = isCompleted
        item.progressItemEnum = mprogressEnum
        return item
    }


    /**
     * Fills the panel with fixed content: one item still to do and two completed items. setItems
     * runs twice on the completed adapter, the second time with both items; with this content both
     * sections always end up visible.
     */
    fun setUpProfileProgress() {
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
        whatLeftAdapter.setItems(whatLeftsList)
        completedList.add(
                buildProfileProgressItem(
                        getString(R.string.therapy_activation),
                        getString(R.string.therapy_activation_subtitle),
                        true,
                        ProfileProgressItemEnum.TherapyActivation
                )
        )
        completedAdapter.setItems(completedList)
        completedList.add(
                buildProfileProgressItem(
                        getString(R.string.rewarded_by_being_healthy),
                        getString(R.string.rewarded_by_being_healthy_subtitle),
                        true,
                        ProfileProgressItemEnum.Rewarded
                )
        )
        completedAdapter.setItems(completedList)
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
     * Caregiver, prescriptions and Google Fit open their screens. Eligible members switch the
     * bottom bar to the alerts tab and then cast the activity's current fragment to
     * ProfileFragmentWithNavGraph, which throws unless selectAndNotify has already made it
     * current. Other values do nothing.
     */
    override fun onItemSelected(profileProgressItemEnum: ProfileProgressItemEnum) {
        when (profileProgressItemEnum) {
            ProfileProgressItemEnum.Caregiver -> {
                startActivity(EditCaregiverActivity.createIntent(requireContext()))
            }
            ProfileProgressItemEnum.Prescriptions -> {
                startActivity(UploadPrescriptionActivity.newIntent(requireContext(), ""))
            }
            ProfileProgressItemEnum.Googlefit -> {
                startActivity(GoogleFitConnectionActivity.newIntent(requireContext(), true))
            }
            ProfileProgressItemEnum.EligibleMembers -> {
                ((activity as MainActivity).findCachedView(R.id.navBarBottom) as CustomNavControl)
                        .selectAndNotify(R.id.nbi_alerts)
                ((activity as MainActivity).currentFragment as ProfileFragmentWithNavGraph).navigateToDestination()
                (findCachedView(R.id.layoutProfileProgress) as NestedScrollView).setGone()
            }
            else -> {
            }
        }
    }

    /**
     * Links under the app's deep link prefix go straight to handleDeepLink with the prefix
     * stripped. Other links are resolved as dynamic links while the loading state shows. A failed
     * or empty resolution passes an empty value on, which launches nothing but clears
     * careyCallbackType, and hideShimmer then ends the loading state.
     */
    fun openChapterLink(onGoingChapter: ChapterEntity, link: String) {
        this.onGoingChapter = onGoingChapter
        if (link.startsWith("https://health.example/deeplink/")) {
            handleDeepLink(link.replace("https://health.example/deeplink/", ""))
        } else {
            hideShimmerAndShowContent()
            // Resolve the dynamic link first, then hand the result to the deep link handler
            var deepLink = ""
            Firebase.dynamicLinks.getDynamicLink(Uri.parse(link))
                    .addOnSuccessListener(requireActivity()) { pendingLinkData ->
                        deepLink = pendingLinkData?.link?.toString() ?: ""
                    }
                    .addOnCompleteListener {
                        handleDeepLink(deepLink.replace("https://health.example/deeplink/", ""))
                        hideShimmer()
                    }
        }
    }

    /**
     * Called back from the feedback sheet: ratings of 3 or less close the card and submit the
     * rating, and higher ones open the review prompt.
     */
    override fun onRatingSelected(rating: Int) {
        setRatingStars(rating)
        if (rating <= 3) {
            showAppRatingAnimation()
            homeViewModel.submitAppRating(rating)
        } else {
            showAppRatingPrompt(rating)
        }
    }

    /**
     * After progress posted to the server only (a chapter finished on the journey page, and a level's last chapter's
     * module, or a module posted from the feed), the feed is fetched anew rather than built from the stored program,
     * which still has them open.
     */
    fun refreshFeed() = refreshProgramCard(shouldReset = true)

    /**
     * Stops the pull-to-refresh spinner if it is showing, then asks the view model to refresh; any
     * feed update comes back through the observed LiveData.
     */
    fun refreshHome() {
        if ((findCachedView(R.id.srlHome) as SwipeRefreshLayout).isRefreshing()) {
            (findCachedView(R.id.srlHome) as SwipeRefreshLayout).stopRefreshing()
        }
        homeViewModel.refreshFeed()
    }

    /**
     * Records the dismissal, then passes the questionnaire state together with the dismissed data
     * to TaggedObserver, observed with the fragment's lifecycle.
     */
    fun dismissQuestionnaire(data: QuestionaireResponseData) {
        homeViewModel.trackEvent("Questionnaire dismissed", null)
        homeViewModel.questionnaireState().observe(this, TaggedObserver(this, data, 3))
    }

    /**
     * Handles a tap on a daily goal row. Setting tab index 101 first is what lets the diary
     * receiver record the log that follows. Logging screens open under request code 201, whose
     * result is only tracked, and each tap is tracked as a started goal. Steps switch to the diary
     * tab and apply its steps filter, and value 100 opens the logging menu.
     */
    override fun onItemClick(actionValue: Int) {
        homeViewModel.setTabIndex(101)
        when {
            actionValue == CenterAction.MEAL.value -> {
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Meal")
                )
                startActivityForResult(
                        Intent(requireActivity(), MealLogActivity::class.java),
                        201
                )
            }
            actionValue == CenterAction.WATER.value -> {
                startActivityForResult(
                        Intent(requireActivity(), LogWaterActivity::class.java),
                        201
                )
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Water")
                )
            }
            actionValue == CenterAction.ACTIVITY.value -> {
                startActivityForResult(
                        Intent(requireActivity(), ActivityLogListingActivity::class.java),
                        201
                )
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Activity")
                )
            }
            actionValue == CenterAction.BLOOD_SUGAR.value -> {
                startActivityForResult(
                        Intent(requireActivity(), BloodSugarLoggingActivity::class.java),
                        201
                )
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Blood Sugar")
                )
            }
            actionValue == CenterAction.BLOOD_PRESSURE.value -> {
                startActivityForResult(
                        Intent(requireActivity(), BloodPressureLoggingActivity::class.java),
                        201
                )
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Blood Pressure")
                )
            }
            actionValue == CenterAction.WEIGHT.value -> {
                startActivityForResult(
                        Intent(requireActivity(), LogWeightActivity::class.java),
                        201
                )
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Weight")
                )
            }
            actionValue == CenterAction.LAB_REPORTS.value -> {
                startActivityForResult(
                        Intent(requireActivity(), LabReportLogActivity::class.java),
                        201
                )
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Lab Reports")
                )
            }
            actionValue == CenterAction.PEAKFLOW.value -> {
                startActivityForResult(
                        Intent(requireActivity(), PeakFlowLogActivity::class.java),
                        201
                )
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Peak Flow")
                )
            }
            actionValue == CenterAction.STEPS.value -> {
                ((activity as MainActivity).findCachedView(R.id.navBarBottom) as CustomNavControl)
                        .selectAndNotify(R.id.nbi_meals)
                ((activity as MainActivity).currentFragment as DiaryFragmentWithNavGraph).applyStepsFilter()
            }
            actionValue == CenterAction.REWARDS.value -> {
                startActivity(Intent(requireContext(), RewardsWebviewActivity::class.java))
            }
            actionValue == CenterAction.PULSE_OXIMETRY.value -> {
                // Opens the generic lab report screen for pulse oximetry, dated now in UTC and
                // using its template, without waiting for a result.
                startActivity(
                        LogLabReportGenericActivity.buildNewIntent(
                                requireActivity(),
                                DateTimeUtils.withTimeZone(
                                        "UTC",
                                        DateTime()
                                ),
                                LabReports.getTemplate(
                                        requireContext(),
                                        LoggingType.PULSE_OXIMETRY.value
                                ),
                                0
                        )
                )
            }
            actionValue == CenterAction.CONTACT_DOCTOR.value -> {
                try {
                    // The contact-doctor preference chooses one of two packages. The app opens
                    // when it is installed; otherwise its store page opens. FLAG_ACTIVITY_NEW_TASK
                    // is added in both cases, and any failure is ignored.
                    var packageName = "com.example.consulttwo"

                    if(pref.getContactDoctorEnabled())
                        packageName= "com.example.consultone"

                    context?.let {
                        var intent = it.packageManager.getLaunchIntentForPackage(packageName)
                        if (intent == null) {
                            intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("market://details?id=$packageName")
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        it.startActivity(intent)                    }
                } catch (e: Exception) {
                }
            }
            actionValue == 100 -> {
                showLoggingOptions()
                homeViewModel.trackEvent(
                        "Daily goal started",
                        hashMapOf("name" to "Reminder")
                )
            }
        }
    }

    /**
     * Handles the logging menu choice. Medicine shows the list sheet at once when the list has
     * loaded; otherwise it marks the request and shows a spinner until onMedicineListLoaded. The
     * other options open the add-reminder screen for their reminder type. Options not listed do
     * nothing.
     */
    override fun onOptionSelected(logItemType: LogItemType) {
        homeViewModel.trackEvent("Daily goal completed", null)
        when (logItemType) {
            LogItemType.MEDICINE -> {
                if (medicineList.isNotEmpty()) {
                    val medicineListSheet = MedicineListBottomSheet(
                        requireContext(),
                        medicineList,
                        this
                    )
                    medicineListSheet.show()
                } else {
                    isMedicineBottomRequested = true
                    (findCachedView(R.id.progressPreview) as ProgressBar).setVisible()
                }
            }
            LogItemType.DOCTOR_VISIT -> {
                startActivityForResult(
                    AddReminderActivity.createIntent(
                        requireContext(),
                        ReminderType.DOCTORVISIT,
                        -1
                    ),
                    ReminderListActivity.requestCodeMenuActivity
                )
            }
            LogItemType.MEAL -> {
                startActivityForResult(
                    AddReminderActivity.createIntent(
                        requireContext(),
                        ReminderType.MEAL,
                        -1
                    ),
                    ReminderListActivity.requestCodeMenuActivity
                )
            }
            LogItemType.ACTIVITY -> {
                startActivityForResult(
                    AddReminderActivity.createIntent(
                        requireContext(),
                        ReminderType.ACTIVITY,
                        -1
                    ),
                    ReminderListActivity.requestCodeMenuActivity
                )
            }
            LogItemType.BLOOD_PRESSURE -> {
                startActivityForResult(
                    AddReminderActivity.createIntent(
                        requireContext(),
                        ReminderType.BLOODPRESSURE,
                        -1
                    ),
                    ReminderListActivity.requestCodeMenuActivity
                )
            }
            LogItemType.BLOOD_SUGAR -> {
                startActivityForResult(
                    AddReminderActivity.createIntent(
                        requireContext(),
                        ReminderType.BLOODSUGAR,
                        -1
                    ),
                    ReminderListActivity.requestCodeMenuActivity
                )
            }
            LogItemType.WATER -> {
                startActivityForResult(
                    AddReminderActivity.createIntent(
                        requireContext(),
                        ReminderType.WATER,
                        -1
                    ),
                    ReminderListActivity.requestCodeMenuActivity
                )
            }
            LogItemType.WEIGHT -> {
                startActivityForResult(
                    AddReminderActivity.createIntent(
                        requireContext(),
                        ReminderType.WEIGHT,
                        -1
                    ),
                    ReminderListActivity.requestCodeMenuActivity
                )
            }
            LogItemType.LAB_REPORTS -> {
                startActivityForResult(
                    AddReminderActivity.createIntent(
                        requireContext(),
                        ReminderType.LABREPORT,
                        -1
                    ),
                    ReminderListActivity.requestCodeMenuActivity
                )
            }
            LogItemType.PEAKFLOW -> {
                startActivityForResult(
                    AddReminderActivity.createIntent(
                        requireContext(),
                        ReminderType.PEAKFLOW,
                        -1
                    ),
                    ReminderListActivity.requestCodeMenuActivity
                )
            }
            else -> {
            }
        }
    }


    /**
     * Routes results by request code: 200 for a chapter, 201 for a logging screen, 300 and 501 for
     * a refresh, and 601 for the goals celebration. Other codes are ignored, and every branch only
     * logs its exceptions.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            200 -> {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        // A carey card result takes precedence and refreshes the home data.
                        // Otherwise a completed chapter opens the unlock screen now if the feed
                        // has at most one chapter or card, or in the onResume that follows if it
                        // has more.
                        val bundle = data?.getBundleExtra("chapterBundle")
                        val isChapterCompleted = bundle?.getString("isChapterCompleted")
                        val isCareyCardPresent = bundle?.getBoolean("isCareyCardPresent", false)
                        if(isCareyCardPresent == true){
                            refreshHome()
                        } else if (isChapterCompleted == "true") {
                            if (homefeedAdapter.hasAtMostOneChapterOrCard()) {
                                openChapterUnlockScreen()
                            } else {
                                showChapterUnlock = true
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.logException()
                }
            }
            201 -> {
                try {
                    viewModelObj.trackEvent("Daily goal completed", null)
                } catch (e: Exception) {
                    e.logException()
                }
            }
            300 -> {
                try {
                    refreshHome()
                } catch (e: Exception) {
                    e.logException()
                }
            }
            501 -> {
                try {
                    refreshHome()
                } catch (e: Exception) {
                    e.logException()
                }
            }
            601 -> {
                try {
                    // A local copy keeps this update on the row that launched the celebration even
                    // if the field changes within the one-second delay. A row that has left the
                    // window, or a null result, is skipped.
                    val dailyGoalsCompleteView = this.dailyGoalsCompleteView
                    dailyGoalsCompleteView?.postDelayed({
                        // The celebration returns log_type and isCompleted: the goal row shows
                        // them (the log itself was already counted when it was handled, and a
                        // partial one already shows what is left). A met goal's status takes the
                        // place of what was left on the row's line.
                        if (data != null && dailyGoalsCompleteView.isAttachedToWindow) {
                            updateGoalsCompleteView(data, dailyGoalsCompleteView)
                            // A met goal also clears the row's remaining-target line.
                            if (data.getBooleanExtra("isCompleted", true)) dailyGoalsCompleteView.findViewById<TextView>(R.id.tvMenuItem)?.text = ""
                        }
                    }, 1000L)
                } catch (e: Exception) {
                    e.logException()
                }
            }
        }
    }

    /**
     * Compares the clicked view with views looked up afresh, so it needs the fragment's view. The
     * AQI branch flips the arrow and shows or hides the details, keeping the status lines visible
     * in both states.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            if (view == cnslPostLogging) {
                cnslPostLogging.visibility = View.GONE
                viewModelObj.postLoggingDismissed().setValue(true)
            } else if (view == clAQI) {
                if (clAQIDetails.isShown) {
                    ivArrow.animate().rotationBy(180.0f).start()
                    tvAQIStatusDesc.setVisible()
                    tvAQIStatus.setVisible()
                    cvAQI.height
                    clAQIDetails.setGone()
                } else {
                    ivArrow.animate().rotationBy(180.0f).start()
                    tvAQIStatusDesc.setVisible()
                    tvAQIStatus.setVisible()
                    clAQIDetails.setVisible()
                    cvAQI.height
                }
            } else if (view == ivClear) {
                if (cnslPostLogging.visibility == View.VISIBLE) {
                    hidePostLoggingView()
                }
            } else if (view == btnNext) {
                val mainActivity = activity as MainActivity
                // Opens the prescription upload screen with an empty argument, through the
                // activity.
                mainActivity.startActivity(UploadPrescriptionActivity.newIntent(mainActivity, ""))
            }
        }
    }

    /**
     * Drops any coachmark start still pending on journeyHandler.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            journeyHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.logException()
        }
    }

    override fun onItemChildClick(position: Int, view: View) {
        //Do nothing
    }

    /**
     * Writes nothing to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * When the trigger was pressed, saves the ongoing chapter's trigger text as the response
     * index, not selected, with type "symptom". The chapter and its trigger text are read with !!,
     * so it throws if either is missing.
     */
    override fun onTriggerBackPressed(isTriggered: Boolean) {
        if (isTriggered) {
            saveCareyCardResponse(
                homefeedAdapter.onGoingChapter!!,
                homefeedAdapter.onGoingChapter!!.carey_card_data?.triggerSelectedText!!,
                false,
                "symptom"
            )
        }
    }

    /**
     * Opens the detail screen for the medicine type. Every branch except mdi disables the tapped
     * view briefly first. The DPI title chooses the subtype, with any other title opening the
     * default DPI screen. Syrup uses the menu request code from MedicineMenuActivity; the rest use
     * ReminderListActivity's. Unknown types do nothing.
     */
    override fun onMenuItemClicked(type: String, title: String, view: View?) {
        when (type) {
            "nebulizer" -> {
                view?.disableShortly()
                startActivityForResult(
                    NebulizerActivity.createIntent(requireContext()),
                    ReminderListActivity.requestCodeMenuActivity, null
                )
            }
            "tablet" -> {
                view?.disableShortly()
                startActivityForResult(
                    TabletActivity.createIntent(requireContext()),
                    ReminderListActivity.requestCodeMenuActivity, null
                )
            }
            "bai" -> {
                view?.disableShortly()
                startActivityForResult(
                    BAIActivity.createIntent(requireContext()),
                    ReminderListActivity.requestCodeMenuActivity,
                    null
                )
            }
            "dpi" -> {
                view?.disableShortly()
                startActivityForResult(
                    when (title) {
                        "DPI Rotahaler" -> DPIActivity.newIntent(
                            requireContext(),
                            subType = MedicineType.DPIROTAHALER
                        )
                        "DPI Multihaler" -> DPIActivity.newIntent(
                            requireContext(),
                            subType = MedicineType.DPIMULTIHALER
                        )
                        "DPI Revolizer" -> DPIActivity.newIntent(
                            requireContext(),
                            subType = MedicineType.DPIREVOLIZER
                        )
                        else -> DPIActivity.newIntent(requireContext())
                    },
                    ReminderListActivity.requestCodeMenuActivity,
                    null
                )
            }
            "mdi" -> {
                startActivityForResult(
                    MDIActivity.createIntent(requireContext()),
                    ReminderListActivity.requestCodeMenuActivity, null
                )
            }
            "syrup" -> {
                view?.disableShortly()
                startActivityForResult(
                    SyrupActivity.newIntent(requireContext()),
                    MedicineMenuActivity.getMenuRequestCode(), null
                )
            }
            "capsule" -> {
                view?.disableShortly()
                startActivityForResult(
                    CapsuleActivity.createIntent(requireContext()),
                    ReminderListActivity.requestCodeMenuActivity, null
                )
            }
            "insulin_pen" -> {
                view?.disableShortly()
                startActivityForResult(
                    InsulinActivity.newIntent(requireContext()),
                    ReminderListActivity.requestCodeMenuActivity, null
                )
            }
            "injectable" -> {
                view?.disableShortly()
                startActivityForResult(
                    InjectableActivity.createIntent(requireContext()),
                    ReminderListActivity.requestCodeMenuActivity, null
                )
            }
            "nasal_spray" -> {
                view?.disableShortly()
                startActivityForResult(
                    NasalSprayActivity.createIntent(requireContext()),
                    ReminderListActivity.requestCodeMenuActivity, null
                )
            }
            "ointment" -> {
                view?.disableShortly()
                startActivityForResult(
                    OintmentActivity.createIntent(requireContext()),
                    ReminderListActivity.requestCodeMenuActivity, null
                )
            }
        }
    }

    /**
     * Hosts that do not implement MagazineArticleId leave it null, and article deep links then do
     * nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? MagazineArticleId)?.let {
            magazineArticleId = it
        }
    }

    /**
     * Stops the countdown before the fragment pauses; a failure is logged.
     */
    override fun onPause() {
        try {
            timerProgramCountdown.stop()
        } catch (e: Exception) {
            e.logException()
        }
        super.onPause()
    }

    /**
     * Skipping the feedback pushes the next prompt back and closes the card; user data is cleared
     * only while the preference flag is set.
     */
    override fun onSkipped() {
        viewModelObj.scheduleNextPrompt()
        showAppRatingAnimation()
        if (viewModelObj.isPrefFlagSet())
            viewModelObj.clearUserData()
    }

    /**
     * Observes with the fragment's lifecycle, so every true emission while the fragment is alive
     * shows the Health Connect card flow.
     */
    override fun onQuestionaireBackPressed(isQnaireBackPressed: Boolean) {
        if (isQnaireBackPressed) {
            viewModelObj.isPatientConfigured().observe(this, Observer {
                if (it) {
                    showCareyCardFlow()
                }
            })
        }
    }

    fun onLoggingOptionsRequested() {
        showLoggingOptions()
    }

    fun clearCareyCallbackType() {
        careyCallbackType = ""
    }

    fun markPeakLoggingPending() {
        isPeakLoggingPending = true
    }

    fun dismissSpotlight() {
        applyThemeAndDismissSpotlight()
    }

    // Layout resource of the home feed screen
    override fun getLayoutId(): Int = R.layout.fragment_home_feed


    /**
     * Static helpers that take the fragment as an argument and work on its private fields and
     * methods.
     */
    companion object {
        private val TAG: String = HomeFragment::class.java.simpleName

        /**
         * Delay in milliseconds before the journey deep link is acted on.
         */
        private const val CLICK_DELAY = 400L

        // Marks the level complete and notifies the journey listener
        @JvmStatic
        fun refreshJourneyStatus(fragment: HomeFragment, moduleId2: String, levelId2: String, it: Triple<*, *, *>) {
            val modid = moduleId2
            val levelid = levelId2
            val isCompletedBasic = it.second.toString()
            val isCompletedEasy = it.first.toString()
            // Once the server has the module's progress, the feed is loaded again so that the next
            // module it unlocks shows.
            fragment.homeViewModel.markLevelComplete(nowDateTime(), isCompletedEasy, isCompletedBasic, modid, levelid).observe(fragment) {
                fragment.refreshFeed()
            }
            fragment.journeyRefreshListener?.onJourneyRefresh()
        }

        /** A post-logging card that is already gone needs nothing cleared. */
        @JvmStatic
        fun onPostLoggingNotVisible() {
        }

        /**
         * A non-empty resolved link has "/deeplink/" removed and is handled; the loading state
         * ends either way.
         */
        @JvmStatic
        fun onDynamicLinkSuccess(deepLink: Ref.ObjectRef<String>, fragment: HomeFragment, pendingDynamicLinkData: Task<*>) {
            if (deepLink.element != "") {
                fragment.handleDeepLink((deepLink.element as String).replace("/deeplink/", ""))
            }
            // The feed is shown again whether or not a link was handled.
            fragment.hideShimmer()
        }

        /**
         * Dismisses the dialog, stores the user step and closes the rating card, then opens the
         * store listing through the market scheme, falling back to the web listing when no app
         * handles that scheme.
         */
        @JvmStatic
        fun openAppStorePage(fragment: HomeFragment, userStep: Int, dialog: DialogInterface) {
            dialog.dismiss()
            fragment.homeViewModel.setUserStep(userStep)
            fragment.showAppRatingAnimation()
            val appPackageName = fragment.requireContext().packageName
            try {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

        /**
         * Shows the logging sheet without a client only when the logo path is exactly an empty
         * string. A null client or null path fails the equals("") check, so the sheet gets the
         * client, or an empty ClientEntity. The list is cast to ArrayList<LogMainItem>, which
         * throws for any other list type.
         */
        @JvmStatic
        fun openLoggingBottomSheet(
            fragment: HomeFragment,
            cardList: List<*>,
            healthPackage: ClientEntity?
        ) {
            val clientPackageEntity = healthPackage?.let { fragment.requireContext().getLogoMedia(it, fragment.getViewModel().getSelectedTheme()) }

            if (clientPackageEntity?.path.isNullOrEmpty() && clientPackageEntity?.path.equals("")) {
                BottomSheetLoggingMain(
                    fragment.requireContext(),
                    cardList as ArrayList<LogMainItem>,
                    fragment,
                    fragment.getViewModel().getSelectedTheme()
                ).show()
            } else {
                BottomSheetLoggingMain(
                    fragment.requireContext(),
                    cardList as ArrayList<LogMainItem>,
                    healthPackage ?: ClientEntity(),
                    fragment,
                    fragment.getViewModel().getSelectedTheme()
                ).show()
            }
        }

        /**
         * A response with a body replaces the step ranges with those of the first goal whose type
         * contains "steps"; one without a body keeps the old ranges. The goal items are then
         * rebuilt from the stored targets, but this path does not hand them to the goals adapter.
         */
        @JvmStatic
        fun onTargetsLoaded(fragment: HomeFragment, resource: Resource<Response<TargetResponse>?>) {
            if (resource.data?.body() != null) {
                fragment.stepsRangeArray.clear()
                resource.data.body()?.targetData?.goals?.find {
                    it.type?.contains("steps") == true
                }?.let {
                    fragment.stepsRangeArray.addAll(it.range)
                }
            }
            Log.e(TAG, " stepsRangeArray size dowun under ${fragment.stepsRangeArray.size}")
            ElravoAnalytics().logDebugEvent("get target from DB started")
            fragment.getViewModel().getTargets().observe(fragment.viewLifecycleOwner) { targets ->
                fragment.buildDailyGoalItems(targets, fragment.getViewModel().getDiaryConditions())
            }
        }

        /**
         * Puts the air quality card into its loading state, resolves the address from the stored
         * coordinates, which throws if one is missing or not numeric, and resets the card again
         * when the fetch emits.
         */
        @JvmStatic
        fun onHomeDataLoaded(fragment: HomeFragment) {
            fragment.updateAqiSection()
            (fragment.activity as MainActivity).resolveAddress(
                fragment.getViewModel().homeRepo.get().getPref().latitude!!.toDouble(),
                fragment.getViewModel().homeRepo.get().getPref().longitude!!.toDouble()
            )

            fragment.getViewModel().fetchAqi()
                .observe(fragment.viewLifecycleOwner) {
                    fragment.updateAqiSection()
                }
        }

        /**
         * Writes the remaining steps and their percentage into the held row's complete-item views,
         * for example 2000 left of 8000 gives 75. It throws when no row is held.
         */
        @JvmStatic
        fun updateDailyGoalsCompleteView(fragment: HomeFragment) {
            fragment.dailyGoalsCompleteView!!.findViewById<TextView>(R.id.tvCompleteItemTitle)
                ?.text =
                fragment.getString(R.string.keepPushingText, fragment.stepsTarget.toString())
            fragment.dailyGoalsCompleteView!!.findViewById<ProgressBar>(R.id.circularProgressbar)
                ?.progress = 100 - fragment.stepsTarget * 100 / fragment.stepsTotalTarget
        }

        /**
         * Ends the spotlight and clicks the first child of the feed; with no child laid out,
         * performClick on the null result throws.
         */
        @JvmStatic
        fun triggerFirstHomeItemClick(fragment: HomeFragment) {
            fragment.applyThemeAndDismissSpotlight()

            fragment.requireView().findViewById<RecyclerView>(R.id.rvHome).getChildAt(0).performClick()
        }


        /**
         * Redraws the header and re-enables touch on the daily goals strip that lockHomeScreen had
         * frozen.
         */
        @JvmStatic
        fun enableDailyGoalsScroll(fragment: HomeFragment) {
            fragment.setProgressHeader()
            fragment.scrollViewDailyGoals.setEnabledRecursive(true)
        }

        /**
         * Picks the next coachmark step. An empty feed, a first item that is not a chapter, or a
         * first chapter with a blank status all add the home tab, refresh the chat and start the
         * activity's coachmarks. Only a first chapter with a status gets the chapter spotlight.
         * Every exception is logged.
         */
        @JvmStatic
        fun startCoachmarksAfterScroll(homeFragment: HomeFragment) {
            try {
                if(AppFlagsUtil.isEcmEnabled()) {
                    if(AppFlagsUtil.isHomeEnabled()){
                        val mainActivity = homeFragment.requireActivity() as MainActivity
                        mainActivity.showCoachmarks(false)
                    } else {
                        val adapter = homeFragment.requireView().findViewById<RecyclerView>(R.id.rvHome).adapter

                        if (adapter != null && adapter.itemCount == 0) {
                            AppFlagsUtil.addHomeTab()
                            homeFragment.viewModel.refreshChat()
                            (homeFragment.activity as MainActivity).showCoachmarks(true)
                        } else {
                            val list = (homeFragment.requireView().findViewById<RecyclerView>(R.id.rvHome).adapter as HomeFeedAdapter)
                            if (list.getFirstItem() !is ChapterEntity) {
                                AppFlagsUtil.addHomeTab()
                                homeFragment.viewModel.refreshChat()
                                (homeFragment.activity as MainActivity).showCoachmarks(true)
                            } else {
                                val firstChapterCard =
                                    (homeFragment.requireView().findViewById<RecyclerView>(R.id.rvHome).adapter as HomeFeedAdapter).getFirstItem() as ChapterEntity
                                if (firstChapterCard.progress_status.isNullOrBlank()) {
                                    AppFlagsUtil.addHomeTab()
                                    homeFragment.viewModel.refreshChat()
                                    (homeFragment.activity as MainActivity).showCoachmarks(true)
                                } else {
                                    val targets: ArrayList<CoachmarkTarget> = ArrayList()
                                    var view =
                                        homeFragment.requireView().findViewById<RecyclerView>(R.id.rvHome)
                                            .getChildAt(0)
                                    // Passing this container as the root attaches the inflated
                                    // layout to it, so inflate returns the container and overlay
                                    // is that FrameLayout.
                                    val onBoardingLinearContainer = FrameLayout(
                                        homeFragment.requireContext()
                                    )

                                    val overlay =
                                        homeFragment.layoutInflater.inflate(
                                            R.layout.coachmark_chapter_card,
                                            onBoardingLinearContainer
                                        )

                                    val targetBuilder = CoachmarkTarget.Builder()
                                    targetBuilder.anchorToView(view)
                                    targetBuilder.setShape(RoundedRectangle(view))
                                    targetBuilder.setOverlay(overlay)
                                    targetBuilder.setListener(CoachmarkTargetListener())
                                    val target_1 = targetBuilder.build()

                                    val titleView = overlay.findViewById<View>(R.id.tvCoachMarkTitle)
                                    target_1.setLinePathViewTarget(
                                        CoachmarkTarget.LinePathViewTarget(
                                            view,
                                            titleView,
                                        0.5f,
                                                -0.1f, -0.1f, 0.5f, 0f, 0f, 0.02f, 0.1f)
                                    )

                                    target_1.setIntermediatePointInLineAnimation(1)

                                    val targetTitle1 = homeFragment.getString(R.string.coach_mark_chapter_title)
                                    target_1.setTitle(targetTitle1)

                                    val targetHeading1 = homeFragment.getString(R.string.coach_mark_chapter_desc)
                                    target_1.setDescription(targetHeading1)

                                    //Thumb Lottie Target
                                    target_1.setThumbLottieTarget(
                                        CoachmarkTarget.ThumbLottieTarget(
                                            R.raw.thumb_animation,
                                            0.12f,
                                            0.5f,
                                            view
                                        )
                                    )

                                    // Runs applyScrollViewBackground just before the target is
                                    // shown.
                                    target_1.setTasksBeforeInit { homeFragment.applyScrollViewBackground() }
                                    targets.add(target_1)

                                    homeFragment.spotlight?.finish()
                                    val builder = Spotlight.Builder(homeFragment.requireActivity())
                                    builder.setTargets(targets)
                                    builder.setCancelable()
                                    builder.setAnimation(DecelerateInterpolator(2f))
                                    builder.setOnSpotlightListener(CoachmarkSpotlightListener())

                                    // Sets the all above custom behavior to Spotlight
                                    homeFragment.spotlight = builder.build()

                                    // The great-grandparent's isHidden decides whether the
                                    // spotlight starts; a failed cast counts as false, so the
                                    // spotlight starts.
                                    val allowedToTap = try {
                                        (homeFragment.parentFragment?.parentFragment?.parentFragment as HomeFragmentWithNavGraph).isHidden
                                    } catch (e: Exception) {
                                        false
                                    }

                                    // The spotlight only starts when allowedToTap is false. The
                                    // interceptor is shown in both cases.
                                    if (!allowedToTap) {
                                        homeFragment.spotlight?.start()
                                    }

                                    (homeFragment.activity as MainActivity).showCoachmarkInterceptor()

                                    // Locks the screen and then re-enables the first feed child,
                                    // so the highlighted chapter card still takes taps.
                                    try {
                                        homeFragment.lockHomeScreen()
                                        view = homeFragment.requireView().findViewById<RecyclerView>(R.id.rvHome)
                                            .getChildAt(0)
                                        view.setEnabledRecursive(true)
                                    } catch (e: Exception) {
                                        logException(e)
                                    }

                                    overlay.setOnClickListener { homeFragment.onClick(it) }
                                }
                            }
                        }

                    }
                }
            }
            catch (e: Exception) {
                logException(e)
            }
        }

        /**
         * Ends the current spotlight, unlocks the screen and resets the first two tab backgrounds.
         * It then scrolls so that the feed's window position plus 80% of its height becomes the
         * scroll offset, so a feed 1000 px tall at y 600 gives 1400. The next coachmark step runs
         * 500 ms later.
         */
        @JvmStatic
        fun thirdCoachMarkCompleted(homeFragment: HomeFragment) {
            try {
                //Close current coachmarks
                homeFragment.spotlight?.finish()
                homeFragment.unlockHomeScreen()
                val firstChild = (homeFragment.parentFragment as HomeParentFragment).requireView().findViewById<CustomNavControl>(R.id.tbHome).getChildAt(0)
                firstChild.applyBackgroundColor(R.color.white_two)

                val secondChild = (homeFragment.parentFragment as HomeParentFragment).requireView().findViewById<CustomNavControl>(R.id.tbHome).getChildAt(1)
                secondChild.applyBackgroundColor(R.color.white_two)

                // Scroll so that most of the home feed list is passed
                val pixels = IntArray(2)
                homeFragment.requireView().findViewById<RecyclerView>(R.id.rvHome).getLocationInWindow(pixels)
                val y = pixels[1].toFloat() + homeFragment.requireView().findViewById<RecyclerView>(R.id.rvHome).height * 0.8

                homeFragment.requireView().findViewById<LockableNestedScrollView>(R.id.nsHome).scrollY = y.roundToInt()

                homeFragment.postDelayedTask(500L) {
                    startCoachmarksAfterScroll(homeFragment)
                }
            } catch (e: Exception) {
                logException(e)
            }
        }

        /**
         * Same effect as onSkipped: close the card, push back the next prompt, and clear user data
         * while the preference flag is set.
         */
        @JvmStatic
        fun onAppRatingLaterClicked(fragment: HomeFragment) {
            ElravoAnalytics().logDebugEvent("app rating later clicked")
            fragment.showAppRatingAnimation()
            fragment.viewModel.scheduleNextPrompt()
            if(fragment.viewModel.isPrefFlagSet())
                fragment.viewModel.clearUserData()
        }

        /**
         * On the first build, while dailyGoalsItems is empty, it sets a horizontal layout and a
         * new adapter that allows editing unless read-only mode is on. Later builds hand the
         * rebuilt items to the existing adapter. A build that yields no items repeats the
         * first-build setup next time, and every exception is swallowed.
         */
        @JvmStatic
        fun updateDailyGoals(fragment:HomeFragment, dailyTargetsList: List<TargetData>){
            try {
                if(fragment.dailyGoalsItems.isEmpty()) {
                    val dailyGoalsRv =  fragment.requireView().findViewById<RecyclerView>(R.id.rvProgramLogClient)
                    dailyGoalsRv.layoutManager =
                        LinearLayoutManager(
                            fragment.activity,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    fragment.buildDailyGoalItems(dailyTargetsList, fragment.viewModel.getDiaryConditions())

                    val isTruDoc = AppFlagsUtil.currentAppTheme == AppColorThemeEnum.TruDoc
                    val adapter = HomeDailyGoalsRvAdapter(fragment.dailyGoalsItems, !fragment.viewModel.getPreferences().isReadOnlyMode(),
                        AppFlagsUtil.isSrwEnabled(), isTruDoc
                    )

                    adapter.setRvAdapterItemClickListener(fragment)
                    dailyGoalsRv.setAdapter(adapter)
                } else {
                    fragment.buildDailyGoalItems(dailyTargetsList, fragment.viewModel.getDiaryConditions())
                    val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.rvProgramLogClient).getAdapter() as HomeDailyGoalsRvAdapter
                    adapter.setDailyGoalsItems(fragment.dailyGoalsItems)
                }
            } catch (e: Exception) {

            }
        }
        @JvmStatic
        fun onRefreshHomeFeed(fragment: HomeFragment) {
            fragment.refreshHome()
        }

        /**
         * The card leaves the feed before the response is saved, so it disappears whatever the
         * save's outcome.
         */
        @JvmStatic
        fun onQuestionnaireSubmitted(fragment: HomeFragment, data: QuestionaireResponseData) {
            fragment.hideQuestionnaire()
            fragment.homeViewModel.saveQuestionnaireResponse(data)
        }

        @JvmStatic
        fun onViewClicked(fragment: HomeFragment, view: View) {
            fragment.onStarRatingClick(view)
        }

        /**
         * Acts only on a successful save. Each emission of hasFeedEntry redraws the whole feed,
         * and the card is then tracked as dismissed when show is true or as completed otherwise. A
         * missing uuxid, module or card field throws, and the exception is swallowed, which skips
         * the tracking.
         */
        @JvmStatic
        fun onCareyCardResponse(
                fragment: HomeFragment,
                chapterEntity: ChapterEntity,
                show: Boolean,
                careyCardResponseType: String,
                data: GenericResponseData
        ) {
            if (data.isSuccess) {

                fragment.homeViewModel.apply {
                    try {
                        hasFeedEntry(
                                chapterEntity.uuxid!!,
                                fragment.homefeedData?.module?.uuxid!!
                        ).observe(
                                fragment,
                                { fragment.homefeedAdapter.notifyDataSetChanged() }
                        )

                        val payLoad = HashMap<String, String?>()
                        if (show) {
                            payLoad["id"] = chapterEntity.carey_card_data?.id!!
                            payLoad["name"] = chapterEntity.carey_card_data?.title!!
                            payLoad["type"] = chapterEntity.carey_card_data?.type!!
                            payLoad["subcategory"] = careyCardResponseType
                            fragment.homeViewModel.trackEvent("Carey card dismissed", payLoad)
                        } else {

                            payLoad["id"] = chapterEntity.carey_card_data?.id!!
                            payLoad["name"] = chapterEntity.carey_card_data?.title!!
                            payLoad["type"] = chapterEntity.carey_card_data?.type!!
                            payLoad["subcategory"] = careyCardResponseType
                            fragment.homeViewModel.trackEvent("Carey card completed", payLoad)
                        }
                    } catch (e: Exception) {

                    }
                }

            }
        }

        /**
         * Replaces the medicine list. If the medicine option was tapped while the list was
         * missing, the sheet opens now and the spinner hides.
         */
        @JvmStatic
        fun onMedicineListLoaded(
                fragment: HomeFragment,
                list: ArrayList<MedicineMenuEntity>
        ) {
            fragment.medicineList.clear()
            fragment.medicineList.addAll(list)
            if (fragment.isMedicineBottomRequested) {
                MedicineListBottomSheet(
                        fragment.requireContext(),
                        fragment.medicineList,
                        fragment
                ).show()
                fragment.requireView().findViewById<ProgressBar>(R.id.progressPreview).setGone()
            }
        }


        /**
         * Stores the user step and closes the rating card.
         */
        @JvmStatic
        fun onGoalTaskComplete(fragment: HomeFragment, goalStepCount: Int, instantAppReviewTask: Task<*>) {
            fragment.homeViewModel.setUserStep(goalStepCount)
            fragment.showAppRatingAnimation()
        }

        /**
         * Reads the held row's goal ring, counting a missing ring as 0. At 100 or more it writes
         * the step count into the title. Below 100 it opens the celebration with the last range's
         * title, and with no ranges the lookup throws and the title stays null.
         */
        @JvmStatic
        fun updateStepsProgress(fragment: HomeFragment) {
            var title: String? = null
            var progressBar =
                    fragment.dailyGoalsCompleteView?.findViewById<ProgressBar>(R.id.pbGoal)
            var progress = progressBar?.progress ?: 0

            if (progress >= 100) {
                Log.e(TAG, "1772  " + progress)

                val ltTitleStep: TextView? =
                        fragment.dailyGoalsCompleteView!!.findViewById<TextView>(R.id.ltTitleSteps)
                ltTitleStep?.text =
                        fragment.getString(R.string.steps_goal, fragment.stepCountAdded.toInt().toString())


            } else {
                try {

                    title =
                            fragment.findTranslation(fragment.stepsRangeArray[fragment.stepsRangeArray.size - 1].languageTranslation)
                    if (title == null) {
                        title = fragment.stepsRangeArray[fragment.stepsRangeArray.size - 1].popup
                    }
                } catch (e: Exception) {

                }
                try {
                    Log.e(TAG, "title at 100  " + title)

                    val relativeLayout =
                            fragment.dailyGoalsCompleteView!!.findViewById<RelativeLayout>(R.id.rlProgress)

                    fragment.openDailyGoalsCompleted(relativeLayout, progress, LoggingType.STEPS_COUNT, title)


                } catch (e: Exception) {

                }


            }

        }

        /**
         * A missing ring gives a null progress, which openDailyGoalsCompleted treats as 100, so
         * nothing opens. The row itself is read with !!, so it throws when no row is held.
         */
        @JvmStatic
        fun logActivityProgress(fragment: HomeFragment) {
            var progressBar =
                    fragment.dailyGoalsCompleteView!!.findViewById<ProgressBar>(R.id.pbGoal)
            var progress = progressBar?.progress
            var relativeLayout =
                    fragment.dailyGoalsCompleteView!!.findViewById<RelativeLayout>(R.id.rlProgress)

            fragment.openDailyGoalsCompleted(relativeLayout, progress, LoggingType.ACTIVITY)
        }

        /**
         * Same as the activity version for meals, except that the ring lookup tolerates a missing
         * row and only the layout lookup throws.
         */
        @JvmStatic
        fun logMealProgress(fragment: HomeFragment) {
            var progressBar =
                    fragment.dailyGoalsCompleteView?.findViewById<ProgressBar>(R.id.pbGoal)
            var progress = progressBar?.progress
            var relativeLayout =
                    fragment.dailyGoalsCompleteView!!.findViewById<RelativeLayout>(R.id.rlProgress)

            fragment.openDailyGoalsCompleted(relativeLayout, progress, LoggingType.MEAL)
        }
    }
}
