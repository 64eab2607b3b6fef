package elravo.care.features.home.view.main

/**
 * Subscribes to AQI data after an activity result.
 */
internal class MainActivityResultAqi(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // Each call subscribes; repeat calls are not filtered here.
        MainActivity.subscribeAqiStatic(activity)
    }
}
