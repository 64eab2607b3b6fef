/*
 * Error callback for an Rx stream that ignores the object it receives and passes its stored view
 * model to SyrupViewModel.Companion.postErrorState.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.syrup;

import io.reactivex.functions.Consumer;

public final class SyrupErrorConsumer implements Consumer {
    public final SyrupViewModel viewModel;

    public SyrupErrorConsumer(SyrupViewModel syrupViewModel) {
        this.viewModel = syrupViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        SyrupViewModel.Companion.postErrorState(this.viewModel);
    }
}
