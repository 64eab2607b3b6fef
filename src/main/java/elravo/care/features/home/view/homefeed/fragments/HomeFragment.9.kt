package elravo.care.features.home.view.homefeed.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.DateTimeUtils2
import com.airbnb.lottie.LottieAnimationView
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.home.listener.OnQuestionaireBackPressedListener
import elravo.care.features.home.listener.OnTriggerBackPressedListener
import elravo.care.features.home.view.faq.FAQActivity
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.adapter.HomeFeedAdapter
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
import elravo.care.features.settings.view.adapter.ProfileProgressAdapter
import elravo.care.features.settings.view.data.ProfileProgressItem
import elravo.care.features.settings.view.data.ProfileProgressItemEnum
import elravo.care.features.settings.view.detailed.medicine.listener.MedicineMenuItemClickListener
import elravo.care.features.settings.view.detailed.prescription.PrescriptionActivity
import elravo.care.features.settings.view.detailed.reminder.ReminderListActivity
import elravo.care.features.settings.view.detailed.reminder.adapter.MainLoggingBottomsheetListAdapter
import elravo.care.utils.AppColorThemeEnum
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.DeeplinkEnum
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.firstWord
import elravo.care.utils.isRtl
import elravo.care.utils.observeLiveData
import elravo.care.utils.postDelayedTask
import elravo.care.utils.replaceDelayedCallback
import elravo.care.utils.setVisible
import elravo.care.utils.show2
import elravo.care.utils.theming.applyDefaultBackgroundTint
import elravo.care.utils.theming.applyTextColor
import elravo.care.utils.theming.applyThemeBackground
import elravo.care.widgets.flippertext.CountDownClock
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

@AndroidEntryPoint
class HomeFragment : BaseHomeFragment<HomeViewModel>(),
    View.OnClickListener,
    RVAdapterItemClickListener, OnQuestionaireBackPressedListener, OnTriggerBackPressedListener,
    MedicineMenuItemClickListener,
    MainLoggingBottomsheetListAdapter.MainLoggingBottomSheetListClickListener,
    BottomSheetAppRating.AppRatingBottomSheetClickListener,
    ProfileProgressAdapter.WhatLeftListener {

    private var magazineArticleId: MagazineArticleId? = null
    private lateinit var linearLayoutManager: GridLayoutManager
    private lateinit var homefeedAdapter: HomeFeedAdapter

    private lateinit var type: String
    private var journeyRefreshListener: JourneyRefreshListener? = null

    companion object {
        /**
         * Delay in milliseconds before the journey deep link opens.
         */
        private const val CLICK_DELAY = 400L
    }

    /**
     * Receives the article ID parsed from an article deep link.
     */
    interface MagazineArticleId {
        fun onArticleIdSelected(articleId: String)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any exception while restyling for this theme is swallowed, so the rest of view setup
        // still runs.
        try {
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

        // Content is shown right away, and again each time hideShimmerView emits.
        hideShimmerAndShowContent()

        homeViewModel.hideShimmerView.observe(viewLifecycleOwner, {
            hideShimmerAndShowContent()
        })

        homeViewModel.medicineMenu.observe(viewLifecycleOwner) {
            activity?.invalidateOptionsMenu()
        }


        // This requires the parent fragment to be a HomeParentFragment; any other parent throws
        // ClassCastException here.
        journeyRefreshListener = parentFragment as HomeParentFragment

        homeViewModel.showSoftUpdate.observe(viewLifecycleOwner) {
            journeyRefreshListener?.onRefreshJourney()
        }

        // Client updates redraw the header only when the feature is enabled at view creation.
        if(homeViewModel.isFeatureEnabled()){
            homeViewModel.client.observe(viewLifecycleOwner) {
                setProgressHeader()
            }
        }


        /**
         * set the logName from session id
         */
        requireView().findViewById<TextView>(R.id.tvLogNameClient).text =
            "${getString(R.string.caps_Good)} ${homeViewModel.getCachedSessionId()?.firstWord()}"

        homeViewModel.targetLiveData.observe(viewLifecycleOwner) {
            // Only a non-empty target list redraws the header; null or empty emissions are
            // ignored.
            if (it?.isEmpty() == false) {
                setProgressHeader()
            }
        }
        homeViewModel.fetchMasterData()

        // The adapter decides each row's width: on this 2-span grid a span size of 2 fills the row
        // and 1 takes half.
        val gridLayoutSpanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return homefeedAdapter.getSpanSize(position)
                }
            }
        // Two spans per row; span sizes from the lookup must stay between 1 and 2.
        linearLayoutManager = GridLayoutManager(context, 2)
        linearLayoutManager.spanSizeLookup = gridLayoutSpanSizeLookup
        homefeedAdapter = HomeFeedAdapter(context)
        homefeedAdapter.setParent(this@HomeFragment)
        requireView().findViewById<RecyclerView>(R.id.rvHome)
            .layoutManager = linearLayoutManager
        // Adjust the default item animator before attaching it
        val itemAnimator: RecyclerView.ItemAnimator = DefaultItemAnimator()
        itemAnimator.t()
        itemAnimator.s()
        itemAnimator.v()
        itemAnimator.w()
        requireView().findViewById<RecyclerView>(R.id.rvHome).itemAnimator =
            itemAnimator
        requireView().findViewById<RecyclerView>(R.id.rvHome)
            .adapter = homefeedAdapter

        refreshProgramCard()

        setProgressHeader()


        // Show the AQI card only when enabled
        if (homeViewModel.isAppFlagEnabled()) {
            updateAqiSection()
            homeViewModel.locationPermissionResponse.observe(viewLifecycleOwner, {
                updateAqiSection()
            })

            requireView().findViewById<TextView>(R.id.tvAQILastUpdated)
                .setOnClickListener {
                    updateAqiSection()
                }
            requireView().findViewById<ConstraintLayout>(R.id.clAQI)
                .setVisible()
            homeViewModel.aqiResponse.observe(viewLifecycleOwner, {
                updateAqiSection()
            })
        }

        showAppRatingCard()

        observeLiveData(
            itemLiveData = homeViewModel.messageEvents,
            observer = PermissionMessagesObserver(this),
        )


        if (pref.isPrescriptionEnabled()) {
            requireView().findViewById<CardView>(R.id.cvPrescriptionCard)
                .show2()
            // In right-to-left layouts the logo is mirrored horizontally.
            if (requireContext().isRtl()) {
                requireView().findViewById<ImageView>(R.id.ivPrescriptionLogo)
                    .scaleX = -1f
            }
        }

        requireView().findViewById<CountDownClock>(R.id.timerProgramCountdown)
            .setCountdownCallBack(object : CountDownClock.CountdownCallBack {
                // When the countdown ends, the program card is rebuilt with a reset; any failure
                // there is ignored.
                override fun onCountdownFinished() {
                    try {
                        refreshProgramCard(shouldReset = true)
                    } catch (_: Exception) {
                    }
                }

                override fun onCountdownTick() {
                }
            })

        requireView().findViewById<SwipeRefreshLayout>(R.id.srlHome)
            .setOnRefreshListener {
                // Refresh the survey card
                homeViewModel.fetchSurveyForCard()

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

        arguments?.let {
            if (it.containsKey("type")) {
                // A missing "type" key leaves the lateinit type unassigned; an empty value skips
                // all deep link handling, including setTabIndex.
                type = it.getString("type", "")
                if(type != ""){
                    homeViewModel.setTabIndex(100)
                    // Underscores become spaces before comparing, so "a_b" matches "a b". The
                    // first cases compare against each enum's title and the later ones against its
                    // value.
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
                            // The referrer segment is always present: "/null/" when no referrer ID
                            // is stored, otherwise "/<id>/".
                            var referByPatientId = "/null/"
                            if (!pref.getReferByPatientId().isNullOrEmpty()) {
                                referByPatientId = "/${pref.getReferByPatientId()}/"
                            }

                            // With the feature enabled, FAQ opens only once the client data emits,
                            // through DeepLinkObserver mode 2 (lessons use 0, quizzes 1);
                            // otherwise it opens at once.
                            if(homeViewModel.isFeatureEnabled()){
                                homeViewModel.client.observe(
                                    viewLifecycleOwner,
                                    DeepLinkObserver(this, referByPatientId, 2),
                                )
                            } else {
                                // Launch FAQ
                                val url = "https://www.healthportal.example/#/faq/faqhome/v2/android/${homeViewModel.getCachedUserName()}/${homeViewModel.getStoredPatientId()}/null$referByPatientId${pref.getFaqPathSegment()}/${homeViewModel.homeRepo.get().preferences.analytics}"
                                val intent =
                                    FAQActivity.getFAQActivityIntent(requireContext(), url)
                                startActivity(intent)
                            }
                        }

                        // Medicine and reminder links both open the reminder list.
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

                        DeeplinkEnum.JOURNEY.value -> {
                            // Opening the journey waits CLICK_DELAY (400 ms) before the callback
                            // runs.
                            Handler().replaceDelayedCallback(
                                CLICK_DELAY,
                                JourneyDelayCallback(this),
                            )
                        }

                        else -> {
                            // The remaining links match by contains, in order, so the first
                            // matching check wins. The raw type, with underscores kept, is used
                            // here, and removePrefix leaves the string unchanged when the value is
                            // not at its start.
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
                                    homeViewModel.getChapter(iD).observe(
                                        viewLifecycleOwner,
                                    ) {
                                        // Either ID falls back to -1 when the chapter result or
                                        // its field is null.
                                        homeViewModel.getDayChapterId =
                                            it.first.first.result?.journeyDay
                                                ?: -1
                                        homeViewModel.getLevelId =
                                            it.first.first.result?.journeyLevel
                                                ?: -1
                                        homeViewModel.isOngoing =
                                            it.second
                                        setProgressHeader()
                                    }
                                }

                                type.contains(DeeplinkEnum.LEVEL.value) -> {
                                    val iD = type.removePrefix(DeeplinkEnum.LEVEL.value)
                                    homeViewModel.getLevel(iD).observe(viewLifecycleOwner) {
                                        // Takes the first level day; -1 stands in for a null
                                        // result, list or field.
                                        homeViewModel.getDayChapterId =
                                            it.first.result?.levelDays?.get(0)?.journeyDay?.getId()
                                                ?: -1
                                        homeViewModel.getLevelId =
                                            it.first.result?.levelDays?.get(0)?.journeyLevel?.toInt()
                                                ?: -1
                                        homeViewModel.isOngoing =
                                            it.second
                                        setProgressHeader()
                                    }
                                }

                                type.contains(DeeplinkEnum.ARTICLE.value) -> {
                                    try {
                                        // Removes the article prefix and keeps the text after the
                                        // last "M", so "12M34" yields "34" and a string with no
                                        // "M" is kept whole; any exception here shows the deeplink
                                        // dialog instead.
                                        val articleId = type.removePrefix(DeeplinkEnum.ARTICLE.value).split("M")
                                        articleId[articleId.size-1].run {
                                            // With no MagazineArticleId listener set, the parsed
                                            // ID is dropped and nothing opens.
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
        if (pref.isHealthConnectEnabled()) {
            this@HomeFragment.run {
                // When Health Connect is enabled, the data check runs 1000 ms after view creation.
                postDelayedTask(1000L) {
                    checkAndUpdateHealthConnectData()
                }
            }
        }

        // Once the diary tour has been shown, the section title switches to today's summary.
        if (homeViewModel.isDiaryTourShown()) {
            requireView().findViewById<TextView>(R.id.tvDailyGoals)
                .text = getString(R.string.Todays_summary)
        }

        requireView().findViewById<RecyclerView>(R.id.rvCompleted)
            .layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvCompleted)
            .adapter = completedAdapter
        // Both progress lists report clicks back to this fragment.
        completedAdapter.setWhatLeftListener(this)

        requireView().findViewById<RecyclerView>(R.id.rvWhatLeft)
            .layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvWhatLeft)
            .adapter = whatLeftAdapter
        whatLeftAdapter.setWhatLeftListener(this)

        // The header is redrawn again now that both progress lists have adapters.
        setProgressHeader()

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
     * Title and subtitle default to empty and the item to not completed; only the enum must be
     * given.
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
}
