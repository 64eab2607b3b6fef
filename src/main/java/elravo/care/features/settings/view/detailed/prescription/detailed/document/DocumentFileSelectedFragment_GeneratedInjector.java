/*
 * Component-side hook that Hilt_DocumentFileSelectedFragment casts its component to and calls on
 * first attach.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.document;

public interface DocumentFileSelectedFragment_GeneratedInjector {
  void inject(DocumentFileSelectedFragment documentFileSelectedFragment);
}
