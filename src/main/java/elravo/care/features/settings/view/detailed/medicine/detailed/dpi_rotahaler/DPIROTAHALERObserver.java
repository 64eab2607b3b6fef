/*
 * One Observer class serves two LiveData subscriptions and picks its action from the kind fixed at
 * construction. The target must match that kind, because each branch casts it to a different type.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler;

import androidx.lifecycle.Observer;

import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler.data.DPIROTAHALERItem;

// Shared observer: kind 0 forwards items to the view model, any other kind notifies the edit activity.
public final class DPIROTAHALERObserver implements Observer {

    public final int kind;

    /**
     * Typed as Object so one class can hold either a DPIROTAHALERViewModel or an
     * EditDPIROTAHALERActivity. A target that does not match kind throws ClassCastException in
     * onChanged.
     */
    public final Object target;

    public DPIROTAHALERObserver(Object $receiver, int i) {
        this.kind = i;
        this.target = $receiver;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 0:
                // The cast to DPIROTAHALERItem fails for a value of any other type. A null value
                // passes the cast unchanged.
                DPIROTAHALERViewModel.Companion.postMedicine((DPIROTAHALERViewModel) this.target, (DPIROTAHALERItem) it);
                return;
            default:
                ((EditDPIROTAHALERActivity) this.target).updateSaveButtonState();
                return;
        }
    }
}
