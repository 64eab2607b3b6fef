package elravo.care.features.home.view.homefeed.fragments

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.facebook.shimmer.ShimmerFrameLayout
import kotlin.math.roundToInt
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.coachmarks.library.CoachmarkTarget
import elravo.care.coachmarks.library.Spotlight
import elravo.care.coachmarks.library.shape.RoundedRectangle
import elravo.care.features.diary.data.LogItemType
import elravo.care.features.diary.data.LogMainItem
import elravo.care.features.home.data.TargetData
import elravo.care.features.home.listener.OnQuestionaireBackPressedListener
import elravo.care.features.home.listener.OnTriggerBackPressedListener
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.DiaryConditionEntity
import elravo.care.features.home.view.HomeFragmentWithNavGraph
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.adapter.HomeDailyGoalsRvAdapter
import elravo.care.features.home.view.homefeed.adapter.HomeFeedAdapter
import elravo.care.features.home.view.homefeed.bottomsheets.BottomSheetAppRating
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.settings.view.adapter.ProfileProgressAdapter
import elravo.care.features.settings.view.detailed.medicine.listener.MedicineMenuItemClickListener
import elravo.care.features.settings.view.detailed.reminder.adapter.MainLoggingBottomsheetListAdapter
import elravo.care.features.settings.view.detailed.reminder.bottomsheet.BottomSheetLoggingMain
import elravo.care.utils.AppColorThemeEnum
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.logException
import elravo.care.utils.postDelayedTask
import elravo.care.utils.setEnabledRecursive
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.widgets.customnavigation.CustomNavControl
import elravo.care.widgets.seekbar.LockableNestedScrollView

class HomeFragment : Hilt_HomeFragment<HomeViewModel>(), View.OnClickListener,
    RVAdapterItemClickListener, OnQuestionaireBackPressedListener, OnTriggerBackPressedListener,
    MedicineMenuItemClickListener,
    MainLoggingBottomsheetListAdapter.MainLoggingBottomSheetListClickListener,
    BottomSheetAppRating.AppRatingBottomSheetClickListener,
    ProfileProgressAdapter.WhatLeftListener {

    /**
     * The current coachmark overlay. It is finished before being replaced and when the third
     * coachmark completes.
     */
    private var spotlight:Spotlight ?= null

    /**
     * Builds the entries for the main logging sheet and shows it.
     */
    private fun showLoggingOptions() {
        val diaryConditions: List<DiaryConditionEntity> = viewModel.getDiaryConditions()
        val logMainItems = ArrayList<LogMainItem>()

        // The doctor visit entry is only added when the flag is on, and then always comes first.
        if (AppFlagsUtil.isSdvEnabled()) {
            run {
                var item = LogMainItem()
                item.setIcon(R.drawable.ic_doctor_visit)
                item.setTitle(getString(R.string.tilte_doctor_visit))
                item.setItemType(LogItemType.DOCTOR_VISIT)
                logMainItems.add(item)
            }
        }

        run {
            val item = LogMainItem()
            item.setIcon(R.drawable.ic_medicine)
            item.setTitle(getString(R.string.title_medicine))
            item.setItemType(LogItemType.MEDICINE)
            logMainItems.add(item)
        }
        // Titles are matched as exact English strings. An unknown title adds nothing, so list
        // order is doctor visit (if enabled), medicine, then conditions in stored order.
        for (i in diaryConditions.indices) {
            val item = LogMainItem()

            when (diaryConditions.get(i).title) {
                "Meal" -> {
                    item.setIcon(R.drawable.ic_meal)
                    item.setTitle(getString(R.string.meal))
                    item.setItemType(LogItemType.MEAL)
                    logMainItems.add(item)
                }

                "Activity" -> {
                    item.setIcon(R.drawable.ic_activity)
                    item.setTitle(getString(R.string.activity))
                    item.setItemType(LogItemType.ACTIVITY)
                    logMainItems.add(item)
                }

                "Blood Sugar" -> {
                    item.setIcon(R.drawable.ic_blood_sugar)
                    item.setTitle(getString(R.string.blood_sugar))
                    item.setItemType(LogItemType.BLOOD_SUGAR)
                    logMainItems.add(item)
                }

                "Blood Pressure" -> {
                    item.setIcon(R.drawable.ic_blood_pressure)
                    item.setTitle(getString(R.string.blood_pressure))
                    item.setItemType(LogItemType.BLOOD_PRESSURE)

                    logMainItems.add(item)
                }

                "Weight" -> {
                    item.setIcon(R.drawable.ic_weight)
                    item.setTitle(getString(R.string.weight))
                    item.setItemType(LogItemType.WEIGHT)

                    logMainItems.add(item)
                }

                "Water" -> {
                    item.setIcon(R.drawable.ic_water)
                    item.setTitle(getString(R.string.water))
                    item.setItemType(LogItemType.WATER)

                    logMainItems.add(item)
                }
                "Lab Reports"->{
                    // Lab reports are offered only when no permission is stored or it allows adding
                    if(pref.labReportsPermission().isNullOrEmpty() || pref
                            .labReportsPermission()?.contains("add") == true ) {
                        item.setIcon(R.drawable.ic_lab_report)
                        item.setTitle(getString(R.string.lab_report))
                        item.setItemType(LogItemType.LAB_REPORTS)
                        logMainItems.add(item)
                    }

                }
                "Peak Flow" -> {
                    item.setIcon(R.drawable.ic_peak_flow)
                    item.setTitle(getString(R.string.peak_flow))
                    item.setItemType(LogItemType.PEAKFLOW)
                    logMainItems.add(item)
                }


            }
        }
        // With the feature on, a new sheet is shown for each value the client observer delivers
        // while the view is alive. The same item list is reused each time. Otherwise one sheet is
        // shown at once with the stored user id.
        if(viewModel.isFeatureEnabled()){
            viewModel.client.observe(viewLifecycleOwner) { value ->
                BottomSheetLoggingMain(
                    this@HomeFragment.requireContext(),
                    logMainItems, this, value
                ).show()
            }
        } else {
            BottomSheetLoggingMain(
                this@HomeFragment.requireContext(),
                logMainItems, this, viewModel.getStoredUserId()
            ).show()
        }

    }

    private fun hideShimmerAndShowContent(){
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerHome).d()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerHome).setVisible()
        requireView().findViewById<LockableNestedScrollView>(R.id.nsHome).setInvisible()
        if(viewModel.isAppFlagEnabled()) {
            requireView().findViewById<ConstraintLayout>(R.id.layShimmerAqi).setVisible()
            requireView().findViewById<View>(R.id.titleAQI34).setVisible()
            requireView().findViewById<View>(R.id.titleAQI).setVisible()
            requireView().findViewById<View>(R.id.dotAQI).setVisible()
        }
    }

    private fun hidePostLoggingView() {
        val animation = android.view.animation.TranslateAnimation(
            0f, 0f, 0f, 200f
        )
        animation.duration = 300
        // fillAfter keeps the view shifted 200 px down after the 300 ms run, until the end
        // callback hides it.
        animation.fillAfter = true
        requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cnslPostLogging)
            .startAnimation(animation)

        // The listener is attached after startAnimation. onAnimationEnd fires when the animation
        // finishes.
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

    private fun setLottieThemeColor(lav_internet_anim: LottieAnimationView) {
        // KeyPath("**") matches every layer, so the whole animation is tinted with colorPrimary.
        // SRC_ATOP keeps each layer's own alpha.
        lav_internet_anim.addValueCallback(
            KeyPath("**"),
            LottieProperty.E
        ) {
            PorterDuffColorFilter(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    companion object {

        @JvmStatic
        fun startCoachmarksAfterScroll(homeFragment: HomeFragment) {
            try {
                if(AppFlagsUtil.isEcmEnabled()) {
                    if(AppFlagsUtil.isHomeEnabled()){
                        val mainActivity = homeFragment.requireActivity() as MainActivity
                        mainActivity.showCoachmarks(false)
                    } else {
                        val adapter = homeFragment.requireView().findViewById<RecyclerView>(R.id.rvHome).adapter

                        // Any adapter that is not empty falls through to the HomeFeedAdapter cast
                        // below.
                        if (adapter != null && adapter.itemCount == 0) {
                            AppFlagsUtil.addHomeTab()
                            homeFragment.viewModel.refreshChat()
                            (homeFragment.activity as MainActivity).showCoachmarks(true)
                        } else {
                            val list = (homeFragment.requireView().findViewById<RecyclerView>(R.id.rvHome).adapter as HomeFeedAdapter)
                            // firstItem decides whether the chapter coachmark can be shown.
                            if (list.firstItem !is ChapterEntity) {
                                AppFlagsUtil.addHomeTab()
                                homeFragment.viewModel.refreshChat()
                                (homeFragment.activity as MainActivity).showCoachmarks(true)
                            } else {
                                val firstChapterCard =
                                    (homeFragment.requireView().findViewById<RecyclerView>(R.id.rvHome).adapter as HomeFeedAdapter).firstItem as ChapterEntity
                                if (firstChapterCard.progress_status.isNullOrBlank()) {
                                    AppFlagsUtil.addHomeTab()
                                    homeFragment.viewModel.refreshChat()
                                    (homeFragment.activity as MainActivity).showCoachmarks(true)
                                } else {
                                    val targets: ArrayList<CoachmarkTarget> = ArrayList()
                                    // The anchor is the RecyclerView's first attached child view,
                                    // which after scrolling need not be adapter position 0.
                                    var view =
                                        homeFragment.requireView().findViewById<RecyclerView>(R.id.rvHome)
                                            .getChildAt(0)
                                    // Inflating into a non-null root attaches the layout to it and
                                    // returns that root, so overlay is this FrameLayout and the
                                    // title lookups search the inflated children.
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
                                    targetBuilder.setListener(StartCoachmarksTarget4Listener())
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

                                    target_1.setTasksBeforeInit(ScrollCoachmarkListener(homeFragment))
                                    targets.add(target_1)

                                    // Any earlier spotlight is finished before the reference is
                                    // replaced, so at most one stays tracked.
                                    homeFragment.spotlight?.finish()
                                    val builder = Spotlight.Builder(homeFragment.requireActivity())
                                    builder.setTargets(targets)
                                    builder.applyDefaults()
                                    builder.setAnimation(DecelerateInterpolator(2f))
                                    builder.setOnSpotlightListener(ScrollCoachmarkDismissListener())

                                    // Sets the all above custom behavior to Spotlight
                                    homeFragment.spotlight = builder.build()

                                    // If any of the three parents is missing or is not a
                                    // HomeFragmentWithNavGraph, the cast throws and this falls
                                    // back to false, so the spotlight still starts.
                                    val allowedToTap = try {
                                        (homeFragment.parentFragment?.parentFragment?.parentFragment as HomeFragmentWithNavGraph).h1()
                                    } catch (e: Exception) {
                                        false
                                    }

                                    // The spotlight only starts when h1() returns false. The
                                    // interceptor is shown in both cases.
                                    if (!allowedToTap) {
                                        homeFragment.spotlight?.start()
                                    }

                                    (homeFragment.activity as MainActivity).showCoachmarkInterceptor()

                                    try {
                                        homeFragment.lockHomeScreen()
                                        // The first child is looked up again after lockHomeScreen,
                                        // and it and its descendants are set enabled.
                                        view = homeFragment.requireView().findViewById<RecyclerView>(R.id.rvHome)
                                            .getChildAt(0)
                                        view.setEnabledRecursive(true)
                                    } catch (e: Exception) {
                                        logException(e)
                                    }

                                    // Taps on the overlay go to this fragment's onClick.
                                    overlay.setOnClickListener { homeFragment.onClick(it) }
                                }
                            }
                        }

                    }
                }
            }
            catch (e: Exception) {
                // Failures anywhere in this chain are logged and the coachmark is not shown.
                logException(e)
            }
        }

        @JvmStatic
        fun thirdCoachMarkCompleted(homeFragment: HomeFragment) {
            // A failure anywhere, including a parent that is not a HomeParentFragment, is logged
            // and skips the scroll and the delayed coachmark start.
            try {
                //Close current coachmarks
                homeFragment.spotlight?.finish()
                homeFragment.unlockHomeScreen()
                // The first two children of the tab bar both get the white_two background.
                val firstChild = (homeFragment.parentFragment as HomeParentFragment).requireView().findViewById<CustomNavControl>(R.id.tbHome).getChildAt(0)
                firstChild.applyBackgroundColor(homeFragment.resources.getColor(R.color.white_two))

                val secondChild = (homeFragment.parentFragment as HomeParentFragment).requireView().findViewById<CustomNavControl>(R.id.tbHome).getChildAt(1)
                secondChild.applyBackgroundColor(homeFragment.resources.getColor(R.color.white_two))

                // Scroll so that most of the home feed list is passed
                val pixels = IntArray(2)
                homeFragment.requireView().findViewById<RecyclerView>(R.id.rvHome).getLocationInWindow(pixels)
                val y = pixels[1].toFloat() + homeFragment.requireView().findViewById<RecyclerView>(R.id.rvHome).height * 0.8

                homeFragment.requireView().findViewById<LockableNestedScrollView>(R.id.nsHome).G(y.roundToInt())

                // The chapter coachmark is built 500 ms later, after the scroll call, and reads
                // the list's first child at that point.
                postDelayedTask(homeFragment, 500L) {
                    startCoachmarksAfterScroll(homeFragment)
                }
            } catch (e: Exception) {
                logException(e)
            }
        }

        @JvmStatic
        fun onAppRatingLaterClicked(fragment: HomeFragment) {
            ElravoAnalytics().logDebugEvent("app rating later clicked")
            fragment.showAppRatingAnimation()
            fragment.viewModel.scheduleNextPrompt()
            // User data is cleared only when isPrefFlagSet returns true. The next prompt is
            // scheduled either way.
            if(fragment.viewModel.isPrefFlagSet())
                fragment.viewModel.clearUserData()
        }

        @JvmStatic
        fun updateDailyGoals(fragment:HomeFragment, dailyTargetsList: List<TargetData>){
            try {
                // An empty dailyGoalsItems counts as first setup, so the layout manager and
                // adapter are created here. If a build leaves the list empty, the next call
                // creates a fresh adapter again.
                if(fragment.dailyGoalsItems.isEmpty()) {
                    val dailyGoalsRv =  fragment.requireView().findViewById<RecyclerView>(R.id.rvProgramLogClient)
                    dailyGoalsRv.layoutManager =
                        LinearLayoutManager(
                            fragment.activity,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    // buildDailyGoalItems fills fragment.dailyGoalsItems, which the adapter below
                    // is given.
                    fragment.buildDailyGoalItems(dailyTargetsList, fragment.viewModel.getDiaryConditions())

                    val isTruDoc = AppFlagsUtil.getCurrentAppTheme() == AppColorThemeEnum.TruDoc
                    // Goals are editable only when the preferences are not in read-only mode.
                    val adapter = HomeDailyGoalsRvAdapter(fragment.dailyGoalsItems, !fragment.viewModel.preferences.isReadOnlyMode(),
                        AppFlagsUtil.isSrwEnabled(), isTruDoc
                    )

                    adapter.setRvAdapterItemClickListener(fragment)
                    dailyGoalsRv.setAdapter(adapter)
                } else {
                    // Later calls rebuild the items and hand them to the adapter already set on
                    // the list.
                    fragment.buildDailyGoalItems(dailyTargetsList, fragment.viewModel.getDiaryConditions())
                    val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.rvProgramLogClient).getAdapter() as HomeDailyGoalsRvAdapter
                    adapter.setDailyGoalsItems(fragment.dailyGoalsItems)
                }
            } catch (e: Exception) {

            }
        }
    }

}
