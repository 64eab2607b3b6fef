/*
 * Listener added by Hilt_ChapterActivity's constructor; when a context becomes available it asks
 * the activity to inject itself.
 */
package elravo.care.features.home.view.homefeed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ChapterActivity$1 implements OnContextAvailableListener {
   final Hilt_ChapterActivity activity;

   Hilt_ChapterActivity$1(Hilt_ChapterActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.injectChapterActivity();
   }
}
