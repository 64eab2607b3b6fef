/*
 * Bridges the activity's context-available event to injectOnce, so injection runs once a context
 * exists; the context passed in is ignored.
 */
package elravo.care.features.chat.view.preview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PreviewActivityHorizontal$1 implements OnContextAvailableListener {
  Hilt_PreviewActivityHorizontal$1(Hilt_PreviewActivityHorizontal hilt_PreviewActivityHorizontal) {
    this.activity = hilt_PreviewActivityHorizontal;
  }

  final Hilt_PreviewActivityHorizontal activity;

  @Override
  public final void onContextAvailable(Context context) {
    // Further callbacks are harmless because injectOnce injects only the first time.
    activity.injectOnce();
  }
}
