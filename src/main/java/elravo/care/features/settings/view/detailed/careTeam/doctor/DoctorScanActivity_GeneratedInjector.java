/*
 * Declares how the activity component injects a DoctorScanActivity's fields.
 */
package elravo.care.features.settings.view.detailed.careTeam.doctor;

public interface DoctorScanActivity_GeneratedInjector {

    public abstract void injectDoctorScanActivity(DoctorScanActivity doctorScanActivity);
}
