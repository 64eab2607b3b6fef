/*
 * Context-available listener that Hilt_OintmentActivity registers in its constructor; once the
 * activity has a context, it triggers that activity's one-time dependency injection.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.ointment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_OintmentActivity$1 implements OnContextAvailableListener {
    final Hilt_OintmentActivity activity;

    Hilt_OintmentActivity$1(Hilt_OintmentActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      activity.injectOintmentActivityOnce();
    }
}
