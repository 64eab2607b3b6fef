/*
 * Injector that fills the injected members of a PrescriptionActivity.
 */
package elravo.care.features.settings.view.detailed.prescription;

public interface PrescriptionActivity_GeneratedInjector {
    void inject(PrescriptionActivity uiClass);
}
