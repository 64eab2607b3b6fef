/*
 * LiveData observer that forwards each emitted list to onLocalSearchResult, together with the
 * query and flag captured when the observer was created.
 */
package elravo.care.features.logging.logs.meal;

import androidx.lifecycle.Observer;

import java.util.List;

public final class MealSearchResultsObserver implements Observer {
   public final int kind;
   public final MealSearchActivity activity;
   public final String query;
   public final boolean flag;

   public MealSearchResultsObserver(MealSearchActivity activity, String query, boolean flag) {
      // Fixed at 1 for every instance and passed unchanged as the first callback argument.
      this.kind = 1;
      this.activity = activity;
      this.query = query;
      this.flag = flag;
   }

   @Override
   public final void onChanged(Object value) {
      MealSearchActivity.onLocalSearchResult(this.kind, this.activity, this.query, this.flag, (List)value);
   }
}
