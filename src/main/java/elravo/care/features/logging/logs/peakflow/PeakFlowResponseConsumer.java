/*
 * RxJava success handler that passes a Retrofit Response, along with the LoggingItem it concerns,
 * to the peak flow screen. The constructor used decides whether the response is treated as an
 * update or as a new log.
 */
package elravo.care.features.logging.logs.peakflow;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.logging.data.LoggingItem;

public final class PeakFlowResponseConsumer implements Consumer {
   // Set by the chosen constructor; selects which activity callback receives the response.
   public final int kind;
   public final LoggingItem item;
   public final PeakFlowLogActivity activity;

   /**
    * The argument order (item, activity) sets kind 0, so accept calls onUpdateLogResponse.
    */
   public PeakFlowResponseConsumer(LoggingItem item, PeakFlowLogActivity activity) {
      this.kind = 0;
      this.item = item;
      this.activity = activity;
   }

   /**
    * The argument order (activity, item) sets kind 1, so accept calls onNewLogResponse. Swapping
    * the arguments at a call site changes which callback runs.
    */
   public PeakFlowResponseConsumer(PeakFlowLogActivity activity, LoggingItem item) {
      this.kind = 1;
      this.activity = activity;
      this.item = item;
   }

   @Override
   public final void accept(Object value) {
      // The value must be a Retrofit Response, or the cast throws ClassCastException.
      switch (this.kind) {
         case 0:
            PeakFlowLogActivity.onUpdateLogResponse(this.item, this.activity, (Response)value);
            break;
         default:
            PeakFlowLogActivity.onNewLogResponse(this.activity, this.item, (Response)value);
      }

   }
}
