/*
 * Routes RxJava values to CareTeamViewModel handlers, choosing the handler by the type code given
 * at construction. Code 3 expects a Response. Codes 0, 1 and 2, and every other code, expect a
 * Throwable.
 */
package elravo.care.features.settings.view.detailed.careTeam;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class CareTeamCallbackConsumer implements Consumer {
    // Selects which view model callback this consumer forwards to
    public final int type;
    public final CareTeamViewModel viewModel;

    public CareTeamCallbackConsumer(CareTeamViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 0:
                {
                    CareTeamViewModel viewModel = this.viewModel;
                    Throwable error = (Throwable) value;
                    CareTeamViewModel.onRequestFailed(viewModel);
                    return;
                }
            // Unlike the other failure branches, this handler also receives the error itself.
            case 1:
                CareTeamViewModel.onRequestError(this.viewModel, (Throwable) value);
                return;
            case 2:
                {
                    CareTeamViewModel viewModel = this.viewModel;
                    Throwable error = (Throwable) value;
                    CareTeamViewModel.onRefreshFailed(viewModel);
                    return;
                }
            case 3:
                // Only this branch expects a successful Response; a Throwable here would fail the
                // cast.
                CareTeamViewModel.onRefreshResponse(this.viewModel, (Response) value);
                return;
            // Every code outside 0 to 3, for example 4 or -1, ends up in onSyncFailed.
            default:
                {
                    CareTeamViewModel viewModel = this.viewModel;
                    Throwable error = (Throwable) value;
                    CareTeamViewModel.onSyncFailed(viewModel);
                    return;
                }
        }
    }
}
