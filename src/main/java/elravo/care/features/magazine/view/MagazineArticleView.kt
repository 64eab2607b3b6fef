/*
 * Shows one magazine article. The article comes from a deep-link id or from a serialized argument.
 * For a deep link, the locally stored copy is tried first, then fetchTrendingArticles.
 * loadArticleContent then fills the images, HTML body and counters. Claps raise
 * userCurrentTotalLikes and are saved locally at once, but they reach the server only when the
 * reader leaves, through the back-press callback or the destination listener, both gated by
 * isFabClicked. Yes/no votes and sharing go through the view model and act on its LiveData
 * replies. onStart and onStop attach and detach the destination listener, and a one-shot
 * three-second timer started in onCreate is disposed in onDestroy.
 */
package elravo.care.features.magazine.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.util.Base64
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.clevertap.android.sdk.Utils
import com.clevertap.android.sdk.customviews.SquareImageView
import com.google.android.material.appbar.CollapsingToolbarLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import app.callbacks4.MagazineArticleDestinationListener
import app.callbacks4.MagazineArticleTimedConsumer
import app.callbacks4.MagazineBackClickListener
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.coachmarks.library.Spotlight
import elravo.care.coachmarks.library.CoachmarkTarget as CoachMarkTarget
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.magazine.clapfab.ClapFAB
import elravo.care.features.magazine.entity.MagazineProgressResponseData
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.applyDarkMode
import elravo.care.utils.createAlertDialog
import elravo.care.utils.formatSeconds
import elravo.care.utils.isRtl
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.postDelayedTask
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.theming.ThemeManager
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.utils.theming.applyImageTint
import elravo.care.utils.theming.tintCompoundDrawables

/**
 * Serves as the click listener for every back, share and vote view; onClick tells them apart by
 * identity.
 */
class MagazineArticleView : Hilt_MagazineArticleView<MagazineViewModel>(), View.OnClickListener {
    /**
     * The article on screen; it stays null until a deep-link lookup or the argument supplies it,
     * and several handlers below dereference it with !!.
     */
    var magazineTrendingDataRealm: MagazineTrendingDataRealm? = null
        private set
    private var animShow: Animation? = null
    private var animHide: Animation? = null

    var spotlight: Spotlight? = null
    private var type = 0
    private var category: String? = null
    private var Total_Likes = 0
    private lateinit var progressDialog: Dialog
    private val viewModelObj: MagazineViewModel by activityViewModels()
    /**
     * The stored clap count from the local progress record, copied by applyProgressData only
     * before the first clap; it is the base of the likes label.
     */
    private var likeCountInitial = 0
    /**
     * The same stored count, used as the base of the clap total saved locally.
     */
    private var userLikeCountInitial = 0
    private var userTotalLikesInitial = 0
    /**
     * Claps made on this screen; only the counting clap listener raises it, and it is the number
     * submitPendingLikes sends.
     */
    private var userCurrentTotalLikes = 0
    private var setLikedDot = false
    /**
     * The host activity when it implements SourceMagazineArticle; it is set in onAttach, and
     * otherwise stays null so notifications are skipped.
     */
    private var sourceMagazineArticle: SourceMagazineArticle? = null
    private var vib: Vibrator? = null
    /**
     * Handle to the three-second view timer, kept so onDestroy can cancel it if the reader leaves
     * earlier.
     */
    private var viewTimerDisposable: Disposable? = null

    /**
     * Reports a view with zero claps and no vote; any exception from the call is swallowed.
     * Reached through the companion wrapper.
     */
    private fun recordArticleView() {
        try {
            viewModel.likeArticle(magazineTrendingDataRealm?.id.toString(), "0", "")
        } catch (ex : Exception){

        }
    }

    /**
     * Built once per fragment so the same instance can be added in onStart and removed in onStop
     * or on back press.
     */
    private val destinationChangeListener = MagazineArticleDestinationListener(this)

    /**
     * Runs on navigation to any destination other than this fragment, and only after at least one
     * clap. It sends the pending claps, and on a 200 from getArticleCount it stores total_likes
     * plus those claps as the article's like total. Dialog destinations are read as
     * DialogFragmentNavigator destinations; every other kind must be a fragment destination or the
     * cast fails.
     */
    private fun handleDestinationChanged(
        controller: NavController,
        destination: NavDestination
    ) {
        val name = if (destination is DialogFragmentNavigator.Destination) {
            destination.className
        } else {
            (destination as FragmentNavigator.Destination).className
        }
        if (name != MagazineArticleView::class.java.name && isFabClicked) {
            submitPendingLikes()

            // A snapshot taken now, so the number added on the 200 reply is fixed at this moment.
            val userCurrentTotalLikes = userCurrentTotalLikes

            observeLiveData(this, viewModel.getArticleCount()) { it ->
                when (it) {
                    // Example: total_likes 40 and 3 claps made here store 43.
                    200 -> {
                        viewModel.updateArticleRead(
                            magazineTrendingDataRealm!!.id,
                            magazineTrendingDataRealm!!.total_likes!! +
                                    userCurrentTotalLikes
                        )
                    }

                }
            }
        }
    }



    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }

    override fun getViewModel(): MagazineViewModel = viewModelObj

    /**
     * The second clap listener handles side effects. It ends the coach mark, posts the Liked event
     * only before the first clap, vibrates for 50 ms and saves the running total locally.
     */
    private val listener: ClapFAB.OnClapListener = object : ClapFAB.OnClapListener {
        @SuppressLint("SetTextI18n")
        override fun onClap(clapFab: ClapFAB) {
            dismissCoachMark()
            if (!isFabClicked) {
                viewModel.postArticleEvent("Magazine Liked", null)
            }
            markFabClicked()
            vib!!.vibrate(50)
            // Keep the stored like count in step with the claps made on this screen
            setLikedDot = true
            // Example: 3 stored claps plus 2 made here saves 5; applyProgressData then keeps the
            // initial counts at 3 because isFabClicked is set.
            saveUserLikeCount(userLikeCountInitial + userCurrentTotalLikes)
        }
    }

    /**
     * Hides the likes label for a zero or negative count; otherwise it shows the count followed by
     * the likes label text.
     */
    private fun updateLikesCount(i: Int) {
        if (i <= 0) {
            requireView().findViewById<TextView>(R.id.tv_web_view_likes).setGone()
        } else {
            requireView().findViewById<TextView>(R.id.tv_web_view_likes).apply {
                setVisible()
                text = "$i ${getString(R.string.articles_likes_label)}"
            }
        }
    }

    private fun saveUserLikeCount(count: Int) {
        // Requires a loaded article; the !! throws before the view model is called otherwise.
        viewModel.updateUserLikeCount(magazineTrendingDataRealm?.id!!, count)
    }

    /**
     * Becomes true on the first clap and is never reset. Because of this, the Liked event is
     * posted once, and leaving the screen sends claps only after at least one clap.
     */
    var isFabClicked = false
        private set

    fun markFabClicked() {
        isFabClicked = true
    }

    /**
     * A tap on the like coach mark's overlay claps the button beneath it.
     */
    fun onLikeFabClicked() {
        ClapFAB.onFabClicked(requireView().findViewById(R.id.clapFabWebView))
    }

    /**
     * Set only by a share tap and cleared by the title observer, so titles that arrive without a
     * share request do not open the chooser.
     */
    var isShareLink = false
        private set

    fun clearShareLink() {
        isShareLink = false
    }

    /**
     * Wires the screen: it themes views, loads the article from the arguments and reads type and
     * category for later notifications. It then attaches click, scroll and clap listeners, starts
     * the share observer and, when the flags allow, the coach mark.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as BaseActivity<*>).setSupportActionBar(toolbar)
        view.findViewById<View>(R.id.fab)
        // The helpful question starts visible with both thumbs hidden until applyProgressData
        // reads the stored answer.
        requireView().findViewById<ConstraintLayout>(R.id.lay_was_help_ful).setVisibility(View.VISIBLE)
        requireView().findViewById<TextView>(R.id.tvThumbsDown).setVisibility(View.GONE)
        requireView().findViewById<TextView>(R.id.tvThumbsUp).setVisibility(View.GONE)
        requireView().findViewById<ImageView>(R.id.img_back_blue)
            .applyImageTint(R.color.color_000000)
        requireView().findViewById<ImageView>(R.id.img_share_blue).applyImageTint(R.color.color_000000)

        requireView().findViewById<TextView>(R.id.tvLikeUnlikeMessage).tintCompoundDrawables(R.color.color_000000)
        requireView().findViewById<TextView>(R.id.tvThumbsDown).tintCompoundDrawables(R.color.color_000000)
        requireView().findViewById<TextView>(R.id.tvThumbsUp).tintCompoundDrawables(R.color.color_000000)

        requireView().findViewById<ImageView>(R.id.img_yes).applyImageTint(R.color.color_000000)
        requireView().findViewById<ImageView>(R.id.img_no).applyImageTint(R.color.color_000000)
        requireView().findViewById<WebView>(R.id.tv_webview_content)
            .applyBackgroundColor(R.color.white)
        requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
            .setContentScrimColor(ThemeManager.getThemeColor(requireContext(), R.color.white))
        // A deep-link id takes priority over a serialized article; when neither argument is
        // present, nothing is loaded.
        val trendingdata = arguments?.getSerializable("EXTRA_TRENDING_DATA")
        val deepLinkData = arguments?.getString("ARTICLE_DEEPLINK_DATA")
        when {
            deepLinkData != null -> {

                val articleId: String = deepLinkData

                // A non-numeric id makes toInt throw, which lands in the catch and shows the error
                // dialog.
                try {

                    viewModel.getTrendingFromRealm(articleId.toInt())
                        .observe(viewLifecycleOwner) {
                            // The locally stored copy is used only when it has content. Otherwise
                            // the article is fetched by id, and an empty result there also shows
                            // the error dialog.
                            if (!it.content.isNullOrEmpty()) {
                                magazineTrendingDataRealm = it
                                loadArticleContent()
                            } else {
                                viewModel.fetchTrendingArticles(articleId.toInt()).observe(
                                    viewLifecycleOwner
                                ) { article ->
                                    if (!article?.content.isNullOrEmpty()) {
                                        magazineTrendingDataRealm = article
                                        loadArticleContent()
                                    } else {
                                        showDeeplinkErrorDialog()
                                    }
                                }
                            }
                        }
                } catch (e: Exception) {
                    showDeeplinkErrorDialog()
                }

            }
            trendingdata != null -> {
                // A serialized value of another type gives null through as?, leaving the screen
                // without content.
                magazineTrendingDataRealm =
                        arguments?.getSerializable("EXTRA_TRENDING_DATA") as? MagazineTrendingDataRealm
                if (magazineTrendingDataRealm != null) loadArticleContent()
            }
        }
        // getInt returns 0 when the key is missing; the !! throws only when there are no arguments
        // at all.
        type = arguments?.getInt("EXTRA_ARTICLE_TYPE")!!
        category = arguments?.getString("EXTRA_CATEGORY_EXERCISES")
        requireView().findViewById<ImageView>(R.id.img_back).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.img_share).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.lay_was_help_ful).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.img_yes).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.img_no).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvShare).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.img_back_blue).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.img_share_blue).setOnClickListener(this)
        animShow = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.show_feed_back
        )
        animHide = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.hide_feed_back
        )
        vib = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        requireView().findViewById<NestedScrollView>(R.id.nv_scroll).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                // Show the article title on the toolbar once the header has scrolled under it
                toolbar.title = if (scrollY > toolbar.height) magazineTrendingDataRealm?.title else ""
            }
        )
        // The counting clap listener adds one to userCurrentTotalLikes on each clap. It refreshes
        // the likes label with the stored count plus this screen's claps and sets the button to
        // the same total. Claps count only while the article's like_count is at most 50, and the
        // !! needs the article and its like_count to be present.
        requireView().findViewById<ClapFAB>(R.id.clapFabWebView)
            .addOnClapListener(object : ClapFAB.OnClapListener {
                override fun onClap(clapFab: ClapFAB) {
                    if (magazineTrendingDataRealm?.like_count!! <= 50) {
                        userCurrentTotalLikes += 1
                        // Example: 4 stored claps and 2 made here show 6.
                        updateLikesCount(likeCountInitial + userCurrentTotalLikes)
                        requireView().findViewById<ClapFAB>(R.id.clapFabWebView).setClapCount(
                            userCurrentTotalLikes + userLikeCountInitial
                        )
                    }
                }


            })



        requireView().findViewById<ClapFAB>(R.id.clapFabWebView).prepare()


        requireView().findViewById<ClapFAB>(R.id.clapFabWebView)
            .addOnClapListener(listener)


        requireView().findViewById<ProgressBar>(R.id.progressPreview).setGone()
        // A share tap sets isShareLink before calling trackArticleView. A non-null string that
        // arrives while the flag is set goes out as plain-text ACTION_SEND through a chooser. The
        // spinner is hidden on every emission, whether or not a share was pending.
        observeLiveData(this, viewModel.fetchArticleTitle(), { progressString ->
            if (progressString != null && isShareLink) {
                clearShareLink()
                requireView().findViewById<ProgressBar>(R.id.progressPreview).setGone()
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, progressString)
                startActivity(Intent.createChooser(intent, "Share link using"))
            } else {
                requireView().findViewById<ProgressBar>(R.id.progressPreview)
                    .setGone()
            }
        })
        // The coach mark is shown only when the ECM flag is on and the magazine flag is off;
        // ecmRefresh first records it as shown.
        if (AppFlagsUtil.isEcmEnabled() &&
            !AppFlagsUtil.isMagazineEnabled()
        ) {
            ecmRefresh()
            showCoachMark()
        }
    }

    private fun ecmRefresh() {
        // Appends the magazine key to the comma-separated list of shown coach marks, then resets
        // the chat.
        AppFlagsUtil.pref.setShownCoachMarks(AppFlagsUtil.pref.getShownCoachMarks() + ",magazine")
        viewModel.resetChat()
    }

    private fun showCoachMark() {
        // Waits one second, then posts to the overlay view so the spotlight anchors to it after
        // layout. The spotlight has a single target, the clap button overlay.
        postDelayedTask(this, 1000) {
            val targets = ArrayList<CoachMarkTarget>()
            val likeFabCoachMark = requireView().findViewById<View>(R.id.viewFabButtonOverlapping)
            likeFabCoachMark.post {
                // Highlight the clap button for readers who have not seen this coach mark
                val firstTarget = CoachMarkTarget.Builder()
                    .anchorToView(likeFabCoachMark)
                    .setListener(CoachMarkTargetListener())
                    .build()
                targets.add(firstTarget)
                spotlight = Spotlight.Builder(requireActivity())
                    .setTargets(targets)
                    .setOnSpotlightListener(CoachMarkSpotlightListener())
                    .build()
                spotlight?.start()
            }
        }
    }

    /**
     * Runs on every clap and in onStop. It needs a MainActivity host: with any other host the cast
     * throws and the exception is only logged, as is any failure from finishing the spotlight.
     */
    private fun dismissCoachMark() {
        try {
            (activity as MainActivity).hideCoachmarkInterceptor()
            if (spotlight != null) {
                spotlight!!.finish()
            }
            (activity as MainActivity).showCoachmarks(true)
        } catch (ex: Exception) {
            logException(ex)
        }
    }

    /**
     * Fills the screen from magazineTrendingDataRealm. It posts the Started event, sets the titles
     * and shows a decoded blur image while Glide loads the full image. It then renders the HTML
     * body, sets the view, time and like counters, and subscribes to the local progress record.
     */
    private fun loadArticleContent() {
        try {
            val eventData: MutableMap<String, Any> = HashMap()
            // A missing id or title is sent as an empty string.
            eventData["id"] = magazineTrendingDataRealm?.id ?: ""
            eventData["title"] = magazineTrendingDataRealm?.title ?: ""
            viewModel.postArticleEvent("Magazine Started", eventData)
        } catch (ex: Exception) {
            logException(ex)
        }
        requireView().findViewById<TextView>(R.id.tv_webview_title).text = magazineTrendingDataRealm?.title
        requireView().findViewById<TextView>(R.id.web_view_title).text =
            magazineTrendingDataRealm?.title

        try {
            if (!magazineTrendingDataRealm?.image_media?.blur_image.isNullOrEmpty()) {
                val base64String: String = magazineTrendingDataRealm?.image_media?.blur_image!!
                // Flag 0 is Base64.DEFAULT. If decoding yields no bitmap, or one smaller than 2x2,
                // a later call throws and the catch only logs it.
                val decodedString = Base64.decode(base64String, 0)
                val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                requireView().findViewById<SquareImageView>(R.id.img_article)
                    .setImageBitmap(bitmap)
                val pixel = bitmap.getPixel(1, 1)
                // The pixel's alpha is dropped, so the backdrop behind the image is an opaque
                // version of that pixel's colour.
                requireView().findViewById<SquareImageView>(R.id.img_article).applyBackgroundColor(
                    Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel))
                )
            }
        } catch (ex: Exception) {
            logException(ex)
        }

        Glide.with(this)
            .asBitmap()
            .load("https://media-bucket.example/" + magazineTrendingDataRealm?.image_media?.path)
            .centerCrop()
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The image is set through runOnUiThread, and view? skips it once the
                    // fragment's view is gone; returning false leaves Glide's own handling in
                    // place.
                    Utils.runOnUiThread {
                        view?.findViewById<SquareImageView>(R.id.img_article)
                            ?.setImageBitmap(resource)
                    }
                    return false
                }
            }).submit()

        // Wraps the stored HTML fragment in a document that links the shared stylesheet, and marks
        // the body right-to-left when the context's layout is RTL.
        val builder = StringBuilder()
        builder.append("<HTML><HEAD><LINK href=\"https://console.example/assets/css/therapyandroid.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD>")
        if (requireContext().isRtl()) {
            builder.append("<body dir=\"rtl\">")
        } else {
            builder.append("<body>")
        }

        builder.append(magazineTrendingDataRealm?.content).append("</body></HTML>")
        val webview = requireView().findViewById<WebView>(R.id.tv_webview_content)
        // JavaScript is enabled for the article HTML and cached resources are preferred over the
        // network; with a null base URL the page loads as about:blank.
        webview.getSettings().setJavaScriptEnabled(true)
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
        applyDarkMode(webview)
        requireView().findViewById<WebView>(R.id.tv_webview_content)
            .loadDataWithBaseURL(null, builder.toString(), "text/html", "UTF-8", null)


        // A total_views of zero hides the likes icon and label, but the total_likes block below
        // sets them again and so decides their final state. Example: 0 views and 4 likes still
        // show the likes.
        if ( magazineTrendingDataRealm?.total_views == 0) {
            requireView().findViewById<ImageView>(R.id.img_likes).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.tv_web_view_likes).setVisibility(View.GONE)
        } else {
            requireView().findViewById<ImageView>(R.id.img_likes).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.tv_web_view_likes).setVisibility(View.VISIBLE)


            requireView().findViewById<TextView>(R.id.tv_web_view_views).text =
                "${magazineTrendingDataRealm?.total_views} ${getString(R.string.article_views_label)}"
        }

        requireView().findViewById<TextView>(R.id.tv_web_view_min).text =
            magazineTrendingDataRealm?.let {
                it.time_to_finish.formatSeconds()
            }

        // total_likes must be set; the !! throws otherwise.
        Total_Likes = magazineTrendingDataRealm?.total_likes!!
        if (magazineTrendingDataRealm?.total_likes == 0) {
            requireView().findViewById<ImageView>(R.id.img_likes).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.tv_web_view_likes).setVisibility(View.GONE)
        } else {
            requireView().findViewById<ImageView>(R.id.img_likes).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.tv_web_view_likes).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.tv_web_view_likes).text =
                "${magazineTrendingDataRealm?.total_likes} ${getString(R.string.articles_likes_label)}"
        }
        // A holder passed to applyProgressData, which writes the stored helpful answer into it.
        val likedStatus = Ref.ObjectRef<String?>()
        likedStatus.element = ""

        // Every change to the local progress record reapplies it, including the local saves made
        // by clapping.
        viewModel.getProgressFromRealm(magazineTrendingDataRealm!!.id)!!
            .observe(viewLifecycleOwner) { applyProgressData(likedStatus, it!!) }
    }

    /**
     * Tells the reader the deep-linked article could not be opened; the OK button is handled by a
     * MagazineBackClickListener that receives this fragment.
     */
    private fun showDeeplinkErrorDialog() {
        val context = requireContext()
        val title = context.getString(R.string.deeplink_dialog_title)
        val message = context.getString(R.string.deeplink_dialog_message)
        val alert = context.createAlertDialog(title, message)
        alert.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getString(R.string.ok),
            MagazineBackClickListener(this),
        )
        alert.show()
    }

    /**
     * Applies the stored progress: it sets the clap count and icon from like_count and picks the
     * helpful UI from is_helpful. A null answer shows the question; "no" or "yes" hides it and
     * shows the matching thumb; any other value leaves the views as they are.
     */
    internal fun applyProgressData(isHelpful: Ref.ObjectRef<String?>, data: MagazineProgressResponseData) {
        isHelpful.element = data.is_helpful
        setLikedDot = data.like_count > 0
        // Once clapping starts, the stored count already includes this screen's claps.
        if (!isFabClicked) {
            userLikeCountInitial = data.like_count
            likeCountInitial = data.like_count
        }
        val sum = data.like_count
        // like_count 0 or less picks ig_fab_drawable, and anything higher picks ic_blue_fab.
        requireView().findViewById<ClapFAB>(R.id.clapFabWebView).setClapCount(sum)
        requireView().findViewById<ClapFAB>(R.id.clapFabWebView).setFabIcon(
            if (data.like_count <= 0) R.drawable.ig_fab_drawable
            else R.drawable.ic_blue_fab
        )
        if (isHelpful.element == null) {
            requireView().findViewById<ConstraintLayout>(R.id.lay_was_help_ful).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.tvThumbsDown).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.tvThumbsUp).setVisibility(View.GONE)

        } else if ("no" == isHelpful.element) {
            requireView().findViewById<TextView>(R.id.tvThumbsDown).setVisibility(View.VISIBLE)
            requireView().findViewById<ConstraintLayout>(R.id.lay_was_help_ful)
                .setVisibility(View.INVISIBLE)
            requireView().findViewById<TextView>(R.id.tvThumbsUp).setVisibility(View.GONE)
        } else if ("yes" == isHelpful.element) {
            requireView().findViewById<TextView>(R.id.tvThumbsUp).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.tvThumbsDown).setVisibility(View.GONE)
            requireView().findViewById<ConstraintLayout>(R.id.lay_was_help_ful)
                .setVisibility(View.INVISIBLE)

        }
    }

    /**
     * Tells views apart by identity against fresh lookups. Both back icons navigate up, the three
     * share views start a share request, and the yes and no views send a vote.
     */
    override fun onClick(view: View?) { 
        if (view === requireView().findViewById<ImageView>(R.id.img_back_blue)) {
           
            findNavController().navigateUp()
        } else if (view === requireView().findViewById<ImageView>(R.id.img_back)) {
            findNavController().navigateUp()
        } else if (view === requireView().findViewById<ImageView>(R.id.img_share_blue) || view === requireView().findViewById<TextView>(
                R.id.tvShare
            ) || view === requireView().findViewById<ImageView>(R.id.img_share)
        ) {
            requireView().findViewById<ProgressBar>(R.id.progressPreview).setVisible()
            // The flag is set before trackArticleView so the title observer in onViewCreated opens
            // the chooser for this reply.
            isShareLink = true
            viewModel.trackArticleView(magazineTrendingDataRealm?.id)
        }
        else if (view === requireView().findViewById<ImageView>(R.id.img_yes)) {
            // The vote carries no claps: those made on this screen are sent once, on leaving. The
            // answer is stored locally only on a 200 reply.
            viewModel.likeArticle(magazineTrendingDataRealm?.id.toString(), "0", "yes")
            // Each tap adds a subscription to getArticleCount; codes other than 200 leave the
            // question shown.
            observeLiveData(this, viewModel.getArticleCount()) { it ->
                when (it) {
                    200 -> {
                        viewModel.updateArticleStatus(magazineTrendingDataRealm?.id!!, "yes")
                        requireView().findViewById<ConstraintLayout>(R.id.lay_was_help_ful).setVisibility(View.INVISIBLE)
                        requireView().findViewById<TextView>(R.id.tvThumbsUp).setVisibility(View.VISIBLE)
                        requireView().findViewById<TextView>(R.id.tvThumbsDown).setVisibility(View.GONE)
                    }

                }
            }

            // The feedback event is posted right away, without waiting for the reply.
            viewModel.postArticleEvent("Magazine Feedback", null)
        } else if (view === requireView().findViewById<ImageView>(R.id.img_no)) {
                // Mirrors the yes branch, with the answer "no" and the thumbs-down view.
                viewModel.likeArticle(magazineTrendingDataRealm?.id.toString(), "0", "no")
                observeLiveData(this, viewModel.getArticleCount()) { it ->
                    when (it) {
                        200 -> {
                            viewModel.updateArticleStatus(magazineTrendingDataRealm?.id!!, "no")
                            requireView().findViewById<TextView>(R.id.tvThumbsDown).setVisibility(View.VISIBLE)
                            requireView().findViewById<ConstraintLayout>(R.id.lay_was_help_ful).setVisibility(View.INVISIBLE)
                            requireView().findViewById<TextView>(R.id.tvThumbsUp).setVisibility(View.GONE)
                        }

                    }
                }

            viewModel.postArticleEvent("Magazine Feedback", null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SourceMagazineArticle) {
            sourceMagazineArticle = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On back press after any clap, it sends the pending claps and, on a 200, stores
        // total_likes plus this screen's claps. Either way it notifies the host and navigates up.
        // The callback is tied to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    isFabClicked -> {
                        submitPendingLikes()

                        // A snapshot of the claps at the moment of leaving, added to total_likes
                        // on the 200 reply.
                        val cc = userCurrentTotalLikes
                        val p = userLikeCountInitial

                        observeLiveData(this@MagazineArticleView, viewModel.getArticleCount()) { it ->
                            when (it) {
                                200 -> {

                                    viewModel.updateArticleRead(
                                        magazineTrendingDataRealm?.id!!,
                                        magazineTrendingDataRealm?.total_likes!! +
                                                cc)

                                }

                            }
                        }

                        // The claps are flushed here, so leaving by back does not flush them again.
                        findNavController().removeOnDestinationChangedListener(destinationChangeListener)
                        notifySourceArticle()
                    }
                    else -> {
                        notifySourceArticle()
                    }
                }
                findNavController().navigateUp()
            }
        })
        // Count the article as viewed once it has been open for three seconds
        viewTimerDisposable = Observable.interval(3L, TimeUnit.SECONDS)
            .take(1L)
            .timeInterval()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MagazineArticleTimedConsumer(this))
    }

    /**
     * Sends only this screen's claps, not the stored ones, and is skipped when both counts are
     * zero. Example: 2 stored claps and 0 new still sends "0", while 0 and 0 sends nothing.
     */
    private fun submitPendingLikes() {
        val cc = userCurrentTotalLikes
        if (userLikeCountInitial + cc > 0) {
            viewModel.likeArticle(magazineTrendingDataRealm?.id.toString(), cc.toString(), "")
        }
    }

    /**
     * A category argument wins over the type; a host that does not implement SourceMagazineArticle
     * gets neither.
     */
    private fun notifySourceArticle() {
        val category = category
        if (category != null) {
            sourceMagazineArticle?.onCategoryChanged(category)
        } else {
            sourceMagazineArticle?.onTypeChanged(type)
        }
    }

    override fun onStart() {
        super.onStart()
        // Added here and removed in onStop, so navigation is watched only while the fragment is
        // started.
        findNavController()
            .addOnDestinationChangedListener(destinationChangeListener)
    }

    override fun onStop() {
        super.onStop()
        findNavController().removeOnDestinationChangedListener(destinationChangeListener)
        // Leaving the screen ends any spotlight that is still showing.
        dismissCoachMark()
    }

    /**
     * Posts the Closed event with id and title, then the dismissed event; each call has its own
     * try, so a failure in the first does not skip the second.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            val eventData: MutableMap<String, Any> = HashMap()
            eventData["id"] = magazineTrendingDataRealm?.id ?: ""
            eventData["title"] = magazineTrendingDataRealm?.title ?: ""
            viewModel.postArticleEvent("Magazine Closed", eventData)
        } catch (ex: Exception) {
            logException(ex)
        }
        try {
            viewModel.postArticleEvent("Magazine dismissed", null)
        } catch (ex: Exception) {
            logException(ex)
        }
    }

    override fun onDestroy() {
        // Cancels the view timer if it has not fired yet.
        viewTimerDisposable?.dispose()
        super.onDestroy()
    }


    /**
     * Implemented by the host activity; on back press, notifySourceArticle passes it the category
     * argument or, without one, the type argument.
     */
    interface SourceMagazineArticle {
        fun onTypeChanged(type: Int)
        fun onCategoryChanged(sd: String)
    }

    companion object {
        private val TAG: String? = "MagazineArticleView"

        /**
         * Static entry points that let code outside the class reach the private handlers of a
         * given fragment.
         */
        @JvmStatic
        fun handleDestinationChanged(articleView: MagazineArticleView, controller: NavController, destination: NavDestination) =
            articleView.handleDestinationChanged(controller, destination)

        @JvmStatic
        fun recordArticleView(articleView: MagazineArticleView) = articleView.recordArticleView()
    }

}
