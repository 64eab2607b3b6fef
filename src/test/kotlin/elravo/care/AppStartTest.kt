/*
 * Starts the app from its launcher intent against the server replacement and follows it to the
 * screen it settles on. The test then checks that a new user lands on the onboarding activity,
 * with its first step fragment on show.
 */
package elravo.care

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.onboarding_new.view.activities.OnboardingMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: opening the app routes the user by what is stored. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun newUserLandsOnTheIntro() {
        // The server replacement is brought up before the launch, so the app's start runs against
        // it.
        AppHarness.server()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // The launched MainActivity routes onward, and follow returns the activity shown at the
        // end of that chain.
        val shown = AppHarness.follow(AppHarness.launch(launcher, MainActivity::class.java))
        assertEquals(OnboardingMainActivity::class.java, shown.javaClass)
        // Lets the looper run for up to 2000 ms so the onboarding activity can attach its first
        // fragment before the check below.
        AppHarness.settle(2000)
        val fragments = AppHarness.visibleFragments(shown).map { it.javaClass.simpleName }
        assertTrue("intro not shown: $fragments", "OnboardingStepOneFragment" in fragments)
    }
}
