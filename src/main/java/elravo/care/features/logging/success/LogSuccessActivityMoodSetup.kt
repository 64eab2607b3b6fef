/*
 * Fills five mood slots on the success screen once EmojiCompat is ready, choosing emoji and
 * sometimes labels from the activity's logging type. The type is read twice: an if/else decides
 * slots two and three, then a when decides slots four and five.
 */
package elravo.care.features.logging.success

import android.widget.TextView
import androidx.emoji.text.EmojiCompat
import androidx.emoji.widget.EmojiTextView
import elravo.care.R
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.success.enum_.SmileysEnum

/**
 * Fills the mood emojis and labels for the current logging type once EmojiCompat is ready.
 */
class LogSuccessActivityMoodSetup(
  private val activity: LogSuccessActivity,
) : EmojiCompat.InitCallback() {
  /**
   * EmojiCompat.get().process only works after initialization, which is why every emoji is set
   * inside this callback rather than in the activity's setup.
   */
  override fun onInitialized() {
    // The first slot gets the same emoji for every logging type.
    activity.findViewById<EmojiTextView>(R.id.txtvEmojiFirst).apply {
      setText(EmojiCompat.get().process(SmileysEnum.BLUSH.unicode))
    }
    // Only ACTIVITY changes the labels of slots two and three; every other type changes just the
    // emoji and keeps whatever label text the layout already has.
    if (activity.getLoggingType() == LoggingType.ACTIVITY.value) {
      activity.findViewById<EmojiTextView>(R.id.txtvEmojiSecond).apply {
        setText(EmojiCompat.get().process(SmileysEnum.GRIN.unicode))
      }
      activity.findViewById<EmojiTextView>(R.id.txtvEmojiThird).apply {
        setText(EmojiCompat.get().process(SmileysEnum.RELEIVED.unicode))
      }
      activity.findViewById<TextView>(R.id.txtvMoodSecond).apply {
        text = activity.getString(R.string.mood_energetic)
      }
      activity.findViewById<TextView>(R.id.txtvMoodThird).apply {
        text = activity.getString(R.string.mood_relaxed)
      }
    } else {
      activity.findViewById<EmojiTextView>(R.id.txtvEmojiSecond).apply {
        setText(EmojiCompat.get().process(SmileysEnum.RELEIVED.unicode))
      }
      activity.findViewById<EmojiTextView>(R.id.txtvEmojiThird).apply {
        setText(EmojiCompat.get().process(SmileysEnum.NEUTRAL_FACE.unicode))
      }
    }

    // Example with MEAL: slots two to five become RELEIVED, NEUTRAL_FACE, DROOLING and HUSHED, and
    // labels four and five read hungry and full.
    when (activity.getLoggingType()) {
      LoggingType.ACTIVITY.value -> {
        activity.findViewById<EmojiTextView>(R.id.txtvEmojiFourth).apply {
          setText(EmojiCompat.get().process(SmileysEnum.NEUTRAL_FACE.unicode))
        }
        activity.findViewById<EmojiTextView>(R.id.txtvEmojiFifth).apply {
          setText(EmojiCompat.get().process(SmileysEnum.TIRED.unicode))
        }
        activity.findViewById<TextView>(R.id.txtvMoodFourth).apply {
          text = activity.getString(R.string.mood_okay)
        }
        activity.findViewById<TextView>(R.id.txtvMoodFifth).apply {
          text = activity.getString(R.string.mood_tired)
        }
      }
      LoggingType.MEAL.value -> {
        activity.findViewById<EmojiTextView>(R.id.txtvEmojiFourth).apply {
          setText(EmojiCompat.get().process(SmileysEnum.DROOLING.unicode))
        }
        activity.findViewById<EmojiTextView>(R.id.txtvEmojiFifth).apply {
          setText(EmojiCompat.get().process(SmileysEnum.HUSHED.unicode))
        }
        activity.findViewById<TextView>(R.id.txtvMoodFourth).apply {
          text = activity.getString(R.string.mood_hungry)
        }
        activity.findViewById<TextView>(R.id.txtvMoodFifth).apply {
          text = activity.getString(R.string.mood_full)
        }
      }
      // WATER puts DROOLING in both slots four and five and labels them thirsty and hungry.
      LoggingType.WATER.value -> {
        activity.findViewById<EmojiTextView>(R.id.txtvEmojiFourth).apply {
          setText(EmojiCompat.get().process(SmileysEnum.DROOLING.unicode))
        }
        activity.findViewById<EmojiTextView>(R.id.txtvEmojiFifth).apply {
          setText(EmojiCompat.get().process(SmileysEnum.DROOLING.unicode))
        }
        activity.findViewById<TextView>(R.id.txtvMoodFourth).apply {
          text = activity.getString(R.string.mood_thirsty)
        }
        activity.findViewById<TextView>(R.id.txtvMoodFifth).apply {
          text = activity.getString(R.string.mood_hungry)
        }
      }
      else -> {
        // Any type not matched above gets ANGRY and DISAPPOINTED, and labels four and five are
        // left unchanged.
        activity.findViewById<EmojiTextView>(R.id.txtvEmojiFourth).apply {
          setText(EmojiCompat.get().process(SmileysEnum.ANGRY.unicode))
        }
        activity.findViewById<EmojiTextView>(R.id.txtvEmojiFifth).apply {
          setText(EmojiCompat.get().process(SmileysEnum.DISAPPOINTED.unicode))
        }
      }
    }
  }
}
