/*
 * Declares the Hilt hook that fills the dependencies of a CareyInsightActivityFerrerAE instance.
 */
package elravo.care.features.logging.insights;

public interface CareyInsightActivityFerrerAE_GeneratedInjector {
  void injectCareyInsightActivityFerrerAE(CareyInsightActivityFerrerAE aCareyInsightActivityFerrerAE);
}
