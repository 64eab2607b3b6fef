/*
 * Rx consumer that routes a sync manager's network results back into GoogleFitSyncingManager, one
 * variant per callback. Variants 1 and 3 expect a retrofit Response, 5 a GetPermissionsResponse,
 * and 0, 2, 4 and the default a Throwable. A value of any other type throws ClassCastException.
 */
package app.callbacks3;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.googlefit.GoogleFitSyncingManager;
import elravo.care.features.home.data.GetPermissionsResponse;

public final class FitSyncErrorConsumer implements Consumer {

    public final int variant;

    public final GoogleFitSyncingManager syncManager;


    @Override
    public final void accept(Object object) {


        switch(variant)
        {
            // Variant 0 and the default cast to Throwable but pass only the manager on, so the
            // error's details are not forwarded; variants 2 and 4 pass the Throwable itself.
            case 0:
                Throwable tc = (Throwable) object;
                GoogleFitSyncingManager.onSyncError(this.syncManager);
                break;

            case 1:
                GoogleFitSyncingManager.onSyncResponse(this.syncManager, (Response) object);
                break;

            case 2:
                Throwable tf = (Throwable) object;
                GoogleFitSyncingManager.onSyncFailure(this.syncManager, tf);
                break;

            case 3:
                GoogleFitSyncingManager.onUploadResponse(this.syncManager, (Response) object);
                break;

            case 4:
                Throwable ts = (Throwable) object;
                GoogleFitSyncingManager.onUploadFailure(this.syncManager, ts);
                break;

            case 5:
                GoogleFitSyncingManager.onPermissionsResponse(this.syncManager, (GetPermissionsResponse) object);
                break;

            default :
                Throwable t = (Throwable) object;
                GoogleFitSyncingManager.onRequestError(this.syncManager);
        }

    }

    public FitSyncErrorConsumer(GoogleFitSyncingManager syncManager, int variant)
    {
        this.syncManager = syncManager;
        this.variant = variant;
    }


}
