package elravo.care

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import elravo.care.features.home.view.main.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test run): boots the app from its launcher against the server
 * replacement, prints what shows and writes a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = AppHarness.server()
        println("server replacement on ${server.baseUrl()} (MQTT ${server.mqttPort()})")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val shown = AppHarness.follow(AppHarness.launch(launcher, MainActivity::class.java))
        AppHarness.settle(3000)
        println("activity: ${shown.javaClass.name}")
        AppHarness.visibleFragments(shown).forEach { println("fragment: ${it.javaClass.name}") }
        AppHarness.visibleTexts(shown.window.decorView).forEach { println("text: $it") }
        val png = AppHarness.screenshot(shown, File("target/start.png"))
        println("screenshot: ${png.absolutePath}")
    }
}
