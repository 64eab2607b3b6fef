/*
 * Hook that Hilt_BloodPressureLoggingActivity casts its component to, in order to inject a
 * BloodPressureLoggingActivity.
 */
package elravo.care.features.logging.logs.bloodpressure;

public interface BloodPressureLoggingActivity_GeneratedInjector {
  void injectBloodPressureActivity(BloodPressureLoggingActivity activity);
}
