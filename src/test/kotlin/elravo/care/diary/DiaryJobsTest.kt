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
import elravo.care.features.diary.view.InsightsDetailsActivity
import elravo.care.features.logging.logs.water.LogWaterActivity
import elravo.care.features.home.view.main.MainActivity
import elravo.care.preferences.ElravoPreferences
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import io.realm.Realm
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Jobs 34-36: the diary tab (logs, insights, streaks) of an onboarded patient with logs on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class DiaryJobsTest {
    private val pref = ElravoPreferences()

    /** A fresh install: the in-memory Realm stand-in outlives the app between tests of one JVM. */
    @Before
    fun freshRealm() = Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }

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
        main.findViewById<ViewGroup>(R.id.navBarBottom).getChildAt(1).performClick()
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

        diary.requireView().findViewById<View>(R.id.layType).performClick()
        AppHarness.settle(1000)
        val sheet = ShadowDialog.getLatestDialog()
        val options = sheet.findViewById<RecyclerView>(R.id.rvFilter)
        (0 until options.childCount).map { options.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title).text == main.getString(R.string.water) }.performClick()
        sheet.findViewById<View>(R.id.btnSaveTime).performClick()
        AppHarness.settle(5000) { rows(diary).size == 1 }
        assertEquals(listOf("Water"), rowTitles(diary))

        rows(diary)[0].findViewById<View>(R.id.clDiaryItem).performClick()
        assertEquals(LogWaterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        diary.requireView().findViewById<View>(R.id.imvCancelType).performClick()
        AppHarness.settle(5000) { rows(diary).size == 2 }
        rows(diary)[1].findViewById<View>(R.id.tvDelete).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHarness.settle(5000) { serverLogTypes(phone).size == 2 }
        assertEquals(listOf("water", "weight"), serverLogTypes(phone)) // the old weight stays
        assertTrue(AppHarness.settle(5000) { rowTitles(diary) == listOf("Water") })
    }

    /** Job 35: the insights tab draws a chart per log type from the logs; "see more" opens the detail graph. */
    @Test
    fun job35_viewDiaryInsights() {
        AppHarness.server()
        Accounts.onboarded()
        log("water", 1, "quantity" to "500.0", "unit" to "ml")
        log("weight", 26, "quantity" to "72.0", "unit" to "kg")
        val (main, diary) = openDiary()
        val tabs = diary.requireParentFragment().requireView().findViewById<ViewGroup>(R.id.tbDiary)
        tabs.getChildAt(1).performClick()
        AppHarness.settle(3000) { AppHarness.visibleFragments(main).any { it is InsightFragment } }
        val insight = AppHarness.visibleFragments(main).filterIsInstance<InsightFragment>().first()
        val list = insight.requireView().findViewById<RecyclerView>(R.id.insights_list)
        assertTrue(AppHarness.settle(5000) { list.childCount > 0 })
        val water = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTitle).text == "Water" }
        water.findViewById<View>(R.id.tvSeeMore).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(InsightsDetailsActivity::class.java.name, intent.component!!.className)
        val details = AppHarness.launch(intent, InsightsDetailsActivity::class.java)
        AppHarness.settle(3000)
        assertTrue(AppHarness.visibleTexts(details.window.decorView).contains("Water"))
    }

    /** Job 36: the streaks tab draws the calendar from the server's streak data (the day-wise sheet is not driven here). */
    @Test
    fun job36_viewLoggingStreaks() {
        AppHarness.server()
        Accounts.onboarded()
        log("meal", 1, "meal_type" to "Breakfast", "value" to "300")
        log("activity", 1, "activity_type" to "Walking", "quantity" to "30.0", "unit" to "min")
        val (main, diary) = openDiary()
        diary.requireParentFragment().requireView().findViewById<ViewGroup>(R.id.tbDiary).getChildAt(2).performClick()
        AppHarness.settle(3000) { AppHarness.visibleFragments(main).any { it is StreaksFragment } }
        val streaks = AppHarness.visibleFragments(main).filterIsInstance<StreaksFragment>().first()
        assertTrue(AppHarness.settle(4000) { streaks.dataGoals.isNotEmpty() }) // the server's days, keyed by day
        val cal = streaks.requireView().findViewById<ViewGroup>(R.id.calendarView)
        fun cells(v: View): List<TextView> = if (v is TextView && v.id == R.id.tvCalendarDay) listOf(v)
            else if (v is ViewGroup) (0 until v.childCount).flatMap { cells(v.getChildAt(it)) } else emptyList()
        assertTrue(cells(cal).any { it.text == java.time.LocalDate.now().dayOfMonth.toString() })
    }
}
