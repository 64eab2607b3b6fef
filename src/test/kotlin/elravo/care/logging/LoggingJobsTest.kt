package elravo.care.logging

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.R
import elravo.care.features.logging.logs.bloodsugar.BloodSugarLoggingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 22-33: logging health data from the diary's log menu, as a user does. */
@RunWith(RobolectricTestRunner::class)
class LoggingJobsTest {
    private lateinit var phone: String
    private lateinit var main: Activity

    /** An onboarded patient of [code] opens the app, goes to the diary tab, taps the log button and picks [item]. */
    private fun openLog(item: String, code: String = "DIAPD1"): Activity {
        AppHarness.server()
        phone = Accounts.onboarded(code)
        main = Accounts.openApp()
        AppHarness.tap(main.findViewById<ViewGroup>(R.id.navBarBottom).getChildAt(1))
        AppHarness.settle(8000) { main.findViewById<View>(R.id.fabLog)?.isShown == true }
        AppHarness.tap(main.findViewById(R.id.fabLog))
        return pick(item)
    }

    /** Taps [item] in the log sheet that shows and returns the screen it opens. */
    private fun pick(item: String): Activity {
        var row: View? = null
        AppHarness.settle(5000) {
            val list = ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvLogList)
            row = list?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { item in AppHarness.visibleTexts(it) } }
            row != null
        }
        val menu = ShadowDialog.getLatestDialog()?.window?.decorView
        assertTrue("'$item' not in log menu: ${menu?.let { AppHarness.visibleTexts(it) }}", row != null)
        AppHarness.tap(row!!)
        return AppHarness.follow(main, 3000)
    }

    /** Opens body measurement in the log menu, picks [item] in its sub menu and goes on to its screen. */
    private fun openMeasurement(item: String): Activity {
        openLog("Body measurement")
        var row: View? = null
        val rv = { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvLogList) }
        AppHarness.settle(3000) { row = rv()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { v -> AppHarness.visibleTexts(v).any { it.startsWith(item) } } }; row != null }
        AppHarness.tap(row!!)
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnNext))
        return AppHarness.follow(main, 3000)
    }

    /** The logs the server replacement holds for the patient. */
    private fun records(): List<JsonObject> =
        Accounts.call("GET", "/_admin/records?phone=$phone")["data"].asJsonArray.map { it.asJsonObject }

    private fun logged(logType: String): JsonObject? {
        var rec: JsonObject? = null
        AppHarness.settle(8000) { rec = records().firstOrNull { it["log_type"]?.asString == logType }; rec != null }
        return rec
    }

    private fun Activity.type(id: Int, text: String) = AppHarness.type(findViewById(id), text)
    private fun Activity.tap(id: Int) = AppHarness.tap(findViewById(id))

    /** The form starts empty with its log button [id] off: a finger's press on it sends nothing. */
    private fun Activity.emptyPressSendsNothing(id: Int) {
        val button = findViewById<View>(id)
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            button.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, action, 1f, 1f, 0))
        }
        AppHarness.settle(300)
        assertTrue("log button on while empty", !button.isEnabled && records().isEmpty() && !isFinishing)
    }

    /** Taps the first row of the list [id] of [screen] and returns the screen it opens. */
    private fun firstRow(screen: Activity, id: Int = R.id.rvLogs): Activity {
        val rows = screen.findViewById<RecyclerView>(id)
        AppHarness.settle(2000) { rows.childCount > 0 }
        AppHarness.tap(rows.getChildAt(0))
        return AppHarness.follow(screen, 3000)
    }

    /** Job 25: blood pressure (systolic, diastolic, pulse) is logged and sent. */
    @Test
    fun job25_logBloodPressure() {
        val screen = openLog("Blood pressure")
        screen.emptyPressSendsNothing(R.id.btnLogBloodPressure)
        screen.type(R.id.etSystolicValue, "128")
        screen.type(R.id.etDiastolicValue, "84")
        screen.type(R.id.etHeartRateValue, "70")
        AppHarness.settle(300)
        screen.tap(R.id.btnLogBloodPressure)
        val rec = logged("blood_pressure")
        assertTrue("no blood pressure log: ${records()}", rec != null)
        assertEquals(128.0, rec!!["systolic"].asDouble, 0.01)
        assertEquals(84.0, rec["diastolic"].asDouble, 0.01)
    }

    /** Job 26: a weight is logged and sent. */
    @Test
    fun job26_logWeight() {
        val screen = openLog("Weight")
        screen.type(R.id.etWeightValue, "72.5")
        AppHarness.settle(300)
        screen.tap(R.id.btnLogWeight)
        val rec = logged("weight")
        assertTrue("no weight log: ${records()}", rec != null)
        assertEquals(72.5, rec!!["quantity"].asDouble, 0.01)
    }

    /** Job 27: water intake is logged and sent. */
    @Test
    fun job27_logWater() {
        val screen = openLog("Water")
        screen.emptyPressSendsNothing(R.id.btnLogWater)
        screen.type(R.id.etWaterValue, "3")
        AppHarness.settle(300)
        screen.tap(R.id.btnLogWater)
        val rec = logged("water")
        assertTrue("no water log: ${records()}", rec != null)
        assertEquals(3.0, rec!!["quantity"].asDouble, 0.01)
    }

    /** Job 23: a blood sugar reading with its sub-type is logged, and the success screen follows. */
    @Test
    fun job23_logBloodSugar() {
        val list = openLog("Blood sugar")
        val screen = firstRow(list)
        screen.emptyPressSendsNothing(R.id.btnLog)
        screen.type(R.id.etKcalValue, "142")
        screen.tap(R.id.btnLog)
        AppHarness.settle(300)
        screen.tap(R.id.btnLog)
        val rec = logged("blood_sugar")
        assertTrue("no blood sugar log: ${records()}", rec != null)
        assertEquals(142.0, rec!!["value"].asDouble, 0.01)
        assertEquals("LogSuccessActivity", AppHarness.follow(screen, 5000).javaClass.simpleName)
    }

    /**
     * Job 24: a low reading leads to the low-sugar screens; confirming it logs it, and the timer screen sets the
     * 15-minute re-check alarm whose notification reopens blood sugar logging.
     */
    @Test
    fun job24_lowBloodSugarRecheck() {
        val list = openLog("Blood sugar")
        val screen = firstRow(list)
        screen.type(R.id.etKcalValue, "55")
        screen.tap(R.id.btnLog)
        AppHarness.settle(300)
        screen.tap(R.id.btnLog)
        val low = AppHarness.follow(screen, 3000)
        assertEquals("BloodSugarLowActivity", low.javaClass.simpleName)
        assertTrue(records().none { it["log_type"]?.asString == "blood_sugar" })
        low.tap(R.id.tvYes)
        val attention = AppHarness.follow(low, 5000)
        assertEquals("BloodSugarLowAttentionActivity", attention.javaClass.simpleName)
        assertEquals(55.0, logged("blood_sugar")!!["value"].asDouble, 0.01)
        attention.tap(R.id.tvNext)
        val timer = AppHarness.follow(attention, 3000)
        assertEquals("BloodSugarLowTimerActivity", timer.javaClass.simpleName)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        val inMinutes = (alarm.triggerAtTime - System.currentTimeMillis()) / 60000.0
        assertTrue("alarm in $inMinutes min", inMinutes in 14.0..15.1)
        alarm.operation!!.send()
        AppHarness.settle(1000)
        val note = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(BloodSugarLoggingActivity::class.java.name, shadowOf(note.contentIntent).savedIntent.component!!.className)
    }

    /** Job 32: body temperature, chosen under body measurement, is logged and sent, on the one day option ticked last. */
    @Test
    fun job32_logBodyTemperature() {
        val screen = openMeasurement("Temperature")
        screen.emptyPressSendsNothing(R.id.btnLog)
        screen.type(R.id.etValue, "37.5")
        AppHarness.settle(300)
        for (day in listOf(R.id.rbOne, R.id.rbTwo, R.id.rbThree)) screen.tap(day)
        assertEquals(listOf(false, false, true), listOf(R.id.rbOne, R.id.rbTwo, R.id.rbThree).map { screen.findViewById<android.widget.RadioButton>(it).isChecked })
        screen.tap(R.id.btnLog)
        val rec = logged("body_temperature")
        assertTrue("no temperature log: ${records()}", rec != null)
        assertEquals(37.5, rec!!["value"].asDouble, 0.01)
        assertEquals(org.joda.time.LocalDate.now(org.joda.time.DateTimeZone.UTC).minusDays(2).toString(), rec["log_date"].asString.take(10))
    }

    /** Job 25 rule: a systolic value below the diastolic one is refused: the message shows and the button stays off. */
    @Test
    fun job25_systolicBelowDiastolicIsRefused() {
        val screen = openLog("Blood pressure")
        screen.type(R.id.etSystolicValue, "70")
        screen.type(R.id.etDiastolicValue, "90")
        screen.type(R.id.etHeartRateValue, "70")
        AppHarness.settle(300)
        assertTrue(!screen.findViewById<View>(R.id.btnLogBloodPressure).isEnabled)
        assertEquals(screen.getString(R.string.error_systolic_less_diastolic), screen.findViewById<TextView>(R.id.tvIdealValue).text.toString())
    }

    /** Job 30: a peak flow reading (asthma program) is logged with its before/after-medication type, after medication picked on its wheel. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun job30_logPeakFlow() {
        val screen = openLog("Peak flow", "ASTTR1")
        screen.emptyPressSendsNothing(R.id.btnLog)
        // The date options (Today, Yesterday, 2 days ago, Other date) stand in one line on a 360 dp wide phone.
        val dates = screen.findViewById<ViewGroup>(R.id.layDates)
        assertEquals(1, (0 until dates.childCount).map { dates.getChildAt(it).top }.toSet().size)
        screen.type(R.id.etKcalValue, "420")
        screen.tap(R.id.btnLog)
        AppHarness.settle(300)
        // The before/after wheel, shown now, is turned to "after" as a fling ends: the picker reports the change.
        val wheel = screen.findViewById<android.widget.NumberPicker>(R.id.wpPicker)
        assertTrue(wheel.isShown && wheel.height > 0)
        android.widget.NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(wheel, 1, true)
        AppHarness.settle(1000)
        screen.tap(R.id.btnLog)
        val rec = logged("peak_flow")
        assertTrue("no peak flow log: ${records()}", rec != null)
        assertEquals(420.0, rec!!["measure"].asDouble, 0.01)
        assertEquals("after_medication", rec["peakflow_log_type"].asString)
        assertEquals("L/min", rec["unit"].asString)
    }

    /** Job 28: an activity with its duration is logged with the MET-based energy. */
    @Test
    fun job28_logActivity() {
        val list = openLog("Activity")
        val screen = firstRow(list)
        screen.type(R.id.etHrValue, "0")
        screen.type(R.id.etKcalValue, "30")
        AppHarness.settle(300)
        screen.tap(R.id.btnLog)
        val rec = logged("activity")
        assertTrue("no activity log: ${records()}", rec != null)
        assertEquals(30.0, rec!!["quantity"].asDouble, 0.01)
        assertEquals("Mins", rec["unit"].asString)
    }

    /**
     * Job 29: the list offers the symptoms of the diary conditions (no lab reports or measurements); a symptom rated
     * severe is logged (the mark kept when the user leaves the app and comes back), and Carey's judgement follows its severity.
     */
    @Test
    fun job29_logSymptomsAndSeeJudgement() {
        val screen = openLog("Symptoms")
        val rows = screen.findViewById<RecyclerView>(R.id.rvUnits)
        AppHarness.settle(2000) { rows.childCount > 0 }
        val offered = AppHarness.visibleTexts(rows)
        assertTrue("symptom list: $offered", "Headache" in offered && offered.none { it in listOf("hba1c", "cholesterol", "Temperature", "Hip waist ratio") })
        screen.emptyPressSendsNothing(R.id.tvAdd)
        AppHarness.tap(rows.getChildAt(0))
        AppHarness.settle(500)
        val sheet = ShadowDialog.getLatestDialog()
        AppHarness.tap(sheet.findViewById(R.id.cnslMoodFourth))
        sheet.cancel()
        AppHarness.settle(300)
        // Leaving the app and coming back builds the list anew (on start); the marked severity is still what is sent.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(screen); callActivityOnStop(screen); callActivityOnRestart(screen); callActivityOnStart(screen); callActivityOnResume(screen)
        }
        AppHarness.settle(300)
        screen.tap(R.id.tvAdd)
        val rec = logged("symptoms")
        assertTrue("no symptoms log: ${records()}", rec != null)
        assertEquals("severe", rec!!["symptom_ids"].asJsonArray[0].asJsonObject["value"].asString)
        val insight = AppHarness.follow(screen, 5000)
        assertEquals("CareyInsightActivity", insight.javaClass.simpleName)
        AppHarness.settle(2000)
        val heading = insight.findViewById<TextView>(R.id.tvHeading).text.toString()
        assertEquals("Your symptoms are severe.", heading)
    }

    /** Job 31: a lab report (generic template) is logged, then edited from the success screen. */
    @Test
    fun job31_logAndEditLabReport() {
        val list = openLog("Lab report")
        val rows = list.findViewById<RecyclerView>(R.id.rvLogs)
        AppHarness.settle(2000) { rows.childCount > 0 }
        AppHarness.tap(rows.findViewWithTag<View>("hba1c"))
        val form = AppHarness.follow(list, 3000)
        form.emptyPressSendsNothing(R.id.btnLog)
        val field = form.findViewById<EditText>(R.id.etValue)
        AppHarness.type(field, "6.5")
        if (!form.findViewById<View>(R.id.btnLog).isEnabled) AppHarness.type(field, Regex("[0-9.]+").find(form.findViewById<TextView>(R.id.tvIdealValue).text)!!.value)
        val first = field.text.toString().toDouble()
        form.tap(R.id.btnLog)
        val rec = logged("lab_report")
        assertTrue("no lab report log: ${records()}", rec != null)
        assertEquals("hba1c", rec!!["lab_reports_type"].asString)
        assertEquals(first, rec["measure"].asDouble, 0.01)
        val success = AppHarness.follow(form, 3000)
        assertEquals("LogSuccessActivity", success.javaClass.simpleName)
        // Tapping the logged row hands it back to the form, which then sends an update of it.
        val logged = success.findViewById<RecyclerView>(R.id.rvLoggedItems)
        AppHarness.settle(2000) { logged.childCount > 0 }
        AppHarness.tap(logged.getChildAt(0))
        AppHarness.settle(2000) { success.isFinishing }
        shadowOf(form).receiveResult(success.intent, shadowOf(success).resultCode, shadowOf(success).resultIntent)
        AppHarness.type(field, (first + 0.5).toString())
        form.tap(R.id.btnLog)
        var edited: JsonObject? = null
        AppHarness.settle(8000) { edited = records().firstOrNull { it["id"].asLong == rec["id"].asLong }; edited?.get("measure")?.asDouble == first + 0.5 }
        assertEquals(first + 0.5, edited!!["measure"].asDouble, 0.01)
        assertEquals(1, records().count { it["log_type"]?.asString == "lab_report" })
    }

    /** Job 22: a meal found by search on the replacement is picked with its portion and logged. */
    @Test
    fun job22_logMealFoundBySearch() {
        val types = openLog("Meal")
        val search = firstRow(types)
        AppHarness.type(search.findViewById(R.id.etSearch), "rice")
        val results = search.findViewById<RecyclerView>(R.id.rvSearchResult)
        AppHarness.settle(5000) { results.childCount > 0 }
        assertTrue("no meal found", results.childCount > 0)
        val picked = AppHarness.visibleTexts(results.getChildAt(0)).first()
        AppHarness.tap(results.getChildAt(0))
        AppHarness.settle(500)
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnLogMeal))
        AppHarness.settle(500)
        search.tap(R.id.layoutMealItems)
        val rec = logged("meal")
        assertTrue("no meal log: ${records()}", rec != null)
        assertEquals("breakfast", rec!!["meal_type"].asString)
        assertTrue(rec["food_data"].toString().contains(picked))
    }

    /** Job 32: a waist and a hip size picked under body measurement are logged with their ratio. */
    @Test
    fun job32_logWaistToHipRatio() {
        val screen = openMeasurement("Waist")
        screen.emptyPressSendsNothing(R.id.btnLog)
        for (field in listOf(R.id.etWaistSize, R.id.etHipSize)) {
            if (screen.findViewById<TextView>(field).text.isNullOrBlank()) {
                screen.tap(field)
                AppHarness.settle(300)
                AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnNext))
                AppHarness.settle(300)
            }
        }
        screen.tap(R.id.btnLog)
        val rec = logged("hip_waist")
        assertTrue("no waist-hip log: ${records()}", rec != null)
        assertEquals(0.75, rec!!["ratio"].asDouble, 0.001)
        assertEquals(rec["waist"].asDouble / rec["hip"].asDouble, 0.75, 0.001)
    }

    private fun allViews(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    private fun showsFragment(screen: Activity, name: String) =
        AppHarness.settle(4000) { AppHarness.visibleFragments(screen as androidx.fragment.app.FragmentActivity).any { it.javaClass.simpleName == name } }

    /** A finger picks the [index]th site shown on the body map (the site views take the touch itself). */
    private fun touchSite(screen: Activity, index: Int): elravo.care.features.diary.view.infusionsite.InfusionSiteImageView {
        val site = allViews(screen.window.decorView).filter { it is elravo.care.features.diary.view.infusionsite.InfusionSiteImageView && it.isShown }[index]
        assertTrue(site.width > 0 && site.height > 0)
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            site.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, action, 1f, 1f, 0))
        }
        return site as elravo.care.features.diary.view.infusionsite.InfusionSiteImageView
    }

    /** Job 33: on pump therapy, a first infusion site picked on the body map is logged with its change reminder. */
    @Test
    fun job33_logInfusionSiteChange() {
        val screen = openLog("Infusion site", "PAHPM1")
        assertTrue(showsFragment(screen, "InfusionSiteSelectionFragment"))
        val site = touchSite(screen, 0)
        // Turning to the back and to the front again keeps the picked site highlighted.
        screen.tap(R.id.tvRear)
        AppHarness.settle(2000)
        screen.tap(R.id.tvFront)
        AppHarness.settle(2000)
        assertEquals(site.selectedDrawable, shadowOf(site.drawable).createdFromResId)
        screen.tap(R.id.tvLogInfusionSite)
        assertTrue(showsFragment(screen, "InfusionSiteSelectedFragment"))
        screen.tap(R.id.tvSetReminder)
        val rec = logged("infusion_site")
        assertTrue("no infusion site log: ${records()}", rec != null)
        assertEquals("thigh_front_left", rec!!["infusion_site"].asString)
        assertEquals(30, rec["reminder_days"].asInt)
    }

    /**
     * Job 33: a change of site (one is logged already) asks its reason first; the new site is logged with its reminder,
     * then its summary takes a photo of the reaction through the camera, its preview and description, and Save sends
     * them with the log, photo uploaded, and closes the screen.
     */
    @Test
    fun job33_changeInfusionSiteThroughReasonPhotoDescriptionAndSummary() {
        AppHarness.server()
        phone = Accounts.onboarded("PAHPM1")
        val pref = elravo.care.preferences.ElravoPreferences()
        Accounts.call("POST", "/v3/diary/infusion_site", mapOf("patient_id_data_fk" to pref.userId.toString(), "infusion_site" to "thigh_front_left",
            "reminder_days" to "30", "log_date" to org.joda.time.DateTime(org.joda.time.DateTimeZone.UTC).minusDays(3).toString()),
            mapOf("x-access-token" to pref.accessToken!!))
        // The tours seen, as the onboarding screens leave them (the infusion graph asks for the diary's).
        pref.setCoachmarks("home,magazine,coach,diary,profile,medication_toggle,lesson_feedback")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(android.Manifest.permission.CAMERA)
        main = Accounts.openApp()
        AppHarness.tap(main.findViewById<ViewGroup>(R.id.navBarBottom).getChildAt(1))
        assertTrue("the earlier site is not in the diary", AppHarness.settle(8000) { main.findViewById<View>(R.id.fabLog)?.isShown == true &&
            io.realm.Realm.getDefaultInstance().use { elravo.care.features.diary.realm.dao.DiaryDao(it).getLatestInfusionSite().value } != null })
        AppHarness.tap(main.findViewById(R.id.fabLog))
        val screen = pick("Infusion site")
        assertTrue("diary flag: ${pref.getCoachmarks2()}; shown: ${AppHarness.visibleFragments(screen).map { it.javaClass.simpleName }}",
            showsFragment(screen, "InfusionSitePreviousSelectedFragment"))
        screen.tap(R.id.tvReaction)
        assertTrue(showsFragment(screen, "InfusionSiteSelectionFragment"))
        touchSite(screen, 1)
        screen.tap(R.id.tvLogInfusionSite)
        assertTrue(showsFragment(screen, "InfusionSiteSelectedFragment"))
        screen.tap(R.id.tvSetReminder)
        assertTrue(showsFragment(screen, "InfusionSiteSummaryFragment"))
        assertEquals(screen.getString(R.string.reaction), screen.findViewById<TextView>(R.id.tvReasonForChangeValue).text.toString())
        assertEquals(screen.getString(R.string.infusion_interval_change_interval, "30"), screen.findViewById<TextView>(R.id.tvChangeIntervalValue).text.toString())
        screen.tap(R.id.ivImageEdit)
        assertTrue(showsFragment(screen, "InfusionSiteReactionCameraFragment"))
        screen.tap(R.id.imvCameraBtn)
        assertTrue("no preview; toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}", showsFragment(screen, "InfusionSiteGalleryPreviewFragment"))
        screen.tap(R.id.imvChatPreviewSent)
        assertTrue(showsFragment(screen, "FragmentInfusionSiteDescription"))
        screen.type(R.id.etAdditionalInfo, "Red and swollen")
        screen.tap(R.id.tvNext)
        assertTrue(showsFragment(screen, "InfusionSiteSummaryFragment"))
        assertEquals("Red and swollen", screen.findViewById<TextView>(R.id.tvChangeDescription).text.toString())
        screen.tap(R.id.tvAdd)
        var rec: JsonObject? = null
        AppHarness.settle(8000) { rec = records().firstOrNull { it["log_type"]?.asString == "infusion_site" && it.has("image_ids") }; rec != null }
        val saved = rec ?: error("no saved change: ${records()}")
        assertEquals("thigh_front_right", saved["infusion_site"].asString)
        // The reason shows on the summary; the app sends it only for the Ferrer client (pref.isFerrer()), which this patient is not.
        assertEquals(30, saved["reminder_days"].asInt)
        assertEquals("Red and swollen", saved["infusion_site_summary"].asString)
        val photoId = com.google.gson.JsonParser.parseString(saved["image_ids"].asString).asJsonArray.single().asLong
        val photo = Accounts.call("GET", "/_admin/records?phone=$phone&kind=document")["data"].asJsonArray.map { it.asJsonObject }
            .single { it["id"].asLong == photoId }
        assertTrue(photo["url"].asString, photo["url"].asString.endsWith(".jpg"))
        assertEquals(2, records().count { it["log_type"]?.asString == "infusion_site" })
        // The screen closes (the default theme skips the thank-you), back to the diary.
        assertTrue(AppHarness.settle(2000) { screen.isFinishing })
    }

    /** Job 27 rule: a water amount outside 1-10 glasses is refused: the button stays off and the range shows. */
    @Test
    fun job27_waterOutsideRangeIsRefused() {
        val screen = openLog("Water")
        screen.type(R.id.etWaterValue, "12")
        AppHarness.settle(300)
        val button = screen.findViewById<TextView>(R.id.btnLogWater)
        assertTrue(!button.isEnabled)
        assertEquals(screen.getString(R.string.ideal_range_value, "1", "10"), screen.findViewById<TextView>(R.id.tvIdealValue).text.toString())
        // A lone "." is cleared from the field; the button keeps its word.
        screen.type(R.id.etWaterValue, ".")
        assertEquals("", screen.findViewById<TextView>(R.id.etWaterValue).text.toString())
        assertTrue(button.text.isNotBlank())
    }

    /** Job 31: a complete blood count sub-report, picked from the CBC list, is logged on the CBC route. */
    @Test
    fun job31_logCbcReport() {
        val list = openLog("Lab report")
        val rows = list.findViewById<RecyclerView>(R.id.rvLogs)
        AppHarness.settle(2000) { rows.childCount > 0 }
        AppHarness.tap(rows.findViewWithTag<View>("complete blood count"))
        val cbc = AppHarness.follow(list, 3000)
        val parts = cbc.findViewById<RecyclerView>(R.id.rvLogs)
        AppHarness.settle(2000) { parts.childCount > 0 }
        AppHarness.tap(parts.findViewWithTag<View>("platelet count"))
        val form = AppHarness.follow(cbc, 3000)
        val field = form.findViewById<EditText>(R.id.etValue)
        AppHarness.type(field, "250")
        if (!form.findViewById<View>(R.id.btnLog).isEnabled) AppHarness.type(field, Regex("[0-9.]+").find(form.findViewById<TextView>(R.id.tvIdealValue).text)!!.value)
        form.tap(R.id.btnLog)
        val rec = logged("lab_report")
        assertTrue("no CBC log: ${records()}", rec != null)
        assertEquals("plateletCount", rec!!["lab_reports_type"].asString)
        assertTrue(rec["is_cbc"].asBoolean)
        assertEquals(250.0, rec["measure"].asDouble, 0.01)
    }
}
