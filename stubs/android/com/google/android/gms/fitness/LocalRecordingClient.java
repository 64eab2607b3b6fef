// Stand-in for play-services-fitness' LocalRecordingClient (not served): recording runs inside Google
// Play services, which this device does not have, so a subscription fails as the library's does
// there. Not the real library.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.fitness.data.LocalDataType;
import com.google.android.gms.tasks.Task;

public class LocalRecordingClient {
    LocalRecordingClient(Context context) {
    }

    public Task<Void> subscribe(LocalDataType dataType) {
        return NoPlayServices.fail("Fitness.LOCAL_RECORDING_API");
    }
}
