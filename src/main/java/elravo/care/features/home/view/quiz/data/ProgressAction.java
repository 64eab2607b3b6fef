/*
 * Numeric progress states that ProgressItem stores as plain ints through getValue. The codes run
 * from 0 to 3 in declaration order.
 */
package elravo.care.features.home.view.quiz.data;

public enum ProgressAction {
   SELECTED(0),
   NOT_ATTEMPTED(1),
   ANSWERED_CORRECT(2),
   ANSWERED_WRONG(3);

   private final int value;

   private ProgressAction(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
