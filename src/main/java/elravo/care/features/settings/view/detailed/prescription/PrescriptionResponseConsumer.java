/*
 * RxJava success callback that carries a PrescriptionViewModel and the PrescriptionEntity being
 * sent. Type 0 routes the emitted Retrofit Response to onUpdateResponse; any other type routes it
 * to onAddResponse. In both cases the same entity is passed along.
 */
package elravo.care.features.settings.view.detailed.prescription;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.settings.realm.entity.PrescriptionEntity;

public final class PrescriptionResponseConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                // Both branches cast the value to Response, so anything else emitted here throws
                // ClassCastException.
                PrescriptionViewModel.onUpdateResponse(viewModel, entity, (Response) obj);
                break;
            default:
                PrescriptionViewModel.onAddResponse(viewModel, entity, (Response) obj);
                break;
        }
    }

    public PrescriptionResponseConsumer(PrescriptionViewModel prescriptionViewModel, PrescriptionEntity prescriptionEntity, int type) {
        this.type = type;
        this.viewModel = prescriptionViewModel;
        this.entity = prescriptionEntity;
    }

    public final int type;
    public final PrescriptionViewModel viewModel;
    public final PrescriptionEntity entity;
}
