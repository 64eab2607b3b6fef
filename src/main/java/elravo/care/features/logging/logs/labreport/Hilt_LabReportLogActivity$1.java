/*
 * Context listener that triggers the lab report base activity's single member injection once the
 * activity's context is available.
 */
package elravo.care.features.logging.logs.labreport;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LabReportLogActivity$1 implements OnContextAvailableListener {
  Hilt_LabReportLogActivity$1(Hilt_LabReportLogActivity activity) {
    this.outer = activity;
  }

  final Hilt_LabReportLogActivity outer;

  @Override
  public final void onContextAvailable(Context context) {
    outer.injectMembers();
  }
}
