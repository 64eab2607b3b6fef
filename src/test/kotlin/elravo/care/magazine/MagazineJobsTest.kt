package elravo.care.magazine

import android.view.ViewGroup
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.R
import elravo.care.features.magazine.view.MagazineTrendingFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 44-45: the magazine tab of an onboarded patient. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MagazineJobsTest {
    /** Job 44: the magazine tab lists the server's trending articles. */
    @Test
    fun job44_browseMagazineArticles() {
        AppHarness.server()
        Accounts.onboarded()
        val main = Accounts.openApp()
        main.findViewById<ViewGroup>(R.id.navBarBottom).getChildAt(3).performClick()
        assertTrue(AppHarness.settle(8000) {
            AppHarness.visibleFragments(main).filterIsInstance<MagazineTrendingFragment>().firstOrNull()
                ?.let { "Build a balanced plate" in AppHarness.visibleTexts(it.requireView()) } == true
        })
    }
}
