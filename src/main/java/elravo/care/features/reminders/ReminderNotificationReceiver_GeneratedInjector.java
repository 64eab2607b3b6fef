/*
 * Hilt_ReminderNotificationReceiver casts its generated component to this contract to inject its
 * receiver.
 */
package elravo.care.features.reminders;

public interface ReminderNotificationReceiver_GeneratedInjector {
    void inject(ReminderNotificationReceiver reminderNotificationReceiver);
}
