/*
 * Declares the method through which Hilt's activity component injects the fields of
 * NasalSprayActivity.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray;

public interface NasalSprayActivity_GeneratedInjector {
  void inject(NasalSprayActivity nasalSprayActivity);
}
