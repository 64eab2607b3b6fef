/*
 * Injector that fills the injected members of a CameraFileSelectionFragment.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.camera;

public interface CameraFileSelectionFragment_GeneratedInjector {
    void inject(CameraFileSelectionFragment uiClass);
}
