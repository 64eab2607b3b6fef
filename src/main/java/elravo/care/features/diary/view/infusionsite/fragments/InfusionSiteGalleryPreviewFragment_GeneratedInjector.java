/*
 * Lets the fragment component inject dependencies into an InfusionSiteGalleryPreviewFragment.
 */
package elravo.care.features.diary.view.infusionsite.fragments;

public interface InfusionSiteGalleryPreviewFragment_GeneratedInjector {
   void injectInfusionSiteGalleryPreviewFragment(InfusionSiteGalleryPreviewFragment fragment);
}
