/*
 * Context-available callback for Hilt_BloodSugarLowTimerActivity, registered in its constructor,
 * that forwards to injectMembers; the injected flag there makes any repeat callback do nothing.
 */
package elravo.care.features.logging.logs.bloodsugar.lowbloodsugar;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_BloodSugarLowTimerActivity$InjectionListener implements OnContextAvailableListener {
        final Hilt_BloodSugarLowTimerActivity activity;

        Hilt_BloodSugarLowTimerActivity$InjectionListener(Hilt_BloodSugarLowTimerActivity activity) {
            this.activity = activity;
        }

        @Override()
        public final void onContextAvailable(Context context) {
            activity.injectMembers();
        }
    }
