package elravo.care.features.home.view.main

import elravo.care.utils.PermissionType

/**
 * Permission result callback that subscribes to recording.
 */
internal class MainActivityRecognitionPermissionGranted(
    private val activity: MainActivity,
) : (PermissionType) -> Unit {
    override fun invoke(value: PermissionType) {
        // The permission type is ignored; any result subscribes to recording.
        activity.subscribeToRecording()
    }
}
