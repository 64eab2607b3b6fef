/*
 * LiveData observer that, on any change, calls PrescriptionActivity.deleteItemAt with the
 * activity, item and position captured at construction. The emitted value is ignored.
 */
package elravo.care.features.settings.view.detailed.prescription;

import androidx.lifecycle.Observer;

import elravo.care.features.settings.view.detailed.prescription.data.PrescriptionItem;

public final class PrescriptionResultObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        PrescriptionActivity.deleteItemAt(activity, item, position);
    }

    public PrescriptionResultObserver(PrescriptionActivity prescriptionActivity, PrescriptionItem prescriptionItem, int position) {
        this.activity = prescriptionActivity;
        this.item = prescriptionItem;
        // Position is fixed here, not looked up again when the change arrives.
        this.position = position;
    }

    public final PrescriptionActivity activity;
    public final PrescriptionItem item;
    public final int position;
}
