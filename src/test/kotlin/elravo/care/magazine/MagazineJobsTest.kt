/*
 * Robolectric tests drive the magazine tab of MainActivity against the server started by
 * AppHarness, checking lists, votes, claps and sharing. Each test starts the server, onboards an
 * account, opens the app on the magazine tab, then polls with AppHarness.settle until views or
 * server records match. The api helper sends calls with the stored access token. The progress
 * helper reads the user's magazine progress back, so assertions check what the server stored and
 * not only what the screen shows. The main field is set by openMagazine and must be set before
 * shown, swipe or tapRow run.
 */
package elravo.care.magazine

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.R
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.magazine.view.MagazineAllArticleSeeAllExercise
import elravo.care.features.magazine.view.MagazineAllArticlesFragment
import elravo.care.features.magazine.view.MagazineArticleView
import elravo.care.features.magazine.view.MagazineLikedFragment
import elravo.care.features.magazine.view.MagazineTrendingFragment
import elravo.care.preferences.ElravoPreferences
import elravo.care.widgets.customnavigation.CustomNavControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 44-45: the magazine tab of an onboarded patient. */
@RunWith(RobolectricTestRunner::class)

class MagazineJobsTest {
    private lateinit var main: MainActivity

    /**
     * This sends GET when fields is empty and POST otherwise. The !! throws if no access token is
     * stored, so Accounts.onboarded must run first.
     */
    private fun api(path: String, fields: Map<String, String> = emptyMap()) =
        Accounts.call(if (fields.isEmpty()) "GET" else "POST", path, fields, mapOf("x-access-token" to ElravoPreferences().getAccessToken()!!))

    private fun openMagazine() {
        main = Accounts.openApp()
        val bar = main.findViewById<ViewGroup>(R.id.navBarBottom)
        // The magazine entry is found by its visible label, not by its position in the bar. The
        // call to first throws if no child shows that label.
        AppHarness.tap((0 until bar.childCount).map { bar.getChildAt(it) }.first { main.getString(R.string.nav_magazine) in AppHarness.visibleTexts(it) })
    }

    /**
     * This returns null until a visible fragment of type T exists, so settle lambdas can poll on
     * it.
     */
    private inline fun <reified T> shown(): T? = AppHarness.visibleFragments(main).filterIsInstance<T>().firstOrNull()

    /**
     * A null fragment or a fragment with no view gives an empty list, so polling before loading
     * yields false instead of throwing.
     */
    private fun texts(f: androidx.fragment.app.Fragment?) = f?.view?.let { AppHarness.visibleTexts(it) } ?: emptyList()

    /** Swipes the magazine pager one page on (or back), as a finger would. */
    private fun swipe(by: Int = 1) {
        val pager = main.findViewById<ViewPager2>(R.id.vpMagazine)
        // The target page is taken before dragging, so the final wait checks that the page moved
        // by exactly the given amount.
        val to = pager.currentItem + by
        pager.beginFakeDrag()
        // Ten steps of a tenth of the width make one page. The offset is negative for a forward
        // swipe: with a width of 1080 and by = 1, each step drags -108 px.
        repeat(10) { pager.fakeDragBy(-by * pager.width / 10f); AppHarness.settle(20) }
        pager.endFakeDrag()
        // This waits up to 3000 ms for both the target page and an idle scroll state. Its result
        // is not asserted here.
        AppHarness.settle(3000) { pager.currentItem == to && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
    }

    /** Taps the row of [rv] that shows [text] (the lists take taps through a touch listener on the list). */
    private fun tapRow(rv: RecyclerView, text: String) {
        // Only rows currently attached to the list are searched, so the wanted row must already be
        // laid out.
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { text in AppHarness.visibleTexts(it) }
        assertTrue("row '$text' not shown", row.isShown && row.height > 0 && row.getGlobalVisibleRect(android.graphics.Rect()))
        // The row's x and y are relative to the RecyclerView, which matches the coordinates that
        // the list's own dispatchTouchEvent expects.
        val x = row.x + row.width / 2f
        val y = row.y + row.height / 2f
        val t = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point, 50 ms apart, form the tap that the list's touch
        // listener reads.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Job 44: trending, all articles by category, liked and a category's see-all lists come from the server's articles. */
    @Test
    fun job44_browseMagazineArticles() {
        AppHarness.server()
        Accounts.onboarded()
        // This records a clap for article 5003 before opening the app, which is what later puts
        // "Ten minute walks" in the Liked list.
        api("/v3/progress/magazine", mapOf("magazine_id_data_fk" to "5003", "like_count" to "1", "is_completed" to "true"))
        openMagazine()
        assertTrue(AppHarness.settle(8000) { "Build a balanced plate" in texts(shown<MagazineTrendingFragment>()) })
        val tabs = main.findViewById<CustomNavControl>(R.id.tbMagazine)
        AppHarness.tap(tabs, main.getString(R.string.magazine_tab_all))
        assertTrue("all: ${texts(shown<MagazineAllArticlesFragment>())}", AppHarness.settle(8000) {
            texts(shown<MagazineAllArticlesFragment>()).containsAll(listOf("Food", "Exercise", "Snacks that keep you full", "Ten minute walks"))
        })
        swipe()
        assertTrue("liked: ${texts(shown<MagazineLikedFragment>())}", AppHarness.settle(8000) { "Ten minute walks" in texts(shown<MagazineLikedFragment>()) })
        assertEquals(2, tabs.getCurrentSelectedItem()?.menuId) // the swipe marks the Liked tab
        assertTrue("Build a balanced plate" !in texts(shown<MagazineLikedFragment>()))
        swipe(-1)
        val all = shown<MagazineAllArticlesFragment>()!!.requireView()
        // The header views are collected by a recursive walk over the whole view tree.
        fun headers(v: View): List<View> = if (v.id == R.id.header) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { headers(g.getChildAt(it)) } } ?: emptyList()
        // This picks the header whose parent shows "Exercise" but not "Food", so a parent that
        // holds both sections is skipped.
        headers(all).first { "Exercise" in AppHarness.visibleTexts(it.parent as View) && "Food" !in AppHarness.visibleTexts(it.parent as View) }.let { AppHarness.tap(it) }
        assertTrue("see all: ${AppHarness.visibleFragments(main)}", AppHarness.settle(8000) {
            texts(shown<MagazineAllArticleSeeAllExercise>()).containsAll(listOf("Ten minute walks", "Stretch at your desk"))
        })
        // The see-all list must hold only its own category's articles.
        assertTrue("Build a balanced plate" !in texts(shown<MagazineAllArticleSeeAllExercise>()))
    }

    /**
     * This opens an article by tapping its row in the trending list and waits until the article
     * view shows its title.
     */
    private fun openArticle(title: String): View {
        openMagazine()
        assertTrue(AppHarness.settle(8000) { title in texts(shown<MagazineTrendingFragment>()) })
        tapRow(shown<MagazineTrendingFragment>()!!.requireView().findViewById(R.id.rvMagazineTrending), title)
        assertTrue("article: ${AppHarness.visibleFragments(main)}", AppHarness.settle(5000) { title in texts(shown<MagazineArticleView>()) })
        return shown<MagazineArticleView>()!!.requireView()
    }

    /**
     * This fetches every progress record of the user and returns the one for the given article, or
     * null, so callers can poll until it appears.
     */
    private fun progress(id: Int) = api("/v3/progress/magazine/all/${ElravoPreferences().getUserId()}")["data"].asJsonArray
        .map { it.asJsonObject }.firstOrNull { it["magazine_id_data_fk"].asInt == id }

    /** Job 45 rule: "was this helpful? yes" is stored on the server, and the question gives way to the thumbs-up. */
    @Test
    fun job45_helpfulVoteIsStored() {
        AppHarness.server()
        Accounts.onboarded()
        val article = openArticle("Build a balanced plate")
        AppHarness.tap(article.findViewById(R.id.img_yes))
        assertTrue("vote on server: ${progress(5001)}", AppHarness.settle(5000) { progress(5001)?.get("is_helpful")?.asString == "yes" })
        assertTrue(AppHarness.settle(3000) { article.findViewById<View>(R.id.tvThumbsUp).visibility == View.VISIBLE })
        assertEquals(View.INVISIBLE, article.findViewById<View>(R.id.lay_was_help_ful).visibility)
    }

    /** Job 45: an article opens from the list; claps show and reach the server on leaving; share opens the share sheet with the server's link. */
    @Test
    fun job45_readClapAndShareArticle() {
        AppHarness.server()
        Accounts.onboarded()
        val article = openArticle("Build a balanced plate")
        // The value of before is only used in the failure message.
        val before = article.findViewById<android.widget.TextView>(R.id.tv_web_view_likes).text.toString()
        AppHarness.tap(article.findViewById(R.id.clapFabWebView))
        AppHarness.tap(article.findViewById(R.id.clapFabWebView))
        AppHarness.settle(300)
        assertTrue("likes: $before -> ${texts(shown<MagazineArticleView>())}", article.findViewById<android.widget.TextView>(R.id.tv_web_view_likes).text.startsWith("2 "))
        AppHarness.tap(article.findViewById(R.id.img_yes)) // the vote goes with the claps, which still count once
        assertTrue(AppHarness.settle(5000) { progress(5001)?.get("is_helpful")?.asString == "yes" })

        // Earlier starts are cleared so that nextStartedActivity returns the share intent.
        shadowOf(main.application).clearNextStartedActivities()
        AppHarness.tap(article.findViewById(R.id.img_share))
        var share: Intent? = null
        // The lambda keeps the started intent in share as a side effect of the check.
        assertTrue("no share sheet", AppHarness.settle(5000) { shadowOf(main.application).nextStartedActivity?.also { share = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, share!!.action)
        // The chooser wraps the real intent in EXTRA_INTENT, and the link is its EXTRA_TEXT. The
        // link is then fetched and must point at article 5001.
        val link = share!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, java.net.URL(link).readText().contains("article/5001"))

        // Leaving the article is what sends the claps to the server.
        main.onBackPressedDispatcher.onBackPressed()
        // This re-queries the server on each call, so settle sees fresh values.
        val claps = { progress(5001)?.get("like_count")?.asInt }
        assertTrue("claps on server: ${claps()}", AppHarness.settle(5000) { claps() == 2 })
        // Back on the lists, which load again and show the article's new total.
        val likes = "2 " + main.getString(R.string.likes)
        assertTrue("lists: ${texts(shown<MagazineTrendingFragment>())}", AppHarness.settle(8000) {
            likes in texts(shown<MagazineTrendingFragment>()) && likes in texts(shown<MagazineAllArticlesFragment>())
        })
        // The count is read again after the lists reload, so a second sending of the claps would
        // show up here as a value other than 2.
        assertEquals(2, claps())
    }
}
