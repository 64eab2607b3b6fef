/*
 * Bridges the activity's context-available event to Hilt: when the context is ready, it calls
 * injectIfNeeded on the owning base activity, which injects at most once.
 */
package elravo.care.features.settings.view.detailed.googlefit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_GoogleFitConnectionActivity$1 implements OnContextAvailableListener {
  Hilt_GoogleFitConnectionActivity$1(Hilt_GoogleFitConnectionActivity activity) {
      this.activity = activity;
  }

  final Hilt_GoogleFitConnectionActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    // 当上下文可用时触发 Hilt 注入。
    activity.injectIfNeeded();
  }
}
