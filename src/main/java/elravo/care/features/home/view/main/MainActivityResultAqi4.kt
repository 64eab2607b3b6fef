package elravo.care.features.home.view.main

/**
 * Subscribes to AQI data after an activity result.
 */
internal class MainActivityResultAqi4(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // Same as MainActivityResultAqi; each invocation calls subscribeAqiStatic again.
        MainActivity.subscribeAqiStatic(activity)
    }
}
