/*
 * Triggers injectMembers on its Hilt_DoctorActivity when the activity's context becomes available,
 * so DoctorActivity's fields are injected during onCreate.
 */
package elravo.care.features.settings.view.detailed.careTeam.doctor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DoctorActivity$1 implements OnContextAvailableListener {
    final Hilt_DoctorActivity activity;

    Hilt_DoctorActivity$1(Hilt_DoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectMembers();
    }
}
