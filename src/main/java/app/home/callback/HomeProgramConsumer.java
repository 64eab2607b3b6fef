/*
 * Rx consumer for a patient-program request in HomeRepo. Variant 0 takes the retrofit Response and
 * hands it, with the repo, the program entity and the LiveData, to onProgramResponse. Any other
 * variant treats the value as a Throwable and calls onProgramError with the same three objects but
 * not the error.
 */
package app.home.callback;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.home.realm.entity.PatientProgramDataEntity;
import elravo.care.features.home.repo.HomeRepo;

public final class HomeProgramConsumer implements Consumer {

    public final HomeRepo repo;
    public final PatientProgramDataEntity programData;
    public final MutableLiveData liveData;

    public final int variant;

    public HomeProgramConsumer(HomeRepo homeRepo, PatientProgramDataEntity patientProgramDataEntity, MutableLiveData mutableLiveData, int i) {
        this.variant = i;
        this.repo = homeRepo;
        this.programData = patientProgramDataEntity;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                HomeRepo.onProgramResponse(this.repo, this.programData, this.liveData, (Response) obj);
                return;
            default:
                HomeRepo homeRepo = this.repo;
                PatientProgramDataEntity patientProgramDataEntity = this.programData;
                MutableLiveData mutableLiveData = this.liveData;
                // The cast requires an error to have arrived; a value that is not a Throwable
                // throws ClassCastException before onProgramError runs.
                Throwable th = (Throwable) obj;
                HomeRepo.onProgramError(homeRepo, patientProgramDataEntity, mutableLiveData);
                return;
        }
    }
}
