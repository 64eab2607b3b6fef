/*
 * Declares the inject call for an UploadPrescriptionFragment's dependencies.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.upload;

public interface UploadPrescriptionFragment_GeneratedInjector {
  void inject(UploadPrescriptionFragment uploadPrescriptionFragment);
}
