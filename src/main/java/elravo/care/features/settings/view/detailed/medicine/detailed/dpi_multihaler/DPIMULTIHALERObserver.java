/*
 * Routes LiveData changes to one of two targets chosen by kind. One class serves both the view
 * model and the edit activity, so target is held as Object and cast on every change. The type of
 * target and of each value must match kind, or the casts throw ClassCastException.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler;

import androidx.lifecycle.Observer;

import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler.data.DPIMULTIHALERItem;

public final class DPIMULTIHALERObserver implements Observer {
    public final int kind;
    public final Object target;

    public DPIMULTIHALERObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // kind 0 observes list items for the view model; any other kind a Boolean state for the edit screen
        switch (i) {
            // Example: new DPIMULTIHALERObserver(viewModel, 0) hands each DPIMULTIHALERItem to
            // postListItem.
            case 0:
                ((DPIMULTIHALERViewModel) obj2).postListItem((DPIMULTIHALERItem) obj);
                return;
            // Any kind other than 0, such as 1, lands here, so target must be an
            // EditDPIMULTIHALERActivity and each value a Boolean.
            default:
                EditDPIMULTIHALERActivity editDPIMULTIHALERActivity = (EditDPIMULTIHALERActivity) obj2;
                Boolean isSaving = (Boolean) obj;
                editDPIMULTIHALERActivity.updateSaveButtonState();
                return;
        }
    }
}
