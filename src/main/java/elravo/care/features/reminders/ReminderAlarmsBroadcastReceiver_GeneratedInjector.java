/*
 * Hilt_ReminderAlarmsBroadcastReceiver casts its generated component to this type so it can inject
 * the receiver.
 */
package elravo.care.features.reminders;

public interface ReminderAlarmsBroadcastReceiver_GeneratedInjector {
    void inject(ReminderAlarmsBroadcastReceiver reminderAlarmsBroadcastReceiver);
}
