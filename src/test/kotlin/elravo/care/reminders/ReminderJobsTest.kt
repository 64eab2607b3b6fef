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
import elravo.care.features.home.view.medication_survey.MedicationSurveyActivity
import elravo.care.features.settings.view.detailed.reminder.ReminderDisplayNotification
import elravo.care.features.settings.view.detailed.solmeLia.fragments.AEFragmentMultipleSubQuestions
import elravo.care.features.settings.view.detailed.solmeLia.fragments.aeFragmentMultipleOptionsQuestion
import elravo.care.features.settings.view.utilities.ProfileUtilitiesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 65-69: reminders, their alarms, the adherence survey and the adverse-event report. The reminder list is opened
 * from a reminder link (the home tab routes it); the adverse-event report from the profile's Utilities page.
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
        assertEquals(dueAt(at), alarm.triggerAtTime)
        // Back on the list, the reminder shows; tapping it reopens its form with its id.
        val rows = list.findViewById<RecyclerView>(R.id.rvReminder)
        val edit = openForEdit(list)
        assertEquals(saved["id"].asLong, edit.intent.getLongExtra("id", -1))
        assertEquals("Metformin", edit.findViewById<EditText>(R.id.etName).text.toString())
    }

    /**
     * Job 65, the capsule form: its rows open their sheets, both colours are picked, and it is saved with its alarm and
     * its colours (upper first), which show picked when it is opened again, so Save stays on.
     */
    @Test
    fun job65_setCapsuleReminder() {
        val (list, at) = addTabletReminder("Capsule") { form ->
            tap(form.findViewById<RecyclerView>(R.id.rvColorUpper).getChildAt(1))
            tap(form.findViewById<RecyclerView>(R.id.rvColorBottom).getChildAt(2))
        }
        val saved = records("reminder").single()
        assertEquals("capsule", saved["sub_type"].asString)
        assertEquals("#FFC699,#F0DF64", saved["medicine_shape"].asString)
        assertEquals(dueAt(at), alarms(saved["id"].asString).single().triggerAtTime)
        val edit = openForEdit(list)
        fun picked(id: Int) = edit.findViewById<RecyclerView>(id).let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.cvColor).isShown }.map { rv.getChildAdapterPosition(it) }
        }
        assertEquals(listOf(1), picked(R.id.rvColorUpper))
        assertEquals(listOf(2), picked(R.id.rvColorBottom))
        assertTrue(edit.findViewById<View>(R.id.cvSave).isEnabled)
    }

    /** On the reminder [list], taps edit and the reminder's row; returns its form once it shows the reminder. */
    private fun openForEdit(list: Activity): Activity {
        val rows = list.findViewById<RecyclerView>(R.id.rvReminder)
        AppHarness.settle(5000) { find(rows, "2.0x Metformin") != null }
        tap(list.findViewById(R.id.btnEditReminder))
        AppHarness.settle(500)
        tap(rows.getChildAt(0).findViewById(R.id.cnslSwipeMain))
        val edit = AppHarness.follow(list)
        AppHarness.settle(3000) { edit.findViewById<EditText>(R.id.etName).text.toString() == "Metformin" }
        return edit
    }

    private fun app() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Job 66: a Heart Health patient sets a blood pressure logging reminder from the reminder list, saved with its
     * alarm, then a doctor visit (the program offers it) for a picked date. Job 72 for reminders: the "Reminder added"
     * event reaches the server with the category, schedule and start date of the saved reminder.
     */
    @Test
    fun job66_setLoggingAndDoctorVisitReminder() {
        deviceOnline()
        val list = openReminderMenu(app().getString(R.string.blood_pressure), "HRTPL7")
        val form = AppHarness.follow(list)
        AppHarness.type(form.findViewById(R.id.etName), "Pressure check")
        tap(form.findViewById(R.id.cvRepeat)); saveSheet(R.id.btnSave)
        val at = addTime(form)
        assertTrue(form.findViewById<View>(R.id.cvSave).isEnabled)
        tap(form.findViewById(R.id.cvSave))
        val due = dueAt(at)
        AppHarness.settle(10000) { alarms(null).any { it.triggerAtTime == due } }
        val saved = records("reminder").single()
        assertEquals("bloodpressure", saved["type"].asString)
        assertEquals("Pressure check", saved["name"].asString)
        assertTrue(alarms(null).any { it.triggerAtTime == due })
        // The doctor visit: its form asks for the visit date (today, as the picker opens) instead of the days.
        AppHarness.settle(4000) { form.isFinishing }
        tap(list.findViewById(R.id.fab))
        AppHarness.settle(3000) { find(dialog(), app().getString(R.string.tilte_doctor_visit)) != null }
        click(dialog(), app().getString(R.string.tilte_doctor_visit))
        val visit = AppHarness.follow(list)
        AppHarness.type(visit.findViewById(R.id.etName), "Dr Rao")
        AppHarness.tap(visit.window.decorView, app().getString(R.string.title_doctor_visit_date))
        saveSheet(R.id.btnNext)
        val visitAt = addTime(visit)
        assertTrue(visit.findViewById<View>(R.id.cvSave).isEnabled)
        tap(visit.findViewById(R.id.cvSave))
        AppHarness.settle(10000) { records("reminder").size == 2 }
        val doctor = records("reminder").single { it["name"].asString == "Dr Rao" }
        assertEquals("doctorvisit", doctor["type"].asString)
        val start = doctor["start_date"].asString
        assertEquals(org.joda.time.LocalDate.now(), org.joda.time.DateTime.parse(start).toLocalDate())
        // The event, stored and synced by the app's worker, carries what the server's reply said of the reminder.
        fun added() = Accounts.call("GET", "/_admin/events")["data"].asJsonArray.map { it.asJsonObject }
            .filter { it["event"].asString == "Reminder added" }.map { it["event_properties"].asJsonObject }
            .firstOrNull { it["name"]?.asString == "Dr Rao" }
        AppHarness.settle(45000) { added() != null }
        val event = added() ?: error("no 'Reminder added' event: ${Accounts.call("GET", "/_admin/events")}")
        assertEquals("doctorvisit", event["category"].asString)
        assertTrue(event["schedule"].asString, "%02d:%02d".format(visitAt.hourOfDay, visitAt.minuteOfHour) in event["schedule"].asString)
        assertEquals(start, event["start date"].asString)
    }

    /**
     * Job 67: the reminder's alarm fires, its notification shows and its next alarm is set; Snooze logs the answer on
     * the server and sets the alarm again five minutes later; when that one fires, its notification opens the reminder
     * screen, where Done is tapped and logged.
     */
    @Test
    fun job67_respondToReminder() {
        addTabletReminder()
        val id = records("reminder").single()["id"].asString
        fun logged(status: String) = records("reminder_history").any { it["reminder_id_data_fk"].asString == id && it["log_type"].asString == status }
        // It goes off at its time; without the list being opened, its next alarm is set (every day: tomorrow).
        val due = alarms(id).single().triggerAtTime
        val actions = ring(id).actions
        assertEquals(listOf(org.joda.time.DateTime(due).plusDays(1).millis), alarms(id).map { it.triggerAtTime })
        assertEquals(listOf("Skip", "Snooze", "Done"), actions.map { it.title.toString() })
        actions.single { it.title == "Snooze" }.actionIntent.send()
        assertTrue(AppHarness.settle(10000) { logged("snooze") })
        val inFive = System.currentTimeMillis() + 5 * 60_000
        assertTrue(alarms(id).any { Math.abs(it.triggerAtTime - inFive) < 60_000 })
        // The snoozed alarm goes off in its turn, on a locked phone; the notification, tapped, opens the reminder screen.
        shadowOf(app().getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)
        val screen = AppHarness.launch(shadowOf(fire(id).contentIntent).savedIntent, ReminderDisplayNotification::class.java)
        val shown = AppHarness.visibleTexts(screen.window.decorView)
        assertTrue("$shown", shown.any { "Metformin" in it })
        click(screen.window.decorView, "Done")
        assertTrue(AppHarness.settle(10000) { logged("done") })
    }

    /**
     * Job 67, a daily reminder beside one for tomorrow only, later in the day: after the daily one rings, tomorrow's
     * alarms of both are set.
     */
    @Test
    fun job67_dailyAndTomorrowOnlyReminders() {
        val (list, daily) = addTabletReminder()
        val later = addTabletReminder(days = listOf(org.joda.time.LocalDate.now().plusDays(1).dayOfWeek), onList = list, inMinutes = 3).second
        val (dailyId, laterId) = records("reminder").map { it["id"].asString }
        ring(dailyId)
        assertEquals(listOf(dueAt(daily, inDays = 1)), alarms(dailyId).map { it.triggerAtTime })
        assertEquals(listOf(dueAt(later, inDays = 1)), alarms(laterId).map { it.triggerAtTime })
    }

    /** Job 67, a reminder on one weekday only (today's): after it rings, its next alarm is a week later. */
    @Test
    fun job67_oneDayReminderRingsNextWeek() {
        addTabletReminder(days = listOf(org.joda.time.LocalDate.now().dayOfWeek))
        val id = records("reminder").single()["id"].asString
        val due = alarms(id).single().triggerAtTime
        ring(id)
        assertEquals(listOf(org.joda.time.DateTime(due).plusWeeks(1).millis), alarms(id).map { it.triggerAtTime })
    }

    /** The alarm the app set for reminder [id] goes off (its earliest); returns the notification the app posts. */
    private fun fire(id: String): android.app.Notification {
        val manager = shadowOf(app().getSystemService(android.app.NotificationManager::class.java))
        val shown = manager.allNotifications.size
        shadowOf(app().getSystemService(AlarmManager::class.java)).fireAlarm(alarms(id).minBy { it.triggerAtTime })
        AppHarness.settle(5000) { manager.allNotifications.size > shown }
        return manager.allNotifications.last()
    }

    /** Reminder [id]'s alarm goes off at its time, the clock held there while the app sets the next; returns its notification. */
    private fun ring(id: String): android.app.Notification {
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(alarms(id).minOf { it.triggerAtTime })
        return try { fire(id).also { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(8)) } }
            finally { org.joda.time.DateTimeUtils.setCurrentMillisSystem() }
    }

    /**
     * Job 68: with a medicine reminder due today, edited since it was set, the main screen shows the adherence survey
     * card; the survey it opens lists the medicine under its new name, all are marked taken and the answers are posted.
     */
    @Test
    fun job68_answerMedicationSurvey() {
        // The reminder is edited first: its form sends it again under a new name.
        val edit = openForEdit(addTabletReminder().first)
        // The new name is typed a word at a time, so the space between the words must stay.
        val name = edit.findViewById<android.widget.EditText>(R.id.etName)
        AppHarness.type(name, "Metformin ")
        name.append("XR")
        tap(edit.findViewById(R.id.cvSave))
        AppHarness.settle(8000) { records("reminder").single()["name"].asString == "Metformin XR" }
        assertEquals("Metformin XR", records("reminder").single()["name"].asString)
        AppHarness.settle(4000) { edit.isFinishing }
        val main = Accounts.openApp()
        val card = main.findViewById<View>(R.id.clMedicationSurvey)
        AppHarness.settle(8000) { card.isShown }
        AppHarness.tap(main.findViewById(R.id.tbHome), "Home")
        AppHarness.settle(500)
        tap(card)
        val survey = AppHarness.follow(main)
        AppHarness.settle(5000) { find(survey.window.decorView, "Metformin XR") != null }
        tap(survey.findViewById(R.id.tv_yes))
        // The answers apply once the thumb animation has played.
        AppHarness.settle(3000) { (survey as MedicationSurveyActivity).medicationList.all { it.isTaken == true } }
        tap(survey.findViewById(R.id.clLogButton))
        AppHarness.settle(8000) { records("medication_survey").isNotEmpty() }
        val answer = records("medication_survey").single()
        val reminder = records("reminder").single()["id"].asLong
        val taken = com.google.gson.JsonParser.parseString(answer["medication_data"].asString).asJsonArray.single().asJsonObject
        assertEquals(reminder, taken["reminder_id_data_fk"].asLong)
        assertTrue(taken["is_taken"].asBoolean)
    }

    /**
     * Job 69: an adverse event is reported from the Utilities page: the summary opens the questions, one is picked, a
     * part of the next is typed in its editor, the report is submitted, stored on the server, listed in the summary
     * and, edited from there, updated.
     */
    @Test
    fun job69_reportAdverseEvent() {
        AppHarness.server()
        phone = Accounts.onboarded("PAHPM1")
        val main = Accounts.openApp()
        val rows = openUtilities(main).requireView().findViewById<RecyclerView>(R.id.rvUtilities)
        click(rows, main.getString(R.string.utilities_report_adverse_event))
        val summary = AppHarness.follow(main)
        val report = summary.findViewById<TextView>(R.id.tvReport)
        AppHarness.settle(5000) { report.isShown }
        tap(report)
        val questions = AppHarness.follow(summary) as androidx.fragment.app.FragmentActivity
        chooseSymptom(questions, "Headache")
        val parts = page(questions, AEFragmentMultipleSubQuestions::class.java)
        AppHarness.settle(3000) { find(parts, "Tell us more") != null }
        click(parts, "Tell us more")
        val editor = AppHarness.follow(questions)
        AppHarness.type(editor.findViewById(R.id.etAdditionalInfo), "Dizzy after the dose")
        tap(editor.findViewById(R.id.tvSave))
        shadowOf(questions).receiveResult(editor.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        AppHarness.settle(500)
        tap(parts.findViewById(R.id.tvNext))
        AppHarness.settle(2000) { questions.isFinishing }
        shadowOf(summary).receiveResult(questions.intent, shadowOf(questions).resultCode, shadowOf(questions).resultIntent)
        AppHarness.settle(8000) { records("adverse_event").isNotEmpty() }
        fun answers() = records("adverse_event").single()["data"].asJsonArray.map { it.asJsonObject }
        assertEquals("Headache", answers()[0]["selected_option_text"].asString)
        assertEquals("Dizzy after the dose", answers()[1]["fields"].asJsonArray[1].asJsonObject["selected_option_text"].asString)
        // Opened again, the summary loads today's report from the server, lists its answers and offers to edit it.
        tap(summary.findViewById(R.id.ivBack))
        click(rows, main.getString(R.string.utilities_report_adverse_event))
        val again = AppHarness.follow(main)
        val edit = again.findViewById<TextView>(R.id.tvReport)
        AppHarness.settle(8000) { edit.text == main.getString(R.string.ae_report_edit) }
        assertEquals(main.getString(R.string.ae_report_edit), edit.text.toString())
        assertTrue(find(again.findViewById(R.id.rvAnswers), "Headache") != null)
        // Edited, today's report is updated on the server.
        tap(edit)
        val editing = AppHarness.follow(again) as androidx.fragment.app.FragmentActivity
        chooseSymptom(editing, "Nausea")
        tap(page(editing, AEFragmentMultipleSubQuestions::class.java).findViewById(R.id.tvNext))
        AppHarness.settle(2000) { editing.isFinishing }
        shadowOf(again).receiveResult(editing.intent, shadowOf(editing).resultCode, shadowOf(editing).resultIntent)
        assertTrue(AppHarness.settle(8000) { answers()[0]["selected_option_text"].asString == "Nausea" })
        assertEquals("Dizzy after the dose", answers()[1]["fields"].asJsonArray[1].asJsonObject["selected_option_text"].asString)
    }

    /** The view of the question page of class [cls] that shows in [activity], once it shows. */
    /** Picks [symptom] on the report's first question and goes on. */
    private fun chooseSymptom(questions: androidx.fragment.app.FragmentActivity, symptom: String) {
        val options = page(questions, aeFragmentMultipleOptionsQuestion::class.java)
        AppHarness.settle(3000) { find(options, symptom) != null }
        click(options, symptom)
        tap(options.findViewById(R.id.tvNext))
    }

    private fun page(activity: androidx.fragment.app.FragmentActivity, cls: Class<out androidx.fragment.app.Fragment>): View {
        fun shown() = AppHarness.visibleFragments(activity).firstOrNull { cls.isInstance(it) && it.view?.isShown == true }
        AppHarness.settle(3000) { shown() != null }
        return shown()!!.requireView()
    }

    /** Taps the Profile tab and brings its Utilities page on screen; returns that page. */
    private fun openUtilities(main: MainActivity): androidx.fragment.app.Fragment {
        val bar = main.findViewById<ViewGroup>(R.id.navBarBottom)
        (0 until bar.childCount).map { bar.getChildAt(it) }
            .first { main.getString(R.string.nav_profile) in AppHarness.visibleTexts(it) }.let { tap(it) }
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpgrProfile)
        AppHarness.settle(6000) { pager.adapter?.itemCount ?: 0 > 0 }
        fun shown() = AppHarness.visibleFragments(main).firstOrNull { it is ProfileUtilitiesFragment }
            ?.takeIf { it.view?.getGlobalVisibleRect(android.graphics.Rect()) == true }
        for (position in 0 until pager.adapter!!.itemCount) {
            if (shown() != null) break
            pager.currentItem = position
            AppHarness.settle(1500) { shown() != null }
        }
        return shown()!!
    }

    /**
     * Opens the reminder list of a patient on the program of [code] from a reminder link, taps add and picks [category]
     * in the sheet; returns the list.
     */
    private fun openReminderMenu(category: String, code: String = "DIAPD1"): Activity {
        AppHarness.server()
        // On a device the manifest's default process is the package name (WorkManager runs work only there).
        app().applicationInfo.processName = app().packageName
        phone = Accounts.onboarded(code)
        val list = AppHarness.follow(openLink("/deeplink/reminder"))
        AppHarness.settle(1500)
        return list.also { pick(it, category) }
    }

    /** Taps add on the reminder [list] (the top bar's once reminders are listed) and picks [category] in the sheet. */
    private fun pick(list: Activity, category: String) {
        val add = listOf(R.id.btnAddReminder, R.id.fab).map { list.findViewById<View>(it) }
        AppHarness.settle(3000) { add.any { it.isShown } }
        tap(add.first { it.isShown })
        AppHarness.settle(3000) { find(dialog(), category) != null }
        click(dialog(), category)
    }

    /** When an alarm set for [at] (to the minute), [inDays] from today, goes off. */
    private fun dueAt(at: org.joda.time.LocalTime, inDays: Int = 0) =
        at.toDateTimeToday().plusDays(inDays).withSecondOfMinute(0).withMillisOfSecond(0).millis

    /** Adds a time [inMinutes] from now to the reminder [form]. */
    private fun addTime(form: Activity, inMinutes: Int = 2): org.joda.time.LocalTime {
        AppHarness.tap(form.window.decorView, form.getString(R.string.reminder_add_time))
        val at = org.joda.time.LocalTime.now().plusMinutes(inMinutes)
        dialog().findViewById<TimePicker>(R.id.timePicker).apply { hour = at.hourOfDay; minute = at.minuteOfHour }
        saveSheet(R.id.btnSaveTime)
        return at
    }

    private var phone = ""

    /** The device is online (WorkManager's network constraint) and has its Android id (sent with the events). */
    private fun deviceOnline() {
        val cm = app().getSystemService(android.net.ConnectivityManager::class.java)
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        android.provider.Settings.Secure.putString(app().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    private fun records(kind: String) =
        Accounts.call("GET", "/_admin/records?phone=$phone&kind=$kind")["data"].asJsonArray.map { it.asJsonObject }

    /** The alarms set for the reminder [id] (all alarms when null). */
    private fun alarms(id: String?) = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()
        .getSystemService(AlarmManager::class.java)).scheduledAlarms
        .filter { id == null || shadowOf(it.operation).savedIntent.getStringExtra("reminder_id") == id }

    /**
     * Opens the reminder list from a reminder link (or adds on the open [onList]), adds a tablet reminder on [days]
     * [inMinutes] from now through its form and waits for the first reminder's alarm; returns the list and the time.
     */
    private fun addTabletReminder(
        kind: String = "Tablet", days: List<Int> = (1..7).toList(), onList: Activity? = null, inMinutes: Int = 2,
        fill: (Activity) -> Unit = {},
    ): Pair<Activity, org.joda.time.LocalTime> {
        val list = onList?.also { pick(it, "Medicine") } ?: openReminderMenu("Medicine")
        AppHarness.settle(3000) { find(dialog(), kind) != null }
        click(dialog(), kind)
        val form = AppHarness.follow(list)
        AppHarness.type(form.findViewById(R.id.etName), "Metformin")
        tap(form.findViewById(R.id.cvMealCategory)); saveSheet(R.id.btnSave)
        tap(form.findViewById(R.id.cvDosage)); saveSheet(R.id.btnSave)
        tap(form.findViewById(R.id.cvRepeat))
        AppHarness.settle(500)
        // The sheet opens with every day ticked; the days left out are unticked.
        (1..7).filter { it !in days }.forEach { click(dialog(), app().resources.getStringArray(R.array.week)[it - 1]) }
        saveSheet(R.id.btnSave)
        fill(form)
        val at = addTime(form, inMinutes)
        assertTrue(form.findViewById<View>(R.id.cvSave).isEnabled)
        tap(form.findViewById(R.id.cvSave))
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
            tap(dialog().findViewById(id))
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

        /** Taps the view showing [text] (its nearest clickable ancestor), as a user can. */
        fun click(root: View, text: String) {
            AppHarness.tap(root, text)
            AppHarness.settle(300)
        }

        /** Taps [view] as a user can. */
        fun tap(view: View) {
            AppHarness.tap(view)
            AppHarness.settle(300)
        }
    }
}
