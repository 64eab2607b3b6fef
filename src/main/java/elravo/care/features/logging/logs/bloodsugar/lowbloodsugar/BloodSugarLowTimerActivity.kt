/*
 * Runs a fifteen-minute wait after a low blood sugar entry. On creation it schedules an exact
 * wake-up alarm, broadcast to ReminderNotificationReceiver, for fifteen minutes ahead. It also
 * starts a one-second tick stream that is delivered on the main thread. Each tick goes to
 * CallbackDispatcher with code 21. ElapsedTimePredicate ends the stream at tick 900, and
 * TimerFinishedAction then switches the screen to its finished state. Leaving through tvNext or
 * back disposes the ticks and returns RESULT_OK with Finish_Activity set to true.
 */
package elravo.care.features.logging.logs.bloodsugar.lowbloodsugar

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.AlarmManagerCompat
import app.callbacks.CallbackDispatcher
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.low_blood_sugar_timer_activity.*
import elravo.care.R
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.reminders.ReminderNotificationReceiver

@AndroidEntryPoint
internal class BloodSugarLowTimerActivity: Hilt_BloodSugarLowTimerActivity<LoggingViewModel>() {
    val viewModelObj: LoggingViewModel by viewModels()   //ViewModel = LoggingViewModel

    /**
     * Assigned at the end of onCreate. Every exit path disposes it so that ticks stop reaching the
     * views of a finished activity.
     */
    private lateinit var subscription: Disposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tvNext.setOnClickListener {
            subscription.dispose()
            this.setResult(Activity.RESULT_OK, Intent().putExtra("Finish_Activity", true))
            finish()
        }

               // Fifteen minutes in milliseconds: 15 × 60 × 1000 = 900,000.
               val handler: Int = (15*60*1000)

        // This is a wall-clock due time, which matches the RTC_WAKEUP alarm type used below.
        val mTY : Long = System.currentTimeMillis() + handler

        // Reminder to log blood sugar once the 15 minute wait is over
        val bundle = ElapsedTimePredicate.createBundle("title", "Reminder ", "description", "Log Blood Sugar Now").apply {
            putString("destination", "low_blood_sugar")
            putString("startTime", mTY.toString())
            // This matches the PendingIntent request code below. With FLAG_UPDATE_CURRENT, a
            // repeat visit reuses that pending intent and refreshes its extras, such as startTime.
            putString("requestCode", "1000101")
            putString("repeatInterval", "NIL")
        }
        val intent = Intent(this, ReminderNotificationReceiver::class.java)
        intent.putExtras(bundle)
        val pendingIntent = PendingIntent.getBroadcast(this, 1000101, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Exact and allowed while idle, so the reminder can fire at the end of the wait even when
        // the device is dozing.
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, mTY, pendingIntent)


        // interval emits 0, 1, 2 and so on, starting one second after subscription. takeUntil
        // passes the matching item on and then completes, so the dispatcher still sees tick 900
        // before TimerFinishedAction runs, about 901 seconds after the start.
        subscription =
            Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(CallbackDispatcher(this, 21))
                .takeUntil(ElapsedTimePredicate)
                .doOnComplete(TimerFinishedAction(this))
                .subscribe()
    }

    override fun getLayoutId(): Int = R.layout.low_blood_sugar_timer_activity

    override fun onDestroy() {
        subscription.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        subscription.dispose()
        this.setResult(Activity.RESULT_OK, Intent().putExtra("Finish_Activity", true))
        finish()
    }

    companion object {
        private const val TAG = "BloodSugarLowTimerActivity"
        const val initialValue = 0
    }
}
