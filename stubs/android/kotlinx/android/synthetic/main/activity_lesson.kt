// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_lesson (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_lesson

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R
import elravo.care.widgets.seekbar.LockableNestedScrollView

/**
 * Looks up each lesson view by id on every read. The plugin's synthetic properties instead cache
 * each lookup per Activity and return a nullable platform type. In this stub, the !! throws
 * NullPointerException at once if the id is missing from the current content view.
 */
val Activity.clFeedback: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clFeedback)!!

val Activity.flLesson: FrameLayout
    get() = findViewById<FrameLayout>(R.id.flLesson)!!

val Activity.flMain: FrameLayout
    get() = findViewById<FrameLayout>(R.id.flMain)!!

val Activity.img_back: ImageView
    get() = findViewById<ImageView>(R.id.img_back)!!

val Activity.img_back_blue: ImageView
    get() = findViewById<ImageView>(R.id.img_back_blue)!!

val Activity.ivLesson: ImageView
    get() = findViewById<ImageView>(R.id.ivLesson)!!

val Activity.lLemojiHolder: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lLemojiHolder)!!

val Activity.lottieBackground: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.lottieBackground)!!

val Activity.nsHome: LockableNestedScrollView
    get() = findViewById<LockableNestedScrollView>(R.id.nsHome)!!

val Activity.rvLessonImageSwipe: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvLessonImageSwipe)!!

val Activity.tvContent: WebView
    get() = findViewById<WebView>(R.id.tvContent)!!

val Activity.tvEmojiDoneTitle: TextView
    get() = findViewById<TextView>(R.id.tvEmojiDoneTitle)!!

val Activity.tvEmojiTitle: TextView
    get() = findViewById<TextView>(R.id.tvEmojiTitle)!!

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

val Activity.vSpace: View
    get() = findViewById<View>(R.id.vSpace)!!

val Activity.vStatusTint: View
    get() = findViewById<View>(R.id.vStatusTint)!!

val Activity.web_view_title: TextView
    get() = findViewById<TextView>(R.id.web_view_title)!!
