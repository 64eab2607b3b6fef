package elravo.care.features.home.view.homefeed.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_home_feed.*
import elravo.care.coachmarks.library.Spotlight
import elravo.care.features.home.data.DailyGoalsLogItem
import elravo.care.features.home.listener.OnQuestionaireBackPressedListener
import elravo.care.features.home.listener.OnTriggerBackPressedListener
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.adapter.HomeFeedAdapter
import elravo.care.features.home.view.homefeed.bottomsheets.BottomSheetAppRating
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.settings.view.adapter.ProfileProgressAdapter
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
import elravo.care.features.settings.view.detailed.prescription.UploadPrescriptionActivity
import elravo.care.features.settings.view.detailed.reminder.ReminderListActivity
import elravo.care.features.settings.view.detailed.reminder.adapter.MainLoggingBottomsheetListAdapter
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.disableShortly
import elravo.care.utils.logException
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * Home feed screen. It also receives the results of the chapter, logging and medicine screens it
 * opens and routes them by request code in onActivityResult.
 */
@AndroidEntryPoint
class HomeFragment : BaseFragment<HomeViewModel>(),
    View.OnClickListener,
    RVAdapterItemClickListener, OnQuestionaireBackPressedListener,
    OnTriggerBackPressedListener, MedicineMenuItemClickListener,
    MainLoggingBottomsheetListAdapter.MainLoggingBottomSheetListClickListener,
    BottomSheetAppRating.AppRatingBottomSheetClickListener,
    ProfileProgressAdapter.WhatLeftListener {
    private lateinit var homefeedAdapter: HomeFeedAdapter

    protected val viewModelObj: HomeViewModel by viewModels()

    private val dailyGoalsItems: ArrayList<DailyGoalsLogItem> by lazy {
        arrayListOf()
    }
    private var dailyGoalsCompleteView: View? = null
    private var stepCountAdded: Float = 0.0f
    private var activityTargetAdded: Float = 0.0f
    private var mealTargetAdded: Float = 0.0f
    private var magazineArticleId: MagazineArticleId? = null
    private var journeyRefreshListener: JourneyRefreshListener? = null
    /**
     * Bound to the main looper, so posted journey work runs on the UI thread; created on first
     * use.
     */
    private val journeyHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Set when a chapter completes while the feed holds more than one chapter or card, so the
     * unlock animation can be shown later.
     */
    private var showChapterUnlock: Boolean = false
    private var onGoingChapter: ChapterEntity = ChapterEntity()
    private val whatLeftAdapter: ProfileProgressAdapter by lazy {
        ProfileProgressAdapter()
    }
    private val completedAdapter: ProfileProgressAdapter by lazy {
        ProfileProgressAdapter()
    }
    var careyCallbackType: String = ""
        private set

    var spotlight: Spotlight? = null

    private var isPeakLoggingPending = false

    private var dismissPrescriptionCareyCard = false

    val postLogEventList = arrayListOf<String>()

    companion object {
        private val TAG: String = HomeFragment::class.java.simpleName
    }

    interface JourneyRefreshListener {
        fun onJourneyRefresh()
    }

    interface MagazineArticleId {
        fun onArticleIdSelected(articleId: String)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request codes below are handled; any other code is ignored. Each branch logs
        // its own exception, so one failing step never escapes this callback.
        when (requestCode) {
            200 -> {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        val bundle = data?.getBundleExtra("chapterBundle")
                        // The completion flag is read as a string and must equal "true"; a boolean
                        // extra under this key does not match.
                        val isChapterCompleted = bundle?.getString("isChapterCompleted")
                        // Null when the result carries no bundle, hence the explicit comparison
                        // with true.
                        val isCareyCardPresent = bundle?.getBoolean("isCareyCardPresent", false)
                        // Card presence takes precedence: a result that reports both a present
                        // card and a completed chapter only refreshes the feed.
                        if(isCareyCardPresent == true){
                            updateHomeFeed()
                        } else if (isChapterCompleted == "true") {
                            // With more than one chapter or card in the feed, the unlock animation
                            // is not played now; showChapterUnlock records that it is still owed.
                            if (homefeedAdapter.hasAtMostOneChapterOrCard()) {
                                showChapterUnlockAnimation()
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
                    // The event is recorded whatever the result code, so a cancelled screen counts
                    // too.
                    viewModelObj.trackEvent("Daily goal completed", null)
                } catch (e: Exception) {
                    e.logException()
                }
            }
            300 -> {
                try {
                    // Codes 300 and 501 both refresh the feed regardless of the result code.
                    updateHomeFeed()
                } catch (e: Exception) {
                    e.logException()
                }
            }
            501 -> {
                try {
                    updateHomeFeed()
                } catch (e: Exception) {
                    e.logException()
                }
            }
            601 -> {
                try {
                    // Copied into a local so the delayed block checks the same view that was
                    // current when the result arrived, even if the property is reassigned in the
                    // meantime.
                    val dailyGoalsCompleteView = this.dailyGoalsCompleteView
                    // With no completion view nothing is posted and this result is dropped;
                    // otherwise it is handled about one second later.
                    dailyGoalsCompleteView?.postDelayed({
                        // Hand the logged result to the feed once the completion view has settled
                        if (data != null && dailyGoalsCompleteView.isAttachedToWindow) {
                            // A missing "type" extra is passed on as an empty string instead of
                            // null.
                            handleLoggingCompleted(data.getStringExtra("type") ?: "")
                        }
                    }, 1000L)
                } catch (e: Exception) {
                    e.logException()
                }
            }
        }
    }

    override fun onClick(view: View?) {
        if (view != null) {
            if (view == cnslPostLogging) {
                cnslPostLogging.visibility = View.GONE
                viewModelObj.postLoggingDismissed().l(true)
            } else if (view == clAQI) {
                // Each tap turns the arrow by 180 degrees, so its direction matches the expanded
                // or collapsed state only while every tap goes through this toggle.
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
                // The clear button acts only while the post-logging card is visible.
                if (cnslPostLogging.visibility == View.VISIBLE) {
                    hidePostLoggingView()
                }
            } else if (view == btnNext) {
                // The host must be MainActivity; any other host, or none, makes this cast throw.
                val mainActivity = activity as MainActivity
                mainActivity.startActivity(UploadPrescriptionActivity.newIntent(mainActivity, ""))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // A null token removes every pending callback and message on this handler, so no
            // queued journey work runs after destroy. Reading the lazy handler here creates it if
            // it was never used.
            journeyHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.logException()
        }
    }

    override fun onItemChildClick(position: Int, view: View) {
        //Do nothing
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onTriggerBackPressed(isTriggered: Boolean) {
        if (isTriggered) {
            // Only a triggered back press sends a response, answering the ongoing chapter's card
            // with its selected trigger text as a "symptom" response.
            requestCareyCardResponse(
                homefeedAdapter.onGoingChapter,
                homefeedAdapter.onGoingChapter.carey_card_data?.triggerSelectedText!!,
                false,
                "symptom"
            )
        }
    }

    /**
     * Types not listed are ignored. Syrup reports back under MedicineMenuActivity.menuRequestCode;
     * every other type uses ReminderListActivity.requestCodeMenuActivity.
     */
    override fun onMedicineItemClick(type: String, title: String, view: View?) {
        when (type) {
            "nebulizer" -> {
                disableShortly(view)
                startActivityForResult(
                    NebulizerActivity.createIntent(requireContext()),
                    ReminderListActivity.requestCodeMenuActivity, null
                )
            }
            "tablet" -> {
                disableShortly(view)
                startActivityForResult(
                    TabletActivity.createIntent(requireContext()),
                    ReminderListActivity.requestCodeMenuActivity, null
                )
            }
            "bai" -> {
                disableShortly(view)
                startActivityForResult(
                    BAIActivity.createIntent(requireContext()),
                    ReminderListActivity.requestCodeMenuActivity,
                    null
                )
            }
            "dpi" -> {
                disableShortly(view)
                startActivityForResult(
                    when (title) {
                        "DPI Rotahaler" -> DPIActivity.newIntent(
                            requireContext(),
                            medicineType = MedicineType.DPIROTAHALER
                        )
                        "DPI Multihaler" -> DPIActivity.newIntent(
                            requireContext(),
                            medicineType = MedicineType.DPIMULTIHALER
                        )
                        "DPI Revolizer" -> DPIActivity.newIntent(
                            requireContext(),
                            medicineType = MedicineType.DPIREVOLIZER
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
                disableShortly(view)
                startActivityForResult(
                    SyrupActivity.newIntent(requireContext()),
                    MedicineMenuActivity.menuRequestCode, null
                )
            }
            "capsule" -> {
                disableShortly(view)
                startActivityForResult(
                    CapsuleActivity.createIntent(requireContext()),
                    ReminderListActivity.requestCodeMenuActivity, null
                )
            }
            "insulin_pen" -> {
                disableShortly(view)
                startActivityForResult(
                    InsulinActivity.newIntent(requireContext()),
                    ReminderListActivity.requestCodeMenuActivity, null
                )
            }
            "injectable" -> {
                disableShortly(view)
                startActivityForResult(
                    InjectableActivity.createIntent(requireContext()),
                    ReminderListActivity.requestCodeMenuActivity, null
                )
            }
            "nasal_spray" -> {
                disableShortly(view)
                startActivityForResult(
                    NasalSprayActivity.createIntent(requireContext()),
                    ReminderListActivity.requestCodeMenuActivity, null
                )
            }
            "ointment" -> {
                disableShortly(view)
                startActivityForResult(
                    OintmentActivity.createIntent(requireContext()),
                    ReminderListActivity.requestCodeMenuActivity, null
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? MagazineArticleId)?.let {
            magazineArticleId = it
        }
    }

    override fun onPause() {
        // A failure to stop the countdown is logged so the pause still reaches super.onPause.
        try {
            timerProgramCountdown.stop()
        } catch (e: Exception) {
            e.logException()
        }
        super.onPause()
    }

    override fun onSkipped() {
        // The next prompt is scheduled first; user data is cleared only when the preference flag
        // is set.
        viewModelObj.scheduleNextPrompt()
        showAppRatingAnimation()
        if (viewModelObj.isPrefFlagSet())
            viewModelObj.clearUserData()
    }

    override fun onQuestionaireBackPressed(isQnaireBackPressed: Boolean) {
        if (isQnaireBackPressed) {
            // The Carey card flow opens only for a configured patient.
            viewModelObj.isPatientConfigured().observe(this, Observer {
                if (it) {
                    showCareyCardFlow()
                }
            })
        }
    }

    override fun onLoggingOptionsRequested() {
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
    override fun getLayoutId(): Int = 2131558742

}
