package elravo.care.features.home.view.main

/**
 * Runs MainActivityDelayedTask 4, for the terms deeplink, on the UI thread.
 */
internal class MainActivityTermsDeeplink(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // Same as the other deeplink tasks, with task index 4.
        activity.runOnUiThread(MainActivityDelayedTask(activity, 4))
    }
}
