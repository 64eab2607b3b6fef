/*
 * Listener that the base activity adds in its constructor; when the context is ready it asks the
 * activity to inject itself, which only acts the first time.
 */
package elravo.care.features.settings.view.detailed.medication;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MedicationActivityRemodulin$1 implements OnContextAvailableListener {
   final Hilt_MedicationActivityRemodulin activity;

   Hilt_MedicationActivityRemodulin$1(Hilt_MedicationActivityRemodulin activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.injectIfNeeded();
   }
}
