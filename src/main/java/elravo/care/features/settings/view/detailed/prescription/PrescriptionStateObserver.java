/*
 * LiveData observer for PrescriptionViewModel with two modes chosen by type. Type 0 casts the
 * value to PrescriptionItem and passes it to postPrescriptionItem. Any other type ignores the
 * value and calls postSuccessState.
 */
package elravo.care.features.settings.view.detailed.prescription;

import androidx.lifecycle.Observer;

import elravo.care.features.settings.view.detailed.prescription.data.PrescriptionItem;

public final class PrescriptionStateObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                // A value of any other class would throw ClassCastException in this branch.
                PrescriptionViewModel.postPrescriptionItem(viewModel, (PrescriptionItem) obj);
                break;
            default:
                PrescriptionViewModel.postSuccessState(viewModel);
                break;
        }
    }

    public PrescriptionStateObserver(PrescriptionViewModel prescriptionViewModel, int type) {
        this.type = type;
        this.viewModel = prescriptionViewModel;
    }

    public final int type;
    public final PrescriptionViewModel viewModel;
}
