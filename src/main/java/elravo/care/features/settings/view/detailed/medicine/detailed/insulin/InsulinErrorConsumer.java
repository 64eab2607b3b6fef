/*
 * RxJava consumer that ignores the received error and calls publishError on its InsulinViewModel.
 * The error value itself never reaches the view model.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.insulin;

import io.reactivex.functions.Consumer;

public final class InsulinErrorConsumer implements Consumer {

    public final InsulinViewModel viewModel;

    public InsulinErrorConsumer(InsulinViewModel insulinViewModel) {
        this.viewModel = insulinViewModel;
    }

    @Override
    public final void accept(Object obj) {
        InsulinViewModel insulinViewModel = this.viewModel;
        insulinViewModel.publishError();
    }
}
