/*
 * Context listener that runs the generic lab report base activity's one-time member injection as
 * soon as the activity's context becomes available.
 */
package elravo.care.features.logging.logs.labreport.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LogLabReportGenericActivity$1 implements OnContextAvailableListener {
  Hilt_LogLabReportGenericActivity$1(Hilt_LogLabReportGenericActivity activity) {
    this.outer = activity;
  }

  final Hilt_LogLabReportGenericActivity outer;

  @Override
  public final void onContextAvailable(Context context) {
    outer.injectMembers();
  }
}
