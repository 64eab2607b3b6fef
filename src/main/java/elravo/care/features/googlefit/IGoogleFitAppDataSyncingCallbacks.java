package elravo.care.features.googlefit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import elravo.care.utils.ElravoSyncingDataType;

// Facility to Pass synced data
public interface IGoogleFitAppDataSyncingCallbacks {
    // Callback for all data types
    void onDataSynced(@NotNull ElravoSyncingDataType dataType, @NotNull List<GoogleFitDataModel> dataModels);

    // Data grouped under a Long key
    void onGroupedDataReady(@NotNull Map<Long, ArrayList<GoogleFitDataModel>> data);
}
