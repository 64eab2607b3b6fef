package elravo.care.features.home.view.main

/**
 * Runs MainActivityDelayedTask 2, for the diary deeplink, on the UI thread.
 */
internal class MainActivityDiaryDeeplink(
    private val activity: MainActivity,
) : () -> Unit {
    /**
     * runOnUiThread runs this at once if already on the UI thread.
     */
    override fun invoke() {
        activity.runOnUiThread(MainActivityDelayedTask(activity, 2))
    }
}
