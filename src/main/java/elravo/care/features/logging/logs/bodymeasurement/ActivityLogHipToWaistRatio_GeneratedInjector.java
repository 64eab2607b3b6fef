/*
 * Declares the single method through which the hip-to-waist ratio activity receives its injected
 * dependencies.
 */
package elravo.care.features.logging.logs.bodymeasurement;

public interface ActivityLogHipToWaistRatio_GeneratedInjector {
  void inject(ActivityLogHipToWaistRatio activity);
}
