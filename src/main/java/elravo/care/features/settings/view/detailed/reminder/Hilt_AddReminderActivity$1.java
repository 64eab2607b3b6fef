/*
 * Context-available callback that starts the one-time Hilt injection of the owning activity. The
 * activity's constructor registers it, so it fires once that activity gets a context.
 */
package elravo.care.features.settings.view.detailed.reminder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AddReminderActivity$1 implements OnContextAvailableListener {
    final Hilt_AddReminderActivity activity;

    Hilt_AddReminderActivity$1(Hilt_AddReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injectOnce();
    }
}
