/*
 * RxJava error consumer that ignores the error object. It passes its stored BAIViewModel to the
 * companion's onUpdateError handler, so the handler sees that an update failed but not why.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bai;

import io.reactivex.functions.Consumer;

public final class BAIErrorConsumer implements Consumer {
    public final BAIViewModel viewModel;

    public BAIErrorConsumer(BAIViewModel BAIViewModel) {
        this.viewModel = BAIViewModel;
    }

    @Override
    public final void accept(Object error) {
        BAIViewModel.Companion.onUpdateError((BAIViewModel)this.viewModel);
    }
}
