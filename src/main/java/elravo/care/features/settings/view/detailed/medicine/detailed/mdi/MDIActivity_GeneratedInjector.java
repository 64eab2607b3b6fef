/*
 * Declares the method that Hilt's activity component implements to inject the fields of
 * MDIActivity.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.mdi;

public interface MDIActivity_GeneratedInjector {
  void inject(MDIActivity mDIActivity);
}
