/*
 * Contract the activity component is cast to when injecting a DailyGoalsCompletedActivity.
 */
package elravo.care.features.home.view.homefeed;

public interface DailyGoalsCompletedActivity_GeneratedInjector {
    void injectDailyGoalsCompletedActivity(DailyGoalsCompletedActivity dailyGoalsCompletedActivity);
}
