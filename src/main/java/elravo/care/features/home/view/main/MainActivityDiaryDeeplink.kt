package elravo.care.features.home.view.main

/**
 * Runs deeplink task 2 on the UI thread.
 */
internal class MainActivityDeeplink3(
    private val activity: MainActivity,
) : () -> Unit {
    /**
     * runOnUiThread runs this at once if already on the UI thread.
     */
    override fun invoke() {
        activity.runOnUiThread(MainActivityDelayedTask(activity, 2))
    }
}
