/*
 * Single member-injection call that Hilt_LogBloodSugarActivity casts its generated component to.
 */
package elravo.care.features.logging.logs.bloodsugar;

public interface LogBloodSugarActivity_GeneratedInjector {
  void injectLogBloodSugarActivity(LogBloodSugarActivity logBloodSugarActivity);
}
