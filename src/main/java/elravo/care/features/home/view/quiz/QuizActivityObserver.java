/*
 * Routes observed values to one of two static QuizActivity handlers, picking the handler by the
 * type given with the activity at construction. Type 0 expects a Boolean and every other type
 * expects an Integer.
 */
package elravo.care.features.home.view.quiz;

import androidx.lifecycle.Observer;

public final class QuizActivityObserver implements Observer {
   public final int type;
   public final QuizActivity activity;

   public QuizActivityObserver(QuizActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object o) {
      switch (this.type) {
      case 0:
         // The cast must match what the observed source emits; any other type throws
         // ClassCastException before the handler runs.
         QuizActivity.handleBooleanUpdate(this.activity, (Boolean) o);
         return;
      default:
         QuizActivity.handleIntegerUpdate(this.activity, (Integer) o);
         return;
      }
   }
}
