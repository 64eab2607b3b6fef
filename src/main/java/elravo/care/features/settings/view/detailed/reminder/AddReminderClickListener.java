/*
 * Forwards clicks on the add-reminder screen to the activity held at construction.
 */
package elravo.care.features.settings.view.detailed.reminder;

import android.view.View;

/**
 * Click listener for the add-reminder screen; the mode selects which action runs.
 */
public final class AddReminderClickListener implements View.OnClickListener {
    public final int mode;

    public final AddReminderActivity activity;

    public AddReminderClickListener(AddReminderActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both branches call the same method, so any mode value, including 0, opens the
        // doctor-visit date picker.
        switch (mode) {
            case 0:
                this.activity.showDoctorVisitDatePicker();
                break;
            default:
                this.activity.showDoctorVisitDatePicker();
                break;
        }
    }
}
