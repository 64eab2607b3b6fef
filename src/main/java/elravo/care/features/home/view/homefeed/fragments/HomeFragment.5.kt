package elravo.care.features.home.view.homefeed.fragments

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_home.*
import logging.EventLogger
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.home.data.HomeFeedData
import elravo.care.features.home.listener.OnQuestionaireBackPressedListener
import elravo.care.features.home.listener.OnTriggerBackPressedListener
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.adapter.HomeFeedAdapter
import elravo.care.features.home.view.homefeed.bottomsheets.BottomSheetAppRating
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.settings.view.adapter.ProfileProgressAdapter
import elravo.care.features.settings.view.detailed.medicine.listener.MedicineMenuItemClickListener
import elravo.care.features.settings.view.detailed.reminder.adapter.MainLoggingBottomsheetListAdapter
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.createMessageDialog
import elravo.care.utils.logException
import elravo.care.utils.replaceDelayedCallback
import elravo.care.utils.resolveAddress
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment<HomeViewModel>(),
    View.OnClickListener,
    OnQuestionaireBackPressedListener,
    OnTriggerBackPressedListener,
    RVAdapterItemClickListener,
    MedicineMenuItemClickListener,
    BottomSheetAppRating.AppRatingBottomSheetClickListener,
    ProfileProgressAdapter.WhatLeftListener,
    MainLoggingBottomsheetListAdapter.MainLoggingBottomSheetListClickListener {

    private lateinit var homefeedAdapter: HomeFeedAdapter
    /**
     * Stays true until the first home feed emission has been handled.
     */
    private var firstTimeInit = true

    private var homefeedData: HomeFeedData? = null

    // Daily Goals view logic
    private var stepsTarget = 0
    private var stepsTotalTarget = 0
    private var stepCountAdded = 0f
    private var dailyGoalsCompleteView: View? = null

    private lateinit var fullScreenErrorDialog: Dialog

    private val journeyHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private var disposable = AndroidDisposable()

    private fun setClickListeners() {
        ivClear.setOnClickListener(this)
        cnslPostLogging.setOnClickListener(this)
        btnNext.setOnClickListener(this)
    }

    private fun fetchLocation() {
        updateAqiSection()
        val mainActivity = activity as MainActivity
        mainActivity.resolveAddress(
            viewModel.homeRepo.get().pref.getLocationLat()!!.toDouble(),
            viewModel.homeRepo.get().pref.getLocationLong()!!.toDouble()
        )
        viewModel.fetchAqi().observe(viewLifecycleOwner, Observer { response ->
            if (response == null) return@Observer
        })
    }

    private fun observeLiveData(
        fetchOnce: Boolean = false,
        firstTime: Boolean = false
    ) {
        try {
            // A failed timer reset is only logged, so the feed still loads.
            timerProgramCountdown.resetCountDownTimer()
        } catch (e: Exception) {
            logException(e)
        }
        // Passing firstTime resets the flag so getHomeFeed and the onboarding step treat this load
        // as the first again.
        if (firstTime) firstTimeInit = true
        EventLogger.trackEvent("get home feed data from db started")
        // Each call adds another observer on viewLifecycleOwner. Retry calls this again with the
        // default arguments.
        viewModel.getHomeFeed(firstTimeInit).observe(viewLifecycleOwner, Observer { homefeedData ->
            this.homefeedData = homefeedData
            if (homefeedData.isNoData) {
                showNoDataState()
            } else if (homefeedData.isServerDown) {
                try {
                    if (this::fullScreenErrorDialog.isInitialized) fullScreenErrorDialog.dismiss()
                } catch (e: Exception) {
                }
                // The dialog is built and wired once, then reused for every later server-down
                // emission.
                if (!this::fullScreenErrorDialog.isInitialized) {
                    fullScreenErrorDialog = (activity as MainActivity).createMessageDialog(
                        "Platform Service Down",
                        "Platform under scheduled maintenance. \nTry again in sometime.",
                        "Retry"
                    )
                    val lottieServerDown = fullScreenErrorDialog.findViewById<LottieAnimationView>(2131363177)
                    lottieServerDown.t("server_down.json")
                    lottieServerDown.q()
                    // Retry closes the dialog and observes the feed again with fetchOnce and
                    // firstTime both false.
                    fullScreenErrorDialog.findViewById<Button>(2131362019).setOnClickListener {
                        fullScreenErrorDialog.dismiss()
                        observeLiveData()
                    }
                }
                if (!fullScreenErrorDialog.isShowing) {
                    fullScreenErrorDialog.show()
                }
            } else if (homefeedData.isTherapyComplete) {
                tvModuleTitle.setGone()
                tvModuleIndex.setGone()
                lottieOngoing.setGone()
                timerProgramCountdown.setGone()
                rvHome.setGone()
                llTherapyComplete.setVisible()
            } else if (homefeedData.isProgramNotStarted) {
                timerProgramCountdown.setVisible()
                timerProgramCountdown.startCountDown(homefeedData.timeToProgramStart)
            } else {
                timerProgramCountdown.setGone()
            }
            EventLogger.trackEvent("home feed data received from db, updating on UI")
            // The adapter is updated for every state, including no-data and server-down.
            homefeedAdapter.setHomeFeedData(homefeedData, homefeedData.isProgramNotStarted, fetchOnce)
            // The onboarding journey is scheduled 500 ms after the first emission only. Clearing
            // firstTimeInit stops later emissions of the same feed from scheduling it again.
            if (firstTimeInit) {
                try {
                    replaceDelayedCallback(journeyHandler, 500L) {
                        showOnBoardingJourney()
                    }
                } catch (e: Exception) {
                }
                firstTimeInit = false
            }
        })
    }

    private fun hideShimmer() {
        try {
            // This acts only while the shimmer is visible, so the post-load sync starts once per
            // shimmer shown. Its errors are ignored.
            if (shimmerHome.visibility == View.VISIBLE) {
                shimmerHome.e()
                shimmerHome.setInvisible()
                nsHome.setVisible()
                val disposable: Disposable = viewModel.syncAfterHomeLoaded().subscribe({ }, { })
                // The field is reached through this because the local val shadows it.
                this.disposable.add(disposable)
            }
        } catch (e: Exception) {
            Log.e("HomeFragment", "hideShimmerObserver()")
        }
    }

    /**
     * Worked example: stepsTarget 2000 and stepsTotalTarget 8000 give 100 - 2000 * 100 / 8000 =
     * 75. Integer division truncates, and stepsTotalTarget must be nonzero or this throws
     * ArithmeticException.
     */
    private fun updateDailyGoalsProgress() {
        // dailyGoalsCompleteView must be assigned before this runs; the !! throws otherwise.
        dailyGoalsCompleteView!!.findViewById<TextView>(2131364329)?.text =
            getString(2131888023, stepsTarget.toString())
        // share of the step target already covered
        dailyGoalsCompleteView!!.findViewById<ProgressBar>(2131363625)?.progress =
            100 - stepsTarget * 100 / stepsTotalTarget
    }

    private fun handleFeedCompletion() {
        if (homefeedAdapter.hasPendingCards()) {
            showPendingCard()
        } else {
            showFeedCompleted()
        }
    }

    private fun updateGoalsCompleteView(intent: Intent?, view: View) {
        try {
            if (intent != null && intent.hasExtra("log_type")) {
                if (intent.getStringExtra("log_type") == LoggingType.STEPS_COUNT.value) {
                    // A missing isCompleted flag counts as completed. A step log marked incomplete
                    // leaves the view unchanged.
                    if (intent.getBooleanExtra("isCompleted", true)) {
                        view.findViewById<ProgressBar>(2131363625)?.progress = 100
                        view.findViewById<TextView>(2131364329)?.text =
                            getString(2131888024, stepCountAdded.toInt().toString())
                    }
                } else {
                    // Log types other than steps, and intents without log_type, show the generic
                    // completion text at 100%.
                    view.findViewById<TextView>(2131364329)?.text = getString(2131886698)
                    view.findViewById<ProgressBar>(2131363625)?.progress = 100
                }
            } else {
                view.findViewById<TextView>(2131364329)?.text = getString(2131886698)
                view.findViewById<ProgressBar>(2131363625)?.progress = 100
            }
        } catch (e: Exception) {
            logException(e)
        }
    }

    private fun onStarRatingClick(view: View) {
        // The view's tag must hold an integer string, or toInt throws.
        val rating = view.tag.toString().toInt()
        setRatingStars(rating)
        ElravoAnalytics().logDebugEvent("app star rating clicked: $rating")
        // The prompt appears 500 ms after the stars are updated.
        Handler().postDelayed(
            {
                showAppRatingPrompt(rating)
            },
            500L
        )
    }

    private fun showAppRatingPrompt(rating: Int) {
        // Ratings of 3 or below open the in-app feedback sheet. Higher ratings go to the Play
        // in-app review flow.
        if (rating <= 3) BottomSheetAppRating(requireContext(), rating, this).showDialog()
        else {
            val manager = ReviewManagerFactory.create(requireContext())
            val request = manager.requestReviewFlow()
            // The review flow launches only if the request succeeds, and Play decides whether a
            // dialog is actually shown.
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) manager.launchReviewFlow(requireActivity(), task.result)
            }
        }
    }

}
