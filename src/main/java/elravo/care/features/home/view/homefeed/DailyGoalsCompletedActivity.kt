/*
 * Shows a daily-goal progress ring, turns it into a completion screen, and closes with a result
 * for the caller. createIntent packs progress, type, text and isCompleted, and onCreate reads them
 * back. onCreate then styles the icon and ring by type and swaps the icon for a tick after 500 ms.
 * onResume posts a DailyGoalsDelayedRunnable, and playCompletionSequence, reachable through the
 * companion, plays the animation and finishes after a wait that depends on the type. The type and
 * text fields carry the extras from onCreate into that later sequence.
 */
package elravo.care.features.home.view.homefeed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.progressindicator.CircularProgressIndicator
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.logging.data.LoggingType
import elravo.care.utils.replaceDelayedCallback
import elravo.care.utils.show

@AndroidEntryPoint
class DailyGoalsCompletedActivity : Hilt_DailyGoalsCompletedActivity<HomeViewModel>() {
    private val viewModelObj: HomeViewModel by viewModels()
    /**
     * Null when the extra is absent; then no type-specific styling applies, and log_type in the
     * result is null.
     */
    private var type: String? = null
    private var text: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = intent.getStringExtra("type")
        text = intent.getStringExtra("text")
        // save this logType and pass to the previous activity in intent
        if (type == LoggingType.MEAL.value) {
            // Meal goals get a white meal icon and a green ring; the track colour is the
            // indicator's green with an alpha byte added, so the track is translucent.
            findViewById<ImageView>(R.id.ivDailyGoals).setImageDrawable(resources.getDrawable(R.drawable.ic_mealwhite,null))
            findViewById<CircularProgressIndicator>(R.id.pbDailyGoals).setTrackColor(android.graphics.Color.parseColor("#4D6baf00"))
            findViewById<CircularProgressIndicator>(R.id.pbDailyGoals).setIndicatorColor(android.graphics.Color.parseColor("#6baf00"))
        }
        if(type == LoggingType.STEPS_COUNT.value){
            findViewById<ImageView>(R.id.ivDailyGoals).setImageDrawable(resources.getDrawable(R.drawable.ic_steps,null))
        }
        // Progress defaults to 0 when the extra is missing, which leaves the ring empty.
        val progress = intent.getIntExtra("progress",0)
        findViewById<CircularProgressIndicator>(R.id.pbDailyGoals).setProgress(progress)
        // A met goal's ring fills from where the log found it.
        if (intent.getBooleanExtra("isCompleted", true)) findViewById<CircularProgressIndicator>(R.id.pbDailyGoals).post(DailyGoalsDelayedRunnable(this, 0))
        // Half a second after creation, the icon becomes a check mark for every type, replacing
        // the meal or steps icon set above.
        findViewById<CircularProgressIndicator>(R.id.pbDailyGoals).postDelayed(Runnable {
            val c = findViewById<ImageView>(R.id.ivDailyGoals)
            //add a tick check into c
            c.setImageDrawable(resources.getDrawable(R.drawable.ic_check, null))
        },500)
    }

    override fun onResume() {
        super.onResume()
        val closeButtonAction = findViewById<LottieAnimationView>(R.id.lottieChapter)
        // This is posted again on each resume and runs 1000 ms after the activity comes to the
        // front.
        closeButtonAction.postDelayed(DailyGoalsDelayedRunnable(this, 1), 1000)
    }

    /**
     * Plays the completion animation, shows the steps text, and closes with the result once the
     * animation and the type's wait have passed.
     */
    internal fun playCompletionSequence() {
            val animation = findViewById<LottieAnimationView>(R.id.lottieChapter)
            animation.playAnimation()

            // This is the base wait before closing; steps goals raise it to 2500 ms to leave time
            // for the subtitle, which appears 800 ms in.
            var startDelay = 800L

            val isSteps = try {
                type == LoggingType.STEPS_COUNT.value
            } catch (e: Exception) {
                false
            }

            if (isSteps) {
                try {
                    Handler().replaceDelayedCallback(800) {
                        // A blank or missing text keeps the subtitle from the layout; the title
                        // and subtitle are shown either way.
                        if (!text.isNullOrBlank()) {
                            findViewById<TextView>(R.id.tvSubtitle).text=text
                        }
                        findViewById<TextView>(R.id.tvTitle).show()
                        findViewById<TextView>(R.id.tvSubtitle).show()
                    }
                } catch (e: Exception)
                {}
                startDelay = 2500L
            }

            // Handler() binds to the calling thread's looper, so this must run on the main thread
            // for the view calls and finish to work.
            val handler = Handler()
            // With a 1200 ms animation, a steps goal closes after 3700 ms and any other type
            // closes after 2000 ms.
            val animationDuration = animation.duration

            // For steps this waits 2500 ms plus the animation; for any other type it waits 800 ms
            // plus the animation. The result carries the type string and isCompleted, which
            // defaults to true when absent.
            handler.replaceDelayedCallback(startDelay + animationDuration) {
                setResult(
                    RESULT_OK,
                    Intent()
                        .putExtra("log_type", type)
                        .putExtra("isCompleted", intent.getBooleanExtra("isCompleted", true))
                )
                finish()
            }
    }

    override fun getLayoutId(): Int = R.layout.activity_daily_goals_completed

    companion object {
        /** Runs the completion sequence of [activity] (see DailyGoalsDelayedRunnable). */
        fun runCompletionSequence(activity: DailyGoalsCompletedActivity) =
            activity.playCompletionSequence()

        /**
         * These keys match the ones onCreate and playCompletionSequence read; type is stored as
         * its value string so it can later be compared against LoggingType values.
         */
        fun createIntent(context: Context, progress:Int?,type: LoggingType, text: String?,isCompleted: Boolean?): Intent {
            return Intent(context, DailyGoalsCompletedActivity::class.java).apply {
                putExtra("progress",progress)
                putExtra("type", type.value)
                putExtra("text", text)
                putExtra("isCompleted", isCompleted)
            }
        }
    }
}
