/*
 * Injector that fills the injected members of a CameraFileSelectedImagesFragment.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.camera;

public interface CameraFileSelectedImagesFragment_GeneratedInjector {
    void inject(CameraFileSelectedImagesFragment uiClass);
}
