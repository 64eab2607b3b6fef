/*
 * Lets the fragment component inject dependencies into an InfusionSiteSummaryFragment.
 */
package elravo.care.features.diary.view.infusionsite.fragments;

public interface InfusionSiteSummaryFragment_GeneratedInjector {
   void injectInfusionSiteSummaryFragment(InfusionSiteSummaryFragment fragment);
}
