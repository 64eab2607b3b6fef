package elravo.care.features.home.view.main

internal class MainActivityDeeplinkTwo(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Same as MainActivityDeeplinkOne, but with task variant 1.
        activity.runOnUiThread(MainActivityDelayedTask(activity, 1))
    }
}
