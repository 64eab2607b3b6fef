/*
 * Single member-injection call that Hilt_BloodSugarLoggingActivity casts its generated component
 * to.
 */
package elravo.care.features.logging.logs.bloodsugar;

public interface BloodSugarLoggingActivity_GeneratedInjector {
  void injectBloodSugarLoggingActivity(BloodSugarLoggingActivity bloodSugarLoggingActivity);
}
