/*
 * Declares a single inject method that takes a QuizFrontActivity, so an implementing component can
 * supply its dependencies.
 */
package elravo.care.features.home.view.quiz;

public interface QuizFrontActivity_GeneratedInjector {
  void inject(QuizFrontActivity quizFrontActivity);
}
