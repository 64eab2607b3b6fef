package elravo.care.features.home.view.main

/**
 * Runs deeplink task 4 on the UI thread.
 */
internal class MainActivityDeeplink5(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // Same as the other deeplink tasks, with task index 4.
        activity.runOnUiThread(MainActivityDelayedTask(activity, 4))
    }
}
