/*
 * Context-available listener that Hilt_EditOintmentActivity registers in its constructor; when a
 * context arrives, it starts that activity's one-time dependency injection.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.ointment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_EditOintmentActivity$1 implements OnContextAvailableListener {
    final Hilt_EditOintmentActivity activity;

    Hilt_EditOintmentActivity$1(Hilt_EditOintmentActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      activity.injectEditOintmentActivityOnce();
    }
}
