/*
 * Adapts an RxJava error callback to the view model: each received value is cast to Throwable,
 * then the static Companion.postError helper is called with the held view model.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer;

import io.reactivex.functions.Consumer;

public final class DPIREVOLIZERErrorConsumer implements Consumer {
    public final DPIREVOLIZERViewModel viewModel;

    public DPIREVOLIZERErrorConsumer(DPIREVOLIZERViewModel dPIREVOLIZERViewModel) {
        this.viewModel = dPIREVOLIZERViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        final DPIREVOLIZERViewModel model = this.viewModel;
        // A value that is not a Throwable fails this cast with ClassCastException, so the
        // Companion call is never reached.
        Throwable it = (Throwable) obj;
        DPIREVOLIZERViewModel.Companion.postError(model);
    }
}
