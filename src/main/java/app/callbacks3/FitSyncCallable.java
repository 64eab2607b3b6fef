/*
 * Callable that runs one data-gathering step of GoogleFitSyncingManager on the stored item list,
 * manager and result list: collectSyncData for variant 0 and collectPendingData otherwise.
 */
package app.callbacks3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import elravo.care.features.googlefit.GoogleFitSyncingManager;

public final class FitSyncCallable implements Callable {


    public final int variant;

    public final GoogleFitSyncingManager syncManager;

    public final List items;

    public final ArrayList resultList;

    @Override
    public final Object call() {

        switch(variant)
        {
            case 0 :
                GoogleFitSyncingManager.collectSyncData(this.items, this.syncManager, this.resultList);
                break;

            default :
                GoogleFitSyncingManager.collectPendingData(this.items, this.syncManager, this.resultList);
        }

        // The result is always true; any real output comes through the stored lists and manager
        // passed to the call above.
        return Boolean.valueOf(true);
    }

    public FitSyncCallable(List items, GoogleFitSyncingManager syncManager, ArrayList resultList, int variant)
    {
      this.items = items;
      this.syncManager = syncManager;
      this.resultList = resultList;
      this.variant = variant;

    }



}
