/*
 * Forwards the context-available callback to Hilt_LessonAudioActivity.injectIfNeeded, so the
 * activity is injected once a context exists; the passed context is not used.
 */
package elravo.care.features.home.view.lessons;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class LessonAudioActivityContextListener implements OnContextAvailableListener {
  final Hilt_LessonAudioActivity hostActivity;

  LessonAudioActivityContextListener(Hilt_LessonAudioActivity hostActivity) {
    this.hostActivity = hostActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    hostActivity.injectIfNeeded();
  }
}
