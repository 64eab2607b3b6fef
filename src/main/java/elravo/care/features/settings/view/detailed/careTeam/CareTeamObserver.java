/*
 * Forwards LiveData changes to CareTeamViewModel handlers, choosing the handler by the type code
 * set at construction. Every branch expects a Boolean value.
 */
package elravo.care.features.settings.view.detailed.careTeam;

import androidx.lifecycle.Observer;

public final class CareTeamObserver implements Observer {
    // Selects which view model callback this observer forwards to
    public final int type;
    public final CareTeamViewModel viewModel;

    public CareTeamObserver(CareTeamViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        // Codes 0 and 1 pass the Boolean on to their handler, and a null value is passed as is.
        switch (type) {
            case 0:
                CareTeamViewModel.onBooleanState(this.viewModel, (Boolean) value);
                return;
            case 1:
                CareTeamViewModel.onBooleanResult(this.viewModel, (Boolean) value);
                return;
            // Any other code, such as 2, calls onBooleanEvent with only the view model.
            default:
                {
                    CareTeamViewModel viewModel = this.viewModel;
                    Boolean flag = (Boolean) value;
                    CareTeamViewModel.onBooleanEvent(viewModel);
                    return;
                }
        }
    }
}
