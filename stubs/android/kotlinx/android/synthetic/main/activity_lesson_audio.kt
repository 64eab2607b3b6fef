// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_lesson_audio (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_lesson_audio

import android.app.Activity
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.emoji.widget.EmojiTextView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.ui.PlayerView
import elravo.care.R

/**
 * Looks up each audio-lesson view with a fresh findViewById on every read, with no per-Activity
 * cache like the one the plugin keeps. Where the plugin's platform-typed property would hand back
 * null for an id that is not inflated, this stub's !! throws NullPointerException right away.
 */
val Activity.clock_holder: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clock_holder)!!

val Activity.exoVideoView: PlayerView
    get() = findViewById<PlayerView>(R.id.exoVideoView)!!

val Activity.flMain: FrameLayout
    get() = findViewById<FrameLayout>(R.id.flMain)!!

val Activity.ibPlay: ImageView
    get() = findViewById<ImageView>(R.id.ibPlay)!!

val Activity.ibPlayBottom: ImageView
    get() = findViewById<ImageView>(R.id.ibPlayBottom)!!

val Activity.img_back: ImageView
    get() = findViewById<ImageView>(R.id.img_back)!!

val Activity.img_back_blue: ImageView
    get() = findViewById<ImageView>(R.id.img_back_blue)!!

val Activity.ivThumbnail: ImageView
    get() = findViewById<ImageView>(R.id.ivThumbnail)!!

val Activity.lLemojiHolder: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lLemojiHolder)!!

val Activity.lottieBackground: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.lottieBackground)!!

val Activity.nestedScrollView: NestedScrollView
    get() = findViewById<NestedScrollView>(R.id.nestedScrollView)!!

val Activity.playerVisualizerView: PlayerView
    get() = findViewById<PlayerView>(R.id.playerVisualizerView)!!

val Activity.playerVisualizerViewBottom: PlayerView
    get() = findViewById<PlayerView>(R.id.playerVisualizerViewBottom)!!

val Activity.tvAudioTimer: TextView
    get() = findViewById<TextView>(R.id.tvAudioTimer)!!

val Activity.tvContent: WebView
    get() = findViewById<WebView>(R.id.tvContent)!!

val Activity.tvEmojiDoneTitle: TextView
    get() = findViewById<TextView>(R.id.tvEmojiDoneTitle)!!

val Activity.tvEmojiTitle: TextView
    get() = findViewById<TextView>(R.id.tvEmojiTitle)!!

val Activity.tvReadPosition: TextView
    get() = findViewById<TextView>(R.id.tvReadPosition)!!

val Activity.tvTimeToRead: TextView
    get() = findViewById<TextView>(R.id.tvTimeToRead)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val Activity.txtvEmojiFirst: EmojiTextView
    get() = findViewById<EmojiTextView>(R.id.txtvEmojiFirst)!!

val Activity.txtvEmojiFullScreen: TextView
    get() = findViewById<TextView>(R.id.txtvEmojiFullScreen)!!

val Activity.txtvEmojiSecond: EmojiTextView
    get() = findViewById<EmojiTextView>(R.id.txtvEmojiSecond)!!

val Activity.txtvEmojiThird: EmojiTextView
    get() = findViewById<EmojiTextView>(R.id.txtvEmojiThird)!!

val Activity.web_view_title: TextView
    get() = findViewById<TextView>(R.id.web_view_title)!!
