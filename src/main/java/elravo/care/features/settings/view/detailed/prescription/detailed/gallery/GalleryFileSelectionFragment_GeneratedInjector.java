/*
 * Component-side hook that Hilt_GalleryFileSelectionFragment casts its component to and calls on
 * first attach.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.gallery;

public interface GalleryFileSelectionFragment_GeneratedInjector {
  void inject(GalleryFileSelectionFragment galleryFileSelectionFragment);
}
