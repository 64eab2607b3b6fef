/*
 * Rx consumer that, whatever value it receives, passes its stored list, sync manager and data type
 * to a static GoogleFitSyncingManager step: startSync for variant 0 and continueSync for any other
 * variant.
 */
package app.callbacks3;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import elravo.care.features.googlefit.GoogleFitSyncingManager;
import elravo.care.utils.ElravoSyncingDataType;

public final class FitSyncBooleanConsumer implements Consumer {

    public final int variant;

    public final ArrayList items;

    public final GoogleFitSyncingManager syncManager;

    public final ElravoSyncingDataType dataType;


    @Override
    public final void accept(Object object) {

        // The received object is never read; only the variant chooses the call, so the emitted
        // value serves just as a trigger.
        switch(variant)
        {
            case 0 :
                GoogleFitSyncingManager.startSync(this.items, this.syncManager, this.dataType);
                break;

            default :
                GoogleFitSyncingManager.continueSync(this.items, this.syncManager, this.dataType);
                break;
        }
    }

    public FitSyncBooleanConsumer(ArrayList items, GoogleFitSyncingManager syncManager, ElravoSyncingDataType dataType, int variant)
    {
        this.items = items;
        this.syncManager = syncManager;
        this.dataType = dataType;
        this.variant = variant;
    }



}
