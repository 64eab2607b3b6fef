package app.navigation

import android.text.TextUtils
import android.widget.TextView
import androidx.emoji.text.EmojiCompat
import androidx.emoji.widget.EmojiTextView
import elravo.care.features.logging.success.enum_.SmileysEnumSymptoms
import elravo.care.features.settings.view.data.Option
import elravo.care.features.settings.view.data.Schedule

/**
 * Small helpers the screens share for emoji labels, empty-text checks and schedule options.
 */
object OptionHelper {

    /**
     * Shows the emoji through EmojiCompat, which must already be initialized.
     */
    @JvmStatic
    fun setEmoji(unicode: String, view: EmojiTextView) {
        view.text = EmojiCompat.get().process(unicode)
    }

    @JvmStatic
    fun setSmiley(smiley: SmileysEnumSymptoms, emojiCompat: EmojiCompat, view: EmojiTextView) {
        view.text = emojiCompat.process(smiley.unicode)
    }

    @JvmStatic
    fun isEmpty(view: TextView): Boolean = TextUtils.isEmpty(view.text)

    @JvmStatic
    fun isTextEmpty(view: TextView): Boolean = isEmpty(view)

    /**
     * Checks option when the stored schedule type is this schedule's label, adds item to the list,
     * and returns a new option for the next schedule.
     */
    @JvmStatic
    fun addScheduleOption(
        schedule: Schedule,
        durationType: String?,
        option: Option,
        list: ArrayList<Option>,
        item: Option
    ): Option {
        option.checked = durationType == schedule.value
        list.add(item)
        return Option()
    }
}
