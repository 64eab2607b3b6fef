/*
 * Injector that fills the injected members of an UploadPrescriptionActivity.
 */
package elravo.care.features.settings.view.detailed.prescription;

public interface UploadPrescriptionActivity_GeneratedInjector {
    void inject(UploadPrescriptionActivity uiClass);
}
