/*
 * Callback that receives fetched Google Fit data as lists of models grouped under Long keys.
 */
package elravo.care.features.googlefit;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface IGoogleFitSyncingCallbacks {
    public void onDataFetched(@NotNull Map<Long,ArrayList<GoogleFitDataModel>> dataToBeUploaded);
}
