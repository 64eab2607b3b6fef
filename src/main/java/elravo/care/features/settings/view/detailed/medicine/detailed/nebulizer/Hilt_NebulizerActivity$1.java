/*
 * Context-available listener that Hilt_NebulizerActivity registers in its constructor; once the
 * activity has a context, it triggers that activity's one-time dependency injection.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_NebulizerActivity$1 implements OnContextAvailableListener {
    final Hilt_NebulizerActivity activity;

    Hilt_NebulizerActivity$1(Hilt_NebulizerActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      activity.injectNebulizerActivityOnce();
    }
}
