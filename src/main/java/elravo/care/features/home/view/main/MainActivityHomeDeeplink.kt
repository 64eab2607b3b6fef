package elravo.care.features.home.view.main

internal class MainActivityHomeDeeplink(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Same as MainActivityProfileDeeplink, but with task variant 1.
        activity.runOnUiThread(MainActivityDelayedTask(activity, 1))
    }
}
