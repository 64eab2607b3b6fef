/*
 * Rx consumer that passes a retrofit Response, together with the stored LiveData and HomeRepo, to
 * HomeRepo.onFetchResponse for variant 0 or to onUpdateResponse for any other variant.
 */
package app.home.callback;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.home.repo.HomeRepo;

public final class HomeRepoConsumer implements Consumer {

    public final MutableLiveData liveData;
    public final HomeRepo repo;
    public final int variant;

    public HomeRepoConsumer(MutableLiveData mutableLiveData, HomeRepo homeRepo, int i) {
        this.variant = i;
        this.liveData = mutableLiveData;
        this.repo = homeRepo;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                // Both variants expect a Response; an error value here would fail the cast.
                HomeRepo.onFetchResponse(this.liveData, this.repo, (Response) obj);
                return;
            default:
                HomeRepo.onUpdateResponse(this.liveData, this.repo, (Response) obj);
                return;
        }
    }
}
