package elravo.care.app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.view.InflateException
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import elravo.care.AppHarness
import elravo.care.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout of the app inflates, and every activity of the manifest creates its views without a missing resource. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun missingResource(t: Throwable): Throwable? =
        generateSequence(t) { it.cause }.firstOrNull { it is Resources.NotFoundException || it is InflateException }

    @Test
    fun everyLayoutInflates() {
        // Inflated in an activity of the app's theme, as in the app.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.create().get()
        val inflater = host.layoutInflater
        // Layouts holding fragments are inflated by their activities (the test below).
        val names = File("../src/main/res/layout").listFiles()!!.filter { f -> f.readText().let { "<fragment" !in it && "FragmentContainerView" !in it } }
            .map { it.name.removeSuffix(".xml") }.sorted()
        val failed = names.mapNotNull { name ->
            val id = R.layout::class.java.getField(name).getInt(null)
            try {
                inflater.inflate(id, FrameLayout(host), false)
                null
            } catch (e: Exception) {
                "$name: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }
        assertEquals("layouts that do not inflate", emptyList<String>(), failed)
    }

    @Test
    fun everyActivityStartsWithItsResources() {
        AppHarness.server()
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        val failed = activities.map { it.targetActivity ?: it.name }.distinct().mapNotNull { name ->
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<Activity>
            try {
                Robolectric.buildActivity(cls, Intent(app, cls)).create()
                null
            } catch (e: Throwable) {
                // An activity started without the extras its caller gives may stop early; only resources count here.
                missingResource(e)?.let { "$name: $it / ${generateSequence(e) { c -> c.cause }.last()}" }
            }
        }
        assertEquals("activities missing a resource", emptyList<String>(), failed)
    }
}
