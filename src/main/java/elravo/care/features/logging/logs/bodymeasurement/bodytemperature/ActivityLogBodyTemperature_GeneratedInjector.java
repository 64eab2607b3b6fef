/*
 * Declares the single method through which the body temperature activity receives its injected
 * dependencies.
 */
package elravo.care.features.logging.logs.bodymeasurement.bodytemperature;

public interface ActivityLogBodyTemperature_GeneratedInjector {
  void inject(ActivityLogBodyTemperature activity);
}
