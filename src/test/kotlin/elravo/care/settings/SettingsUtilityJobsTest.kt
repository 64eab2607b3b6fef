package elravo.care.settings

import android.app.Dialog
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import elravo.care.utils.AppFlagsUtil
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.R
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.settings.view.settings.ProfileSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Jobs 58-64 of inventory/jobs.md: the Settings and Utilities pages of the profile tab and what they open. */
@RunWith(RobolectricTestRunner::class)
class SettingsUtilityJobsTest {

    /**
     * Frames come at the display's pace, as on a device: sheets that re-size themselves on every layout pass then lay
     * out once a frame instead of without end.
     */
    @Before
    fun framePace() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
    }

    /** Scrolls [list] until the row that shows [title] comes into view, and taps it. */
    private fun clickRow(list: RecyclerView, title: String) {
        AppHarness.settle(3000) { (list.adapter?.itemCount ?: 0) > 0 }
        for (position in 0 until list.adapter!!.itemCount) {
            if (rowOf(list, title) != null) break
            list.scrollToPosition(position)
            AppHarness.settle(200)
        }
        AppHarness.tap(rowOf(list, title)!!)
        AppHarness.settle(500)
    }

    private fun rowOf(list: RecyclerView, title: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { title in AppHarness.visibleTexts(it) }

    /** The showing dialog that holds a view with [id], the latest first. */
    private fun dialogWith(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /** Job 61: the theme sheet switches to dark mode; the choice is stored and the main screen restarts on the theme settings. */
    @Test
    fun job61_changeThemeToDark() {
        AppHarness.server()
        Accounts.onboarded()
        val main = Accounts.openApp()
        val settings = AppHarness.openProfilePage(main, ProfileSettingsFragment::class.java)
        clickRow(settings.requireView().findViewById(R.id.rvAppDetails), main.getString(R.string.themes))
        AppHarness.tap(dialogWith(R.id.switchDarkMode)!!.findViewById<View>(R.id.switchDarkMode))
        val restarted = AppHarness.follow(main)
        assertTrue(restarted is MainActivity && restarted !== main)
        AppHarness.settle(3000) { AppHarness.visibleFragments(restarted).any { it is ProfileSettingsFragment } }
        // The theme sheet comes up again on the new screen, showing dark mode on.
        AppHarness.settle(3000) { dialogWith(R.id.switchDarkMode) != null }
        assertTrue(dialogWith(R.id.switchDarkMode)!!.findViewById<android.widget.CompoundButton>(R.id.switchDarkMode).isChecked)
        // The restarted screens show dark: night resources, a dark window.
        assertEquals(android.content.res.Configuration.UI_MODE_NIGHT_YES, restarted.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK)
        assertEquals(restarted.getColor(R.color.app_background), (restarted.window.decorView.background as android.graphics.drawable.ColorDrawable).color)
        assertTrue(android.graphics.Color.luminance(restarted.getColor(R.color.app_background)) < 0.1f)
    }

    /** Drags the wheel [picker] up by one row, slowly, as a finger would. */
    private fun turnWheelOneRow(picker: View) {
        val x = picker.width / 2f
        val y = picker.height / 2f
        val row = picker.height / 5f
        val t = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, at: Long, yy: Float) =
            picker.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + at, action, x, yy, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 0, y)
        for (i in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, i * 100L, y - row * i / 10)
        touch(android.view.MotionEvent.ACTION_UP, 2000, y - row)
        AppHarness.settle(600)
        // A frame is drawn, as the screen would, so the wheel ends its settling scroll.
        val root = picker.rootView
        root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
    }

    /** Job 60: the language picker sends the new language to the server, stores it and restarts the main screen in it. */
    @Test
    fun job60_changeLanguage() {
        AppHarness.server()
        val phone = Accounts.onboarded()
        val main = Accounts.openApp()
        val settings = AppHarness.openProfilePage(main, ProfileSettingsFragment::class.java)
        clickRow(settings.requireView().findViewById(R.id.rvAppDetails), main.getString(R.string.language))
        val sheet = dialogWith(R.id.languagePicker)!!
        val picker = sheet.findViewById<elravo.care.widgets.wheelpicker.WheelPicker>(R.id.languagePicker)
        turnWheelOneRow(picker)
        AppHarness.tap(sheet.findViewById<View>(R.id.cvSave))
        AppHarness.settle(500)
        val confirm = dialogWith(R.id.btnLanguageChange)!!
        assertTrue(confirm.findViewById<TextView>(R.id.btnLanguageChange).text.endsWith("Hindi"))
        AppHarness.tap(confirm.findViewById<View>(R.id.btnLanguageChange))
        val restarted = AppHarness.follow(main)
        assertTrue(restarted is MainActivity && restarted !== main)
        assertEquals("2", Accounts.call("GET", "/_admin/patient?phone=$phone")["data"].asJsonObject["language_data_fk"].asString)
        assertEquals("2", restarted.getSharedPreferences("elravo_pref", 0).getString("languageId", null))
        // The restarted screens show Hindi: the tab bar's labels are the Hindi strings.
        AppHarness.settle(3000)
        assertEquals("hi", restarted.resources.configuration.locales[0].language)
        val profileTab = restarted.getString(R.string.nav_profile)
        assertTrue(profileTab, profileTab.any { it in '\u0900'..'\u097F' })
        val bar = AppHarness.visibleTexts(restarted.findViewById(R.id.navBarBottom))
        assertTrue(bar.toString(), profileTab in bar)
    }

    /** The visible texts of the showing bottom sheet fragment tagged [tag]. */
    private fun sheetTexts(main: MainActivity, tag: String): List<String> {
        AppHarness.settle(3000) { (main.supportFragmentManager.findFragmentByTag(tag) as? androidx.fragment.app.DialogFragment)?.dialog?.isShowing == true }
        val sheet = main.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment
        return AppHarness.visibleTexts(sheet.requireView())
    }

    /** Job 63: terms, privacy policy, app details and customer support sheets open from Settings; support's e-mail opens the mail app. */
    @Test
    fun job63_termsPrivacyAppDetailsAndSupport() {
        AppHarness.server()
        Accounts.onboarded("SETPL1")
        val main = Accounts.openApp()
        val rows = AppHarness.openProfilePage(main, ProfileSettingsFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rvAppDetails)
        // Terms, then privacy: each sheet shows its title and loads its page, and closes on its close button.
        for ((row, title, page) in listOf(Triple(R.string.profile_sub_tnc, R.string.terms_and_conditions_bottom, "terms-and-conditions.html"),
                Triple(R.string.profile_sub_privacy, R.string.title_privacy_policy, "privacy-policy.html"))) {
            clickRow(rows, main.getString(row))
            val sheet = main.supportFragmentManager.fragments.last { it is androidx.fragment.app.DialogFragment }.requireView()
            assertTrue(main.getString(title) in AppHarness.visibleTexts(sheet))
            val web = org.robolectric.Shadows.shadowOf(sheet.findViewById<android.webkit.WebView>(R.id.webViewTerms))
            AppHarness.settle(3000) { web.lastLoadedUrl != null }
            assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith("https://documents.example/$page?language_id="))
            AppHarness.tap(sheet.findViewById<View>(R.id.ivClose))
            AppHarness.settle(500)
        }
        clickRow(rows, main.getString(R.string.profile_sub_app_details))
        // The app's version and the server's, from the master data (data/app.json SERVER_VERSION).
        assertTrue(sheetTexts(main, "Appbottomsheet").containsAll(listOf(main.getString(R.string.app_version, "1.0.0"), "3.0.0")))
        AppHarness.tap(main.supportFragmentManager.findFragmentByTag("Appbottomsheet")!!.requireView().findViewById<View>(R.id.ivClose))
        AppHarness.settle(500)
        clickRow(rows, main.getString(R.string.profile_sub_customer_support))
        val support = sheetTexts(main, "AppbottomsheetSupport")
        assertTrue(support.toString(), "care@insurer.example" in support && "+91 80000 00001" in support)
        AppHarness.tap(main.supportFragmentManager.findFragmentByTag("AppbottomsheetSupport")!!.requireView().findViewById<View>(R.id.txvEmailValue))
        val mail = org.robolectric.Shadows.shadowOf(main.application).nextStartedActivity
        assertEquals("mailto:care@insurer.example", mail.dataString)
    }

    /** Job 64: Sign out from Login & security ends the session on the server, clears the app's data and returns to the start. */
    @Test
    fun job64_signOut() {
        AppHarness.server()
        val phone = Accounts.onboarded()
        val main = Accounts.openApp()
        val start = AppHarness.signOut(main)
        assertEquals("", start.getSharedPreferences("elravo_pref", 0).getString("accessToken", ""))
    }

    /** Job 64: asking for account deletion opens the mail app with a request to the data protection officer. */
    @Test
    fun job64_requestAccountDeletion() {
        AppHarness.server()
        Accounts.onboarded()
        val main = Accounts.openApp()
        AppHarness.tap(AppHarness.openProfilePage(main, ProfileSettingsFragment::class.java).requireView().findViewById<View>(R.id.flLogout))
        val security = AppHarness.follow(main)
        AppHarness.tap(security.findViewById<View>(R.id.tvDeleteAccountButton))
        // The confirmation is titled as the deletion it confirms, not as signing out.
        AppHarness.settle(500)
        val confirm = AppHarness.visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(confirm.toString(), security.getString(R.string.delete_account_button) in confirm && security.getString(R.string.str_sign_out) !in confirm)
        AppHarness.tapPositive()
        AppHarness.settle(500)
        val chooser = org.robolectric.Shadows.shadowOf(security.application).nextStartedActivity
        val mail = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("dpo@company.example", mail.getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)!!.single())
    }

    /** Job 59: the FAQ row of the Utilities page opens the FAQ pages for this patient. */
    @Test
    fun job59_readFaq() {
        AppHarness.server()
        Accounts.onboarded("SETPL1")
        val main = Accounts.openApp()
        val page = AppHarness.openProfilePage(main, elravo.care.features.settings.view.utilities.ProfileUtilitiesFragment::class.java)
        clickRow(page.requireView().findViewById(R.id.rvUtilities), main.getString(R.string.utilities_faq))
        val faq = AppHarness.follow(main)
        assertTrue(faq is elravo.care.features.home.view.faq.FAQActivity)
        val web = org.robolectric.Shadows.shadowOf(faq.findViewById<android.webkit.WebView>(R.id.webView))
        assertTrue(web.lastLoadedUrl.startsWith("https://www.healthportal.example/#/faq/faqhome/v2/android/"))
    }

    /** Answers the latest alert dialog with its positive button. */
    private fun confirm() {
        AppHarness.settle(3000) { ShadowDialog.getLatestDialog() is android.app.AlertDialog }
        AppHarness.tapPositive()
        AppHarness.settle(1000)
    }

    /**
     * Job 62: the App tour switch of Settings turns the tours off (every tour seen), then on again: the tour progress is
     * posted to the server and the main screen restarts with the tours to show.
     */
    @Test
    fun job62_replayCoachMarks() {
        AppHarness.server()
        val phone = Accounts.onboarded("TURPD1")
        val main = Accounts.openApp()
        val rows = AppHarness.openProfilePage(main, ProfileSettingsFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rvAppDetails)
        fun toggle() {
            clickRow(rows, main.getString(R.string.app_tour))
            AppHarness.tap(rowOf(rows, main.getString(R.string.app_tour))!!.findViewById<View>(R.id.switchSettingsItem))
            confirm()
        }
        toggle()
        assertTrue(elravo.care.utils.AppFlagsUtil.hasRequiredTabs())
        // The tours the switch marked as seen are the progress posted to the server.
        val posted = { Accounts.call("GET", "/_admin/records?phone=$phone&kind=coachmarks")["data"].asJsonArray }
        assertTrue("progress not posted", AppHarness.settle(5000) { posted().size() == 1 && "diary" in posted()[0].asJsonObject["screen"].toString() })
        toggle()
        assertTrue(!elravo.care.utils.AppFlagsUtil.hasRequiredTabs())
        val restarted = AppHarness.follow(main)
        assertTrue(restarted is MainActivity && restarted !== main)
        assertEquals(1, Accounts.call("GET", "/_admin/records?phone=$phone&kind=coachmarks")["data"].asJsonArray.size())
    }

    /** Job 58: the rewards row of the home goals opens the rewards page of the patient's client (its rewards_url). */
    @Test
    fun job58_seeRewards() {
        AppHarness.server()
        Accounts.onboarded("SETPL1")
        val main = Accounts.openApp()
        val label = main.getString(R.string.home_rewards)
        // The feed shows once its data is in; the rewards row then leads the daily goals.
        AppHarness.settle(8000) {
            label in AppHarness.visibleTexts(main.window.decorView) &&
                (main.findViewById<RecyclerView>(R.id.rvProgramLogClient).findViewHolderForAdapterPosition(0)
                    as? elravo.care.features.home.view.homefeed.adapter.HomeDailyGoalsRvAdapter.AddRewardViewHolder)?.itemView?.width ?: 0 > 0
        }
        AppHarness.settle(500)
        AppHarness.tap(main.findViewById(R.id.tbHome), "Home")
        AppHarness.settle(500)
        AppHarness.tap(main.window.decorView, label)
        val rewards = AppHarness.follow(main)
        assertTrue(rewards is elravo.care.features.settings.view.detailed.appDetails.RewardsWebviewActivity)
        assertEquals("https://www.healthportal.example/#/rewards",
            org.robolectric.Shadows.shadowOf(rewards.findViewById<android.webkit.WebView>(R.id.webViewTerms)).lastLoadedUrl)
        AppHarness.tap(rewards.findViewById<View>(R.id.ivClose))
        assertTrue(rewards.isFinishing)
    }
}
