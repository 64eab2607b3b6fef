/*
 * Declares the method Hilt's component calls to inject LessonAudioPortraitActivity.
 */
package elravo.care.features.home.view.lessons;

public interface LessonAudioPortraitActivity_GeneratedInjector {
  void injectLessonAudioPortraitActivity(LessonAudioPortraitActivity lessonAudioPortraitActivity);
}
