/*
 * Maps clicks on the reminder notification screen to the snooze, done or skip handler of the
 * screen held at construction. The mode picks which handler runs.
 */
package elravo.care.features.settings.view.detailed.reminder;

import android.view.View;

/**
 * Click listener for the reminder notification screen; the mode selects which action runs.
 */
public final class ReminderNotificationClickListener implements View.OnClickListener {

    public final int mode;

    public final ReminderDisplayNotification notification;

    public ReminderNotificationClickListener(ReminderDisplayNotification notification, int mode) {
        this.mode = mode;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 snoozes and mode 1 completes. Any other value, such as 2 or a negative, skips.
        switch (mode) {
            case 0:
                this.notification.handleSnooze();
                break;
            case 1:
                this.notification.handleDone();
                break;
            default:
                this.notification.handleSkip();
                break;
        }
    }
}
