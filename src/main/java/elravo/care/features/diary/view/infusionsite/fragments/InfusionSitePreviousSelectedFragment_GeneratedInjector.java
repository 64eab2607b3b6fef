/*
 * Lets the fragment component inject dependencies into an InfusionSitePreviousSelectedFragment.
 */
package elravo.care.features.diary.view.infusionsite.fragments;

public interface InfusionSitePreviousSelectedFragment_GeneratedInjector {
   void injectInfusionSitePreviousSelectedFragment(InfusionSitePreviousSelectedFragment fragment);
}
