/*
 * Puts a bitmap into an image view of one lesson screen and paints a view with an opaque colour
 * sampled from that bitmap. The kind value selects the screen (0 LessonActivity, 1
 * LessonAudioPortraitActivity, anything else LessonVideoPortraitActivity), and the activity passed
 * in must match it or the cast throws.
 */
package elravo.care.features.home.view.lessons

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.clevertap.android.sdk.customviews.SquareImageView
import elravo.care.R
import elravo.care.base.BaseActivity

class BitmapTintRunnable(
  private val activity: BaseActivity<*>,
  private val bitmap: Bitmap,
  private val kind: Int,
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        val a = activity as LessonActivity
        (a.findViewById<android.view.View>(R.id.ivLesson) as SquareImageView).setImageBitmap(bitmap)
        // getPixel throws for coordinates outside the bitmap, so this needs a bitmap of at least
        // 2x2; Color.rgb drops the alpha, so a sampled 0x80FF0000 becomes 0xFFFF0000.
        val color = bitmap.getPixel(1, 1)
      a.findViewById<android.view.View>(R.id.vStatusTint)
      .setBackgroundColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)))
      }
      1 -> {
        val a = activity as LessonAudioPortraitActivity
        (a.findViewById<android.view.View>(R.id.ivThumbnail) as ImageView).setImageBitmap(bitmap)
        // Sampling (10, 10) needs a bitmap of at least 11x11.
        val color = bitmap.getPixel(10, 10)
      (a.findViewById<android.view.View>(R.id.ivThumbnail) as ImageView)
      .setBackgroundColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)))
      }
      else -> {
        val a = activity as LessonVideoPortraitActivity
        (a.findViewById<android.view.View>(R.id.ivThumbnail) as ImageView).setImageBitmap(bitmap)
        val color = bitmap.getPixel(10, 10)
      (a.findViewById<android.view.View>(R.id.ivThumbnail) as ImageView)
      .setBackgroundColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)))
      }
    }
  }
}
