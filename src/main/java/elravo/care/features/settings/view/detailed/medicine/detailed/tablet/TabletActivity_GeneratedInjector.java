/*
 * Declares the single call that injects dependencies into a TabletActivity.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.tablet;

public interface TabletActivity_GeneratedInjector {
  void injectTabletActivity(TabletActivity tabletActivity);
}
