/*
 * Lets the fragment component inject dependencies into a FragmentInfusionSiteDescription.
 */
package elravo.care.features.diary.view.infusionsite.fragments;

public interface FragmentInfusionSiteDescription_GeneratedInjector {
   void injectFragmentInfusionSiteDescription(FragmentInfusionSiteDescription fragment);
}
