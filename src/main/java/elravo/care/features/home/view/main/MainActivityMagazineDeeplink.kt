package elravo.care.features.home.view.main

/**
 * Runs deeplink task 3 on the UI thread.
 */
internal class MainActivityDeeplink4(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // Runs immediately on the UI thread, otherwise posted to it.
        activity.runOnUiThread(MainActivityDelayedTask(activity, 3))
    }
}
