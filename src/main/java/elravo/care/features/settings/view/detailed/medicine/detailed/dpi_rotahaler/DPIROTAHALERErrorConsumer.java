/*
 * RxJava consumer that passes its DPIROTAHALERViewModel to
 * DPIROTAHALERViewModel.Companion.setErrorState on each call.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler;

import io.reactivex.functions.Consumer;

public final class DPIROTAHALERErrorConsumer implements Consumer {

    public final DPIROTAHALERViewModel viewModel;

    public DPIROTAHALERErrorConsumer(DPIROTAHALERViewModel dPIROTAHALERViewModel) {
        this.viewModel = dPIROTAHALERViewModel;
    }

    @Override
    public final void accept(Object obj) {
        DPIROTAHALERViewModel dPIROTAHALERViewModel = this.viewModel;
        DPIROTAHALERViewModel.Companion.setErrorState(dPIROTAHALERViewModel);
    }
}
