/*
 * Contract cast from the activity component to inject a HospitalisationsListActivity instance.
 */
package elravo.care.features.settings.view.detailed.medicalhistory;

public interface HospitalisationsListActivity_GeneratedInjector {
  void injectHospitalisationsListActivity(HospitalisationsListActivity hospitalisationsListActivity);
}
