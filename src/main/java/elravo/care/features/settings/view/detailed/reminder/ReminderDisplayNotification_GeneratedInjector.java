package elravo.care.features.settings.view.detailed.reminder;

/**
 * Entry point through which Hilt injects {@link ReminderDisplayNotification}.
 */
public interface ReminderDisplayNotification_GeneratedInjector {
    /**
     * Called at most once per activity, from Hilt_ReminderDisplayNotification.injectOnce.
     */
    void inject(ReminderDisplayNotification injectedActivity);
}
