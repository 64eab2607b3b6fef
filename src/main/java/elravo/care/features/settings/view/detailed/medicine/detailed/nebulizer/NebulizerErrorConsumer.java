/*
 * RxJava Consumer acting as an error handler: each Throwable it receives becomes a postError call,
 * through the companion, on the NebulizerViewModel given at construction.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer;

import io.reactivex.functions.Consumer;

public final class NebulizerErrorConsumer implements Consumer {
    public final NebulizerViewModel viewModel;

    public NebulizerErrorConsumer(NebulizerViewModel nebulizerViewModel) {
        this.viewModel = nebulizerViewModel;
    }

    @Override
    public final void accept(Object value) {
        NebulizerViewModel viewModel = this.viewModel;
        Throwable it = (Throwable) value;
        NebulizerViewModel.Companion.postError(viewModel);
    }
}
