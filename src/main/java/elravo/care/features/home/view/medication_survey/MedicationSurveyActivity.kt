/*
 * Shows a medication survey for the day passed in the "day" extra, loads that day's medications
 * through the view model, and lets the user mark each one, or all at once, as taken or not before
 * logging. After the first layout, the heights of the log button bar and the select-all card are
 * measured and used as slide-in distances. Adapter selection callbacks and the yes, no and reset
 * clicks all switch between showing the select-all card and the log bar, with
 * logButtonVisibleAnimationInProgress keeping delayed show sequences from stacking. The log button
 * submits medicationList with dayString, and a response body with status 201 plays a success
 * animation and then finishes the activity.
 */
package elravo.care.features.home.view.medication_survey

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_medication_survey.*
import org.joda.time.DateTime
import retrofit2.Response
import elravo.care.R
import elravo.care.features.home.view.medication_survey.model.MedicationSurveyAdapterItem
import elravo.care.features.home.view.medication_survey.model.MedicationSurveyLogResponse
import elravo.care.features.settings.view.detailed.reminder.ReminderViewModel
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.enableWithDelayLifecycle
import elravo.care.utils.translateViewThen
import elravo.care.utils.fadeViewThen
import elravo.care.utils.animateSlideOutHide
import elravo.care.utils.dpToPixels
import elravo.care.utils.fadeAnimatedDefault
import elravo.care.utils.postDelayed500
import elravo.care.utils.postDelayedTask
import elravo.care.utils.rotateByAnimated
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.translateYInAnimated
import app.callbacks2.SwitchingObserver

class MedicationSurveyActivity: Hilt_MedicationSurveyActivity<ReminderViewModel>(),
    MedicationsSurveyAdapter.ISurveyMedicationSelectionChanged,
    View.OnClickListener {

    private val viewModelObj: ReminderViewModel by viewModels()
    /**
     * Fallback slide-in distance for the log bar, replaced by the measured height once
     * captureLogButtonHeight runs after layout.
     */
    private var clLogHeight = 300
    /**
     * Fallback slide-in distance for the select-all card, replaced by the measured height in
     * captureCardHeight.
     */
    private var cvMedicationSelectUnselectHeight = 300
    private val disposable = AndroidDisposable()
    /**
     * Holds the last non-empty list from onMedicationListChanged; both the answered count in
     * onMedicationSelectionChanged and the submitted payload are read from it.
     */
    var medicationList: ArrayList<MedicationSurveyAdapterItem> = arrayListOf()
    private lateinit var dayString: String
    /**
     * Set when a delayed show of the log bar is scheduled and cleared in the slide-in completion
     * callback, so selection changes during that roughly one second sequence do not schedule it
     * again.
     */
    private var logButtonVisibleAnimationInProgress: Boolean = false

    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var medicationSurveyAdapter: MedicationsSurveyAdapter

    override fun getLayoutId(): Int = R.layout.activity_medication_survey

    /**
     * Only a successful response whose body reports status 201 changes the screen; other responses
     * leave the controls as they are.
     */
    internal fun onLogSurveyResponse(response: Response<*>) {
        if (response.isSuccessful) {
            val baseModel: MedicationSurveyLogResponse? =
                response.body() as MedicationSurveyLogResponse?
            when {
                baseModel?.status == 201 -> {
                    clLogButton.setGone()
                    cvMedicationSelectUnselect.setGone()

                    // The result is set before the animation starts, so the caller receives
                    // RESULT_OK whenever the activity finishes.
                    setResult(RESULT_OK)
                    clSuccessLottie.setVisible()
                    tvLottieSuccess.text = getString(R.string.log_s)
                    lavSuccess.setAnimation("log_success.json")
                    lavSuccess.playAnimation()
                    lavSuccess.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            // While the Lottie plays, the text fades in and rises 150 dp over 700
                            // ms.
                            tvLottieSuccess.fadeViewThen(700, 0f, 1f)
                            tvLottieSuccess.translateViewThen(
                                duration = 700,
                                floatStart = 0f,
                                floatEnd = -dpToPixels(150f).toFloat()
                            ) {}
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            // At the end, the text fades out over 400 ms while dropping from -150
                            // dp to -50 dp, that is 100 dp back down. The activity finishes only
                            // in that translation's completion callback.
                            tvLottieSuccess.fadeViewThen(400, 1f, 0f)
                            tvLottieSuccess.translateViewThen(
                                duration = 400,
                                floatStart = -dpToPixels(150f).toFloat(),
                                floatEnd = -dpToPixels(50f).toFloat()
                            ) {
                                this@MedicationSurveyActivity.finishAfterTransition()
                            }
                        }

                        override fun onAnimationCancel(p0: Animator) {}

                        override fun onAnimationRepeat(p0: Animator) {}
                    })
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same dayString is parsed here by Joda DateTime.parse and is later sent with the
        // submission.
        dayString = intent.getStringExtra("day") ?: ""
        val selectedSurveyDay = DateTime.parse(dayString)
        // isAfter is strict. For a day of yesterday at 00:00, today's 00:00 is after it, so the
        // past title is shown. For today at 00:00, the two are equal, so the regular title is
        // shown.
        if (DateTime.now().withTimeAtStartOfDay().isAfter(selectedSurveyDay))
            tvTitle.text = getString(R.string.medication_survey_past)
        else
            tvTitle.text = getString(R.string.medication_survey)

        // Gives the root layout the shared-element name used for the enter and return transitions.
        ViewCompat.setTransitionName(parentLayout, "detail:header:layout")

        // post defers the work until after layout, so the measured heights are real. Index 0
        // stores the log bar height. Index 1 stores the card height and slides the card in.
        clLogButton.post(getRunnable(INITIAL_INDEX))
        cvMedicationSelectUnselect.post(getRunnable(INITIAL_INDEX + 1))

        // The back arrow turns 180 degrees over 500 ms, starting 500 ms after creation.
        postDelayedTask(this, 500) {
            ivArrow.rotateByAnimated(180f, 500) {}
        }

        ivArrow.setOnClickListener { onBackPressed() }

        // The adapter starts empty and is filled by onMedicationListChanged.
        medicationSurveyAdapter = MedicationsSurveyAdapter(arrayListOf(), this, this)
        rvMedications.layoutManager = LinearLayoutManager(this)
        rvMedications.adapter = medicationSurveyAdapter

        // Joda numbers days of the week from 1 for Monday to 7 for Sunday.
        val weekOfWeekdayAndroid = selectedSurveyDay.dayOfWeek().get()

        // The result is observed for the activity's lifecycle.
        viewModelObj.loadMedicationSurvey(weekOfWeekdayAndroid, selectedSurveyDay, this)
            .observe(this, SwitchingObserver(this, 5))

        lav_thumb_up_all.setOnClickListener(this)
        lav_thumb_down_all.setOnClickListener(this)
        tv_yes.setOnClickListener(this)
        tv_no.setOnClickListener(this)
        tvResetAll.setOnClickListener(this)
        clLogButton.setOnClickListener(this)
    }

    /**
     * Runs once after layout: it stores the card height, then slides the card in by that distance
     * 500 ms later.
     */
    fun captureCardHeight() {
        cvMedicationSelectUnselectHeight =
            cvMedicationSelectUnselect.height
        postDelayedTask(this, 500) {
            cvMedicationSelectUnselect.translateYInAnimated(
                cvMedicationSelectUnselectHeight
            ) {}
        }
    }

    fun captureLogButtonHeight() {
        clLogHeight = clLogButton.height
    }

    /**
     * The controls are hidden after super.onBackPressed, so they do not show during the return
     * transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        clLogButton.setGone()
        cvMedicationSelectUnselect.setGone()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears disposable, which holds the submission subscription added in onClick.
        disposable.clear()
    }

    /**
     * Indexes other than 0 and 1 give a Runnable that does nothing.
     */
    private fun getRunnable(index: Int): Runnable {
        return Runnable {
            when (index) {
                0 -> captureLogButtonHeight()
                1 -> captureCardHeight()
            }
        }
    }

    /**
     * A null or empty list is ignored, so the previous list and adapter contents stay.
     */
    internal fun onMedicationListChanged(medicationList: ArrayList<MedicationSurveyAdapterItem>?) {
        medicationList?.apply {
            if (size > 0) {
                this@MedicationSurveyActivity.medicationList = this
                medicationSurveyAdapter.replaceMedications(this)
            }
        }
    }

    /**
     * Counts items whose isTaken is set. None answered hides the log bar and brings the card back.
     * All answered shows the bar with logging enabled. Any other count shows the bar but disabled
     * at half opacity; for example, 2 of 3 answered takes the else branch. An empty list matches
     * the 0 branch first.
     */
    override fun onMedicationSelectionChanged() {
        val selectedItems = medicationList.filter {
            it.isTaken != null
        }
        when (selectedItems.size) {
            0 -> {
                animateSlideOutHide(clLogButton)
                postDelayedTask(this, 500) {
                    cvMedicationSelectUnselect.translateYInAnimated(cvMedicationSelectUnselectHeight) {}
                }
            }
            medicationList.size -> {

                // The bar is shown only when it is hidden and no show is pending. After 500 ms the
                // card slides out, and after another 500 ms the bar slides in.
                if (clLogButton.isVisible.not()) {
                    if (logButtonVisibleAnimationInProgress.not()) {
                        logButtonVisibleAnimationInProgress = true
                        postDelayedTask(this, 500) {
                            animateSlideOutHide(cvMedicationSelectUnselect)
                            postDelayed500 {
                                clLogButton.translateYInAnimated(clLogHeight) {
                                    logButtonVisibleAnimationInProgress = false
                                }
                            }
                        }
                    }

                }
                tvLog.alpha = 1f
                tvLog.isEnabled = true
            }
            else -> {
                if (clLogButton.isVisible.not()) {
                    if (logButtonVisibleAnimationInProgress.not()) {
                        logButtonVisibleAnimationInProgress = true
                        postDelayedTask(this, 500) {
                            animateSlideOutHide(cvMedicationSelectUnselect)
                            postDelayed500 {
                                clLogButton.translateYInAnimated(clLogHeight) {
                                    logButtonVisibleAnimationInProgress = false
                                }
                            }
                        }
                    }
                }
                tvLog.alpha = 0.5f
                tvLog.isEnabled = false
            }
        }
    }

    private fun bindClickAnimations() {
        lav_thumb_up_all.enableWithDelayLifecycle(1000, this)
        lav_thumb_down_all.enableWithDelayLifecycle(1000, this)
        tv_yes.enableWithDelayLifecycle(1000, this)
        tv_no.enableWithDelayLifecycle(1000, this)
    }

    /**
     * A null value clears every answer at once and restores the card. True or false is applied to
     * every item after 1000 ms, leaving the thumb animation time to play. Only true enables tvLog
     * immediately.
     */
    private fun selectUnselectAll(taken: Boolean?) {

        when (taken) {
            null -> {

                medicationList.forEach {
                    it.isTaken = taken
                }
                medicationSurveyAdapter.replaceMedications(medicationList)


                postDelayedTask(this, 1000) {
                    animateSlideOutHide(clLogButton)
                    postDelayed500 {
                        cvMedicationSelectUnselect.translateYInAnimated(cvMedicationSelectUnselectHeight, null)
                    }
                }

            }
            else -> {

                if (taken == true) {
                    tvLog.alpha = 1f
                    tvLog.isEnabled = true
                }

                postDelayedTask(this, 1000) {
                    medicationList.forEach {
                        it.isTaken = taken
                    }
                    medicationSurveyAdapter.replaceMedications(medicationList)

                    if (taken == null) {
                        animateSlideOutHide(clLogButton)
                        postDelayed500 {
                            cvMedicationSelectUnselect
                                .translateYInAnimated(cvMedicationSelectUnselectHeight, null)
                        }
                    } else {
                        animateSlideOutHide(cvMedicationSelectUnselect)
                        postDelayed500 {
                            clLogButton
                                .translateYInAnimated(clLogHeight) {
                                    logButtonVisibleAnimationInProgress = false
                                }
                        }
                    }
                }

            }
        }
    }

    /**
     * Views are compared in this order; a view that matches no branch is ignored.
     */
    override fun onClick(v: View?) {
        when {
            // Dims the opposite choices to 0.3 opacity, then marks every medication as taken.
            v == tv_yes || v == lav_thumb_up_all -> {
                bindClickAnimations()
                lav_thumb_up_all.playAnimation()
                tv_no.fadeAnimatedDefault(1f, 0.3f) { }
                lav_thumb_down_all.fadeAnimatedDefault(1f, 0.3f) { }
                selectUnselectAll(true)
            }
            // Mirrors the yes branch: it dims the yes choices and marks every medication as not
            // taken.
            v == tv_no || v == lav_thumb_down_all -> {
                bindClickAnimations()
                lav_thumb_down_all.playAnimation()
                tv_yes.fadeAnimatedDefault(1f, 0.3f) { }
                lav_thumb_up_all.fadeAnimatedDefault(1f, 0.3f) { }
                selectUnselectAll(false)
            }
            // Restores full opacity on all four choices and delays re-enabling reset and the log
            // bar by 1200 ms before clearing every answer.
            v == tvResetAll -> {
                lav_thumb_up_all.alpha = 1f
                lav_thumb_down_all.alpha = 1f
                tv_no.alpha = 1f
                tv_yes.alpha = 1f
                v?.enableWithDelayLifecycle(1200, this)
                clLogButton.enableWithDelayLifecycle(1200, this)
                selectUnselectAll(null)
            }
            v == clLogButton -> {
                v?.enableWithDelayLifecycle(2000, this)
                tvResetAll.enableWithDelayLifecycle(2000, this)
                // Submits the current answers for dayString. Success goes to onLogSurveyResponse
                // and errors go to SurveyErrorConsumer.INSTANCE. The subscription is stored in
                // disposable so onDestroy can clear it.
                disposable.add(viewModelObj.submitMedicationSurvey(medicationList, dayString).subscribe(this::onLogSurveyResponse, SurveyErrorConsumer.INSTANCE))
            }
        }
    }
}
