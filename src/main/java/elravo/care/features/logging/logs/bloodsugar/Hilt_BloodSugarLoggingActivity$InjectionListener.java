/*
 * Context-available callback for Hilt_BloodSugarLoggingActivity, registered in its constructor,
 * that forwards to injectMembers; the injected flag there makes any repeat callback do nothing.
 */
package elravo.care.features.logging.logs.bloodsugar;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_BloodSugarLoggingActivity$InjectionListener implements OnContextAvailableListener {
        final Hilt_BloodSugarLoggingActivity activity;

        Hilt_BloodSugarLoggingActivity$InjectionListener(Hilt_BloodSugarLoggingActivity activity) {
            this.activity = activity;
        }

        @Override()
        public final void onContextAvailable(Context context) {
            activity.injectMembers();
        }
    }
