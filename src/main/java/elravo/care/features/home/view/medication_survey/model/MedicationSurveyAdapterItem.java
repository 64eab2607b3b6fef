/*
 * Reminder list item extended with the two values the medication survey list shows per row: repeat
 * text and taken state.
 */
package elravo.care.features.home.view.medication_survey.model;

import org.jetbrains.annotations.Nullable;

import elravo.care.features.settings.view.detailed.reminder.data.ReminderAdapterItem;

public final class MedicationSurveyAdapterItem extends ReminderAdapterItem {
    /**
     * Starts as an empty string, but the setter accepts null, so readers must handle both.
     */
    @Nullable
    private String reminderRepeatText = "";
    /**
     * Null until setTaken is called, then true, false, or null again if null is passed.
     */
    @Nullable private Boolean isTaken;


    public MedicationSurveyAdapterItem() {
    }

    @Nullable
    public final String getReminderRepeatText() {
        return this.reminderRepeatText;
    }

    @Nullable
    public final Boolean isTaken() {
        return this.isTaken;
    }

    public final void setReminderRepeatText(@Nullable final String reminderRepeatText) {
        this.reminderRepeatText = reminderRepeatText;
    }

    public final void setTaken(@Nullable final Boolean taken) {
        isTaken = taken;
    }
}
