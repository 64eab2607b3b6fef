package elravo.care.diary

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.R
import android.content.DialogInterface
import elravo.care.features.diary.view.DiaryFragmentNew
import elravo.care.features.diary.view.InsightFragment
import elravo.care.features.diary.view.StreaksFragment
import elravo.care.features.diary.view.bottomsheets.StreaksLegendsBottomSheetFragment
import elravo.care.features.diary.view.InsightsDetailsActivity
import elravo.care.features.logging.logs.water.LogWaterActivity
import elravo.care.features.home.view.main.MainActivity
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.formatDateSpaced
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Jobs 34-36: the diary tab (logs, insights, streaks) of an onboarded patient with logs on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class DiaryJobsTest {
    private val pref = ElravoPreferences()

    /**
     * Frames come at the display's pace, one every 16 ms as on a device: a sheet that kept re-sizing itself would lay
     * out once a frame (which assertSettles counts) instead of keeping the main thread busy for good.
     */
    private fun framePace() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
    }

    /** Creates a log on the server as the app's log screens send it (POST diary/{type}); returns its id. */
    private fun log(type: String, hoursAgo: Int, vararg fields: Pair<String, String>): String =
        Accounts.call("POST", "/v3/diary/$type", mapOf("patient_id_data_fk" to pref.userId.toString(),
            "log_date" to DateTime(DateTimeZone.UTC).minusHours(hoursAgo).toString()) + fields,
            mapOf("x-access-token" to pref.accessToken!!))["data"].asJsonObject["id"].asString

    private fun serverLogTypes(phone: String) =
        Accounts.call("GET", "/_admin/records?phone=$phone")["data"].asJsonArray.map { it.asJsonObject["log_type"].asString }

    /** Opens the app on the diary tab; returns the logs list fragment. */
    private fun openDiary(): Pair<MainActivity, DiaryFragmentNew> {
        val main = Accounts.openApp()
        AppHarness.settle(3000) { main.findViewById<ViewGroup>(R.id.navBarBottom).getChildAt(1).width > 0 }
        AppHarness.tap(main.findViewById<ViewGroup>(R.id.navBarBottom).getChildAt(1))
        var diary: DiaryFragmentNew? = null
        AppHarness.settle(5000) { AppHarness.visibleFragments(main).filterIsInstance<DiaryFragmentNew>().firstOrNull().also { diary = it } != null }
        return main to diary!!
    }

    private fun rows(diary: DiaryFragmentNew): List<View> {
        val rv = diary.requireView().findViewById<RecyclerView>(R.id.rvDiary)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun rowTitles(diary: DiaryFragmentNew) = rows(diary).map { it.findViewById<TextView>(R.id.txvDiaryTitle).text.toString() }

    /** Job 34: the diary lists the range's logs; the type filter narrows them; a tap opens the log; a swipe deletes. */
    @Test
    fun job34_browseFilterEditAndDeleteDiaryEntries() {
        AppHarness.server()
        val phone = Accounts.onboarded()
        log("water", 1, "quantity" to "500.0", "unit" to "ml")
        log("weight", 26, "quantity" to "72.0", "unit" to "kg")
        log("weight", 24 * 20, "quantity" to "75.0", "unit" to "kg") // before the default range
        val (main, diary) = openDiary()
        AppHarness.settle(8000) { rows(diary).size == 2 }
        assertEquals(listOf("Water", "Weight"), rowTitles(diary))
        assertTrue(AppHarness.visibleTexts(rows(diary)[1]).contains("72.0 kg"))
        // The range's label ends today (its end bound is the start of tomorrow).
        assertTrue(diary.requireView().findViewById<TextView>(R.id.txvDateSelect).text.endsWith(" - " + formatDateSpaced(DateTime(), main)))

        AppHarness.tap(diary.requireView().findViewById(R.id.layType))
        AppHarness.settle(1000)
        val sheet = ShadowDialog.getLatestDialog()
        val options = sheet.findViewById<RecyclerView>(R.id.rvFilter)
        (0 until options.childCount).map { options.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title).text == main.getString(R.string.water) }.let { AppHarness.tap(it) }
        AppHarness.tap(sheet.findViewById(R.id.btnSaveTime))
        AppHarness.settle(5000) { rows(diary).size == 1 }
        assertEquals(listOf("Water"), rowTitles(diary))

        AppHarness.tap(rows(diary)[0].findViewById(R.id.clDiaryItem))
        assertEquals(LogWaterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        AppHarness.tap(diary.requireView().findViewById(R.id.imvCancelType))
        AppHarness.settle(5000) { rows(diary).size == 2 }
        rows(diary)[1].findViewById<elravo.care.features.diary.utils.SwipeRevealLayout>(R.id.swipe_layout).open(false) // a swipe
        AppHarness.settle(300)
        AppHarness.tap(rows(diary)[1].findViewById(R.id.tvDelete))
        AppHarness.tap((ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        AppHarness.settle(5000) { serverLogTypes(phone).size == 2 }
        assertEquals(listOf("water", "weight"), serverLogTypes(phone)) // the old weight stays
        assertTrue(AppHarness.settle(5000) { rowTitles(diary) == listOf("Water") })
    }

    /** Logs [type] 26 hours ago, taps its diary row and returns the log screen it opens, with the patient's records. */
    private fun openEntry(type: String, vararg fields: Pair<String, String>): Triple<android.app.Activity, String, () -> List<com.google.gson.JsonObject>> {
        AppHarness.server()
        val phone = Accounts.onboarded()
        val id = log(type, 26, *fields)
        val (main, diary) = openDiary()
        AppHarness.settle(8000) { rows(diary).size == 1 }
        AppHarness.tap(rows(diary)[0].findViewById(R.id.clDiaryItem))
        return Triple(AppHarness.follow(main, 3000), id, { Accounts.call("GET", "/_admin/records?phone=$phone")["data"].asJsonArray.map { it.asJsonObject } })
    }

    /** Types [value] into [field] and logs it: the server keeps one record, the opened entry (same id), holding it under [key]. */
    private fun saveEdit(field: android.widget.EditText, value: String, log: View, key: String, id: String, records: () -> List<com.google.gson.JsonObject>) {
        AppHarness.type(field, value)
        AppHarness.tap(log)
        assertTrue(records().toString(), AppHarness.settle(8000) { records().singleOrNull()?.get(key)?.asDouble == value.toDouble() })
        assertEquals(id.toDouble(), records().single()["id"].asDouble, 0.0)
    }

    /** Job 34: a tapped weight entry opens its log with the entry's value and date; the change is sent as an update of it. */
    @Test
    fun job34_editWeightEntryFromDiary() {
        val (form, id, weights) = openEntry("weight", "quantity" to "72.0", "unit" to "kg")
        val field = form.findViewById<android.widget.EditText>(R.id.etWeightValue)
        assertEquals("72.0", field.text.toString())
        saveEdit(field, "73.5", form.findViewById(R.id.btnLogWeight), "quantity", id, weights)
        val movedMs = DateTime(weights().single()["log_date"].asString).millis - DateTime().minusHours(26).millis
        assertTrue("log date moved by $movedMs ms", kotlin.math.abs(movedMs) < 120_000)
    }

    /** Job 34: a tapped blood pressure entry opens its log with its three numbers; a changed one is sent as an update of it. */
    @Test
    fun job34_editBloodPressureEntryFromDiary() {
        val (form, id, records) = openEntry("bloodpressure", "systolic" to "120.0", "diastolic" to "80.0", "heart_rate" to "72.0", "systolic_unit" to "mmHg")
        val fields = listOf(R.id.etSystolicValue, R.id.etDiastolicValue, R.id.etHeartRateValue).map { form.findViewById<android.widget.EditText>(it) }
        assertEquals(listOf("120", "80", "72"), fields.map { it.text.toString() })
        saveEdit(fields[0], "135", form.findViewById(R.id.btnLogBloodPressure), "systolic", id, records)
    }

    /** Job 34: a body temperature opened from the diary shows its value and its log updates that entry. */
    @Test
    fun job34_editBodyTemperatureEntryFromDiary() {
        val (form, id, records) = openEntry("body_temperature", "value" to "37.5", "unit" to "celsius")
        val field = form.findViewById<android.widget.EditText>(R.id.etValue)
        assertEquals("37.5", field.text.toString())
        saveEdit(field, "38.2", form.findViewById(R.id.btnLog), "value", id, records)
    }

    /** Job 34 rule: an edit that could not be sent (server out of reach) is sent again as the same edit, not as a new entry. */
    @Test
    fun job34_failedEditIsSentAgainAsTheEdit() {
        val (form, id, records) = openEntry("body_temperature", "value" to "37.5", "unit" to "celsius")
        val host = System.getProperty("elravo.host")
        System.setProperty("elravo.host", "http://127.0.0.1:1")
        try {
            AppHarness.type(form.findViewById(R.id.etValue), "38.2")
            AppHarness.tap(form.findViewById(R.id.btnLog))
            AppHarness.settle(1000)
        } finally {
            System.setProperty("elravo.host", host)
        }
        saveEdit(form.findViewById(R.id.etValue), "38.4", form.findViewById(R.id.btnLog), "value", id, records)
    }

    /** Job 34 rule: meals of one type on one day show as one entry holding the foods of both; other days stay apart. */
    @Test
    fun job34_mealsOfOneTypeMergePerDay() {
        AppHarness.server()
        Accounts.onboarded()
        fun food(name: String, qty: Int, unit: String) = """[{"food_item":"$name","quantity":$qty,"unit":"$unit","track_id":"1","id":1}]"""
        log("meal", 0, "meal_type" to "Breakfast", "value" to "300", "food_data" to food("Oats", 1, "bowl"))
        log("meal", 0, "meal_type" to "Breakfast", "value" to "100", "food_data" to food("Milk", 200, "ml"))
        log("meal", 26, "meal_type" to "Breakfast", "value" to "150", "food_data" to food("Eggs", 2, "piece"))
        val (_, diary) = openDiary()
        AppHarness.settle(8000) { rows(diary).size == 2 }
        assertEquals(listOf("Breakfast", "Breakfast"), rowTitles(diary))
        val (today, before) = rows(diary).map { AppHarness.visibleTexts(it) }
        assertTrue(today.containsAll(listOf("Oats · 1 bowl", "Milk · 200 ml")))
        assertFalse(today.contains("Eggs · 2 piece"))
        assertTrue(before.contains("Eggs · 2 piece"))
    }

    /** Job 34: the rows show what each log holds: a waist-to-hip ratio, the kcal of an activity logged in kcal, the values of a cholesterol report. */
    @Test
    fun job34_diaryRowsShowTheirValues() {
        AppHarness.server()
        Accounts.onboarded()
        log("hipWaist", 1, "waist" to "75", "hip" to "100", "ratio" to "0.75", "unit" to "cm")
        log("activity", 2, "activity_type" to "Running", "quantity" to "25.0", "value" to "210", "unit" to "kcal")
        log("cholesterol", 3, "total_cholesterol" to "190", "total_cholesterol_unit" to "mg/dL", "hdl" to "50", "hdl_unit" to "mg/dL",
            "ldl" to "110", "ldl_unit" to "mg/dL", "triglycerides" to "150", "triglycerides_unit" to "mg/dL")
        val (_, diary) = openDiary()
        AppHarness.settle(8000) { rows(diary).size == 3 }
        val shown = rows(diary).map { AppHarness.visibleTexts(it) }
        assertTrue(shown.toString(), shown[0].containsAll(listOf("Hip Waist", "0.75")))
        assertTrue(shown.toString(), shown[1].containsAll(listOf("Running", "210 kcal")))
        assertTrue(shown.toString(), shown[2].containsAll(listOf("Cholesterol", "Total 190 mg/dL · HDL 50 mg/dL · LDL 110 mg/dL · Triglycerides 150 mg/dL")))
    }

    /** Job 35: the insights tab draws a chart per log type from the logs, with the window's average; "see more" opens the detail graph. */
    @Test
    fun job35_viewDiaryInsights() {
        AppHarness.server()
        Accounts.onboarded()
        log("water", 1, "quantity" to "500.0", "unit" to "ml")
        log("weight", 26, "quantity" to "72.0", "unit" to "kg")
        for (meal in listOf("breakfast", "lunch", "dinner")) {
            log("blood_sugar", 1, "value" to "155", "unit" to "mg/dL", "blood_sugar_log_type" to "post meal", "meal_type" to meal)
        }
        val (main, diary) = openDiary()
        val tabs = diary.requireParentFragment().requireView().findViewById<ViewGroup>(R.id.tbDiary)
        AppHarness.tap(tabs.getChildAt(1))
        AppHarness.settle(3000) { AppHarness.visibleFragments(main).any { it is InsightFragment } }
        val insight = AppHarness.visibleFragments(main).filterIsInstance<InsightFragment>().first()
        val list = insight.requireView().findViewById<RecyclerView>(R.id.insights_list)
        assertTrue(AppHarness.settle(5000) { list.childCount > 0 })
        fun card(title: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvTitle).text == title }
        val water = card("Water")
        // Today's 500 ml is in the card's first (newest) window, averaged in litres
        assertTrue(AppHarness.settle(5000) { AppHarness.visibleTexts(water).contains("0.5 litre") })
        // The meal card's target is the programme's meals a day.
        val meal = card("Meal")
        assertEquals("Target: 3 meals a day", meal.findViewById<TextView>(R.id.tvTarget).text.toString())
        // Today's bar is drawn.
        val bars = water.findViewById<RecyclerView>(R.id.rvGraph)
        assertTrue(AppHarness.settle(3000) { bars.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.mChartView)?.isShown == true })
        // The chart stands at the height its bars are drawn to, the day label under it.
        val column = bars.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals((bars.adapter as elravo.care.features.diary.view.adapter.ChartViewAdapter).height, column.findViewById<View>(R.id.mChartView).height)
        assertTrue(column.findViewById<View>(R.id.day).top >= column.findViewById<View>(R.id.mChartView).bottom)
        AppHarness.tap(water.findViewById(R.id.tvSeeMore))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(InsightsDetailsActivity::class.java.name, intent.component!!.className)
        val details = AppHarness.launch(intent, InsightsDetailsActivity::class.java)
        assertTrue(AppHarness.settle(4000) { AppHarness.visibleTexts(details.window.decorView).containsAll(listOf("Water", "0.5 litre")) })
        // The details draw each column's own marks only, over the list's height: the 0.5 L bar reaches 0.5 on the value labels' scale.
        AppHarness.settle(3000)
        val graph = details.findViewById<RecyclerView>(R.id.rvGraph)
        val drawn = (0 until graph.childCount).map { graph.getChildAt(it).findViewById<View>(R.id.mChartView) }.filter { it.isShown }
            .onEach { assertEquals((graph.adapter as elravo.care.features.diary.view.adapter.ChartViewAdapter).height, it.height) }
            .map { it to marks(it) }.filter { it.second.isNotEmpty() }
        val axisTop = details.findViewById<TextView>(R.id.tvProgress4).text.toString().toDouble()
        val (chart, ys) = drawn.single()
        assertEquals(chart.height * (1 - 0.5 / axisTop), ys.min().toDouble(), 3 * chart.resources.displayMetrics.density.toDouble())
        // The post-meal sugar card draws a mark for each meal.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppHarness.settle(3000)
        val post = card("Blood sugar Post")
        val columns = post.findViewById<RecyclerView>(R.id.rvGraph)
        assertEquals(3, (0 until columns.childCount).sumOf { marks(columns.getChildAt(it).findViewById(R.id.mChartView)).size })
    }

    /** The heights at which [chart] draws its marks: the ends of its lines, its dots' centres and its markers' tops. */
    private fun marks(chart: View): List<Float> {
        val ys = mutableListOf<Float>()
        chart.draw(object : android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.width, chart.height, android.graphics.Bitmap.Config.ARGB_8888)) {
            override fun drawLine(x0: Float, y0: Float, x1: Float, y1: Float, p: android.graphics.Paint) { ys += listOf(y0, y1) }
            override fun drawCircle(x: Float, y: Float, r: Float, p: android.graphics.Paint) { ys += y }
            override fun drawBitmap(b: android.graphics.Bitmap, x: Float, y: Float, p: android.graphics.Paint?) { ys += y }
        })
        return ys
    }

    /**
     * Job 36: the streaks tab marks the day with a meal logged (from the server's streak days) on the calendar; tapping
     * it opens the day sheet, whose day strip lists that day's meals (activity counts only with targets on).
     */
    @Test
    fun job36_viewLoggingStreaks() {
        framePace()
        AppHarness.server()
        Accounts.onboarded()
        log("meal", 0, "meal_type" to "Breakfast", "value" to "300")
        log("activity", 0, "activity_type" to "Walking", "quantity" to "30.0", "unit" to "min")
        val (main, diary) = openDiary()
        AppHarness.tap(diary.requireParentFragment().requireView().findViewById<ViewGroup>(R.id.tbDiary).getChildAt(2))
        AppHarness.settle(3000) { AppHarness.visibleFragments(main).any { it is StreaksFragment } }
        val streaks = AppHarness.visibleFragments(main).filterIsInstance<StreaksFragment>().first()
        val cal = streaks.requireView().findViewById<ViewGroup>(R.id.calendarView)
        fun cells(v: View): List<TextView> = if (v is TextView && v.id == R.id.tvCalendarDay) listOf(v)
            else if (v is ViewGroup) (0 until v.childCount).flatMap { cells(v.getChildAt(it)) } else emptyList()
        val today = java.time.LocalDate.now().dayOfMonth.toString()
        // The calendar is scrolled to this month: its cell for today is the first one on screen with today's number.
        fun todayCell(): View? = cells(cal).filter { it.isShown && it.text == today }
            .map { var v: View = it; while (!v.hasOnClickListeners()) v = v.parent as View; v }
            .firstOrNull { it.getGlobalVisibleRect(android.graphics.Rect()) }
        assertTrue(AppHarness.settle(6000) { todayCell() != null && streaks.dataGoals.isNotEmpty() })
        assertFalse(streaks.isTargetsEnabled)
        // Today is in the meal streak (its mark shows once the calendar has bound the streak days).
        assertTrue(AppHarness.settle(3000) { todayCell()?.findViewById<View>(R.id.streaksDayRoundBgView)?.isShown == true })
        AppHarness.tap(todayCell()!!)
        var sheet: androidx.fragment.app.Fragment? = null
        assertTrue(AppHarness.settle(4000) { main.supportFragmentManager.findFragmentByTag("appDetailsBottomSheetFragment").also { sheet = it }?.view != null })
        val days = sheet!!.requireView().findViewById<RecyclerView>(R.id.rvCalendarStreaksDetailed)
        // The strip scrolls itself to the picked day.
        fun todayInStrip() = (0 until days.childCount).map { days.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tvCalendarDay).text == today && it.getGlobalVisibleRect(android.graphics.Rect()) }
        assertTrue(AppHarness.settle(4000) { todayInStrip() != null })
        AppHarness.tap(todayInStrip()!!)
        val rv = sheet!!.requireView().findViewById<RecyclerView>(R.id.rvDiary)
        assertTrue(AppHarness.settle(5000) { rv.childCount == 1 })
        assertTrue(AppHarness.visibleTexts(rv).containsAll(listOf("Breakfast", "300 kcal")))
        assertSettles(sheet!!.requireView())
        (sheet as androidx.fragment.app.DialogFragment).dismiss()
        // The legends icon (shown with targets off) opens the legends sheet, which settles too.
        AppHarness.tap(diary.requireParentFragment().requireView().findViewById(R.id.ivStreaksInfo))
        var legends: androidx.fragment.app.Fragment? = null
        assertTrue(AppHarness.settle(4000) { main.supportFragmentManager.fragments.firstOrNull { it is StreaksLegendsBottomSheetFragment }.also { legends = it }?.view != null })
        assertSettles(legends!!.requireView())
        // Back on the streaks tab from another tab, the legends icon shows again.
        (legends as androidx.fragment.app.DialogFragment).dismiss()
        val tabs = diary.requireParentFragment().requireView().findViewById<ViewGroup>(R.id.tbDiary)
        AppHarness.tap(tabs.getChildAt(0))
        AppHarness.tap(tabs.getChildAt(2))
        assertTrue(AppHarness.settle(3000) { diary.requireParentFragment().requireView().findViewById<View>(R.id.ivStreaksInfo).isShown })
    }

    /** Once shown, a sheet lays out no more while nothing changes (its sizing asked for a new pass on every one). */
    private fun assertSettles(sheet: View) {
        AppHarness.settle(500)
        var passes = 0
        val count = android.view.ViewTreeObserver.OnGlobalLayoutListener { passes++ }
        sheet.viewTreeObserver.addOnGlobalLayoutListener(count)
        AppHarness.settle(1000)
        sheet.viewTreeObserver.removeOnGlobalLayoutListener(count)
        assertTrue("$passes layout passes in 1 s", passes < 5)
    }
}
