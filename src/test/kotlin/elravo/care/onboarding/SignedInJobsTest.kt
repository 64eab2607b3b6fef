package elravo.care.onboarding

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.R
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding_new.view.activities.OnboardingMainActivity
import elravo.care.preferences.ElravoPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs that begin outside the onboarding screens: an onboarded patient's start, and the partner app's sign-in link. */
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

    /** Job 1 rule: while the server can't be reached, the app's calls are answered with a 500 of its own, not thrown. */
    @Test
    fun job01_unreachableServerAnswers500() {
        Accounts.onboarded()
        val main = Accounts.openApp()
        val host = System.getProperty("elravo.host")
        System.setProperty("elravo.host", "http://127.0.0.1:1")
        try {
            assertEquals(500, main.api.getMasterData().blockingGet().code())
        } finally {
            System.setProperty("elravo.host", host)
        }
    }

    /** Job 1 rule: once the refresh token too is refused, the call is answered with the server's 401 and its message. */
    @Test
    fun job01_refusedRefreshAnswers401() {
        Accounts.onboarded()
        val main = Accounts.openApp()
        AppHarness.settle(2000)
        ElravoPreferences().setAccessToken("expired")
        ElravoPreferences().setRefreshToken("expired")
        val answer = main.api.getUserMedicationsFromServer("expired", mapOf("patient_id_data_fk" to "${ElravoPreferences().getUserId()}")).blockingGet()
        assertEquals(401, answer.code())
        assertTrue(answer.errorBody()!!.string().contains("Invalid refresh token"))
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
}
