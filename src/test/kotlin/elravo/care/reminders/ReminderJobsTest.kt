package elravo.care.reminders

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.R
import elravo.care.features.home.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 65-68: reminders, their alarms and the adherence survey. The reminder list is opened from a reminder link (the
 * home tab routes it), as the profile's Utilities row can't be tapped here: the profile pager has no height in the
 * main layout.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderJobsTest {
    /** Job 65: a tablet reminder is set from the reminder list, saved on the server with its alarm, and reopens by its id. */
    @Test
    fun job65_setMedicineReminder() {
        val (list, at) = addTabletReminder()
        val saved = records("reminder").single()
        assertEquals("tablet", saved["sub_type"].asString)
        assertEquals("%02d:%02d".format(at.hourOfDay, at.minuteOfHour), saved["time"].asJsonArray[0].asJsonObject["t"].asString)
        val alarm = alarms(saved["id"].asString).single()
        assertEquals(at.toDateTimeToday().withSecondOfMinute(0).withMillisOfSecond(0).millis, alarm.triggerAtTime)
        // Back on the list, the reminder shows; tapping it reopens its form with its id.
        val rows = list.findViewById<RecyclerView>(R.id.rvReminder)
        AppHarness.settle(5000) { find(rows, "2.0x Metformin") != null }
        list.findViewById<View>(R.id.btnEditReminder).performClick()
        AppHarness.settle(500)
        rows.getChildAt(0).findViewById<View>(R.id.cnslSwipeMain).performClick()
        val edit = AppHarness.follow(list)
        assertEquals(saved["id"].asLong, edit.intent.getLongExtra("id", -1))
        AppHarness.settle(3000) { edit.findViewById<EditText>(R.id.etName).text.toString() == "Metformin" }
        assertEquals("Metformin", edit.findViewById<EditText>(R.id.etName).text.toString())
    }

    private fun app() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Job 66: a blood sugar logging reminder is set from the reminder list and saved with its alarm. */
    @Test
    fun job66_setLoggingReminder() {
        val list = openReminderMenu(app().getString(R.string.blood_sugar))
        val form = AppHarness.follow(list)
        form.findViewById<EditText>(R.id.etName).setText("Glucose")
        form.findViewById<View>(R.id.cvRepeat).performClick(); saveSheet(R.id.btnSave)
        val at = addTime(form)
        assertTrue(form.findViewById<View>(R.id.cvSave).isEnabled)
        form.findViewById<View>(R.id.cvSave).performClick()
        val due = at.toDateTimeToday().withSecondOfMinute(0).withMillisOfSecond(0).millis
        AppHarness.settle(10000) { alarms(null).any { it.triggerAtTime == due } }
        val saved = records("reminder").single()
        assertEquals("bloodsugar", saved["type"].asString)
        assertEquals("Glucose", saved["name"].asString)
        assertTrue(alarms(null).any { it.triggerAtTime == due })
    }

    /** Opens the reminder list from a reminder link, taps add and picks [category] in the sheet; returns the list. */
    private fun openReminderMenu(category: String): Activity {
        AppHarness.server()
        // On a device the manifest's default process is the package name (WorkManager runs work only there).
        app().applicationInfo.processName = app().packageName
        phone = Accounts.onboarded()
        val list = AppHarness.follow(openLink("/deeplink/reminder"))
        AppHarness.settle(1500)
        list.findViewById<View>(R.id.fab).performClick()
        AppHarness.settle(3000) { find(dialog(), category) != null }
        click(dialog(), category)
        return list
    }

    /** Adds a time two minutes from now to the reminder [form]. */
    private fun addTime(form: Activity): org.joda.time.LocalTime {
        tap(form.findViewById(R.id.btnAddTime))
        val at = org.joda.time.LocalTime.now().plusMinutes(2)
        dialog().findViewById<TimePicker>(R.id.timePicker).apply { hour = at.hourOfDay; minute = at.minuteOfHour }
        saveSheet(R.id.btnSaveTime)
        return at
    }

    private var phone = ""

    private fun records(kind: String) =
        Accounts.call("GET", "/_admin/records?phone=$phone&kind=$kind")["data"].asJsonArray.map { it.asJsonObject }

    /** The alarms set for the reminder [id] (all alarms when null). */
    private fun alarms(id: String?) = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()
        .getSystemService(AlarmManager::class.java)).scheduledAlarms
        .filter { id == null || shadowOf(it.operation).savedIntent.getStringExtra("reminder_id") == id }

    /**
     * Opens the reminder list from a reminder link, adds a tablet reminder two minutes from now through its form and
     * waits for its alarm; returns the list and the reminder's time.
     */
    private fun addTabletReminder(): Pair<Activity, org.joda.time.LocalTime> {
        val list = openReminderMenu("Medicine")
        AppHarness.settle(3000) { find(dialog(), "Tablet") != null }
        click(dialog(), "Tablet")
        val form = AppHarness.follow(list)
        form.findViewById<EditText>(R.id.etName).setText("Metformin")
        form.findViewById<View>(R.id.cvMealCategory).performClick(); saveSheet(R.id.btnSave)
        form.findViewById<View>(R.id.cvDosage).performClick(); saveSheet(R.id.btnSave)
        form.findViewById<View>(R.id.cvRepeat).performClick(); saveSheet(R.id.btnSave)
        val at = addTime(form)
        assertTrue(form.findViewById<View>(R.id.cvSave).isEnabled)
        form.findViewById<View>(R.id.cvSave).performClick()
        AppHarness.settle(10000) { records("reminder").isNotEmpty() && alarms(records("reminder")[0]["id"].asString).isNotEmpty() }
        // The success dialog closes the form.
        AppHarness.settle(4000) { form.isFinishing }
        // As the system does when the form finishes, its result goes back to the list that started it.
        shadowOf(list).receiveResult(form.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        return list to at
    }

    companion object {
        fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

        /** Taps the save button [id] of the bottom sheet that shows. */
        fun saveSheet(id: Int) {
            AppHarness.settle(500)
            dialog().findViewById<View>(id).performClick()
            AppHarness.settle(500)
        }

        /** Opens the app on a link, as a tapped link or notification opens it; returns the main screen. */
        fun openLink(link: String): MainActivity {
            org.robolectric.Shadows.shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
                .grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            // The user allows alarms and reminders in the system settings.
            org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true)
            val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("deeplink", link)
            return AppHarness.launch(intent, MainActivity::class.java)
        }

        fun find(root: View, text: String): View? {
            if (root.visibility != View.VISIBLE) return null
            if (root is TextView && root.text.toString() == text) return root
            if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
            return null
        }

        /** Taps the view showing [text] (its nearest clickable ancestor). */
        fun click(root: View, text: String) = tap(find(root, text) ?: error("no '$text' in ${AppHarness.visibleTexts(root)}"))

        fun tap(view: View) {
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            v!!.performClick()
            AppHarness.settle(300)
        }
    }
}
