package elravo.care.features.home.view.homefeed.fragments

import android.content.Context
import android.content.IntentFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.android.synthetic.main.activity_main.navBarBottom
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import elravo.care.R
import elravo.care.features.home.data.QuestionaireResponseData
import elravo.care.features.home.listener.OnQuestionaireBackPressedListener
import elravo.care.features.home.listener.OnTriggerBackPressedListener
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.bottomsheets.BottomSheetAppRating
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.settings.view.adapter.ProfileProgressAdapter
import elravo.care.features.settings.view.detailed.medicine.listener.MedicineMenuItemClickListener
import elravo.care.features.settings.view.detailed.reminder.adapter.MainLoggingBottomsheetListAdapter
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.gone
import elravo.care.utils.isHealthConnectPermissionGranted
import elravo.care.utils.nowDateTime
import elravo.care.utils.visible

class HomeFragment: Hilt_HomeFragment<HomeViewModel>(),
    View.OnClickListener, RVAdapterItemClickListener, OnQuestionaireBackPressedListener,
    OnTriggerBackPressedListener, MedicineMenuItemClickListener,
    MainLoggingBottomsheetListAdapter.MainLoggingBottomSheetListClickListener,
    BottomSheetAppRating.AppRatingBottomSheetClickListener, ProfileProgressAdapter.WhatLeftListener {
    private var dismissPrescriptionCareyCard = false
    private var showChapterUnlock = false
    private val postLogEventList = arrayListOf<String>()
    private var disposable = AndroidDisposable()

    private fun showAppRatingCard() {
        // A zero prompt time means nothing has been scheduled yet. It is scheduled first, since a
        // zero value would pass the time check below straight away.
        if (homeViewModel.getNextPromptTime() == 0L) {
            homeViewModel.scheduleNextPrompt()
        }

        // The card shows once the prompt time has passed, or whenever it is forced
        if (System.currentTimeMillis() > homeViewModel.getNextPromptTime() && !homeViewModel.isLoggedInFlagSet()
            || homeViewModel.isAppRatingForced()) {
            UiHelpers.trackEvent("app rating carey card shown")
            careyCardRating.visible()
            lottieCareyCardAppRating.gone()
            setRatingStars(homeViewModel.getSelectedTabIndex())
            // Each star gets its own click code in order, from 2 for the first star to 6 for the
            // fifth. The "later" button gets 7.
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
     * Every star is reset to unfilled, then the first selectedIndex stars are filled. For example,
     * 3 fills stars 1 to 3, 0 or less fills none, and 5 or more fills all five.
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

    private fun showAqiCard() {
        // If the details panel is expanded, it is collapsed and the arrow turned back 180 degrees,
        // so the card always starts from the collapsed layout.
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

    fun saveCareyCardResponse(
        chapterEntity: ChapterEntity,
        index: String,
        selected: Boolean,
        carey_card_response_type: String,
        refresh: Boolean
    ) {
        // The chapter id and the carey card type and id must be non-null. A missing one throws
        // before anything is saved.
        homeViewModel.saveChapterCareyCardResponse(
            nowDateTime(),
            chapterEntity.id!!,
            index,
            chapterEntity.carey_card_data?.type!!,
            chapterEntity.carey_card_data?.id!!,
            selected,
            carey_card_response_type
        ).observe(this) { data ->
            onCareyCardResponseSaved(this, chapterEntity, refresh, carey_card_response_type, data)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // The permission check runs on the IO dispatcher. Only the sync call is posted back to
            // the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                if (isHealthConnectPermissionGranted(requireActivity())) {
                    launch(Dispatchers.Main) {
                        homeViewModel.syncHealthConnectData()
                    }
                }
            }
            // The flag is cleared before the dialog is shown, so one request shows it on one
            // resume only.
            if (showChapterUnlock) {
                showChapterUnlock = false
                showChapterUnlockDialog()
            }
            // Only the latest queued post-log event is handled
            if (postLogEventList.isNotEmpty()) {
                val event = postLogEventList.last()
                // The list is cleared before the event is handled, so an event queued while
                // handling waits for the next resume.
                postLogEventList.clear()
                handlePostLogEvent(event)
            }
            if (dismissPrescriptionCareyCard) {
                dismissPrescriptionCareyCard = false
                hidePrescriptionCareyCard()
            }
            // The panel is hidden first and shown again only when all three conditions hold on
            // this resume.
            layoutProfileProgress.gone()
            if (AppFlagsUtil.isProfileProgressEnabled() && !getPref().isProfileCompleted()
                && !homeViewModel.isProfileProgressSkipped()) {
                setupProfileProgress()
                layoutProfileProgress.visible()
                (activity as MainActivity).navBarBottom.selectItem(R.id.navigation_home)
            }
        } catch (e: Exception) {
        }
    }

    fun sendCareyCardFeedback(entity: ChapterEntity, status: String) {
        // The card data and its uuxid must be non-null here.
        homeViewModel.submitCareyCardFeedback(status, entity.carey_card_data?.uuxid!!)
            .observe(this, HomeFragmentObserver(this, 0))
    }

    override fun onStart() {
        super.onStart()
        // Both diary refresh and carey card callback actions are delivered to postLoggingReceiver.
        val filter = IntentFilter()
        filter.addAction("intent_diary_refresh_receiver")
        filter.addAction("intent_carey_card_callback_receiver")
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(postLoggingReceiver, filter)
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(homeClickedReciever, IntentFilter("HOME_CLICKED"))
    }

    override fun onStop() {
        super.onStop()
        try {
            disposable.dispose()
            // The activity can be null once the fragment is detached, so the receiver is
            // unregistered only while a context exists.
            val context: Context? = activity
            if (context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(postLoggingReceiver)
            }
        } catch (e: RuntimeException) {
        }
    }

    companion object {
        /**
         * These static entry points act on the fragment instance passed in, not on any stored one.
         */
        @JvmStatic
        fun onRefreshHomeFeed(fragment: HomeFragment) {
            fragment.refreshHomeFeed()
        }

        @JvmStatic
        fun onQuestionnaireSubmitted(fragment: HomeFragment, data: QuestionaireResponseData) {
            // The questionnaire is hidden before its response is handed to the view model.
            fragment.hideQuestionnaire()
            fragment.homeViewModel.saveQuestionnaireResponse(data)
        }

        @JvmStatic
        fun onViewClicked(fragment: HomeFragment, view: View) {
            fragment.onItemViewClicked(view)
        }
    }
}
