/*
 * Bridges Rx callbacks to four companion handlers of the reminder view model. Each call passes the
 * model held at construction together with the emitted value.
 */
package elravo.care.features.settings.view.detailed.reminder;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Rx consumers for reminder requests; the mode selects the view model handler.
 */
public final class ReminderViewModelConsumer implements Consumer {

    public final int mode;

    public final ReminderViewModel model;

    public ReminderViewModelConsumer(ReminderViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final void accept(Object throwable) {
        // Modes 0 and 1 and the default cast the value to Throwable, while mode 2 expects a List
        // for the category list. Values above 2 and negative values go to logError.
        switch (this.mode) {
            case 0:
                ReminderViewModel.Companion.onReminderError(this.model, (Throwable) throwable);
                break;
            case 1:
                ReminderViewModel.Companion.onReminderFailure(this.model, (Throwable) throwable);
                break;
            case 2:
                ReminderViewModel.Companion.setCategoryList(this.model, (List) throwable);
                break;
            default:
                ReminderViewModel.Companion.logError(this.model, (Throwable) throwable);
                break;
        }
    }
}
