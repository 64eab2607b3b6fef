/*
 * Shows one magazine article in a WebView under a collapsing toolbar. onCreate shows a progress
 * dialog the user cannot cancel and wires up the scroll and click listeners. It then reads the
 * article id and uuxid from the intent and, when the id is not empty, asks HomeViewModel to
 * register a like and observes the article lookup. bindArticle turns a MagazineEntity into the
 * header text, an HTML page and a likes label. ArticleChromeClient dismisses the dialog once the
 * page finishes loading, and every exit path sets RESULT_OK.
 */
package elravo.care.features.home.view.magazine

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_homefeed_magazine_article_wv.*

import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.home.realm.entity.MagazineEntity
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.utils.applyDarkMode
import elravo.care.utils.isRtl
import elravo.care.utils.logException
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.startProgressAnimation
import elravo.care.utils.theming.ThemeManager
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.utils.theming.applyImageTint
import app.callbacks2.SwitchingObserver

@AndroidEntryPoint
class HomeFeedMagazineArticleActivity : Hilt_HomeFeedMagazineArticleActivity<HomeViewModel>(),
  View.OnClickListener {

  companion object {
  }

  private lateinit var progressDialog: Dialog
  /**
   * Starts as "0" and is only replaced in bindArticle, so the likeMagazine call in onCreate passes
   * "0" on a fresh creation.
   */
  private var likeCount = "0"
  private var magazineId = ""
  private var magazineUUXID = ""
  private val viewModelObj by viewModels<HomeViewModel>()
  private val handler = Handler(Looper.getMainLooper())

  override fun onBackPressed() {
    // The result is set before super finishes the activity, or the caller would not get it.
    setResult(RESULT_OK)
    super.onBackPressed()
    // The event is sent after super has started finishing the activity, with the article id and
    // current title. Any exception is logged, so an analytics failure cannot break back
    // navigation.
    try {
      val map = HashMap<String, Any>()
      map["id"] = magazineId
      map["Name"] = tvTitle.text
      val wfhv: ElravoAnalytics = ElravoAnalytics()
      wfhv.trackEvent("Magazine Started", map, true)
    } catch (e: Exception) {
      logException(e)
    }
  }

  override fun onClick(v: View?) {
    // Views that are registered as listeners but have no branch here, such as the share views and
    // lay_was_help_ful, do nothing when clicked.
    when (v!!) {
      img_back_blue, img_back -> {
        setResult(RESULT_OK)
        finish()
      }
      // Either answer hides the "was it helpful" prompt and leaves only the matching thumb text
      // visible.
      img_yes -> {
        lay_was_help_ful.visibility = View.GONE
        tvThumbsUp.visibility = View.VISIBLE
        tvThumbsDown.visibility = View.GONE
      }
      img_no -> {
        tvThumbsDown.visibility = View.VISIBLE
        lay_was_help_ful.visibility = View.GONE
        tvThumbsUp.visibility = View.GONE
      }
    }
  }

  override fun getLayoutId() = R.layout.activity_homefeed_magazine_article_wv

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The dialog is shown only while the activity is alive. It stays up until ArticleChromeClient
    // reports full progress.
    progressDialog = Dialog(this, R.style.DialogStyle)
    progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    progressDialog.setContentView(layoutInflater.inflate(R.layout.custom_progress_dialog, null))
    progressDialog.findViewById<ImageView>(R.id.ivProgress).startProgressAnimation()
    progressDialog.setCanceledOnTouchOutside(false)
    progressDialog.setCancelable(false)
    if (!isFinishing && !isDestroyed) {
      progressDialog.show()
    }

    img_share_blue.setInvisible()
    tvShare.setInvisible()
    img_share.setInvisible()
    clapFabWebView.setGone()


    // Above 416 px of scroll the toolbar switches to its compact white state: small view and
    // minute labels, blue back icon and the clap button. At or below 416 px it reverts to the
    // transparent header with share icons.
    nv_scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
      if (scrollY > 416) {
        tvTitle.visibility = View.GONE
        tvTotalViewsSmall.visibility = View.VISIBLE
        tvMinutesSmall.visibility = View.VISIBLE
        img_min_small.visibility = View.VISIBLE
        img_share_blue.setGone()
        tvShare.setGone()
        img_share.setGone()
        clapFabWebView.setVisible()

        img_back_blue.visibility = View.VISIBLE
        img_back.visibility = View.GONE
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.blue))
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))


        tvTitle.alpha = 1F
        tvTotalViewsSmall.alpha = 1F
        tvMinutesSmall.alpha = 1F

      } else {
        tvTitle.visibility = View.VISIBLE
        img_share_blue.setInvisible()
        tvShare.setInvisible()
        img_share.setInvisible()
        clapFabWebView.setGone()

        img_back_blue.visibility = View.GONE
        img_back.visibility = View.VISIBLE
        tvMinutesSmall.visibility = View.GONE
        tvTotalViewsSmall.visibility = View.GONE
        img_min_small.visibility = View.GONE

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        // The alpha grows linearly with scroll, for example scrollY 0 gives 0 and scrollY 5 gives
        // 5 / 666 * 60 ≈ 0.45.
        tvTitle.alpha = scrollY / 666F * 60F
        tvTotalViewsSmall.alpha = scrollY / 666F * 60F
        tvMinutesSmall.alpha = scrollY / 666F * 60F
      }
      // Once the scroll passes 20 px in either direction, the collapsing toolbar's own title is
      // cleared and stays empty.
      if (scrollY > 20 || scrollY < -20) {
        collapsing_toolbar.title = ""
      }
    })
    img_back.setOnClickListener(this)
    img_back_blue.setOnClickListener(this)
    img_share.setOnClickListener(this)
    img_yes.setOnClickListener(this)
    img_no.setOnClickListener(this)
    lay_was_help_ful.setOnClickListener(this)
    tvShare.setOnClickListener(this)
    img_share_blue.setOnClickListener(this)


    // Missing extras become empty strings. An empty id skips both view-model calls below.
    magazineId = intent.getStringExtra("id").orEmpty()

    magazineUUXID = intent.getStringExtra("uuxid").orEmpty()
    wvContent.webChromeClient = ArticleChromeClient()
    wvContent.settings.javaScriptEnabled = true
    applyDarkMode(wvContent)
    if (magazineId != "") {
      viewModelObj.likeMagazine(likeCount, magazineId, magazineUUXID)
      // The article is looked up by uuxid, while magazineId is used as the emptiness check.
      viewModelObj.getMagazineById(magazineUUXID).observe(this, SwitchingObserver(this, 4))
    }

    img_back_blue.applyImageTint(R.color.white)
    img_share_blue.applyImageTint(R.color.white)
    img_yes.applyImageTint(R.color.white)
    img_no.applyImageTint(R.color.white)
    wvContent.applyBackgroundColor(R.color.secondary)

    // The scrim shown when the toolbar collapses uses the theme's secondary colour, matching the
    // WebView background set above.
    val currentTheme = ThemeManager.instance.getThemeColor(this, R.color.secondary)
    collapsing_toolbar.setContentScrimColor(currentTheme)

  }

  inner class ArticleChromeClient : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
      super.onProgressChanged(view, newProgress)

      // Intermediate progress values are ignored, so the dialog closes only when the page reports
      // 100.
      if (newProgress == 100) {
        dismissProgressDialog()
      }
    }
  }

  private fun dismissProgressDialog() {
    // Dismissal is skipped when the activity is finishing or destroyed, mirroring the guard used
    // when showing the dialog.
    if (!isFinishing && !isDestroyed) {
      progressDialog.dismiss()
    }
  }

  internal fun bindArticle(mag_list: MagazineEntity) {

    // The image URL is the fixed storage prefix plus image_media.path, decoded at 250x250 with
    // center crop. Both listener callbacks return false, so Glide handles the result itself.
    Glide.with(this).asBitmap().override(250, 250).centerCrop().load(
      "https://s3.ap-south-1.amazonaws.com/gene-media-manager-new-prod/" + mag_list.image_media?.path
    ).listener(object : RequestListener<Bitmap?> {
      override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<Bitmap?>?,
        isFirstResource: Boolean
      ): Boolean = false

      // The loaded bitmap is not shown here; the request only warms the image cache.
      override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
      ): Boolean = false

    }).submit()
    tvTitle.text = mag_list.title
    web_view_title.text = mag_list.title

    val strbuilder = StringBuilder()
    // The page is assembled as head with the remote stylesheet, then a body tag with dir="rtl"
    // when the layout is right-to-left, then the article's raw HTML and the closing tags.
    strbuilder.append("<HTML><HEAD>" + "<LINK href=\"" + "https://console.app.example/assets/css/therapyandroid.css" + "\" type=\"text/css\" rel=\"stylesheet\"/>" + "</HEAD>")

    if (isRtl())
      strbuilder.append("<body dir=\"rtl\">")
    else
      strbuilder.append("<body>")

    strbuilder.append(mag_list.content + "</body></HTML>")
    // The asset base URL lets relative links in the content resolve against the app's bundled
    // assets.
    wvContent.loadDataWithBaseURL(
      "file:///android_asset/", strbuilder.toString(), "text/html", "UTF-8", null
    )

    lay_views.visibility = View.GONE
    lay_min.visibility = View.GONE
    // The likes row is hidden only when the string form of total_likes is empty. Otherwise,
    // total_likes 12 sets likeCount to "12" and the label to "12 " followed by the
    // engagement_likes string.
    if (mag_list.total_likes.toString() == "") {
      lay_likes.visibility = View.GONE
    } else {
      lay_likes.visibility = View.VISIBLE
      likeCount = mag_list.total_likes.toString()
      tv_web_view_likes.text = mag_list.total_likes.toString() + " " + getString(R.string.engagement_likes)
    }
  }
}
