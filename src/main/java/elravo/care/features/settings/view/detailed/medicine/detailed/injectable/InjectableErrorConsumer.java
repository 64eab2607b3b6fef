/*
 * RxJava consumer that discards the error it receives and passes its InjectableViewModel to the
 * static InjectableViewModel.handleError. Every error therefore has the same effect.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.injectable;

import io.reactivex.functions.Consumer;

public final class InjectableErrorConsumer implements Consumer {

    public final InjectableViewModel viewModel;

    public InjectableErrorConsumer(InjectableViewModel injectableViewModel) {
        this.viewModel = injectableViewModel;
    }

    @Override
    public final void accept(Object obj) {
        InjectableViewModel injectableViewModel = this.viewModel;
        InjectableViewModel.handleError(injectableViewModel);
    }
}
