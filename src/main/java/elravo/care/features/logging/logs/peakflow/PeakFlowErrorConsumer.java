/*
 * RxJava error handler that routes a Throwable to the peak flow screen. Kind 0 goes to
 * onNewLogError, and any other kind goes to onUpdateLogError.
 */
package elravo.care.features.logging.logs.peakflow;

import io.reactivex.functions.Consumer;

public final class PeakFlowErrorConsumer implements Consumer {
   // Selects which activity callback receives the error.
   public final int kind;
   public final PeakFlowLogActivity activity;

   public PeakFlowErrorConsumer(PeakFlowLogActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void accept(Object value) {
      // For example, kind 1 or any other nonzero value reaches onUpdateLogError. A value that is
      // not a Throwable fails the cast.
      switch (this.kind) {
         case 0:
            PeakFlowLogActivity.onNewLogError(this.activity, (Throwable)value);
            break;
         default:
            PeakFlowLogActivity.onUpdateLogError(this.activity, (Throwable)value);
      }

   }
}
