package elravo.care.chat

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.R
import elravo.care.features.chat.view.CareyFragment
import elravo.care.features.chat.view.CareyInsightChatFragment
import elravo.care.features.chat.view.ChatNewMainFragment
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.home.view.main.MainActivity
import elravo.care.preferences.ElravoPreferences
import io.realm.Realm
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 42: Carey, the scripted insight bot of the chat tab. */
@RunWith(RobolectricTestRunner::class)

class CareyJobsTest {
    private lateinit var main: MainActivity
    private val pref = ElravoPreferences()

    /** A blood sugar reading logged [hoursAgo] as the app's log screen sends it (POST diary/blood_sugar). */
    private fun logSugar(value: String, hoursAgo: Int) = Accounts.call("POST", "/v3/diary/blood_sugar",
        mapOf("patient_id_data_fk" to pref.userId.toString(), "value" to value, "unit" to "mg/dL", "meal_type" to "breakfast",
            "blood_sugar_log_type" to "Post meal", "log_date" to DateTime(DateTimeZone.UTC).minusHours(hoursAgo).toString()),
        mapOf("x-access-token" to pref.accessToken!!))

    /** A 35-minute walk logged [hoursAgo] as the activity log screen sends it (minutes in `quantity`). */
    private fun logWalk(hoursAgo: Int) = Accounts.call("POST", "/v3/diary/activity",
        mapOf("patient_id_data_fk" to pref.userId.toString(), "quantity" to "35", "unit" to "Mins", "activity_type" to "Walking",
            "log_date" to DateTime(DateTimeZone.UTC).minusHours(hoursAgo).toString()),
        mapOf("x-access-token" to pref.accessToken!!))

    /** A weight logged [hoursAgo] as the weight log screen sends it (the weight in `quantity`). */
    private fun logWeight(kg: String, hoursAgo: Int) = Accounts.call("POST", "/v3/diary/weight",
        mapOf("patient_id_data_fk" to pref.userId.toString(), "quantity" to kg, "unit" to "kg",
            "log_date" to DateTime(DateTimeZone.UTC).minusHours(hoursAgo).toString()),
        mapOf("x-access-token" to pref.accessToken!!))

    private fun tab(label: Int) {
        val bar = main.findViewById<ViewGroup>(R.id.navBarBottom)
        AppHarness.tap((0 until bar.childCount).map { bar.getChildAt(it) }.first { main.getString(label) in AppHarness.visibleTexts(it) })
    }

    private inline fun <reified T> shown(): T? = AppHarness.visibleFragments(main).filterIsInstance<T>().firstOrNull()

    private fun texts() = AppHarness.visibleTexts(main.window.decorView)

    /** Presses [v] with a finger (down, then up): Carey's chips act on the touch itself, not on a click. */
    private fun touch(v: View) {
        assertTrue("chip not shown", v.isShown && v.width > 0 && AppHarness.visibleTexts(v).isNotEmpty())
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** The chat tab's own tab bar, once it shows its tabs. */
    private fun chatTabs(): ViewGroup {
        tab(R.string.nav_chat)
        lateinit var bar: ViewGroup
        assertTrue("no chat tabs", AppHarness.settle(5000) {
            shown<ChatNewMainFragment>()?.view?.findViewById<ViewGroup>(R.id.tbChat)?.also { bar = it }?.let { it.childCount > 0 } == true
        })
        return bar
    }

    /** Job 42 rule: Carey is a feature of the patient's program (flag SCA); without it the chat tab has the coach only. */
    @Test
    fun job42_careyNeedsItsProgramFlag() {
        AppHarness.server()
        Accounts.onboarded("DIAPD1")
        main = Accounts.openApp()
        val bar = chatTabs()
        assertTrue(AppHarness.visibleTexts(bar).toString(), main.getString(R.string.tb_health_coach) in AppHarness.visibleTexts(bar))
        assertTrue(main.getString(R.string.tb_carey) !in AppHarness.visibleTexts(bar))
        assertTrue(shown<CareyFragment>() == null)
    }

    /**
     * Job 42: the patient's logged readings (synced by the diary tab) are listed in the chat tab's Carey tab; tapping
     * one plays Carey's conversation about it, and the chip picked brings the answer the server computed from the logs.
     */
    @Test
    fun job42_talkToCarey() {
        AppHarness.server()
        Accounts.onboarded("ASTTR1")
        logSugar("140", 0)
        logSugar("120", 24)
        logWalk(30)
        main = Accounts.openApp()
        tab(R.string.nav_diary)
        assertTrue("diary not synced", AppHarness.settle(8000) {
            Realm.getDefaultInstance().use { it.where(DiaryConsolidatedEntity::class.java).equalTo("log_type", "blood_sugar").count() } >= 2
        })
        val list = careyList(3)
        assertTrue("history does not show the walk's minutes: ${AppHarness.visibleTexts(list)}", AppHarness.settle(3000) { "35 Mins" in AppHarness.visibleTexts(list) })
        assertTrue(AppHarness.visibleTexts(list).none { "null" in it })
        val carey = shown<CareyFragment>()!!.requireView()
        AppHarness.tap(carey.findViewById(R.id.tvSearch))
        AppHarness.type(carey.findViewById(R.id.search), "activity")
        assertTrue("search: ${AppHarness.visibleTexts(list)}", AppHarness.settle(3000) { list.childCount == 1 && "35 Mins" in AppHarness.visibleTexts(list) })
        AppHarness.tap(carey.findViewById(R.id.ivSearchClose))
        assertTrue(AppHarness.settle(3000) { list.childCount >= 3 })
        val footer = converse(list.getChildAt(0), "My average")
        assertTrue(texts().toString(), "Here is your blood sugar for the last 7 days." in texts())
        assertTrue("no answer: ${texts()}", AppHarness.settle(8000) {
            texts().any { it == "You logged blood sugar on 2 of 7 days, averaging 130 mg/dL." }
        })
        // The conversation ends with its closing button.
        assertTrue(AppHarness.settle(5000) { main.getString(R.string.apply) in AppHarness.visibleTexts(footer) })
    }

    /** Opens the chat tab's Carey tab and returns its list of logged entries once it shows at least [rows]. */
    private fun careyList(rows: Int): RecyclerView {
        val bar = chatTabs()
        assertTrue("no Carey tab", AppHarness.settle(3000) { main.getString(R.string.tb_carey) in AppHarness.visibleTexts(bar) })
        AppHarness.tap((0 until bar.childCount).map { bar.getChildAt(it) }.first { main.getString(R.string.tb_carey) in AppHarness.visibleTexts(it) })
        lateinit var list: RecyclerView
        assertTrue("no entries: ${texts()}", AppHarness.settle(5000) {
            shown<CareyFragment>()?.view?.findViewById<RecyclerView>(R.id.rvCareyHistory)?.also { list = it }?.let { it.childCount >= rows } == true
        })
        return list
    }

    /** Taps the entry [row], waits for Carey's choices and picks [choice]; returns the choices' bar. */
    private fun converse(row: View, choice: String): LinearLayout {
        AppHarness.tap(row)
        lateinit var footer: LinearLayout
        assertTrue("no chips: ${texts()} ${AppHarness.visibleFragments(main)}", AppHarness.settle(10000) {
            shown<CareyInsightChatFragment>()?.view?.findViewById<LinearLayout>(R.id.lLBtnFooter)?.also { footer = it }
                ?.let { choice in AppHarness.visibleTexts(it) } == true
        })
        val options = shown<CareyInsightChatFragment>()!!.requireView().findViewById<View>(R.id.rlOptionsHolder)
        AppHarness.settle(3000) { options.animation == null } // the chips have faded in
        touch((0 until footer.childCount).map { footer.getChildAt(it) }.first { choice in AppHarness.visibleTexts(it) })
        return footer
    }

    /** Job 42: an entry of a day's group, listed once the group is opened, plays Carey's conversation about it too. */
    @Test
    fun job42_entryOfAGroupTalksToo() {
        AppHarness.server()
        Accounts.onboarded("ASTTR1")
        logWeight("70", 0)
        logWeight("72", 0)
        main = Accounts.openApp()
        tab(R.string.nav_diary)
        assertTrue("diary not synced", AppHarness.settle(8000) {
            Realm.getDefaultInstance().use { it.where(DiaryConsolidatedEntity::class.java).equalTo("log_type", "weight").count() } >= 2
        })
        val group = careyList(1).getChildAt(0)
        AppHarness.tap(group.findViewById(R.id.tvToggle))
        val entries = group.findViewById<RecyclerView>(R.id.rvCareyHistory)
        assertTrue("group not opened", AppHarness.settle(3000) { entries.isShown && entries.childCount == 2 })
        converse(entries.getChildAt(1), "My average")
        assertTrue("no weight answer: ${texts()}", AppHarness.settle(8000) { texts().any { it.startsWith("You logged weight on 1 of 7 days") } })
    }

    /**
     * Job 42: "My week" on an activity shows the week's chart and the average in minutes; the back arrow returns to
     * the entries; on a weight, Carey reports the weights logged, in their unit.
     */
    @Test
    fun job42_myWeekAndWeight() {
        AppHarness.server()
        Accounts.onboarded("ASTTR1")
        logWalk(1)
        logWeight("70", 2)
        logWeight("71", 30)
        main = Accounts.openApp()
        tab(R.string.nav_diary)
        assertTrue("diary not synced", AppHarness.settle(8000) {
            Realm.getDefaultInstance().use { it.where(DiaryConsolidatedEntity::class.java).equalTo("log_type", "weight").count() } >= 2
        })
        careyList(3)
        fun entry(text: String): View {
            val list = shown<CareyFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rvCareyHistory)
            AppHarness.settle(3000) { list.childCount >= 3 }
            return (0 until list.childCount).map { list.getChildAt(it) }.first { v -> AppHarness.visibleTexts(v).any { text in it } }
        }
        converse(entry("35 Mins"), "My week")
        val chat = shown<CareyInsightChatFragment>()!!.requireView()
        assertTrue("no week: ${texts()}", AppHarness.settle(8000) {
            "You logged activity on 1 of 7 days, averaging 35 min." in texts() &&
                chat.findViewById<RecyclerView>(R.id.rvInsight).let { rv -> (0 until rv.childCount).any { rv.getChildViewHolder(rv.getChildAt(it)).javaClass.simpleName.contains("Chart") } }
        })
        // The week's points are labelled with their dates, not with their positions.
        val rv = chat.findViewById<RecyclerView>(R.id.rvInsight)
        val chart = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<LineChart>(R.id.lineChart) }.first()
        assertTrue(chart.xAxis.valueFormatter.getFormattedValue(0f), chart.xAxis.valueFormatter.getFormattedValue(0f).matches(Regex("\\d{2} [A-Z][a-z]{2}, .+")))
        AppHarness.tap(chat.findViewById(R.id.ivToolbarBack))
        assertTrue("back did not return: ${AppHarness.visibleFragments(main)}", AppHarness.settle(3000) { shown<CareyInsightChatFragment>() == null && shown<CareyFragment>() != null })
        converse(entry("70"), "My average")
        assertTrue("no weight answer: ${texts()}", AppHarness.settle(8000) { "You logged weight on 2 of 7 days, averaging 70.5 kg." in texts() })
    }
}
