/*
 * Listener registered by Hilt_JourneyLevelActivity that runs the activity's injection method once
 * its context becomes available.
 */
package elravo.care.features.home.view.homefeed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_JourneyLevelActivity$1 implements OnContextAvailableListener {
   final Hilt_JourneyLevelActivity activity;

   Hilt_JourneyLevelActivity$1(Hilt_JourneyLevelActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.injectJourneyLevelActivity();
   }
}
