/*
 * Declares the method through which Hilt's activity component injects the fields of
 * EditNasalSprayActivity.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray;

public interface EditNasalSprayActivity_GeneratedInjector {
  void inject(EditNasalSprayActivity editNasalSprayActivity);
}
