package elravo.care.onboarding

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.`DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`
import elravo.care.ElravoApp
import elravo.care.R
import elravo.care.features.home.view.main.MainActivity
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

    /** Job 10: the partner app's link with a sign-in token signs the patient in on the server and sets that theme. */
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
    }

    /** Job 11: once the server ends the trial, opening the app leads to TrialExpiredActivity and on to activation. */
    @Test
    fun job11_expiredTrialLeadsToActivation() {
        val phone = Accounts.onboarded("DIATR1")
        val ended = Accounts.call("POST", "/_admin/expire-trial", mapOf("phone" to phone))["data"].asJsonObject
        // The app learns of it when it next reads the profile (on opening), and acts on it at the following start.
        val main = Accounts.openApp()
        // The account was made in this process: the onboarding screens that take the last onboarding step's
        // events were never shown, so they are taken here, as a fresh app process would start without them.
        val repo = (ApplicationProvider.getApplicationContext<ElravoApp>().generatedComponent()
            as `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`).provideOnboardingRepoProvider.get()
        repo.onboardingCompleteLiveData.observe(main) {}
        repo.profileSavedLiveData.observe(main) {}
        AppHarness.settle(8000) { ElravoPreferences().getTrialStartDate() == ended["therapy_start_date"].asString }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val expired = AppHarness.follow(AppHarness.launch(launcher, MainActivity::class.java))
        assertEquals(TrialExpiredActivity::class.java, expired.javaClass)
        expired.findViewById<View>(R.id.sliderButton).performClick()
        assertEquals(ActivationScreenActivity::class.java, AppHarness.follow(expired).javaClass)
    }
}
