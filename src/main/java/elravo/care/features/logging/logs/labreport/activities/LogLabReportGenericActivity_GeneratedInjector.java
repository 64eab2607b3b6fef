/*
 * Declares the single method through which the generic lab report activity receives its injected
 * dependencies.
 */
package elravo.care.features.logging.logs.labreport.activities;

public interface LogLabReportGenericActivity_GeneratedInjector {
  void inject(LogLabReportGenericActivity activity);
}
