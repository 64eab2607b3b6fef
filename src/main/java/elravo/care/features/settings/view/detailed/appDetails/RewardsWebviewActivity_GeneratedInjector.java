/*
 * Declares how the activity component injects a RewardsWebviewActivity's fields.
 */
package elravo.care.features.settings.view.detailed.appDetails;

public interface RewardsWebviewActivity_GeneratedInjector {

    public abstract void injectRewardsWebviewActivity(RewardsWebviewActivity rewardsWebviewActivity);
}
