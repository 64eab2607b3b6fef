package elravo.care.features.settings.view.detailed.medicine.detailed.dpi;

import io.reactivex.functions.Consumer;

/**
 * Forwards Rx errors to the view model; the error itself is ignored.
 */
public final class DPIErrorConsumer implements Consumer<Throwable> {
    public final DPIViewModel viewModel;

    public DPIErrorConsumer(final DPIViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(final Throwable error) {
        // Every error, of any type, leads to the same onDpiUpdateFailed call and is not rethrown.
        viewModel.onDpiUpdateFailed();
    }
}
