/*
 * Declares the Hilt hook that fills the dependencies of a CareyInsightActivity instance.
 */
package elravo.care.features.logging.insights;

public interface CareyInsightActivity_GeneratedInjector {
  void injectCareyInsightActivity(CareyInsightActivity aCareyInsightActivity);
}
