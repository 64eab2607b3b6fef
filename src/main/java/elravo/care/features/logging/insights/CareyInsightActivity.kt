/*
 * Shows the outcome of a just-saved log. onCreate reads the saved response, log type, id and
 * optional judgment from the extras that newIntent writes, fills the feedback text, and hides the
 * insights button unless the judgment enables it. For the slider types, showRange asks the view
 * model for a result and observes it on this activity; the static apply* functions turn a result
 * into one of three levels and run animateSlider. openInsightsChat disables the button and keeps
 * its subscription in compositeDisposable until onChatScriptsLoaded opens the chat, or until
 * onStop clears it.
 */
package elravo.care.features.logging.insights

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.airbnb.lottie.LottieAnimationView
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Response
import elravo.care.R
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * Carey's judgement of a log: the feedback the coach service gave, where the reading lies on the
 * low / recommended / high slider (for the types that have one), and the way into the insights
 * chat of the log type.
 */
@AndroidEntryPoint
class CareyInsightActivity : Hilt_CareyInsightActivity<CareyInsightViewModel>() {

    private val viewModelObj: CareyInsightViewModel by viewModels()
    private val compositeDisposable = AndroidDisposable()
    /**
     * Starts filled, so showRange can read data even when the intent carries no response extra.
     */
    private var response = LoggedItemResponse()
    /**
     * Stays empty when the extra is missing, which falls into the branch of showRange that hides
     * the slider.
     */
    private var type = ""
    /**
     * Sent with type to fetchInsights, so the coach service answers for this log.
     */
    private var logId = ""

    val ivRippleBackground: ImageView by lazy { findViewById(R.id.ivRippleBackground) }
    val btnDone: TextView by lazy { findViewById(R.id.btnDone) }
    val tvHeading: TextView by lazy { findViewById(R.id.tvHeading) }
    val tvSubHeading: TextView by lazy { findViewById(R.id.tvSubHeading) }
    val btnInsights: TextView by lazy { findViewById(R.id.btnInsights) }
    val lvSliderThumb: LottieAnimationView by lazy { findViewById(R.id.lvSliderThumb) }
    val sbSlider: SeekBar by lazy { findViewById(R.id.sbSlider) }
    val tvLess: TextView by lazy { findViewById(R.id.tvLess) }
    val tvNormal: TextView by lazy { findViewById(R.id.tvNormal) }
    val tvHigh: TextView by lazy { findViewById(R.id.tvHigh) }

    override fun getLayoutId(): Int = R.layout.activity_carey_insight

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.getSerializableExtra(EXTRA_RESPONSE) as LoggedItemResponse?)?.let { response = it }
        type = intent.getStringExtra(EXTRA_TYPE) ?: ""
        logId = intent.getStringExtra(EXTRA_ID) ?: ""
        // Null when the saving screen had no judgment. That case gives the generic heading and no
        // insights button.
        val judgment = intent.getSerializableExtra(EXTRA_JUDGMENT) as CareyJudgmentResponse?

        findViewById<View>(R.id.ivBack).setOnClickListener(InsightActivityClickListener(this, InsightActivityClickListener.MODE_BACK_BUTTON))
        btnDone.setOnClickListener(InsightActivityClickListener(this, InsightActivityClickListener.MODE_BACK_BUTTON))
        btnInsights.setOnClickListener(InsightActivityClickListener(this, InsightActivityClickListener.MODE_OPEN_CHAT))
        sbSlider.setOnTouchListener(CareyInsightTouchListener.FIRST_INSTANCE)

        // The heading must be set before showRange, because the slider request may answer at once.
        if (judgment != null) {
            tvHeading.text = judgment.feedbackText
            tvSubHeading.text = judgment.feedbackSubtext ?: ""
        } else {
            tvHeading.setText(R.string.log_s)
        }
        HideCareyWhenMacronutrientAction(this).invoke()
        // The button stays only when a judgment exists and its flag is true. A null judgment or a
        // null flag hides it.
        if (judgment?.viewInsightsEnabled != true) btnInsights.setGone()
        // Runs after the extras are read, because it depends on response and type.
        showRange()
    }

    /**
     * The slider is shown for readings that have a healthy range; the other types show only the
     * feedback.
     */
    private fun showRange() {
        // Null when the server answer had no data, in which case no branch below makes a request.
        val data = response.data
        val slider = findViewById<View>(R.id.layoutSlider)
        when (type) {
            LoggingType.BLOODSUGAR.value -> data?.value?.let {
                // Readings in mmol/L are scaled to mg/dL by 18, for example 5.5 becomes 99.0. Any
                // other unit is taken as already mg/dL.
                val mgdl = if (data.unit == "mmol/L") it * 18.0 else it.toDouble()
                viewModelObj.initBloodSugar(mgdl, data.bloodSugarLogType, false).observe(this, CareyInsightResultObserver(this, 0))
            }
            LoggingType.BLOODPRESSURE.value -> data?.systolic?.let {
                // Only the systolic number is judged, against the fixed bounds 90 and 130.
                // Diastolic plays no part in the slider.
                viewModelObj.initBloodSugarWithRangeData(it.toDouble(), 90f, 130f).observe(this, CareyInsightResultObserver(this, 1))
            }
            LoggingType.ACTIVITY.value -> data?.quantity?.let {
                // The quantity is judged alone. Its unit travels with the observer, and an empty
                // string stands in when it is null.
                viewModelObj.initUserActivities(it.toDouble()).observe(this, CareyInsightKeyedResultObserver(this, data.unit ?: "", 0))
            }
            LoggingType.BODY_TEMPERATURE.value -> data?.value?.let {
                // The unit goes both to the view model, which needs it to judge the temperature,
                // and to the observer.
                viewModelObj.initBodyTemperature(it, data.unit ?: "").observe(this, CareyInsightKeyedResultObserver(this, data.unit ?: "", 1))
            }
            else -> slider.setGone()
        }
    }

    /**
     * The shaded part of the slider grows to the level, then the thumb moves there and the level's
     * label is marked.
     */
    private fun animateSlider(level: String) {
        findViewById<View>(R.id.layoutSlider).setVisible()
        // These targets are seek-bar progress values. Any level other than low or recommended
        // lands at 87.
        val target = when (level) {
            "low" -> 18
            "recommended" -> 55
            else -> 87
        }
        // The thumb animator is built but not started here. It is handed to the shade's end
        // listener, so the two never run together.
        val thumb = ValueAnimator.ofInt(0, target).setDuration(600)
        thumb.addUpdateListener(CareyInsightAnimatorListener(this, 1))
        thumb.addListener(SliderLevelEndListener(this, level))
        // Both animators run from 0 to the same target over 600 ms, so shade and thumb end at one
        // point.
        val shade = ValueAnimator.ofInt(0, target).setDuration(600)
        shade.addUpdateListener(CareyInsightAnimatorListener(this, 0))
        shade.addListener(SliderThumbEndListener(this, thumb))
        shade.start()
    }

    override fun onStop() {
        super.onStop()
        // Drops the insight request added in openInsightsChat, so its answer cannot open the chat
        // after the screen has stopped.
        compositeDisposable.clear()
        // A request cut off by clear would never reach onChatScriptsLoaded, so the button is
        // re-enabled here to keep it usable on return.
        btnInsights.isEnabled = true
    }

    companion object {
        /**
         * The same key is used again when the response is passed on to InsightsChatActivity.
         */
        private const val EXTRA_RESPONSE = "actionLoggedData"
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_ID = "id"
        private const val EXTRA_JUDGMENT = "judgment"

        /**
         * The judgment may be null. onCreate then shows the generic heading and hides the insights
         * button.
         */
        fun newIntent(
            context: Context,
            response: LoggedItemResponse,
            type: String,
            id: String,
            judgment: CareyJudgmentResponse?,
        ): Intent = Intent(context, CareyInsightActivity::class.java)
            .putExtra(EXTRA_RESPONSE, response)
            .putExtra(EXTRA_TYPE, type)
            .putExtra(EXTRA_ID, id)
            .putExtra(EXTRA_JUDGMENT, judgment)

        /**
         * "alert" and "low" are low, "in_range", "normal" and "recommended" are recommended, the
         * rest high.
         */
        private fun levelOf(result: ResultWrapper) = when (result.result) {
            "alert", "low" -> "low"
            "in_range", "normal", "recommended" -> "recommended"
            else -> "high"
        }

        /**
         * All four apply* functions send the result through levelOf the same way, so each log type
         * uses one set of level strings.
         */
        @JvmStatic
        fun applyBloodSugarStatus(activity: CareyInsightActivity, result: ResultWrapper) =
            activity.animateSlider(levelOf(result))

        @JvmStatic
        fun applyBloodPressureStatus(activity: CareyInsightActivity, result: ResultWrapper) =
            activity.animateSlider(levelOf(result))

        @JvmStatic
        fun applyDurationRange(activity: CareyInsightActivity, unit: String, result: ResultWrapper) =
            activity.animateSlider(levelOf(result))

        @JvmStatic
        fun applyBodyTemperatureStatus(activity: CareyInsightActivity, unit: String, result: ResultWrapper) =
            activity.animateSlider(levelOf(result))

        @JvmStatic
        fun updateSliderSecondaryProgress(activity: CareyInsightActivity, animator: ValueAnimator) {
            // The cast to Int holds because both slider animators are made with ofInt.
            activity.sbSlider.secondaryProgress = animator.animatedValue as Int
        }

        @JvmStatic
        fun updateSliderBufferProgress(activity: CareyInsightActivity, animator: ValueAnimator) {
            // Drives the main progress, which is the thumb's position on the bar.
            activity.sbSlider.progress = animator.animatedValue as Int
        }

        /**
         * Asks the coach service for the insights of the log type; they play in the insights chat.
         */
        @JvmStatic
        fun openInsightsChat(activity: CareyInsightActivity) {
            // Disabled until the answer arrives, so a second tap cannot start a second request.
            activity.btnInsights.isEnabled = false
            // The subscription is kept so that onStop can cancel it.
            activity.compositeDisposable.add(
                activity.viewModelObj.fetchInsights(activity.type, activity.logId).subscribe(
                    InsightResponseConsumer(activity, InsightResponseConsumer.MODE_VIEW_LOAD),
                    InsightResponseConsumer(activity, 1),
                )
            )
        }

        @JvmStatic
        fun onChatScriptsLoaded(activity: CareyInsightActivity, response: Response<*>) {
            // Re-enabled on every answer, successful or not, so the user can try again.
            activity.btnInsights.isEnabled = true
            // A failed response or an empty body shows a toast and leaves the user on this screen.
            val body = response.body() as LoggingInsigntsResponse?
            if (!response.isSuccessful || body == null) {
                Toast.makeText(activity, activity.getString(R.string.insight_error), Toast.LENGTH_SHORT).show()
                return
            }
            // The script is copied into an ArrayList so that putExtra accepts it as Serializable.
            activity.startActivity(
                Intent(activity, InsightsChatActivity::class.java)
                    .putExtra("chatList", ArrayList(body.getChatScript()))
                    .putExtra("type", activity.type)
                    .putExtra("actionLoggedData", activity.response)
            )
        }
    }
}
