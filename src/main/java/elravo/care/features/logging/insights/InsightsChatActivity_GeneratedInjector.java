/*
 * Declares the Hilt hook that fills the dependencies of an InsightsChatActivity instance.
 */
package elravo.care.features.logging.insights;

public interface InsightsChatActivity_GeneratedInjector {
  void injectInsightsChatActivity(InsightsChatActivity aInsightsChatActivity);
}
