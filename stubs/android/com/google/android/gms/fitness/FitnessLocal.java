// Stand-in for play-services-fitness' FitnessLocal entry point (not served). Not the real library.
package com.google.android.gms.fitness;

import android.content.Context;

public class FitnessLocal {
    private FitnessLocal() {
    }

    public static LocalRecordingClient getLocalRecordingClient(Context context) {
        return new LocalRecordingClient(context);
    }
}
