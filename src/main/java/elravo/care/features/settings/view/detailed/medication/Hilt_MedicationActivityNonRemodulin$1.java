/*
 * Callback that its base activity registers at construction; when the activity's context becomes
 * available it calls injectIfNeeded, whose flag limits injection to one run.
 */
package elravo.care.features.settings.view.detailed.medication;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MedicationActivityNonRemodulin$1 implements OnContextAvailableListener {
   final Hilt_MedicationActivityNonRemodulin activity;

   Hilt_MedicationActivityNonRemodulin$1(Hilt_MedicationActivityNonRemodulin activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.injectIfNeeded();
   }
}
