/*
 * Lets the fragment component inject dependencies into an InfusionSiteSelectionFragment.
 */
package elravo.care.features.diary.view.infusionsite.fragments;

public interface InfusionSiteSelectionFragment_GeneratedInjector {
   void injectInfusionSiteSelectionFragment(InfusionSiteSelectionFragment fragment);
}
