/*
 * Links the activity's context-available callback to Hilt_CareyInsightActivity.inject, so member
 * injection runs as soon as a Context exists.
 */
package elravo.care.features.logging.insights;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CareyInsightActivity$1 implements OnContextAvailableListener {
  final Hilt_CareyInsightActivity activity;

  Hilt_CareyInsightActivity$1(Hilt_CareyInsightActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
