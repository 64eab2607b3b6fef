/*
 * Injector that fills the injected members of a CameraFragment.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.camera;

public interface CameraFragment_GeneratedInjector {
    void inject(CameraFragment uiClass);
}
