/*
 * Callback fired, without arguments, when the camera should open.
 */
package elravo.care.features.settings.view.detailed.prescription.listener;

public interface OpenCameraListener{
    void onOpenCamera();
}
