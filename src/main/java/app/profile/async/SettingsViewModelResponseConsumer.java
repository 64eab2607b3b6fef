/*
 * Consumes the outcome of a widget request for a settings view model: kind 0 handles the success
 * Response, and any other kind handles the failure.
 */
package app.profile.async;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.settings.view.SettingsViewModel;

public final class SettingsViewModelResponseConsumer implements Consumer {
    public final SettingsViewModel model;
    public final int kind;

    public SettingsViewModelResponseConsumer(SettingsViewModel settingsViewModel, int kind) {
        this.kind = kind;
        this.model = settingsViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                SettingsViewModel.handleWidgetResponse(this.model, (Response) value);
                return;
            default:
                SettingsViewModel settingsViewModel = this.model;
                // The failure handler takes only the model; the cast checks that the value is a
                // Throwable, but its details go no further.
                Throwable error = (Throwable) value;
                SettingsViewModel.onWidgetRequestFailed(settingsViewModel);
                return;
        }
    }
}
