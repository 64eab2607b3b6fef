/*
 * Lets the activity component inject dependencies into a QuizActivity instance.
 */
package elravo.care.features.home.view.quiz;

public interface QuizActivity_GeneratedInjector {
  void injectActivity(QuizActivity quizActivity);
}
