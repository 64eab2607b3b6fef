package elravo.care.features.settings.view.detailed.medicine.detailed.capsule;

import io.reactivex.functions.Consumer;

/**
 * Forwards Rx errors to the view model; the error itself is ignored.
 */
public final class CapsuleErrorConsumer implements Consumer<Throwable> {
    public final CapsuleViewModel viewModel;

    public CapsuleErrorConsumer(final CapsuleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(final Throwable error) {
        // Every error, of any type, leads to the same onErrorResponse call and is not rethrown.
        CapsuleViewModel.Companion.onErrorResponse(viewModel);
    }
}
