package elravo.care.features.settings.view.detailed.reminder;

/**
 * Entry point through which Hilt injects {@link ReminderListActivity}.
 */
public interface ReminderListActivity_GeneratedInjector {
    /**
     * Called at most once per activity, from Hilt_ReminderListActivity.injectOnce.
     */
    void inject(ReminderListActivity injectedActivity);
}
