package elravo.care

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric calls this before it creates each test's Application. The process lifecycle is a singleton that the JVM
 * keeps from earlier tests: a new process's one is put back before the app's onCreate adds its observers, and
 * AppHarness runs the manifest's androidx.startup provider, which attaches it to the app.
 */
class ProcessStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val owner = ProcessLifecycleOwner.get()
        fun set(name: String, value: Any?) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        set("registry", LifecycleRegistry(owner))
        set("startedCounter", 0)
        set("resumedCounter", 0)
        set("pauseSent", true)
        set("stopSent", true)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
}
