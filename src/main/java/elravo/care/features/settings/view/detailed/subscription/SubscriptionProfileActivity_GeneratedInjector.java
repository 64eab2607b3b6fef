/*
 * The activity component is cast to this to inject a SubscriptionProfileActivity.
 */
package elravo.care.features.settings.view.detailed.subscription;

public interface SubscriptionProfileActivity_GeneratedInjector {
  void inject(SubscriptionProfileActivity subscriptionProfileActivity);
}
