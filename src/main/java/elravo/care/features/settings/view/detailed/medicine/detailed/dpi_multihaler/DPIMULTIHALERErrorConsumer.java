/*
 * Adapts an RxJava error callback to the view model: each received value is cast to Throwable and
 * the held view model's postError is then called with no arguments.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler;

import io.reactivex.functions.Consumer;

public final class DPIMULTIHALERErrorConsumer implements Consumer {
    public final DPIMULTIHALERViewModel viewModel;

    public DPIMULTIHALERErrorConsumer(DPIMULTIHALERViewModel dPIMULTIHALERViewModel) {
        this.viewModel = dPIMULTIHALERViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        final DPIMULTIHALERViewModel model = this.viewModel;
        // A value that is not a Throwable fails this cast with ClassCastException, so postError is
        // never reached.
        Throwable it = (Throwable) obj;
        model.postError();
    }
}
