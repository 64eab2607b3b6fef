/*
 * Once EmojiCompat finishes loading, sets three fixed emoji into the activity's first, second and
 * third emoji views through OptionHelper.setEmoji.
 */
package elravo.care.features.logging.success

import androidx.emoji.text.EmojiCompat
import androidx.emoji.widget.EmojiTextView
import app.navigation.OptionHelper
import elravo.care.R

class LogSuccessActivityEmojiInit4(
  private val activity: LogSuccessActivity,
) : EmojiCompat.InitCallback() {
  /**
   * Views are looked up when the callback fires, so the layout must already be set by then.
   */
  override fun onInitialized() {
    OptionHelper.setEmoji("\ud83d\ude0a", activity.findViewById<EmojiTextView>(R.id.txtvEmojiOne))
    OptionHelper.setEmoji("\ud83d\ude10", activity.findViewById<EmojiTextView>(R.id.txtvEmojiTwo))
    OptionHelper.setEmoji("\ud83d\ude20", activity.findViewById<EmojiTextView>(R.id.txtvEmojiThree))
  }
}
