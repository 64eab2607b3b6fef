/*
 * Groups quiz questions into four lists, set_0 to set_3. Each list is created empty and never
 * reassigned, so the getters always return the same non-null list. The getters hand out the live
 * ArrayList rather than a copy, so callers add to or read it in place.
 */
package elravo.care.features.home.view.quiz.data;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class QuestionSetsItem {
   @NotNull
   private ArrayList<QuestionItem> set_0 = new ArrayList<>();
   @NotNull
   private ArrayList<QuestionItem> set_1 = new ArrayList<>();
   @NotNull
   private ArrayList<QuestionItem> set_2 = new ArrayList<>();
   @NotNull
   private ArrayList<QuestionItem> set_3 = new ArrayList<>();

   @NotNull
   public final ArrayList<QuestionItem> getSet0() {
      return this.set_0;
   }

   @NotNull
   public final ArrayList<QuestionItem> getSet1() {
      return this.set_1;
   }

   @NotNull
   public final ArrayList<QuestionItem> getSet2() {
      return this.set_2;
   }

   @NotNull
   public final ArrayList<QuestionItem> getSet3() {
      return this.set_3;
   }
}
