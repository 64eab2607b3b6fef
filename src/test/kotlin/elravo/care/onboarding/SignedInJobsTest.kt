package elravo.care.onboarding

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.`DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`
import elravo.care.ElravoApp
import elravo.care.R
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding_new.view.activities.ActivationScreenActivity
import elravo.care.features.onboarding_new.view.activities.OnboardingMainActivity
import elravo.care.features.onboarding_new.view.activities.TrialExpiredActivity
import elravo.care.preferences.ElravoPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs that begin outside the onboarding screens: the partner app's sign-in link, and the end of a trial. */
@RunWith(RobolectricTestRunner::class)
class SignedInJobsTest {

    /** Job 1 (second half): an onboarded patient lands on the main screen; the token is refreshed at most once a day. */
    @Test
    fun job01_onboardedUserLandsOnMainAndRefreshesTokenOncePerDay() {
        Accounts.onboarded()
        val stored = ElravoPreferences().getAccessToken()
        val main = Accounts.openApp()
        assertTrue(AppHarness.visibleTexts(main.window.decorView).containsAll(listOf("Home", "Diary", "Chat")))
        AppHarness.settle(5000) { ElravoPreferences().getAccessToken() != stored }
        val refreshed = ElravoPreferences().getAccessToken()
        assertNotEquals(stored, refreshed)
        main.finish()
        Accounts.openApp()
        AppHarness.settle(2000)
        assertEquals(refreshed, ElravoPreferences().getAccessToken())
    }

    /**
     * Job 10: the partner app's link with a sign-in token signs the patient in on the server, sets that theme and
     * opens onboarding at the step of the route the sign-in stored (a verified phone: activation).
     */
    @Test
    fun job10_partnerAppLogin() {
        val token = Accounts.call("POST", "/_admin/partner-token", mapOf("country_code" to "+1", "phone" to "5550177001"))["data"].asJsonObject["token"].asString
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.health-app.example/deeplink/login?token=$token"))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val shown = AppHarness.follow(AppHarness.launch(link, MainActivity::class.java))
        assertEquals(OnboardingMainActivity::class.java, shown.javaClass)
        assertEquals("TruDoc", ElravoPreferences().getAppThemeColor())
        val patient = Accounts.call("GET", "/_admin/patient?phone=5550177001")["data"].asJsonObject
        assertEquals(patient["token"].asString, ElravoPreferences().getAccessToken())
        assertEquals(RouteData.PHONE_VERIFIED.name, ElravoPreferences().getOnboardingStatus())
        assertTrue(AppHarness.settle(5000) { AppHarness.visibleFragments(shown).any { it.javaClass.simpleName == "OnboardingActivationStepThreeFragment" } })
    }

    /** Job 10 rule: a token the server refuses shows the server's message in the error dialog, not its JSON. */
    @Test
    fun job10_refusedPartnerTokenShowsServerMessage() {
        AppHarness.server()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.health-app.example/deeplink/login?token=not-a-token"))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        AppHarness.launch(link, MainActivity::class.java)
        fun texts() = ShadowDialog.getLatestDialog()?.let { AppHarness.visibleTexts(it.window!!.decorView) }.orEmpty()
        AppHarness.settle(8000) { texts().any { it.startsWith("Invalid partner token") } }
        assertTrue(texts().toString(), texts().any { it.startsWith("Invalid partner token") } && texts().none { "{" in it })
    }

    /**
     * Job 11: once the server ends the trial, opening the app leads to TrialExpiredActivity, whose distributor sheet
     * shows the programme's contacts; its slider opens the paid-code screen, which waits for a code and refuses the
     * trial's; a paid code activates the paid plan and the (already onboarded) patient reaches the main screen.
     */
    @Test
    fun job11_expiredTrialLeadsToActivation() {
        val phone = Accounts.onboarded("DIATR1")
        val ended = Accounts.call("POST", "/_admin/expire-trial", mapOf("phone" to phone))["data"].asJsonObject
        // The app learns of it when it next reads the profile (on opening), and acts on it at the following start.
        val main = Accounts.openApp()
        // The account was made in this process: the onboarding screen that takes the last onboarding step's
        // completion event was never shown, so it is taken here, as that screen would have taken it.
        val repo = (ApplicationProvider.getApplicationContext<ElravoApp>().generatedComponent()
            as `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`).provideOnboardingRepoProvider.get()
        repo.onboardingCompleteLiveData.observe(main) {}
        AppHarness.settle(8000) { ElravoPreferences().getTrialStartDate() == ended["therapy_start_date"].asString }
        repo.onboardingCompleteLiveData.removeObservers(main)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val expired = AppHarness.follow(AppHarness.launch(launcher, MainActivity::class.java))
        assertEquals(TrialExpiredActivity::class.java, expired.javaClass)
        AppHarness.tap(expired.findViewById(R.id.tvContactUs))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(AppHarness.visibleTexts(sheet).toString(), AppHarness.visibleTexts(sheet).containsAll(listOf("support@elravo.example", "+91 80000 00000")))
        ShadowDialog.getLatestDialog().dismiss()
        AppHarness.tap(expired.findViewById(R.id.sliderButton))
        val paid = AppHarness.follow(expired)
        assertEquals(ActivationScreenActivity::class.java, paid.javaClass)
        // Nothing moves on before a code is entered.
        assertEquals(ActivationScreenActivity::class.java, AppHarness.follow(paid, 3000).javaClass)
        val code = paid.findViewById<ViewGroup>(R.id.constraintLayMobile).getChildAt(0) as EditText
        // The trial's own code is not a paid code.
        AppHarness.type(code, "DIATR1")
        AppHarness.tap(paid.findViewById(R.id.tvStart))
        assertTrue(AppHarness.settle(4000) { "Wrong code. Please try again." in AppHarness.visibleTexts(paid.window.decorView) })
        assertEquals(ActivationScreenActivity::class.java, AppHarness.follow(paid, 1000).javaClass)
        AppHarness.type(code, "DIAPD1")
        AppHarness.tap(paid.findViewById(R.id.tvStart))
        val next = AppHarness.follow(paid)
        AppHarness.settle(4000) { AppHarness.visibleFragments(next).any { it.javaClass.simpleName == "HomeFragment" } }
        assertEquals(MainActivity::class.java, next.javaClass)
        assertEquals(true, Accounts.call("GET", "/_admin/patient?phone=$phone")["data"].asJsonObject["is_paid"].asBoolean)
    }
}
