/*
 * Callback a reminder-time list uses to report an edited item with its position, or a tap on add
 * time.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter;

import org.jetbrains.annotations.NotNull;

import elravo.care.features.settings.view.data.ReminderTimeItem;

public interface AddTimeReminderListener {
    void onReminderTimeChanged(@NotNull ReminderTimeItem reminderItem, int position);

    void onAddTimeClicked();
}
