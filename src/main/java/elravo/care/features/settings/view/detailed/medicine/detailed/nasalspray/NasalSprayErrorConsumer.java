/*
 * RxJava consumer for a failed nasal spray update: it discards the error value and calls the
 * static Companion helper onUpdateFailed with the wrapped NasalSprayViewModel.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray;

import io.reactivex.functions.Consumer;

public final class NasalSprayErrorConsumer implements Consumer {
    public final NasalSprayViewModel viewModel;

    public NasalSprayErrorConsumer(NasalSprayViewModel nasalSprayViewModel) {
        this.viewModel = nasalSprayViewModel;
    }

    @Override
    public final void accept(Object obj) {
        NasalSprayViewModel.Companion.onUpdateFailed(this.viewModel);
    }
}
