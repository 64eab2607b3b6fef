/*
 * Contract the activity component is cast to when injecting a JourneyLevelActivity.
 */
package elravo.care.features.home.view.homefeed;

public interface JourneyLevelActivity_GeneratedInjector {
    void injectJourneyLevelActivity(JourneyLevelActivity journeyLevelActivity);
}
