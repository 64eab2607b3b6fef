package elravo.care.widgets.flippertext

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A countdown shown as "DD : HH : MM : SS" (days only while there are any), ticking each second
 * and telling its callback on every tick and when it reaches zero.
 */
class CountDownClock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    interface CountdownCallBack {
        fun onCountdownTick()
        fun onCountdownFinished()
    }

    private var timer: CountDownTimer? = null
    private var callBack: CountdownCallBack? = null

    /** When the countdown reaches zero (elapsed realtime), or 0 with none to go on with. */
    private var endAt = 0L

    /** Goes on from [endAt] each time the screen holding the clock resumes after a stop. */
    private val resumer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && timer == null && endAt > 0) startCountDown(endAt - SystemClock.elapsedRealtime())
    }

    fun setCountdownCallBack(callBack: CountdownCallBack?) {
        this.callBack = callBack
    }

    /**
     * Starts counting down from timeToStart milliseconds, replacing any running countdown. A stop
     * leaves it to go on when the screen holding the clock resumes.
     */
    fun startCountDown(timeToStart: Long) {
        timer?.cancel()
        endAt = SystemClock.elapsedRealtime() + timeToStart.coerceAtLeast(0)
        showTime(timeToStart.coerceAtLeast(0))
        timer = object : CountDownTimer(timeToStart.coerceAtLeast(0), TICK_MILLIS) {
            override fun onTick(millisUntilFinished: Long) {
                showTime(millisUntilFinished)
                callBack?.onCountdownTick()
            }

            override fun onFinish() {
                showTime(0)
                timer = null
                endAt = 0
                callBack?.onCountdownFinished()
            }
        }.start()
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(resumer)
    }

    /**
     * Stops the countdown without telling the callback, leaving the time it had reached on show
     * until it goes on.
     */
    fun stop() {
        timer?.cancel()
        timer = null
    }

    /**
     * Stops the countdown for good without telling the callback and clears the time shown.
     */
    fun resetCountdownTimer() {
        stop()
        endAt = 0
        showTime(0)
    }

    private fun showTime(millis: Long) {
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        val hours = TimeUnit.MILLISECONDS.toHours(millis) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        text = if (days > 0) {
            String.format(Locale.ENGLISH, "%02d : %02d : %02d : %02d", days, hours, minutes, seconds)
        } else {
            String.format(Locale.ENGLISH, "%02d : %02d : %02d", hours, minutes, seconds)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (endAt > 0) findViewTreeLifecycleOwner()?.lifecycle?.addObserver(resumer)
    }

    override fun onDetachedFromWindow() {
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(resumer)
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
    }

    companion object {
        private const val TICK_MILLIS = 1000L
    }
}
