/*
 * Forwards observed values to QuizFrontActivity according to the type fixed at construction. Type
 * 0 passes a ChapterEntity to applyChapterEntity. Any other type treats the emission as a signal
 * and launches the quiz activity without reading the value.
 */
package elravo.care.features.home.view.quiz;

import androidx.lifecycle.Observer;

import elravo.care.features.home.realm.entity.ChapterEntity;

public final class QuizFrontActivityObserver implements Observer {
   public final int type;
   public final QuizFrontActivity activity;

   public QuizFrontActivityObserver(QuizFrontActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object o) {
      switch(this.type) {
      case 0:
         QuizFrontActivity.applyChapterEntity(this.activity, (ChapterEntity)o);
         break;
      default:
         QuizFrontActivity activity = this.activity;
         // The cast only checks the emitted type, so true and false both lead to the launch.
         Boolean value = (Boolean)o;
         QuizFrontActivity.launchQuizActivity(activity);
      }

   }
}
