/*
 * Sends observed Boolean values to ResultFragment according to the type fixed at construction.
 * Type 0 hands the value to onSubmitResult. Any other type ignores the value and calls
 * finishWithResult.
 */
package elravo.care.features.home.view.quiz;

import androidx.lifecycle.Observer;

public final class ResultFragmentObserver implements Observer {
   public final int type;
   public final ResultFragment fragment;

   public ResultFragmentObserver(ResultFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object o) {
      switch(this.type) {
      case 0:
         // A non-Boolean emission throws ClassCastException here, before onSubmitResult is
         // reached.
         ResultFragment.onSubmitResult(this.fragment, (Boolean)o);
         break;
      default:
         ResultFragment fragment = this.fragment;
         Boolean value = (Boolean)o;
         ResultFragment.finishWithResult(fragment);
      }

   }
}
