/*
 * Context-available listener that Hilt_EditNebulizerActivity registers in its constructor; when
 * the activity receives its context, it asks that activity to run its one-time dependency
 * injection.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_EditNebulizerActivity$1 implements OnContextAvailableListener {
    final Hilt_EditNebulizerActivity activity;

    Hilt_EditNebulizerActivity$1(Hilt_EditNebulizerActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      activity.injectEditNebulizerActivityOnce();
    }
}
