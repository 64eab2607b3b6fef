/*
 * Listener created in Hilt_DailyGoalsCompletedActivity's constructor; when the activity's context
 * becomes available, it calls the activity's guarded injection method.
 */
package elravo.care.features.home.view.homefeed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DailyGoalsCompletedActivity$1 implements OnContextAvailableListener {
   final Hilt_DailyGoalsCompletedActivity activity;

   Hilt_DailyGoalsCompletedActivity$1(Hilt_DailyGoalsCompletedActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.injectDailyGoalsCompletedActivity();
   }
}
