// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_homefeed_magazine_article_wv (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_homefeed_magazine_article_wv

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.CollapsingToolbarLayout
import elravo.care.R
import elravo.care.features.magazine.clapfab.ClapFAB

/**
 * Each property here repeats findViewById on every read and throws through !! as soon as the id is
 * missing from the content view. The plugin's generated code looks views up once, caches them per
 * activity, and returns null for an absent id rather than throwing.
 */
val Activity.clapFabWebView: ClapFAB
    get() = findViewById<ClapFAB>(R.id.clapFabWebView)!!

val Activity.collapsing_toolbar: CollapsingToolbarLayout
    get() = findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)!!

val Activity.img_back: ImageView
    get() = findViewById<ImageView>(R.id.img_back)!!

val Activity.img_back_blue: ImageView
    get() = findViewById<ImageView>(R.id.img_back_blue)!!

val Activity.img_min_small: ImageView
    get() = findViewById<ImageView>(R.id.img_min_small)!!

val Activity.img_no: ImageView
    get() = findViewById<ImageView>(R.id.img_no)!!

val Activity.img_share: ImageView
    get() = findViewById<ImageView>(R.id.img_share)!!

val Activity.img_share_blue: ImageView
    get() = findViewById<ImageView>(R.id.img_share_blue)!!

val Activity.img_yes: ImageView
    get() = findViewById<ImageView>(R.id.img_yes)!!

val Activity.lay_likes: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.lay_likes)!!

val Activity.lay_min: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.lay_min)!!

val Activity.lay_views: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.lay_views)!!

val Activity.lay_was_help_ful: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.lay_was_help_ful)!!

val Activity.nv_scroll: NestedScrollView
    get() = findViewById<NestedScrollView>(R.id.nv_scroll)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

val Activity.tvMinutesSmall: TextView
    get() = findViewById<TextView>(R.id.tvMinutesSmall)!!

val Activity.tvShare: TextView
    get() = findViewById<TextView>(R.id.tvShare)!!

val Activity.tvThumbsDown: TextView
    get() = findViewById<TextView>(R.id.tvThumbsDown)!!

val Activity.tvThumbsUp: TextView
    get() = findViewById<TextView>(R.id.tvThumbsUp)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val Activity.tvTotalViewsSmall: TextView
    get() = findViewById<TextView>(R.id.tvTotalViewsSmall)!!

val Activity.tv_web_view_likes: TextView
    get() = findViewById<TextView>(R.id.tv_web_view_likes)!!

val Activity.web_view_title: TextView
    get() = findViewById<TextView>(R.id.web_view_title)!!

val Activity.wvContent: WebView
    get() = findViewById<WebView>(R.id.wvContent)!!
