/*
 * Receives one result from an RxJava stream and forwards it, with a boolean captured at
 * construction, to a settings view model or one of two medication screens. The kind picks the
 * receiver and decides how target and value are cast, so target type and kind must be paired when
 * the consumer is created.
 */
package app.profile.async;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.settings.view.SettingsViewModel;
import elravo.care.features.settings.view.detailed.medication.MedicationActivityNonRemodulin;
import elravo.care.features.settings.view.detailed.medication.MedicationActivityRemodulin;

public final class MedicationSaveConsumer implements Consumer {
    public final Object target;
    public final boolean flag;
    /**
     * 0 expects a SettingsViewModel target and a Boolean value; 1 a MedicationActivityNonRemodulin
     * with a Retrofit Response; any other value a MedicationActivityRemodulin with a Response.
     */
    public final int kind;

    public MedicationSaveConsumer(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                boolean flag = this.flag;
                Boolean result = (Boolean) value;
                // The handler gets the captured flag, not the emitted Boolean; the cast still
                // throws ClassCastException if a non-Boolean value arrives.
                SettingsViewModel.handleSaveResult(settingsViewModel, flag);
                return;
            case 1:
                MedicationActivityNonRemodulin.handleUserMedicationsResponse((MedicationActivityNonRemodulin) this.target, this.flag, (Response) value);
                return;
            default:
                MedicationActivityRemodulin.onMedicationsFetched((MedicationActivityRemodulin) this.target, this.flag, (Response) value);
                return;
        }
    }
}
