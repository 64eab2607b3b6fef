/*
 * Routes an RxJava result for one caregiver to a CareTeamViewModel handler. The handler is chosen
 * by the type code fixed at construction, and the stored CareGiverDetails are passed along with
 * the result.
 */
package elravo.care.features.settings.view.detailed.careTeam;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.settings.data.CareGiverDetails;

public final class CareGiverResponseConsumer implements Consumer {
    // Selects which view model callback this consumer forwards to
    public final int type;
    public final CareTeamViewModel viewModel;
    public final CareGiverDetails details;

    public CareGiverResponseConsumer(CareTeamViewModel viewModel, CareGiverDetails details, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.details = details;
    }

    @Override
    public final void accept(Object value) {
        // Type 0 goes to onCaregiverResponse, and any other code, such as 1, goes to
        // onCaregiverSaved. The value must be a Response, otherwise the cast throws
        // ClassCastException.
        switch (type) {
            case 0:
                CareTeamViewModel.onCaregiverResponse(viewModel, details, (Response) value);
                return;
            default:
                CareTeamViewModel.onCaregiverSaved(viewModel, details, (Response) value);
                return;
        }
    }
}
