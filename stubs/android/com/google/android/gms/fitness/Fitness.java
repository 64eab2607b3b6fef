// Stand-in for play-services-fitness' Fitness entry point (not served). Not the real library.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

public class Fitness {
    private Fitness() {
    }

    /** Needs a signed-in account, as the library does. */
    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        Preconditions.checkNotNull(account);
        return new HistoryClient(context, account);
    }
}
