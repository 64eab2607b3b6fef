/*
 * Context-available callback that makes its activity inject its dependencies once the activity's
 * context exists, through injectIfNeeded so repeat calls do nothing.
 */
package elravo.care.features.settings.view.detailed.medication;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AddMedicationActivity$1 implements OnContextAvailableListener {
   final Hilt_AddMedicationActivity activity;

   Hilt_AddMedicationActivity$1(Hilt_AddMedicationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.injectIfNeeded();
   }
}
