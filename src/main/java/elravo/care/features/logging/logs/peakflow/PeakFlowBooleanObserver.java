/*
 * Single shared LiveData observer for a Boolean on the peak flow screen. It only casts the emitted
 * value, so a non-Boolean value throws ClassCastException.
 */
package elravo.care.features.logging.logs.peakflow;

import androidx.lifecycle.Observer;

public final class PeakFlowBooleanObserver implements Observer {
   /**
    * Holds no state, so one instance can serve every observation.
    */
   public static final PeakFlowBooleanObserver INSTANCE = new PeakFlowBooleanObserver();

   private PeakFlowBooleanObserver() {
   }

   // The observed value is not used.
   @Override
   public final void onChanged(Object value) {
      Boolean flag = (Boolean)value;
      PeakFlowLogActivity.Companion companion = PeakFlowLogActivity.Companion;
   }
}
