package elravo.care.home

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.standin.StandInLocationProvider
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.R
import elravo.care.features.chat.repo.ChatManager
import elravo.care.features.home.view.homefeed.DailyGoalsCompletedActivity
import elravo.care.features.home.view.homefeed.fragments.HomeFragment
import elravo.care.features.home.view.magazine.HomeFeedMagazineArticleActivity
import elravo.care.features.home.view.main.MainActivity
import elravo.care.preferences.ElravoPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home feed's cards (jobs 19-21), driven from the app's start for a patient of the program with the home features on. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedCardsJobsTest {
    private lateinit var phone: String
    private lateinit var main: MainActivity

    @Before
    fun signIn() {
        AppHarness.server()
        // A fresh install: the Realm stand-in keeps its in-memory store for the whole JVM.
        io.realm.Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }
        phone = Accounts.onboarded("DIAPL1")
    }

    private fun openHome() {
        main = Accounts.openApp()
        AppHarness.settle(10000) { rows(R.id.rvHome).isNotEmpty() && rows(R.id.rvProgramLogClient).size > 2 }
        // Under Robolectric the home pager does not settle on its first page, so it never resumes the feed; this is
        // what ViewPager2 does once it settles there on a device.
        val home = AppHarness.visibleFragments(main).first { it is HomeFragment }
        home.parentFragmentManager.beginTransaction().setMaxLifecycle(home, Lifecycle.State.RESUMED).commitNow()
    }

    /** The main screen goes behind [cover] while it shows, and comes to the front again once it is gone. */
    private fun behind(cover: () -> Unit) {
        val performResume = Activity::class.java.getDeclaredMethod("performResume", Boolean::class.java, String::class.java)
        Activity::class.java.getDeclaredMethod("performPause").apply { isAccessible = true }.invoke(main)
        cover()
        performResume.apply { isAccessible = true }.invoke(main, false, "test")
    }

    private fun rowView(rv: RecyclerView, pos: Int): View? {
        rv.scrollToPosition(pos)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(pos)?.itemView
    }

    private fun rows(id: Int, root: View = main.window.decorView): List<List<String>> {
        val rv = root.findViewById<RecyclerView>(id) ?: return emptyList()
        return (0 until (rv.adapter?.itemCount ?: 0)).map { rowView(rv, it)?.let(AppHarness::visibleTexts) ?: emptyList() }
    }

    private fun row(id: Int, text: String, root: View = main.window.decorView): View {
        val rv = root.findViewById<RecyclerView>(id)
        return (0 until rv.adapter!!.itemCount).firstNotNullOf { pos -> rowView(rv, pos)?.takeIf { text in AppHarness.visibleTexts(it) } }
    }

    /** The activity the app asked to start, brought up as the system would, with the intent that asked for it. */
    private fun opened(): Pair<Intent, Activity> {
        AppHarness.settle(3000) { shadowOf(main.application).peekNextStartedActivity() != null }
        val intent = shadowOf(main.application).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return intent to AppHarness.launch(intent, Class.forName(intent.component!!.className) as Class<Activity>)
    }

    /** Hands the result of a finished [activity] back to the main screen, as the system does when it closes. */
    private fun returned(asked: Intent, activity: Activity) {
        assertTrue(activity.isFinishing)
        shadowOf(main).receiveResult(asked, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    }

    private fun token() = ElravoPreferences().getAccessToken()!!

    private fun api(path: String, fields: Map<String, String> = emptyMap()) =
        Accounts.call(if (fields.isEmpty()) "GET" else "POST", path, fields, mapOf("x-access-token" to token()))

    /** Job 19: a finished chapter's article shows in the feed; it opens with its text, its reading is posted, and it leaves the feed. */
    @Test
    fun job19_readFeedMagazineArticle() {
        api("/v3/progress/lesson", mapOf("lesson_id_data_fk" to "1111", "chapter_id_data_fk" to "111", "is_completed" to "true", "mark_chapter_complete" to "true"))
        openHome()
        AppHarness.settle(5000) { rows(R.id.rvHome).any { "Build a balanced plate" in it } }
        row(R.id.rvHome, "Build a balanced plate").findViewById<View>(R.id.btn_intent).performClick()
        val (asked, article) = opened()
        assertEquals(HomeFeedMagazineArticleActivity::class.java, article.javaClass)
        // The count is every patient's claps on the article (other tests in this JVM may have clapped it).
        assertTrue(AppHarness.settle(3000) { AppHarness.visibleTexts(article.window.decorView).any { it.matches(Regex("\\d+ Engagement likes")) } })
        assertTrue("Build a balanced plate" in AppHarness.visibleTexts(article.window.decorView))
        article.findViewById<View>(R.id.img_yes).performClick()
        assertEquals(View.VISIBLE, article.findViewById<View>(R.id.tvThumbsUp).visibility)
        val read = { api("/v3/progress/magazine/all/${ElravoPreferences().getUserId()}")["data"].asJsonArray.map { it.asJsonObject } }
        assertTrue(AppHarness.settle(5000) { read().any { it["magazine_id_data_fk"].asInt == 5001 } })
        article.findViewById<View>(R.id.img_back).performClick()
        returned(asked, article)
        // The feed is rebuilt from the stored copy now; the next start of the app reloads it and leaves the read article out.
        openHome()
        assertTrue(AppHarness.settle(5000) { rows(R.id.rvHome).none { "Build a balanced plate" in it } })
    }

    /** Job 21: an activity logged from its daily goal shows the post-log banner back home, then the goal ring celebrates and closes. */
    @Test
    fun job21_celebrateLoggedGoal() {
        openHome()
        val goal = row(R.id.rvProgramLogClient, "Daily goals active text 30")
        val before = goal.findViewById<android.widget.ProgressBar>(R.id.progressCircularMyProgress).progress
        behind {
            goal.performClick()
            val list = opened().second
            val rv = list.findViewById<RecyclerView>(R.id.rvLogs)
            AppHarness.settle(2000) { rv.childCount > 0 }
            rv.getChildAt(0).performClick()
            val screen = AppHarness.follow(list, 3000)
            screen.findViewById<android.widget.EditText>(R.id.etHrValue).setText("0")
            screen.findViewById<android.widget.EditText>(R.id.etKcalValue).setText("10")
            AppHarness.settle(300)
            screen.findViewById<View>(R.id.btnLog).performClick()
            AppHarness.follow(screen, 5000).findViewById<View>(R.id.btnDone).performClick()
        }
        assertEquals(main.getString(R.string.activity), main.findViewById<android.widget.TextView>(R.id.txtvPostLogTitle).text.toString())
        assertTrue(main.findViewById<View>(R.id.cnslPostLogging).isShown)
        val (_, ring) = opened()
        assertEquals(DailyGoalsCompletedActivity::class.java, ring.javaClass)
        assertEquals(before, ring.findViewById<com.google.android.material.progressindicator.CircularProgressIndicator>(R.id.pbDailyGoals).progress)
        assertTrue(AppHarness.settle(6000) { ring.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(ring).resultCode)
        assertEquals("activity", shadowOf(ring).resultIntent.getStringExtra("log_type"))
    }

    /** The coach asks for a rating from the chat (a deep-link message), as the coach's console does. */
    private fun coachAsksForRating() {
        val c = java.net.URL(AppHarness.server().baseUrl().trimEnd('/') + "/_admin/chat/coach").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"phone":"$phone","body":"How do you like the app?","type":"deeplink","mimeType":"text/plain","attachment":{"type":"deeplink","value":"App Rating"}}""".toByteArray()) }
        check(c.responseCode == 200)
    }

    /** Job 21: the rating card the coach asks for sends two stars to the feedback sheet and stores them; five stars go to Play's review flow instead. */
    @Test
    fun job21_rateApp() {
        openHome()
        // What the last onboarding step does once the patient is stored (OnboardingCompletionObserver): the chat connects.
        ChatManager.initChatStatusListener()
        AppHarness.settle(5000) { ChatManager.isChatConnected() }
        val card = { main.findViewById<View>(R.id.careyCardRating).isShown }
        assertFalse(card())
        coachAsksForRating()
        assertTrue(AppHarness.settle(8000, card))
        main.findViewById<View>(R.id.btnStar2).performClick()
        assertTrue(AppHarness.settle(2000) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnGiveFeedback)?.isShown == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGiveFeedback).performClick()
        assertEquals("There is no email client installed.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(2, ElravoPreferences().getRatingNumber())
        assertTrue(ElravoPreferences().getAppRatingGiven())
        val sheets = ShadowDialog.getShownDialogs().size
        coachAsksForRating()
        assertTrue(AppHarness.settle(8000, card))
        org.robolectric.shadows.ShadowLog.clear()
        main.findViewById<View>(R.id.btnStar5).performClick()
        AppHarness.settle(1500)
        assertEquals(sheets, ShadowDialog.getShownDialogs().size)
        // Play's review library is asked for the review flow; without the Play Store app here it shows nothing.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg })
    }

    /**
     * Job 20: the home asks for the location for its air quality card; once the user allows it, the card shows the values
     * of the station nearest to where the device is (Play services' location is the device stand-in here).
     */
    @Test
    fun job20_airQualityCard() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.98; longitude = 77.6; time = System.currentTimeMillis() })
        StandInLocationProvider.install(StandInLocationProvider(app))
        try {
            openHome()
            val ask = ShadowDialog.getShownDialogs().single { it.isShowing && main.getString(R.string.location_title) in AppHarness.visibleTexts(it.window!!.decorView) }
            // The user allows it in the system's permission dialog that follows.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            ask.findViewById<View>(R.id.btnPermissionDialogAction).performClick()
            val aqi = { main.findViewById<android.widget.TextView>(R.id.tvAQIValue).text.toString() }
            assertTrue(aqi(), AppHarness.settle(8000) { aqi() == "62" })
            assertEquals(main.getString(R.string.satisfactory), main.findViewById<android.widget.TextView>(R.id.tvAQIStatus).text.toString())
            assertEquals("12.98", ElravoPreferences().getLatitude())
        } finally {
            StandInLocationProvider.install(null)
        }
    }
}
