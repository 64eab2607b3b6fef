/*
 * Lets the fragment component inject dependencies into an InfusionSiteReactionCameraFragment.
 */
package elravo.care.features.diary.view.infusionsite.fragments;

public interface InfusionSiteReactionCameraFragment_GeneratedInjector {
   void injectInfusionSiteReactionCameraFragment(InfusionSiteReactionCameraFragment fragment);
}
