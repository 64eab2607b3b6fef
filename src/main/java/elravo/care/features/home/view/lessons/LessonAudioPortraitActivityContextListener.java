/*
 * Forwards the context-available callback to Hilt_LessonAudioPortraitActivity.injectIfNeeded, so
 * injection happens as soon as a context exists; the context argument is not read.
 */
package elravo.care.features.home.view.lessons;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class LessonAudioPortraitActivityContextListener implements OnContextAvailableListener {
  final Hilt_LessonAudioPortraitActivity hostActivity;

  LessonAudioPortraitActivityContextListener(Hilt_LessonAudioPortraitActivity hostActivity) {
    this.hostActivity = hostActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    hostActivity.injectIfNeeded();
  }
}
