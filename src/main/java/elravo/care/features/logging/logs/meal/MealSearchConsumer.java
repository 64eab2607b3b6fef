/*
 * RxJava consumer that hands each received value to one of three MealSearchActivity callbacks, as
 * chosen by kind.
 */
package elravo.care.features.logging.logs.meal;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class MealSearchConsumer implements Consumer {
   // Selects which activity callback receives the value.
   public final int kind;
   public final MealSearchActivity activity;

   public MealSearchConsumer(MealSearchActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void accept(Object value) {
      // Kind 0 sends a Throwable to onSearchError, and kind 1 sends a Retrofit Response to
      // onFrequentListLoaded. Any other number, such as 2, sends a Throwable to
      // onFrequentListError. A value of the wrong type throws ClassCastException.
      switch (this.kind) {
         case 0:
            MealSearchActivity.onSearchError(this.activity, (Throwable)value);
            break;
         case 1:
            MealSearchActivity.onFrequentListLoaded(this.activity, (Response)value);
            break;
         default:
            MealSearchActivity.onFrequentListError(this.activity, (Throwable)value);
      }
   }
}
