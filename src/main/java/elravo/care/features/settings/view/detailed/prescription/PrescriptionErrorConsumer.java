/*
 * Single RxJava error callback for PrescriptionViewModel that picks a static handler by type. Type
 * 0 calls postErrorState and ignores the emitted value. Any other type casts the value to
 * Throwable and passes it to onFailure.
 */
package elravo.care.features.settings.view.detailed.prescription;

import io.reactivex.functions.Consumer;

public final class PrescriptionErrorConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                PrescriptionViewModel.postErrorState(viewModel);
                break;
            default:
                PrescriptionViewModel.onFailure(viewModel, (Throwable) obj);
                break;
        }
    }

    public PrescriptionErrorConsumer(PrescriptionViewModel prescriptionViewModel, int type) {
        this.type = type;
        this.viewModel = prescriptionViewModel;
    }

    public final int type;
    public final PrescriptionViewModel viewModel;
}
