/*
 * Switches the timer screen to its finished state once the tick stream completes. It shows the
 * next button and success icon, hides the timer and button label, and replaces both attention
 * texts.
 */
package elravo.care.features.logging.logs.bloodsugar.lowbloodsugar

import android.widget.ImageView
import android.widget.TextView
import elravo.care.R
import elravo.care.utils.gone
import elravo.care.utils.invisible
import elravo.care.utils.visible

internal class TimerFinishedAction(
    private val activity: BloodSugarLowTimerActivity
) : io.reactivex.functions.Action {
    /**
     * Runs on the main thread because observeOn comes before doOnComplete in the activity's chain,
     * so these view changes are allowed.
     */
    override fun run() {
        activity.findViewById<TextView>(R.id.tvNext).visible()
        activity.findViewById<TextView>(R.id.tvBtnText).gone()
        activity.findViewById<TextView>(R.id.tvTimer).invisible()
        activity.findViewById<ImageView>(R.id.ivSuccess).visible()
        activity.findViewById<TextView>(R.id.tvAttention).text =
            activity.getString(R.string.you_may_need_to_consume_juice_candy_or_glucose)
        activity.findViewById<TextView>(R.id.tvAttentionDesc).text =
            activity.getString(R.string.you_can_log_your_blood_sugar_level_to_track_your_condition)
    }
}
