/*
 * Listener registered by Hilt_AQIActivity that triggers its one-time injection when the activity's
 * context becomes available.
 */
package elravo.care.features.home.view.aqi;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AQIActivity$1 implements OnContextAvailableListener {
   final Hilt_AQIActivity activity;

   Hilt_AQIActivity$1(Hilt_AQIActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.injectAQIActivity();
   }
}
