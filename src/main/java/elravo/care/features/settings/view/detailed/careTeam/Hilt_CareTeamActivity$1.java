/*
 * Calls injectMembers on its Hilt_CareTeamActivity once the activity's context becomes available,
 * which is when CareTeamActivity's fields get injected.
 */
package elravo.care.features.settings.view.detailed.careTeam;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CareTeamActivity$1 implements OnContextAvailableListener {
    final Hilt_CareTeamActivity activity;

    Hilt_CareTeamActivity$1(Hilt_CareTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectMembers();
    }
}
