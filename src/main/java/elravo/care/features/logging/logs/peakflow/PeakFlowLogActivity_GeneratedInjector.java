/*
 * Injector contract that fills a PeakFlowLogActivity's dependencies.
 */
package elravo.care.features.logging.logs.peakflow;

public interface PeakFlowLogActivity_GeneratedInjector {
   void inject(PeakFlowLogActivity activity);
}
