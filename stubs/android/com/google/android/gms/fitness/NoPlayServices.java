// Part of the play-services-fitness stand-in (not served): the failure every Fitness call gives on a
// device without Google Play services, as the library reports it. Not the real library.
package com.google.android.gms.fitness;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

final class NoPlayServices {
    private NoPlayServices() {
    }

    static <T> Task<T> fail(String api) {
        return Tasks.forException(new ApiException(new Status(new ConnectionResult(ConnectionResult.SERVICE_MISSING),
                "API: " + api + " is not available on this device.")));
    }
}
