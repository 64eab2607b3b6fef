/*
 * Posts MainActivityDelayedTask variant 0 to run on the activity's UI thread.
 */
package elravo.care.features.home.view.main

internal class MainActivityProfileDeeplink(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread(MainActivityDelayedTask(activity, 0))
    }
}
