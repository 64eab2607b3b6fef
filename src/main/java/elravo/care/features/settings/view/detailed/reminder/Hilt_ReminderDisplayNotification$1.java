/*
 * Context-available callback that calls injectOnce on the owning notification activity. The
 * activity's constructor registers it, so injection waits until a context exists.
 */
package elravo.care.features.settings.view.detailed.reminder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ReminderDisplayNotification$1 implements OnContextAvailableListener {
    final Hilt_ReminderDisplayNotification activity;

    Hilt_ReminderDisplayNotification$1(Hilt_ReminderDisplayNotification activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injectOnce();
    }
}
