/*
 * Routes LiveData changes to one of two targets chosen by kind, reaching each through a static
 * Companion helper that takes the target as its first argument. Because target is held as Object
 * and cast on every change, its type and the value's type must match kind, or ClassCastException
 * is thrown.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer;

import androidx.lifecycle.Observer;

import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer.data.DPIREVOLIZERItem;

public final class DPIREVOLIZERObserver implements Observer {
    public final int kind;
    public final Object target;

    public DPIREVOLIZERObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // kind 0 observes list items for the view model; any other kind a Boolean state for the edit screen
        switch (i) {
            case 0:
                // Example: new DPIREVOLIZERObserver(viewModel, 0) hands each DPIREVOLIZERItem to
                // Companion.postListItem together with that view model.
                DPIREVOLIZERViewModel.Companion.postListItem((DPIREVOLIZERViewModel) obj2, (DPIREVOLIZERItem) obj);
                return;
            // Any kind other than 0, such as 1, lands here, so target must be an
            // EditDPIREVOLIZERActivity and each value a Boolean.
            default:
                EditDPIREVOLIZERActivity editDPIREVOLIZERActivity = (EditDPIREVOLIZERActivity) obj2;
                Boolean isSaving = (Boolean) obj;
                EditDPIREVOLIZERActivity.Companion.updateSaveButtonState(editDPIREVOLIZERActivity);
                return;
        }
    }
}
