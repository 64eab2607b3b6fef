/*
 * Context-available callback for Hilt_LogBloodSugarActivity, registered in its constructor, that
 * forwards to injectMembers; the injected flag there makes any repeat callback do nothing.
 */
package elravo.care.features.logging.logs.bloodsugar;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LogBloodSugarActivity$InjectionListener implements OnContextAvailableListener {
        final Hilt_LogBloodSugarActivity activity;

        Hilt_LogBloodSugarActivity$InjectionListener(Hilt_LogBloodSugarActivity activity) {
            this.activity = activity;
        }

        @Override()
        public final void onContextAvailable(Context context) {
            activity.injectMembers();
        }
    }
