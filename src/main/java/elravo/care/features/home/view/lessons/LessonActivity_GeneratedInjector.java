/*
 * Declares the method Hilt's component calls to inject LessonActivity.
 */
package elravo.care.features.home.view.lessons;

public interface LessonActivity_GeneratedInjector {
  void injectLessonActivity(LessonActivity lessonActivity);
}
