/*
 * Runnable that reloads reminder alarms through the setter's companion, delayed for kind 0 and
 * immediately for any other kind, so it can be handed to a handler or executor.
 */
package app.reminder.alarms;

import elravo.care.features.reminders.ReminderAlarmSetter;

public final class ReminderAlarmTask implements Runnable {
    public final int kind;
    public final ReminderAlarmSetter setter;

    public ReminderAlarmTask(ReminderAlarmSetter reminderAlarmSetter, int kind) {
        this.kind = kind;
        this.setter = reminderAlarmSetter;
    }

    @Override
    public final void run() {
        // Kind 0 calls reloadAlarmsDelayed; every other value calls reloadAlarms.
        switch (this.kind) {
            case 0:
                ReminderAlarmSetter.Companion.reloadAlarmsDelayed(this.setter);
                return;
            default:
                ReminderAlarmSetter.Companion.reloadAlarms(this.setter);
                return;
        }
    }
}
