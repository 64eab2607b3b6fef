package elravo.care.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.R
import elravo.care.features.home.view.homefeed.ChapterActivity
import elravo.care.features.home.view.homefeed.JourneyLevelActivity
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.settings.view.detailed.reminder.AddReminderActivity
import elravo.care.preferences.ElravoPreferences
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home tab (jobs 12-21), driven from the app's start for a patient of the program with the home features on. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private lateinit var phone: String
    private lateinit var main: MainActivity

    @Before
    fun signIn() {
        AppHarness.server()
        // A fresh install: the Realm stand-in keeps its in-memory store for the whole JVM.
        io.realm.Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }
        phone = Accounts.onboarded("DIAPL1")
    }

    /** Opens the app on its home tab and waits for the feed and the daily goals. */
    private fun openHome() {
        main = Accounts.openApp()
        AppHarness.settle(10000) { rows(R.id.rvHome).isNotEmpty() && rows(R.id.rvProgramLogClient).size > 2 }
    }

    /** Lays a view out at a fixed size (the stand-in layouts give lists and pagers no height). */
    private fun layOut(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 4000)
    }

    /** Brings row [pos] of a list into view. */
    private fun rowView(rv: RecyclerView, pos: Int): View? {
        rv.scrollToPosition(pos)
        layOut(rv)
        return rv.findViewHolderForAdapterPosition(pos)?.itemView
    }

    /** The texts of each row of a list. */
    private fun rows(id: Int, root: View = main.window.decorView): List<List<String>> {
        val rv = root.findViewById<RecyclerView>(id) ?: return emptyList()
        return (0 until (rv.adapter?.itemCount ?: 0)).map { rowView(rv, it)?.let(AppHarness::visibleTexts) ?: emptyList() }
    }

    /** The row of a list that shows [text]. */
    private fun row(id: Int, text: String, root: View = main.window.decorView): View {
        val rv = root.findViewById<RecyclerView>(id)
        return (0 until rv.adapter!!.itemCount).firstNotNullOf { pos -> rowView(rv, pos)?.takeIf { text in AppHarness.visibleTexts(it) } }
    }

    /** Pulls the list down past the refresh distance, as a finger would. */
    private fun pullToRefresh() {
        val srl = main.findViewById<SwipeRefreshLayout>(R.id.srlHome)
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 1500f, MotionEvent.ACTION_UP to 1500f)) {
            srl.onTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        }
    }

    /** Taps the view that shows [text] (or the nearest clickable view holding it). */
    private fun tap(text: String, root: View = main.window.decorView) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is android.widget.TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = find(root) ?: error("no view shows $text")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    private fun token() = ElravoPreferences().getAccessToken()!!

    private fun records(kind: String) = Accounts.call("GET", "/_admin/records?phone=$phone&kind=$kind")["data"].asJsonArray.map { it.asJsonObject }

    /** Job 12: the home feed shows the program's chapters and the daily goals; pull to refresh reloads the goals. */
    @Test
    fun job12_homeFeedAndDailyGoals() {
        openHome()
        val feed = rows(R.id.rvHome).flatten()
        assertTrue(feed.toString(), "Why logging helps" in feed && "Reading your blood sugar" in feed)
        assertTrue(rows(R.id.rvProgramLogClient).flatten().toString(), "Meals due text 3" in rows(R.id.rvProgramLogClient).flatten())
        Accounts.call("POST", "/v3/diary/meal", mapOf("meal_type" to "breakfast", "log_date" to java.time.Instant.now().toString()), mapOf("x-access-token" to token()))
        pullToRefresh()
        assertTrue(AppHarness.settle(8000) { "Meals due text 2" in rows(R.id.rvProgramLogClient).flatten() })
    }

    /** The activity the app asked to start last, if any. */
    private fun started(): Class<*>? = shadowOf(main.application).nextStartedActivity?.component?.className?.let { Class.forName(it) }

    /** Job 13: each daily goal opens its logging screen; the add button opens the log menu, whose entries open their reminder screens. */
    @Test
    fun job13_logMenuOpensLoggingScreens() {
        openHome()
        val goals = main.findViewById<RecyclerView>(R.id.rvProgramLogClient)
        val opened = (0 until goals.adapter!!.itemCount - 1).associate { pos ->
            val v = rowView(goals, pos)!!
            val text = AppHarness.visibleTexts(v).joinToString()
            v.performClick()
            AppHarness.settle(300)
            text to started()?.simpleName
        }
        val expected = mapOf("Meals due text 3" to "MealLogActivity", "Water title" to "LogWaterActivity",
            "Daily goals active text 30" to "ActivityLogListingActivity", "Weight not logged subtitle" to "LogWeightActivity",
            "BP data not logged text" to "BloodPressureLoggingActivity", "Blood sugar data not logged text" to "BloodSugarLoggingActivity")
        assertEquals(expected, opened.filterKeys { it in expected })
        rowView(goals, goals.adapter!!.itemCount - 1)!!.performClick()
        AppHarness.settle(2000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val entries = rows(R.id.rvLogList, sheet).flatten()
        assertTrue(entries.toString(), entries.containsAll(listOf("Meal", "Water", "Weight", "Blood pressure", "Blood sugar")))
        row(R.id.rvLogList, "Water", sheet).performClick()
        AppHarness.settle(300)
        assertEquals(AddReminderActivity::class.java, started())
    }

    /** Job 14: a questionnaire the server has pending shows as a card (after a refresh); it opens in the web sheet, and "later" is stored. */
    @Test
    fun job14_answerQuestionnaireCard() {
        openHome()
        pullToRefresh()
        AppHarness.settle(8000) { rows(R.id.rvHome).firstOrNull()?.contains("How are you feeling this week?") == true }
        row(R.id.rvHome, "How are you feeling this week?").findViewById<View>(R.id.btn_intent).performClick()
        AppHarness.settle(1000)
        val web = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<WebView>(R.id.webView)
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("/questionnaire/android/1/61/"))
        ShadowDialog.getLatestDialog().cancel()
        row(R.id.rvHome, "How are you feeling this week?").findViewById<View>(R.id.btn_later).performClick()
        assertTrue(AppHarness.settle(5000) { records("questionnaire_response").isNotEmpty() })
        assertEquals("true", records("questionnaire_response")[0]["clicked_on_later"].asString)
        assertTrue(AppHarness.settle(3000) { rows(R.id.rvHome).none { "How are you feeling this week?" in it } })
    }

    /** Job 16: the journey lists the levels; a level shows its modules and chapters; an open chapter opens, a locked one stays shut. */
    @Test
    fun job16_learningJourney() {
        openHome()
        tap("Journey", main.findViewById(R.id.tbHome))
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpHome)
        assertEquals(1, pager.currentItem)
        AppHarness.settle(3000) { rowView(pager.getChildAt(0) as RecyclerView, 1); rows(R.id.rvJourney).isNotEmpty() }
        row(R.id.rvJourney, "Getting started").performClick()
        val level = AppHarness.follow(main, 3000)
        assertEquals(JourneyLevelActivity::class.java, level.javaClass)
        AppHarness.settle(3000) { rows(R.id.rvChapter, level.window.decorView).size == 2 }
        val modules = rows(R.id.rvChapter, level.window.decorView)
        assertTrue(modules.toString(), "Why logging helps" in modules[0] && "Ten minutes count" in modules[1])
        rowView(level.findViewById(R.id.rvChapter), 1)
        tap("Ten minutes count", level.window.decorView)
        AppHarness.settle(500)
        assertEquals(null, started())
        rowView(level.findViewById(R.id.rvChapter), 0)
        tap("Why logging helps", level.window.decorView)
        AppHarness.settle(500)
        assertEquals(ChapterActivity::class.java, started())
    }
}
