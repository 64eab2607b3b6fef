/*
 * Callback that receives the int index of a clicked quiz progress entry; what the index points to
 * is up to the implementer.
 */
package elravo.care.features.home.view.quiz.listener;

public interface QuizProgressClickListener {
   void onProgressClick(int index);
}
