/*
 * Declares one inject method that supplies an MCHIMemberSummaryActivity with its dependencies.
 */
package elravo.care.features.settings.view.mchi;

public interface MCHIMemberSummaryActivity_GeneratedInjector {
   void inject(MCHIMemberSummaryActivity activity);
}
