/*
 * Error callback for an Rx stream that ignores the object it receives and calls postError on its
 * stored TabletViewModel.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.tablet;

import io.reactivex.functions.Consumer;

public final class TabletErrorConsumer implements Consumer {
    public final TabletViewModel viewModel;

    public TabletErrorConsumer(TabletViewModel tabletViewModel) {
        this.viewModel = tabletViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        this.viewModel.postError();
    }
}
