/*
 * Single member-injection call that Hilt_BloodSugarLowAttentionActivity casts its generated
 * component to.
 */
package elravo.care.features.logging.logs.bloodsugar.lowbloodsugar;

public interface BloodSugarLowAttentionActivity_GeneratedInjector {
  void injectBloodSugarLowAttentionActivity(
      BloodSugarLowAttentionActivity bloodSugarLowAttentionActivity);
}
