/*
 * Adapts an Observer callback to one of two question fragments, chosen by an integer type fixed at
 * construction. Type 0 targets the image-question fragment and every other type targets the
 * text-question fragment. Two shared instances cover both cases.
 */
package elravo.care.features.home.view.quiz;

import androidx.lifecycle.Observer;

public final class QuestionFragmentObserver implements Observer {
   /**
    * The shared instances carry only the type, so one object can be reused for any number of
    * observers.
    */
   public static final QuestionFragmentObserver IMAGE_QUESTION_OBSERVER = new QuestionFragmentObserver(0);
   public static final QuestionFragmentObserver TEXT_QUESTION_OBSERVER = new QuestionFragmentObserver(1);
   public final int type;

   public QuestionFragmentObserver(int type) {
      this.type = type;
   }

   // The observed value is not used; only the fragment's companion is touched.
   @Override
   public final void onChanged(Object o) {
      // Any type other than 0 reaches the default branch, so 1 is not the only value that selects
      // the text fragment.
      switch (this.type) {
      case 0: {
         // A non-null value that is not a Boolean makes this cast throw ClassCastException; null
         // passes through.
         Boolean value = (Boolean) o;
         ImageQuestionFragment.Companion companion = ImageQuestionFragment.Companion;
         return;
      }
      default: {
         Boolean value = (Boolean) o;
         TextQuestionFragment.Companion companion = TextQuestionFragment.Companion;
         return;
      }
      }
   }
}
