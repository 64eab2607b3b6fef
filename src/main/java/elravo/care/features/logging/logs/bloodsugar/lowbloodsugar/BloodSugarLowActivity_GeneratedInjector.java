/*
 * Single member-injection call that Hilt_BloodSugarLowActivity casts its generated component to.
 */
package elravo.care.features.logging.logs.bloodsugar.lowbloodsugar;

public interface BloodSugarLowActivity_GeneratedInjector {
  void injectBloodSugarLowActivity(BloodSugarLowActivity bloodSugarLowActivity);
}
