package elravo.care.features.home.view.main

/**
 * Runs MainActivityDelayedTask 3, for the magazine deeplink, on the UI thread.
 */
internal class MainActivityMagazineDeeplink(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // Runs immediately on the UI thread, otherwise posted to it.
        activity.runOnUiThread(MainActivityDelayedTask(activity, 3))
    }
}
