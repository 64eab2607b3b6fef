/*
 * Holds its Hilt_EditCaregiverActivity and triggers its injectMembers once the context is
 * available, so EditCaregiverActivity's fields are filled at most once.
 */
package elravo.care.features.settings.view.detailed.careTeam.caregiver;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_EditCaregiverActivity$1 implements OnContextAvailableListener {
    final Hilt_EditCaregiverActivity activity;

    Hilt_EditCaregiverActivity$1(Hilt_EditCaregiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectMembers();
    }
}
