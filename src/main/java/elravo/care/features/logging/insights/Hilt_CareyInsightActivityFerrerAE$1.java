/*
 * Links the activity's context-available callback to Hilt_CareyInsightActivityFerrerAE.inject, so
 * member injection happens as soon as the activity has a Context.
 */
package elravo.care.features.logging.insights;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CareyInsightActivityFerrerAE$1 implements OnContextAvailableListener {
  final Hilt_CareyInsightActivityFerrerAE activity;

  Hilt_CareyInsightActivityFerrerAE$1(Hilt_CareyInsightActivityFerrerAE activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
