/*
 * Single member-injection call that Hilt_BloodSugarLowTimerActivity casts its generated component
 * to.
 */
package elravo.care.features.logging.logs.bloodsugar.lowbloodsugar;

public interface BloodSugarLowTimerActivity_GeneratedInjector {
  void injectBloodSugarLowTimerActivity(BloodSugarLowTimerActivity bloodSugarLowTimerActivity);
}
