package elravo.care.home

import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.standin.StandInLocationProvider
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.R
import elravo.care.features.chat.repo.ChatManager
import elravo.care.features.home.view.HomeFragmentWithNavGraph
import elravo.care.features.home.view.homefeed.ChapterActivity
import elravo.care.features.home.view.homefeed.DailyGoalsCompletedActivity
import elravo.care.features.home.view.homefeed.JourneyLevelActivity
import elravo.care.features.home.view.homefeed.fragments.HomeFragment
import elravo.care.features.home.view.lessons.LessonActivity
import elravo.care.features.home.view.lessons.LessonVideoActivity
import elravo.care.features.home.view.magazine.HomeFeedMagazineArticleActivity
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.home.view.quiz.QuizActivity
import elravo.care.features.home.view.quiz.TextQuestionFragment
import elravo.care.features.settings.view.detailed.reminder.AddReminderActivity
import elravo.care.features.settings.view.detailed.reminder.ReminderListActivity
import elravo.care.preferences.ElravoPreferences
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        phone = Accounts.onboarded("DIAPL1")
    }

    /** Opens the app on its home tab, waits for the feed and the daily goals and turns from the journey to the home page. */
    private fun openHome(turnHome: Boolean = true) {
        main = Accounts.openApp()
        AppHarness.settle(10000) { rows(R.id.rvHome).isNotEmpty() && rows(R.id.rvProgramLogClient).size > 2 }
        AppHarness.settle(500)
        if (turnHome) AppHarness.tap(main.findViewById(R.id.tbHome), "Home")
        AppHarness.settle(500)
    }

    /** Lays a view out at a fixed size (the stand-in layouts give lists and pagers no height). */
    private fun layOut(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 4000)
    }

    /** Brings row [pos] of a list into view (laid out at a fixed size only when the list has none yet). */
    private fun rowView(rv: RecyclerView, pos: Int): View? {
        rv.scrollToPosition(pos)
        AppHarness.settle(100)
        rv.findViewHolderForAdapterPosition(pos)?.itemView?.takeIf { it.isAttachedToWindow && it.width > 0 }?.let { return it }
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

    private fun token() = ElravoPreferences().getAccessToken()!!

    private fun records(kind: String) = Accounts.call("GET", "/_admin/records?phone=$phone&kind=$kind")["data"].asJsonArray.map { it.asJsonObject }

    /** Job 12: the home feed shows the program's chapters and the daily goals; pull to refresh reloads the goals. */
    @Test
    fun job12_homeFeedAndDailyGoals() {
        openHome()
        val feed = rows(R.id.rvHome).flatten()
        assertTrue(feed.toString(), "Why logging helps" in feed && "Reading your blood sugar" in feed)
        assertTrue(rows(R.id.rvProgramLogClient).flatten().toString(), main.getString(R.string.mealsDueText, "3") in rows(R.id.rvProgramLogClient).flatten())
        Accounts.call("POST", "/v3/diary/meal", mapOf("meal_type" to "breakfast", "log_date" to java.time.Instant.now().toString()), mapOf("x-access-token" to token()))
        pullToRefresh()
        assertTrue(AppHarness.settle(8000) { main.getString(R.string.mealsDueText, "2") in rows(R.id.rvProgramLogClient).flatten() })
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
            AppHarness.tap(v)
            AppHarness.settle(300)
            // A goal that opens another tab (steps: the diary) is followed back to home through the bottom bar.
            val opened = started()?.simpleName ?: main.currentFragment?.takeIf { it !is HomeFragmentWithNavGraph }?.javaClass?.simpleName
            if (!goals.isShown) AppHarness.tap(main.findViewById(R.id.navBarBottom), main.getString(R.string.nav_home))
            text to opened
        }
        val expected = mapOf(R.string.mealsDueText to "MealLogActivity", R.string.WaterTitle to "LogWaterActivity",
            R.string.dailyGoalsActiveText to "ActivityLogListingActivity", R.string.weightNotLoggedSubtitle to "LogWeightActivity",
            R.string.bpDataNotLoggedText to "BloodPressureLoggingActivity", R.string.bloodSugarDataNotLoggedText to "BloodSugarLoggingActivity",
            R.string.keepPushingText to "DiaryFragmentWithNavGraph")
            .mapKeys { (id, _) -> main.getString(id, mapOf(R.string.mealsDueText to "3", R.string.keepPushingText to "8000")[id] ?: "30") }
        assertEquals(expected, opened.filterKeys { it in expected })
        AppHarness.tap(rowView(goals, goals.adapter!!.itemCount - 1)!!)
        AppHarness.settle(2000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val entries = rows(R.id.rvLogList, sheet).flatten()
        assertTrue(entries.toString(), entries.containsAll(listOf("Meal", "Water", "Weight", "Blood pressure", "Blood sugar")))
        AppHarness.tap(row(R.id.rvLogList, "Water", sheet))
        AppHarness.settle(300)
        assertEquals(AddReminderActivity::class.java, started())
    }

    /** Job 14: a questionnaire the server has pending shows as a card (after a refresh); it opens in the web sheet, and "later" is stored. */
    @Test
    fun job14_answerQuestionnaireCard() {
        openHome()
        pullToRefresh()
        AppHarness.settle(8000) { rows(R.id.rvHome).firstOrNull()?.contains("How are you feeling this week?") == true }
        AppHarness.tap(row(R.id.rvHome, "How are you feeling this week?").findViewById<View>(R.id.btn_intent))
        AppHarness.settle(1000)
        val web = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<WebView>(R.id.webView)
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("/questionnaire/android/1/61/"))
        ShadowDialog.getLatestDialog().cancel()
        // "Later" sits behind the card: its close button reveals it.
        AppHarness.tap(row(R.id.rvHome, "How are you feeling this week?").findViewById<View>(R.id.iv_close))
        AppHarness.tap(row(R.id.rvHome, "How are you feeling this week?").findViewById<View>(R.id.btn_later))
        assertTrue(AppHarness.settle(5000) { records("questionnaire_response").isNotEmpty() })
        assertEquals("true", records("questionnaire_response")[0]["clicked_on_later"].asString)
        assertTrue(AppHarness.settle(3000) { rows(R.id.rvHome).none { "How are you feeling this week?" in it } })
        // The server has the next questionnaire pending: a pull shows it, not the one put off.
        pullToRefresh()
        assertTrue(AppHarness.settle(8000) { rows(R.id.rvHome).any { "Your eating habits" in it } })
        assertTrue(rows(R.id.rvHome).none { "How are you feeling this week?" in it })
        // Once it is answered (as its web page saves it) none is pending: a pull takes its card away.
        api("/v3/questionnaire/save/response", mapOf("questionnaire_data_fk" to "62", "clicked_on_later" to "false"))
        pullToRefresh()
        assertTrue(AppHarness.settle(8000) { rows(R.id.rvHome).none { "Your eating habits" in it } })
    }

    /**
     * Job 16 rule: turned with Home open, the main screen made anew marks the page that shows (the journey); a chapter
     * finished from that journey returns to the Home feed and refreshes it; turned on the feed, the feed stays marked.
     */
    @Test
    fun job16_turnedScreenKeepsItsPage() {
        done("lesson", "1111", "111"); done("quiz", "1112", "111")
        openHome(turnHome = false)
        main = AppHarness.turn(main) as MainActivity
        val page = { listOf(main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpHome).currentItem,
            main.findViewById<elravo.care.widgets.customnavigation.CustomNavControl>(R.id.tbHome).getCurrentSelectedItem()?.menuId) }
        AppHarness.settle(3000) { rows(R.id.rvJourney).isNotEmpty() }
        assertEquals(listOf(1, 1), page())
        // The journey's chapter with a coach card ends with its video lesson; the card shows on the refreshed feed.
        val (level, chapter) = levelChapter("Reading your blood sugar")
        takeLesson(chapter, "lesson:1121", R.id.txtvEmojiSecond)
        returnResult(level, chapter)
        returnResult(main, level)
        assertTrue(rows(R.id.rvHome).toString(), AppHarness.settle(5000) { rows(R.id.rvHome).any { "Set a check reminder" in it } })
        assertEquals(listOf(0, 0), page())
        main = AppHarness.turn(main) as MainActivity
        AppHarness.settle(3000)
        assertEquals(listOf(0, 0), page())
    }

    /** Job 16 rule: a trial patient (whose pager is set up late) turned on the journey finishes a chapter there and is back on the Home feed. */
    @Test
    fun job16_trialPatientTurnedReturnsToFeed() {
        phone = Accounts.onboarded("DIATR1")
        done("lesson", "1111", "111"); done("quiz", "1112", "111")
        openHome(turnHome = false)
        main = AppHarness.turn(main) as MainActivity
        AppHarness.settle(5000) { rows(R.id.rvJourney).isNotEmpty() }
        val (level, chapter) = levelChapter("Reading your blood sugar")
        takeLesson(chapter, "lesson:1121", R.id.txtvEmojiSecond)
        returnResult(level, chapter)
        returnResult(main, level)
        assertTrue(rows(R.id.rvHome).toString(), AppHarness.settle(5000) {
            main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpHome).currentItem == 0 && rows(R.id.rvHome).any { "Set a check reminder" in it }
        })
    }

    /**
     * Job 16 rule: the next module's countdown goes on after the Home page pauses (here for the Journey page) and, at
     * zero, the next module opens on the feed by itself.
     */
    @Test
    fun job16_countdownGoesOnAfterPauseAndUnlocks() {
        // A patient who started a week ago less 40 s and finished the first module: the next one opens in 40 s.
        Accounts.call("POST", "/_admin/clock", mapOf("days" to "-7", "offset_ms" to "40000"))
        try {
            phone = Accounts.onboarded("DIAPL1")
            done("lesson", "1111", "111"); done("quiz", "1112", "111"); done("lesson", "1121", "112"); done("careycard", "401", "112")
        } finally {
            Accounts.call("POST", "/_admin/clock", mapOf("days" to "0"))
        }
        openHome()
        val clock = main.findViewById<TextView>(R.id.timerProgramCountdown)
        assertTrue("no countdown", AppHarness.settle(5000) { clock.isShown })
        AppHarness.tap(main.findViewById(R.id.tbHome), "Journey")
        AppHarness.settle(500)
        AppHarness.tap(main.findViewById(R.id.tbHome), "Home")
        val shown = clock.text.toString()
        assertTrue("countdown stopped at $shown", AppHarness.settle(3000) { clock.text.toString() != shown })
        // The module's card opens its chapter once the clock reaches zero, and not before.
        AppHarness.tap(row(R.id.rvHome, "Ten minutes count").findViewById<View>(R.id.cv_main))
        AppHarness.settle(500)
        assertEquals(null, started())
        assertTrue(clock.text.toString(), AppHarness.settle(60000) { !clock.isShown && rows(R.id.rvHome).any { "Ten minutes count" in it } })
        AppHarness.tap(row(R.id.rvHome, "Ten minutes count").findViewById<View>(R.id.cv_main))
        AppHarness.settle(500)
        assertEquals(ChapterActivity::class.java, started())
    }

    /**
     * Job 16 rule: the programme's last chapter (an audio lesson and a quiz) finished from the journey returns to the
     * Home feed, which doesn't post the finished module again and shows the programme's end.
     */
    @Test
    fun job16_lastChapterEndsTheProgramme() {
        // A patient who started eight days ago and finished the first module then: the last module has opened.
        Accounts.call("POST", "/_admin/clock", mapOf("days" to "-8"))
        try {
            phone = Accounts.onboarded("DIAPL1")
            done("lesson", "1111", "111"); done("quiz", "1112", "111"); done("lesson", "1121", "112"); done("careycard", "401", "112")
        } finally {
            Accounts.call("POST", "/_admin/clock", mapOf("days" to "0"))
        }
        openHome(turnHome = false)
        AppHarness.settle(3000) { rows(R.id.rvJourney).isNotEmpty() }
        val (level, chapter) = levelChapter("Ten minutes count")
        val front = openQuizFront(chapter, "lesson:1211")
        AppHarness.tap(front.findViewById<View>(R.id.flStartQuiz))
        val quiz = AppHarness.follow(front, 3000)
        answer(quiz, "About ten minutes")
        val log = AppHarness.serverLog {
            AppHarness.tap(AppHarness.visibleFragments(quiz).last().requireView().findViewById<View>(R.id.tvFinish))
            returnResult(front, quiz)
            returnResult(chapter, front)
            returnResult(level, chapter)
            returnResult(main, level)
            AppHarness.settle(8000) { main.findViewById<View>(R.id.llTherapyComplete).isShown }
            AppHarness.settle(3000)
        }
        // The level screen posts the module; the feed, fetched anew, has it done and does not post it again.
        assertEquals(log, 1, Regex("POST /v3/progress/module").findAll(log).count())
        assertTrue("programme's end not shown", main.findViewById<View>(R.id.llTherapyComplete).isShown)
    }

    /** Job 12 rule: with no contact-doctor or rewards row before them, the daily goals end with the add-reminder card, which opens the reminder kinds. */
    @Test
    fun job12_goalsEndWithAddReminder() {
        phone = Accounts.onboarded("PAHPM1")
        openHome()
        val goals = main.findViewById<RecyclerView>(R.id.rvProgramLogClient)
        goals.scrollToPosition(goals.adapter!!.itemCount - 1)
        AppHarness.settle(1000)
        assertEquals(listOf("+ Add a reminder"), rows(R.id.rvProgramLogClient).last())
        AppHarness.tap(goals.findViewHolderForAdapterPosition(goals.adapter!!.itemCount - 1)!!.itemView)
        assertTrue("no reminder kinds", AppHarness.settle(3000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(AppHarness.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains(main.getString(R.string.title_medicine)))
    }

    /** Job 16: the journey lists the levels; a level shows its modules and chapters; an open chapter opens, a locked one stays shut. */
    @Test
    fun job16_learningJourney() {
        openHome(turnHome = false)
        // A later start shows the journey under its mark; the mark follows the page shown, so each tab switches pages.
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpHome)
        val shown = (pager.getChildAt(0) as RecyclerView).layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        assertEquals(listOf(1, 1), listOf(shown.findFirstCompletelyVisibleItemPosition(),
            main.findViewById<elravo.care.widgets.customnavigation.CustomNavControl>(R.id.tbHome).getCurrentSelectedItem()?.menuId))
        AppHarness.tap(main.findViewById(R.id.tbHome), "Home")
        AppHarness.settle(500)
        assertEquals(0, pager.currentItem)
        AppHarness.tap(main.findViewById(R.id.tbHome), "Journey")
        assertEquals(1, pager.currentItem)
        AppHarness.settle(3000) { rowView(pager.getChildAt(0) as RecyclerView, 1); rows(R.id.rvJourney).isNotEmpty() }
        AppHarness.tap(row(R.id.rvJourney, "Getting started"))
        val level = AppHarness.follow(main, 3000)
        assertEquals(JourneyLevelActivity::class.java, level.javaClass)
        AppHarness.settle(3000) { rows(R.id.rvChapter, level.window.decorView).size == 2 }
        val modules = rows(R.id.rvChapter, level.window.decorView)
        assertTrue(modules.toString(), "Why logging helps" in modules[0] && "Ten minutes count" in modules[1])
        rowView(level.findViewById(R.id.rvChapter), 1)
        AppHarness.tap(level.window.decorView, "Ten minutes count")
        AppHarness.settle(500)
        assertEquals(null, started())
        rowView(level.findViewById(R.id.rvChapter), 0)
        AppHarness.tap(level.window.decorView, "Why logging helps")
        AppHarness.settle(500)
        assertEquals(ChapterActivity::class.java, started())
    }

    /** Opens the journey's first level and, in it, the chapter that shows [title]; returns the chapter screen with its items. */
    private fun openChapter(title: String): ChapterActivity {
        openHome()
        AppHarness.tap(main.findViewById(R.id.tbHome), "Journey")
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpHome)
        AppHarness.settle(3000) { rowView(pager.getChildAt(0) as RecyclerView, 1); rows(R.id.rvJourney).isNotEmpty() }
        return levelChapter(title).second
    }

    /** From the journey shown, opens its first level and then the level's chapter [title]; returns both screens. */
    private fun levelChapter(title: String): Pair<Activity, ChapterActivity> {
        AppHarness.tap(row(R.id.rvJourney, "Getting started"))
        val level = AppHarness.follow(main, 3000)
        AppHarness.settle(3000) { rows(R.id.rvChapter, level.window.decorView).isNotEmpty() }
        rowView(level.findViewById(R.id.rvChapter), 0)
        AppHarness.tap(level.window.decorView, title)
        val chapter = AppHarness.follow(level, 3000) as ChapterActivity
        AppHarness.settle(3000) { rows(R.id.rvChapter, chapter.window.decorView).isNotEmpty() }
        return level to chapter
    }

    /** As the system does when [done] finishes, its result goes back to the [caller] that started it. */
    private fun returnResult(caller: android.app.Activity, done: android.app.Activity) {
        AppHarness.settle(5000) { done.isFinishing }
        shadowOf(caller).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
    }

    /**
     * Taps the first item of the chapter, a web, audio or video lesson, rates it with [emoji] (the first by default) and
     * hands its result back to the chapter; returns the lesson screen. [node] is the lesson's progress record to wait
     * for, when the patient has others already.
     */
    private fun takeLesson(chapter: ChapterActivity, node: String? = null, emoji: Int = R.id.txtvEmojiFirst): android.app.Activity {
        AppHarness.tap(rowView(chapter.findViewById(R.id.rvChapter), 0)!!)
        val lesson = AppHarness.follow(chapter, 3000)
        AppHarness.settle(1000)
        AppHarness.tap(lesson.findViewById<View>(emoji))
        // The screen closes when its animation ends; the user is back once the save has answered.
        AppHarness.settle(5000) { records("progress").any { node == null || it["node"].asString == node } }
        AppHarness.settle(300)
        returnResult(chapter, lesson)
        return lesson
    }

    /** Job 17: a web lesson opens from its chapter; an emoji completes it, its progress is posted and the chapter's quiz unlocks. */
    @Test
    fun job17_takeLesson() {
        val chapter = openChapter("Why logging helps")
        assertEquals(listOf("Lesson", "A day in numbers"), rows(R.id.rvChapter, chapter.window.decorView)[0])
        assertEquals(listOf(main.getString(R.string.chapter_item_locked)), rows(R.id.rvChapter, chapter.window.decorView)[1])
        // The quiz stays locked until the lesson is done.
        AppHarness.tap(rowView(chapter.findViewById(R.id.rvChapter), 1)!!)
        AppHarness.settle(300)
        assertEquals(null, started())
        val lesson = takeLesson(chapter)
        assertEquals(LessonActivity::class.java, lesson.javaClass)
        AppHarness.settle(3000) { records("progress").isNotEmpty() }
        val saved = records("progress").single()
        assertEquals(listOf("1111", "111", "true", "superb"), listOf("lesson_id_data_fk", "chapter_id_data_fk", "is_completed", "default_feedback").map { saved[it].asString })
        AppHarness.settle(3000) { rows(R.id.rvChapter, chapter.window.decorView)[1].isNotEmpty() }
        assertEquals(listOf("Quiz", "Logging quiz"), rows(R.id.rvChapter, chapter.window.decorView)[1])
    }

    /**
     * Job 17 (rule): a video lesson opens in the video player; when it is the last item of a chapter that has a coach
     * card, it is stored without completing the chapter, and the chapter screen hands the card on to the home feed.
     */
    @Test
    fun job17_videoLessonLeavesChapterToItsCoachCard() {
        done("lesson", "1111", "111"); done("quiz", "1112", "111")
        openHome()
        AppHarness.settle(5000) { rows(R.id.rvHome).any { "Reading your blood sugar" in it } }
        AppHarness.tap(row(R.id.rvHome, "Reading your blood sugar").findViewById<View>(R.id.cv_main))
        val chapter = AppHarness.follow(main, 3000) as ChapterActivity
        AppHarness.settle(3000) { rows(R.id.rvChapter, chapter.window.decorView).isNotEmpty() }
        val lesson = takeLesson(chapter, "lesson:1121", R.id.txtvEmojiSecond)
        assertEquals(LessonVideoActivity::class.java, lesson.javaClass)
        val saved = records("progress").first { it["node"].asString == "lesson:1121" }
        assertEquals(listOf("112", "true", "false"), listOf("chapter_id_data_fk", "is_completed", "mark_chapter_complete").map { saved[it].asString })
        assertTrue(records("progress").none { it["node"].asString == "chapter:112" })
        assertTrue(chapter.isFinishing)
        val back = shadowOf(chapter).resultIntent.getBundleExtra("chapterBundle")!!
        assertEquals(true, back.getBoolean("isCareyCardPresent"))
    }

    private fun questionPages(quiz: android.app.Activity) =
        AppHarness.visibleFragments(quiz).filterIsInstance<TextQuestionFragment>().mapNotNull { it.view }

    /** Touches the option that shows [text] on the question that shows, as a finger would; returns the question. */
    private fun touch(quiz: android.app.Activity, text: String): String {
        val options = listOf(R.id.tvOption1, R.id.tvOption2, R.id.tvOption3, R.id.tvOption4)
        val page = questionPages(quiz).first { p -> options.any { p.findViewById<TextView>(it).text == text } }
        val n = options.indexOfFirst { page.findViewById<TextView>(it).text == text }
        val option = page.findViewById<View>(listOf(R.id.cvOption1, R.id.cvOption2, R.id.cvOption3, R.id.cvOption4)[n])
        check(option.isShown && option.width > 0 && option.height > 0) { "option '$text' is not shown" }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) option.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5f, 5f, 0))
        return page.findViewById<TextView>(R.id.tvQuestion).text.toString()
    }

    /** Touches the option that shows [text] on the question that shows, then taps next. */
    private fun answer(quiz: android.app.Activity, text: String) {
        val question = touch(quiz, text)
        // The answered question is bound again (its page may be made anew) and shows Next.
        val next = { questionPages(quiz).filter { it.findViewById<TextView>(R.id.tvQuestion).text == question }.map { it.findViewById<View>(R.id.flBtnNext) }.firstOrNull { it.isShown } }
        AppHarness.settle(1500) { next() != null }
        AppHarness.tap(next() ?: error("Next does not show after '$text'"))
        drawFrames(quiz)
    }

    /**
     * Draws the screen frame by frame for [ms], as a device does: the quiz pager's scroll to its next page moves
     * only as it is drawn, and Robolectric draws nothing by itself.
     */
    private fun drawFrames(activity: Activity, ms: Long = 600) {
        val root = activity.window.decorView
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888))
        val end = SystemClock.uptimeMillis() + ms
        while (SystemClock.uptimeMillis() < end) { root.draw(canvas); AppHarness.settle(16) }
        root.draw(canvas)
    }

    /** Takes the [chapter]'s lesson (the first chapter's by default) and opens its quiz; returns the quiz's front page. */
    private fun openQuizFront(chapter: ChapterActivity = openChapter("Why logging helps"), node: String? = null): Activity {
        takeLesson(chapter, node)
        AppHarness.settle(3000) { rows(R.id.rvChapter, chapter.window.decorView)[1].isNotEmpty() }
        AppHarness.tap(rowView(chapter.findViewById(R.id.rvChapter), 1)!!)
        return AppHarness.follow(chapter, 3000)
    }

    /** Job 18: after the lesson, the chapter's quiz opens; right answers pass it, the result shows, and answers, quiz and chapter are stored. */
    @Test
    fun job18_chapterQuiz() {
        val front = openQuizFront()
        assertTrue(AppHarness.visibleTexts(front.window.decorView).containsAll(listOf("Logging quiz", "Check what you learned.")))
        AppHarness.tap(front.findViewById<View>(R.id.flStartQuiz))
        val quiz = AppHarness.follow(front, 3000)
        answer(quiz, "Patterns over time")
        answer(quiz, "Right after eating")
        val result = AppHarness.visibleFragments(quiz).last()
        assertTrue(AppHarness.visibleTexts(result.requireView()).toString(), AppHarness.visibleTexts(result.requireView()).contains("Well done, you passed!"))
        AppHarness.tap(result.requireView().findViewById<View>(R.id.tvFinish))
        AppHarness.settle(5000) { quiz.isFinishing && records("progress").any { it["node"].asString == "chapter:111" } }
        val saved = records("progress").associate { it["node"].asString to it }
        assertEquals(true, saved["question:11121"]!!["selected_option_is_correct"].asBoolean)
        assertEquals(true, saved["question:11122"]!!["selected_option_is_correct"].asBoolean)
        assertEquals("true", saved["quiz:1112"]!!["is_completed"].asString)
        assertEquals(true, saved["chapter:111"]!!["is_completed_flag"].asBoolean)
    }

    /** Job 18 (rule): wrong answers fail the quiz; retry clears the answers on the server and starts again on the next question set. */
    @Test
    fun job18_failedQuizRetriesWithNextSet() {
        val front = openQuizFront()
        AppHarness.tap(front.findViewById<View>(R.id.flStartQuiz))
        val quiz = AppHarness.follow(front, 3000)
        answer(quiz, "Nothing useful")
        answer(quiz, "Right after eating")
        val result = AppHarness.visibleFragments(quiz).last().requireView()
        assertTrue(AppHarness.visibleTexts(result).toString(), AppHarness.visibleTexts(result).containsAll(listOf("Retry", "Not quite. Read the lesson again and retry.")))
        AppHarness.tap(result.findViewById<View>(R.id.tvFinish))
        returnResult(front, quiz)
        val again = AppHarness.follow(front, 3000)
        AppHarness.settle(3000) { AppHarness.visibleTexts(again.window.decorView).contains("What can a week of logs show you?") }
        assertTrue(AppHarness.visibleTexts(again.window.decorView).toString(), AppHarness.visibleTexts(again.window.decorView).contains("What can a week of logs show you?"))
        val saved = records("progress").associate { it["node"].asString to it }
        assertEquals(listOf("1", "false"), listOf(saved["quiz:1112"]!!["retry_number"].asString, saved["quiz:1112"]!!["is_completed"].asString))
        assertTrue(saved.keys.toString(), saved.keys.none { it.startsWith("question:") })
    }

    /**
     * Job 18 (rule): the patient answers wrong and turns the phone at once, then closes the quiz; opened again from the
     * chapter, the started quiz goes straight on, and its result is stored under this quiz.
     */
    @Test
    fun job18_startedQuizGoesOnWhenOpenedAgain() {
        val chapter = openChapter("Why logging helps")
        val front = openQuizFront(chapter)
        AppHarness.tap(front.findViewById<View>(R.id.flStartQuiz))
        val quiz = AppHarness.turn(AppHarness.follow(front, 3000).also { touch(it, "Nothing useful") })
        AppHarness.settle(1500)
        AppHarness.tap(quiz.findViewById<View>(R.id.clCancel))
        returnResult(front, quiz)
        returnResult(chapter, front)
        AppHarness.tap(rowView(chapter.findViewById(R.id.rvChapter), 1)!!)
        val again = AppHarness.follow(chapter, 3000)
        assertEquals(QuizActivity::class.java, again.javaClass)
        answer(again, "Right after eating")
        AppHarness.tap(AppHarness.visibleFragments(again).last().requireView().findViewById<View>(R.id.tvFinish))
        assertTrue(records("progress").map { it["node"].asString }.toString(), AppHarness.settle(5000) { records("progress").any { it["node"].asString == "quiz:1112" } })
    }

    /** Progress the patient made earlier, posted as the app posts it: item [id] of [kind] in [chapter] is done. */
    private fun done(kind: String, id: String, chapter: String) = Accounts.call("POST", "/v3/progress/$kind",
        mapOf("${kind}_id_data_fk" to id, "chapter_id_data_fk" to chapter, "is_completed" to "true"), mapOf("x-access-token" to token()))

    /** Taps the save button [id] of the bottom sheet that shows. */
    private fun sheet(id: Int) {
        AppHarness.settle(500)
        AppHarness.tap(ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(id))
        AppHarness.settle(500)
    }

    /**
     * Job 15: once a chapter's items are done, its coach card shows on the home feed; its action opens the reminder list,
     * and the reminder added there answers the card on the server.
     */
    @Test
    fun job15_coachCard() {
        done("lesson", "1111", "111"); done("quiz", "1112", "111"); done("lesson", "1121", "112")
        openHome()
        AppHarness.settle(5000) { rows(R.id.rvHome).any { "Set a check reminder" in it } }
        assertEquals(listOf("Try this", "Set a check reminder", "A reminder makes checking a habit.", "add reminder"), rows(R.id.rvHome).first { "Set a check reminder" in it })
        AppHarness.tap(row(R.id.rvHome, "Set a check reminder").findViewById<View>(R.id.btn_intent))
        val next = shadowOf(main.application).nextStartedActivity
        assertEquals(ReminderListActivity::class.java.name, next.component!!.className)
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val list = AppHarness.launch(next, ReminderListActivity::class.java)
        AppHarness.settle(1500)
        AppHarness.tap(list.findViewById<View>(R.id.fab))
        AppHarness.settle(2000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        AppHarness.tap(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.blood_sugar))
        val form = AppHarness.follow(list)
        AppHarness.type(form.findViewById<android.widget.EditText>(R.id.etName), "Glucose")
        AppHarness.tap(form.findViewById<View>(R.id.cvRepeat)); sheet(R.id.btnSave)
        AppHarness.tap(generateSequence(form.findViewById<View>(R.id.btnAddTime)) { it.parent as? View }.first { it.isClickable })
        AppHarness.settle(500)
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<android.widget.TimePicker>(R.id.timePicker).apply { hour = 8; minute = 0 }
        sheet(R.id.btnSaveTime)
        AppHarness.tap(form.findViewById<View>(R.id.cvSave))
        assertTrue(AppHarness.settle(8000) { records("progress").any { it["node"].asString == "careycard:401" } })
        val card = records("progress").first { it["node"].asString == "careycard:401" }
        assertEquals(listOf("112", "1", "action"), listOf("chapter_id_data_fk", "carey_card_content_response_key", "carey_card_type").map { card[it].asString })
        assertTrue(records("progress").any { it["node"].asString == "chapter:112" })
        pullToRefresh()
        assertTrue(AppHarness.settle(8000) { rows(R.id.rvHome).none { "Set a check reminder" in it } })
    }

    /** Opens the home tab with the home feed resumed (the feed cards act in its onResume). */
    private fun openResumedHome() {
        openHome()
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

    /** The activity the app asked to start, brought up as the system would. */
    private fun opened(): Activity {
        AppHarness.settle(3000) { shadowOf(main.application).peekNextStartedActivity() != null }
        val intent = shadowOf(main.application).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return AppHarness.launch(intent, Class.forName(intent.component!!.className) as Class<Activity>)
    }

    private fun api(path: String, fields: Map<String, String> = emptyMap()) =
        Accounts.call(if (fields.isEmpty()) "GET" else "POST", path, fields, mapOf("x-access-token" to token()))

    /** Job 19: a finished chapter's article shows in the feed; it opens with its text, its reading is posted, and it leaves the feed. */
    @Test
    fun job19_readFeedMagazineArticle() {
        api("/v3/progress/lesson", mapOf("lesson_id_data_fk" to "1111", "chapter_id_data_fk" to "111", "is_completed" to "true", "mark_chapter_complete" to "true"))
        openResumedHome()
        AppHarness.settle(5000) { rows(R.id.rvHome).any { "Build a balanced plate" in it } }
        AppHarness.tap(row(R.id.rvHome, "Build a balanced plate").findViewById<View>(R.id.btn_intent))
        val article = opened()
        assertEquals(HomeFeedMagazineArticleActivity::class.java, article.javaClass)
        // The count is every patient's claps on the article (other tests in this JVM may have clapped it).
        assertTrue(AppHarness.settle(3000) { AppHarness.visibleTexts(article.window.decorView).any { it.matches(Regex("\\d+ " + main.getString(R.string.engagement_likes))) } })
        assertTrue("Build a balanced plate" in AppHarness.visibleTexts(article.window.decorView))
        AppHarness.tap(article.findViewById<View>(R.id.img_yes))
        assertEquals(View.VISIBLE, article.findViewById<View>(R.id.tvThumbsUp).visibility)
        val read = { api("/v3/progress/magazine/all/${ElravoPreferences().getUserId()}")["data"].asJsonArray.map { it.asJsonObject } }
        assertTrue(AppHarness.settle(5000) { read().any { it["magazine_id_data_fk"].asInt == 5001 } })
        AppHarness.tap(article.findViewById<View>(R.id.img_back))
        assertTrue(article.isFinishing)
        returnResult(main, article)
        // The read article counts in the feed's stamp: a pull reloads the feed and leaves it out.
        pullToRefresh()
        assertTrue(AppHarness.settle(5000) { rows(R.id.rvHome).none { "Build a balanced plate" in it } })
    }

    /** Logs [minutes] of activity from the activity goal's row, as a user would; returns the row. */
    private fun logActivity(minutes: String): View {
        val goal = row(R.id.rvProgramLogClient, main.getString(R.string.dailyGoalsActiveText, "30"))
        behind {
            AppHarness.tap(goal)
            val list = opened()
            val rv = list.findViewById<RecyclerView>(R.id.rvLogs)
            AppHarness.settle(2000) { rv.childCount > 0 }
            AppHarness.tap(rv.getChildAt(0))
            val screen = AppHarness.follow(list, 3000)
            AppHarness.type(screen.findViewById<android.widget.EditText>(R.id.etHrValue), "0")
            AppHarness.type(screen.findViewById<android.widget.EditText>(R.id.etKcalValue), minutes)
            AppHarness.settle(300)
            AppHarness.tap(screen.findViewById<View>(R.id.btnLog))
            AppHarness.tap(AppHarness.follow(screen, 5000).findViewById<View>(R.id.btnDone))
        }
        return goal
    }

    /** Job 21: an activity logged from its daily goal shows the post-log banner back home and what is left on its row, then the goal ring celebrates and closes. */
    @Test
    fun job21_celebrateLoggedGoal() {
        openResumedHome()
        val goal = logActivity("10")
        assertEquals(main.getString(R.string.activity), main.findViewById<android.widget.TextView>(R.id.txtvPostLogTitle).text.toString())
        assertTrue(main.findViewById<View>(R.id.cnslPostLogging).isShown)
        val ring = opened()
        assertEquals(DailyGoalsCompletedActivity::class.java, ring.javaClass)
        // 20 of 30 minutes left: the row and the celebration show the ring a third full.
        assertEquals(listOf(main.getString(R.string.daily_goals_track_activities_target, "20")), AppHarness.visibleTexts(goal))
        val ringOf = { v: View -> v.findViewById<android.widget.ProgressBar>(R.id.pbDailyGoals).progress }
        assertEquals(listOf(34, 34), listOf(ringOf(goal), ringOf(ring.window.decorView)))
        assertTrue(AppHarness.settle(6000) { ring.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(ring).resultCode)
        assertEquals("activity", shadowOf(ring).resultIntent.getStringExtra("log_type"))
        // A partial log does not mark the goal done.
        assertEquals(false, shadowOf(ring).resultIntent.getBooleanExtra("isCompleted", true))
    }

    /** Job 21: a log that completes the goal opens the celebration; once it closes, the goal's row says the goal is done. */
    @Test
    fun job21_goalRowAfterCelebration() {
        openResumedHome()
        val goal = logActivity("30")
        val ring = opened()
        assertEquals(DailyGoalsCompletedActivity::class.java, ring.javaClass)
        AppHarness.settle(300)
        assertEquals(100, ring.findViewById<android.widget.ProgressBar>(R.id.pbDailyGoals).progress)
        assertTrue(AppHarness.settle(6000) { ring.isFinishing })
        returnResult(main, ring)
        val done = main.getString(R.string.daily_goal_completed)
        assertTrue(AppHarness.settle(3000) { done in AppHarness.visibleTexts(goal) })
        assertEquals(listOf(done), AppHarness.visibleTexts(goal))
        assertEquals(100, goal.findViewById<android.widget.ProgressBar>(R.id.progressDailyGoals).progress)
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
        openResumedHome()
        // What the last onboarding step does once the patient is stored (OnboardingCompletionObserver): the chat connects.
        ChatManager.initChatStatusListener()
        AppHarness.settle(5000) { ChatManager.isChatConnected() }
        val card = { main.findViewById<View>(R.id.careyCardRating).isShown }
        assertFalse(card())
        coachAsksForRating()
        assertTrue(AppHarness.settle(8000, card))
        AppHarness.tap(main.findViewById<View>(R.id.btnStar2))
        assertTrue(AppHarness.settle(2000) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnGiveFeedback)?.isShown == true })
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGiveFeedback))
        assertEquals("There is no email client installed.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(2, ElravoPreferences().getRatingNumber())
        assertTrue(ElravoPreferences().getAppRatingGiven())
        val sheets = ShadowDialog.getShownDialogs().size
        coachAsksForRating()
        assertTrue(AppHarness.settle(8000, card))
        org.robolectric.shadows.ShadowLog.clear()
        AppHarness.tap(main.findViewById<View>(R.id.btnStar5))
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
        fixAt(locations)
        StandInLocationProvider.install(StandInLocationProvider(app))
        try {
            openResumedHome()
            // While the location is pending, the card says what it is and that it is looking.
            val card = main.findViewById<View>(R.id.clAQI)
            assertTrue(AppHarness.visibleTexts(card).toString(), card.isShown &&
                AppHarness.visibleTexts(card).containsAll(listOf(main.getString(R.string.home_aqi_title), main.getString(R.string.home_aqi_loading))))
            val ask = ShadowDialog.getShownDialogs().single { it.isShowing && main.getString(R.string.location_title) in AppHarness.visibleTexts(it.window!!.decorView) }
            // The user allows it in the system's permission dialog that follows.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            AppHarness.tap(ask.findViewById<View>(R.id.btnPermissionDialogAction))
            val aqi = { main.findViewById<android.widget.TextView>(R.id.tvAQIValue).text.toString() }
            assertTrue(aqi(), AppHarness.settle(8000) { aqi() == "62" })
            assertEquals(main.getString(R.string.satisfactory), main.findViewById<android.widget.TextView>(R.id.tvAQIStatus).text.toString())
            // The station's humidity of 0.58 reads as a rounded percentage.
            assertEquals("58%", main.findViewById<android.widget.TextView>(R.id.tvAQIHum).text.toString())
            assertEquals("12.98", ElravoPreferences().getLatitude())
        } finally {
            StandInLocationProvider.install(null)
        }
    }

    /** The device's GPS is on and has a fix near the test server's station. */
    private fun fixAt(locations: LocationManager) {
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.98; longitude = 77.6; time = System.currentTimeMillis() })
    }

    /** Job 20 rule: with the location allowed but switched off, the card says what to do; once it is on, a tap on it loads the values. */
    @Test
    fun job20_locationOffThenTapToRetry() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locations).setLocationEnabled(false)
        StandInLocationProvider.install(StandInLocationProvider(app))
        try {
            openResumedHome()
            val card = main.findViewById<View>(R.id.clAQI)
            assertTrue(AppHarness.visibleTexts(card).toString(), AppHarness.settle(8000) { main.getString(R.string.location_permission_or_gps) in AppHarness.visibleTexts(card) })
            shadowOf(locations).setLocationEnabled(true)
            fixAt(locations)
            AppHarness.tap(card)
            val aqi = { main.findViewById<android.widget.TextView>(R.id.tvAQIValue).text.toString() }
            assertTrue(aqi(), AppHarness.settle(8000) { aqi() == "62" })
        } finally {
            StandInLocationProvider.install(null)
        }
    }
}
