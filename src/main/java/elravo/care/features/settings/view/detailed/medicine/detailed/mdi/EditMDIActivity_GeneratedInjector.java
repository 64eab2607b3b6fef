/*
 * Declares the method through which Hilt's activity component injects the fields of
 * EditMDIActivity.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.mdi;

public interface EditMDIActivity_GeneratedInjector {
  void inject(EditMDIActivity editMDIActivity);
}
