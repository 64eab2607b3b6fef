/*
 * RxJava consumer for failures: it ignores whatever value arrives and calls postError on the
 * wrapped MDIViewModel.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.mdi;

import io.reactivex.functions.Consumer;

public final class MDIErrorConsumer implements Consumer {
    public final MDIViewModel viewModel;

    public MDIErrorConsumer(MDIViewModel mDIViewModel) {
        this.viewModel = mDIViewModel;
    }

    @Override
    public final void accept(Object obj) {
        this.viewModel.postError();
    }
}
