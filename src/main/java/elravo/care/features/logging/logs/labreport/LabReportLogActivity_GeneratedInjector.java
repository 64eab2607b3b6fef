/*
 * Declares the single method through which the lab report log activity receives its injected
 * dependencies.
 */
package elravo.care.features.logging.logs.labreport;

public interface LabReportLogActivity_GeneratedInjector {
  void inject(LabReportLogActivity activity);
}
