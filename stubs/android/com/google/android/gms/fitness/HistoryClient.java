// Stand-in for play-services-fitness' HistoryClient (not served): reads go to Google Play services,
// which this device does not have, so they fail as the library's do there. Not the real library.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;

public class HistoryClient {
    HistoryClient(Context context, GoogleSignInAccount account) {
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        return NoPlayServices.fail("Fitness.HISTORY_API");
    }
}
