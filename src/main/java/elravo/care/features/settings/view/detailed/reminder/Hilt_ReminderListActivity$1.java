/*
 * Context-available callback that calls injectOnce on the owning list activity. The activity
 * registers it from its constructor.
 */
package elravo.care.features.settings.view.detailed.reminder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ReminderListActivity$1 implements OnContextAvailableListener {
    final Hilt_ReminderListActivity activity;

    Hilt_ReminderListActivity$1(Hilt_ReminderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injectOnce();
    }
}
