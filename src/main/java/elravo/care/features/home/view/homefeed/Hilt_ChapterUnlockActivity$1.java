/*
 * Listener that Hilt_ChapterUnlockActivity registers at construction; once the activity's context
 * is available it runs the activity's one-time injection method.
 */
package elravo.care.features.home.view.homefeed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ChapterUnlockActivity$1 implements OnContextAvailableListener {
   final Hilt_ChapterUnlockActivity activity;

   Hilt_ChapterUnlockActivity$1(Hilt_ChapterUnlockActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.injectChapterUnlockActivity();
   }
}
