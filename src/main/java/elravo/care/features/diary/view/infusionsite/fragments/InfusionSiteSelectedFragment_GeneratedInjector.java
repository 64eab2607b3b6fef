/*
 * Lets the fragment component inject dependencies into an InfusionSiteSelectedFragment.
 */
package elravo.care.features.diary.view.infusionsite.fragments;

public interface InfusionSiteSelectedFragment_GeneratedInjector {
   void injectInfusionSiteSelectedFragment(InfusionSiteSelectedFragment fragment);
}
