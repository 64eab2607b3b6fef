/*
 * Shows a reminder as a full-screen activity that can appear over the lock screen, and lets the
 * user mark it done, snooze it or skip it. onCreate copies the launching intent's extras into
 * string fields, then fills the time, title, summary text and a type-specific icon and colour, and
 * wires the three buttons. Done and snooze cancel the notification through
 * ReminderNotificationReceiver's manager when it exists, post a status string through the view
 * model's snoozeReminder and close the task with finishAffinity. Snooze also fires a broadcast to
 * ReminderActionBroadcastReceiver. Skip cancels through NotificationManagerCompat and only
 * finishes this activity. Every handler parses Notification_id with toInt.
 */
package elravo.care.features.settings.view.detailed.reminder

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.format.Time
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import elravo.care.R
import elravo.care.features.reminders.ReminderNotificationReceiver
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.reminder.data.ReminderAdapterItem
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.features.settings.view.detailed.reminder.util.buildMealDaysText
import elravo.care.inAppNotifications.ReminderActionBroadcastReceiver
import elravo.care.utils.disableBriefly
import elravo.care.utils.logException

/**
 * The deprecation suppression covers the old window flags used before API 27 and
 * android.text.format.Time.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint
class ReminderDisplayNotification : Hilt_ReminderDisplayNotification<ReminderViewModel>() {
    /**
     * These fields are filled from intent extras in onCreate. Each falls back to an empty string
     * when its key is absent.
     */
    private var StartTime: String = ""
    private var Destination: String = ""
    private var repeat: String = ""
    private var repeatInterval: String = ""
    private var bundle: Bundle? = null
    private var description: String = ""
    private var requestCode: String = ""
    /**
     * reminder_id and category are written only by onRemindersLoaded, not from the intent.
     */
    private var reminder_id: String = ""
    private var category: String = ""
    /**
     * Each handler parses this with toInt, so an empty or non-numeric extra throws
     * NumberFormatException when a button is tapped.
     */
    private var Notification_id: String = ""
    /**
     * Sent to snoozeReminder as is, and parsed with toLong for the summary text in onCreate.
     */
    private var reminderID: String = ""
    override fun getLayoutId(): Int = R.layout.fragment_reminder_notification

    val viewModelObj: ReminderViewModel by viewModels()

    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * On a cache miss this calls findViewById and stores only non-null results, so an id missing
     * from the layout is looked up again on every call.
     */
    private fun findViewCached(id: Int): View? =
        viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }


    fun handleDone() {
        Log.e("ReminderReceiverDone", Notification_id)

        // When the receiver's manager is null, nothing is cancelled on this path.
        if (null != ReminderNotificationReceiver.getNotificationManager()) {
            ReminderNotificationReceiver.getNotificationManager()!!.cancel(
                Notification_id.toInt()
            )
        }
        val cardLayout = findViewCached(R.id.cvLog) as CardView
        cardLayout.disableBriefly()
        val isSnooze = "done"
        // The status "done" goes through the same snoozeReminder call as snooze. The empty
        // observer subscribes to the returned LiveData for this activity's lifecycle and drops it
        // once the activity is destroyed.
        viewModelObj.snoozeReminder(reminderID, isSnooze)
            .observe(this) { }


        // finishAffinity closes this activity and the activities below it in the same task, not
        // just this screen.
        finishAffinity()
    }


    fun handleSkip() {
        Log.e("ReminderReceiverSkip", Notification_id)
        // Unlike done and snooze, skip cancels through NotificationManagerCompat without a null
        // check, sends nothing to the view model and calls plain finish.
        NotificationManagerCompat.from(this).cancel(Notification_id.toInt())
        finish()
    }


    fun handleSnooze() {
        // Forward the snooze action to the broadcast receiver
        val intent = Intent(this, ReminderActionBroadcastReceiver::class.java)
        intent.action = ReminderNotificationReceiver.getActionSnooze()
        // The notification and reminder ids are forwarded as strings, along with the whole extras
        // bundle read in onCreate.
        intent.putExtra("EXTRA_NOTIFICATION_ID", Notification_id)
        intent.putExtra("EXTRA_REMINDER_ID", reminderID)
        intent.putExtra("bundle", bundle)
        // The request code is the notification id. FLAG_UPDATE_CURRENT replaces the extras of an
        // existing matching PendingIntent, and FLAG_IMMUTABLE stops the receiver side from
        // changing them.
        val actionIntent =
            PendingIntent.getBroadcast(
                this,
                Notification_id.toInt(),
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        // send fires the broadcast right away instead of handing the PendingIntent to a
        // notification.
        actionIntent.send()

        val isSnooze = "snooze"
        // After the broadcast, the status "snooze" is also posted through the view model.
        viewModelObj.snoozeReminder(reminderID, isSnooze)
            .observe(this) { }

        if (null != ReminderNotificationReceiver.getNotificationManager()) {
            Log.e("ReminderReceiver", Notification_id)
            ReminderNotificationReceiver.getNotificationManager()!!.cancel(Notification_id.toInt())
        }
        finishAffinity()
        // This log still runs, because finishAffinity only schedules the finish and returns.
        Log.e("ReminderReceiverSnooze", Notification_id)
    }

    /**
     * The loop overwrites both fields on every pass, so only the last item's values remain. For
     * example, items with ids 3 and 7 leave reminder_id as "7".
     */
    internal fun onRemindersLoaded(
        reminderListLD: LiveData<ArrayList<ReminderAdapterItem>>,
        list: ArrayList<ReminderAdapterItem>?
    ) {
        if (list != null && list.size > 0) {
            for (i in list.indices) {
                reminder_id = list[i].id.toString()
                category = list[i].type
            }

            // Observers are removed only after a non-empty list arrives. A null or empty list
            // keeps the observer attached for the next update.
            reminderListLD.removeObservers(this)
        }

    }

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 27 the activity-level calls replace the window flags. requestDismissKeyguard
        // asks the system to dismiss the lock screen, and the null argument means no callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)

            val keyguardManagerCompat: KeyguardManager =
                getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManagerCompat.requestDismissKeyguard(this, null)
        } else {
            // Old deprecated way of showing the activity without the lock screen, also keeping the screen on.
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }

        // This local shadows the activity's window property but refers to the same Window object.
        val window: Window = getWindow()
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // Set a custom color for the status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // statusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, which is
        // why that flag is added just before.
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        val intent: Intent? = intent
        if (intent != null) {
            // With no extras, an empty Bundle is used, so bundle is non-null below and every
            // getString returns its "" default.
            this.bundle = if (intent.extras != null) intent.extras else Bundle()
            this.StartTime = this.bundle!!.getString("startTime", "")
            this.Destination = this.bundle!!.getString("destination", "")
            this.repeat = this.bundle!!.getString("repeat", "")
            this.requestCode = this.bundle!!.getString("requestCode", "")
            this.repeatInterval = this.bundle!!.getString("repeatInterval", "")
            this.description = this.bundle!!.getString("description", "")
            // Extras are looked up by exact key, so this key must match the spelling the sender
            // used, "notificatio_id".
            this.Notification_id = this.bundle!!.getString("notificatio_id", "")
            this.reminderID = this.bundle!!.getString("reminder_id", "")
        }
        ReminderNotificationReceiver()
        val id = R.id.tvTime
        // A 24-hour pattern is used, so 2:05 PM shows as "14:05".
        val sdf = SimpleDateFormat("HH:mm")
        val currentDateandTime: String = sdf.format(System.currentTimeMillis())
        (findViewCached(id) as TextView?)!!.text = currentDateandTime
        (findViewCached(R.id.tvTitle) as TextView?)!!.text = description
        // The summary first shows the repeat extra as a fallback.
        val description_txt = R.id.description_txt
        (findViewCached(description_txt) as TextView?)!!.text = repeat

        // buildReminderText catches its own errors, so this catch mainly handles toLong failing on
        // an empty or non-numeric reminderID, which keeps the repeat text. A successful parse
        // always replaces that text, even with "" when no enabled alarm is found.
        try {
            val reminderText = buildReminderText(
                reminderID.toLong()
            )
            (findViewCached(description_txt) as TextView?)!!.text = reminderText
        } catch (e: Exception) {

        }



        // Destination is compared case-sensitively with each ReminderType value in turn. When
        // nothing matches, the icon and type label keep their layout defaults.
        if (Destination.equals(ReminderType.MEAL.value)) {
            (findViewCached(R.id.centerImage) as ImageView?)!!.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_meal)
            )
            (findViewCached(R.id.tvReminderType) as TextView?)!!.text = getString(R.string.meals)
            (findViewCached(R.id.tvReminderType) as TextView?)!!.setTextColor(
                ContextCompat.getColor(
                    this, R.color.greyDark
                )
            )
        } else if (Destination.equals(ReminderType.ACTIVITY.value)) {
            (findViewCached(R.id.centerImage) as ImageView?)!!.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_nutrition)
            )
            (findViewCached(R.id.tvReminderType) as TextView?)!!.text = getString(R.string.activity)
            (findViewCached(R.id.tvReminderType) as TextView?)!!.setTextColor(
                ContextCompat.getColor(
                    this, R.color.clr_green
                )
            )
        } else if (Destination.equals(ReminderType.WATER.value)) {
            (findViewCached(R.id.centerImage) as ImageView?)!!.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_water)
            )
            (findViewCached(R.id.tvReminderType) as TextView?)!!.text = getString(R.string.water)
            (findViewCached(R.id.tvReminderType) as TextView?)!!.setTextColor(
                ContextCompat.getColor(
                    this, R.color.colorPrimary
                )
            )
        } else if (Destination.equals(ReminderType.BLOODSUGAR.value)) {
            (findViewCached(R.id.centerImage) as ImageView?)!!.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_bloodsugar)
            )
            (findViewCached(R.id.tvReminderType) as TextView?)!!.text = getString(R.string.blood_sugar)
            (findViewCached(R.id.tvReminderType) as TextView?)!!.setTextColor(
                ContextCompat.getColor(
                    this, R.color.greenTxt
                )
            )
        } else if (Destination.equals(ReminderType.WEIGHT.value)) {
            (findViewCached(R.id.centerImage) as ImageView?)!!.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_weight)
            )
            (findViewCached(R.id.tvReminderType) as TextView?)!!.text = getString(R.string.weight)
            (findViewCached(R.id.tvReminderType) as TextView?)!!.setTextColor(
                ContextCompat.getColor(
                    this, R.color.purple_500
                )
            )
        } else if (Destination.equals(ReminderType.LABREPORT.value)) {
            (findViewCached(R.id.centerImage) as ImageView?)!!.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_report)
            )
            (findViewCached(R.id.tvReminderType) as TextView?)!!.text = getString(R.string.Lab_Reports)
            (findViewCached(R.id.tvReminderType) as TextView?)!!.setTextColor(
                ContextCompat.getColor(
                    this, R.color.blue_500
                )
            )
        } else if (Destination.equals(ReminderType.BLOODPRESSURE.value)) {
            (findViewCached(R.id.centerImage) as ImageView?)!!.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_bloodpressure)
            )
            (findViewCached(R.id.tvReminderType) as TextView?)!!.text = getString(R.string.blood_pressure)
            (findViewCached(R.id.tvReminderType) as TextView?)!!.setTextColor(
                ContextCompat.getColor(
                    this, R.color.errorRed
                )
            )
        } else if (Destination.equals(ReminderType.PEAKFLOW.value)) {
            (findViewCached(R.id.centerImage) as ImageView?)!!.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_peak_flow)
            )
            (findViewCached(R.id.tvReminderType) as TextView?)!!.text = getString(R.string.peak_flow)
            (findViewCached(R.id.tvReminderType) as TextView?)!!.setTextColor(
                ContextCompat.getColor(
                    this, R.color.lightPurple
                )
            )
        } else if (Destination.equals(ReminderType.MEDICINE.value)) {
            (findViewCached(R.id.centerImage) as ImageView?)!!.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_medicine)
            )
            (findViewCached(R.id.tvReminderType) as TextView?)!!.text = getString(R.string.medicine)
            (findViewCached(R.id.tvReminderType) as TextView?)!!.setTextColor(
                ContextCompat.getColor(
                    this, R.color.lavendarText
                )
            )
        } else if (Destination.equals(ReminderType.DOCTORVISIT.value)) {
            (findViewCached(R.id.centerImage) as ImageView?)!!.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_appointment)
            )
            (findViewCached(R.id.tvReminderType) as TextView?)!!.text =
                getString(R.string.doctor_s_visit)
            (findViewCached(R.id.tvReminderType) as TextView?)!!.setTextColor(
                ContextCompat.getColor(
                    this, R.color.lavendarText
                )
            )
        }
        // The same LiveData instance is passed to the callback so that onRemindersLoaded can
        // detach this activity's observer from it.
        val reminderListLD = viewModelObj.getReminderListLD()
        reminderListLD.observe(
            this,
            {
                onRemindersLoaded(reminderListLD, it)
            }
        )
        (findViewCached(R.id.btnSkip) as TextView?)!!.setOnClickListener { handleSkip() }
        val currentDate = DateTime.now()
        val targetDate = currentDate.plusMinutes(5)
        val date = targetDate.toDate()
        date.time
        val d = System.currentTimeMillis() + (2 * 60 * 1000)

        val time = Time()
        time.set(d)
        (findViewCached(R.id.cvSnooze) as CardView?)!!.setOnClickListener { handleSnooze() }
        (findViewCached(R.id.cvLog) as CardView?)!!.setOnClickListener { handleDone() }
    }

    /**
     * Builds a human-readable string summarizing a reminder's meal type and days.
     * Returns an empty string if the alarm is missing or disabled, or on error.
     */
    @Suppress("SameParameterValue")
    private fun buildReminderText(id: Long): String {
        // Both repository lookups cast settingsRepo.get() to SettingsRepo. A failed cast or a
        // repository exception is caught below.
        return try {
            // Only enabled alarms get a summary
            val nextAlarm =
                (viewModelObj.settingsRepo.get() as SettingsRepo).getNextAlarm(id)
                    ?: return ""
            // A stored alarm that is not enabled yields an empty summary, the same result as a
            // missing alarm.
            if (!nextAlarm.getEnable())
                return ""

            // Load reminder model and build text
            val model: ReminderModel? =
                (viewModelObj.settingsRepo.get() as SettingsRepo).getReminderModel(id)
            // When no model is found, both values are passed to buildMealDaysText as null.
            val mealTypeStr = model?.meal_type
            val daysStr = model?.days

            buildMealDaysText(mealTypeStr, daysStr, this)
        } catch (e: Exception) {
            // The error is logged and an empty summary is returned, so onCreate's own catch never
            // sees it.
            logException(e)
            ""
        }
    }
}
