/*
 * Context-available callback for Hilt_BloodSugarLowActivity, registered in its constructor, that
 * forwards to injectMembers; the injected flag there makes any repeat callback do nothing.
 */
package elravo.care.features.logging.logs.bloodsugar.lowbloodsugar;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_BloodSugarLowActivity$InjectionListener implements OnContextAvailableListener {
        final Hilt_BloodSugarLowActivity activity;

        Hilt_BloodSugarLowActivity$InjectionListener(Hilt_BloodSugarLowActivity activity) {
            this.activity = activity;
        }

        @Override()
        public final void onContextAvailable(Context context) {
            activity.injectMembers();
        }
    }
