/*
 * Listener that keeps its Hilt_InjectableActivity and calls that activity's inject on context
 * arrival. It is registered in the activity's constructor.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.injectable;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_InjectableActivity$1 implements OnContextAvailableListener {
  Hilt_InjectableActivity$1(Hilt_InjectableActivity activity) {
    this.activity = activity;
  }

  final Hilt_InjectableActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
