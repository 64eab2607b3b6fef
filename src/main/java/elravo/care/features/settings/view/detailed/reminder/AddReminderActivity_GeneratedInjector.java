package elravo.care.features.settings.view.detailed.reminder;

/**
 * Entry point through which Hilt injects {@link AddReminderActivity}.
 */
public interface AddReminderActivity_GeneratedInjector {
    /**
     * Called at most once per activity, from Hilt_AddReminderActivity.injectOnce.
     */
    void inject(AddReminderActivity injectedActivity);
}
