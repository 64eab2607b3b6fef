/*
 * Passes a Retrofit Response to the reminder view model's saved or updated handler. It sends along
 * the reminder captured when the consumer was built, so each request keeps its own reminder.
 */
package elravo.care.features.settings.view.detailed.reminder;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.settings.network.response.ReminderModel;

/**
 * Rx consumer for reminder save and update responses; the mode selects the handler.
 */
public final class ReminderUpdateConsumer implements Consumer {
    public final int mode;

    public final ReminderViewModel model;

    public final ReminderModel reminder;

    public ReminderUpdateConsumer(ReminderViewModel model, ReminderModel reminder, int mode) {
        this.mode = mode;
        this.model = model;
        this.reminder = reminder;
    }

    @Override
    public final void accept(Object throwable) {
        // Mode 0 handles a new save, and every other mode handles an update. In both cases the
        // argument must be a Response, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                ReminderViewModel.Companion.onReminderSaved(model, reminder, (Response) throwable);
                break;
            default:
                ReminderViewModel.Companion.onReminderUpdated(model, reminder, (Response) throwable);
                break;
        }
    }
}
