/*
 * Waits for the activity's context to become available and then calls injectMembers on its
 * Hilt_AddDoctorActivity, which fills AddDoctorActivity's fields.
 */
package elravo.care.features.settings.view.detailed.careTeam.doctor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AddDoctorActivity$1 implements OnContextAvailableListener {
    final Hilt_AddDoctorActivity activity;

    Hilt_AddDoctorActivity$1(Hilt_AddDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectMembers();
    }
}
