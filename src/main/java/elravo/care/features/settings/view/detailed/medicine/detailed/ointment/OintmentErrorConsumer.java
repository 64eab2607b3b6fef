/*
 * RxJava Consumer acting as an error handler: each Throwable it receives results in a postError
 * call on the OintmentViewModel supplied at construction.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.ointment;

import io.reactivex.functions.Consumer;

public final class OintmentErrorConsumer implements Consumer {
    public final OintmentViewModel viewModel;

    public OintmentErrorConsumer(OintmentViewModel ointmentViewModel) {
        this.viewModel = ointmentViewModel;
    }

    @Override
    public final void accept(Object value) {
        OintmentViewModel viewModel = this.viewModel;
        Throwable it = (Throwable) value;
        viewModel.postError();
    }
}
