/*
 * Once the activity's context is available, calls injectMembers on its Hilt_DoctorScanActivity so
 * that DoctorScanActivity's fields are injected at most once.
 */
package elravo.care.features.settings.view.detailed.careTeam.doctor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DoctorScanActivity$1 implements OnContextAvailableListener {
    final Hilt_DoctorScanActivity activity;

    Hilt_DoctorScanActivity$1(Hilt_DoctorScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectMembers();
    }
}
