/*
 * Shows a magazine screen with a featured weekly article card and a list of article categories.
 * Data comes through the activity-scoped view model, and the screen falls back to locally stored
 * Realm data when the network response reports failure. The first view creation subscribes to the
 * fetch directly, while later recreations of the same fragment instance schedule a delayed refresh
 * action instead. Every outcome goes through handleResponse, which fills the adapter, binds the
 * weekly card and switches between a shimmer placeholder, an empty-state view and the scrolling
 * content. The weekly card's Glide request is kept so it can be cleared when the card is rebound
 * or the view is destroyed.
 */
package elravo.care.features.magazine.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_magazine_all_articles.*
import app.callbacks4.MagazineAllArticlesRefreshAction
import elravo.care.R
import elravo.care.features.magazine.adapter.MagazineAllArticleAdapter
import elravo.care.features.magazine.entity.MagazineAllArticleRealmData
import elravo.care.features.magazine.entity.MagazineAllArticleRealmResponse
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.formatSeconds
import elravo.care.utils.observeLiveData
import elravo.care.utils.setGone
import elravo.care.utils.theming.applyBackgroundColor

/**
 * The fragment is its own click listener, so taps on the weekly card are routed through onClick.
 */
@AndroidEntryPoint
class MagazineAllArticlesFragment :
    Hilt_MagazineAllArticlesFragment<MagazineViewModel>(), View.OnClickListener {


    /**
     * This view model is scoped to the activity, so it is shared with other fragments of the same
     * activity and outlives this fragment's view.
     */
    private val viewModelObj: MagazineViewModel by activityViewModels()

    /**
     * This is a lateinit property, and onViewCreated reads whether it is initialized to tell a
     * first view creation from a recreation of the same fragment instance.
     */
    lateinit var magazineAllArticleAdapter: MagazineAllArticleAdapter

    /**
     * This is set in onAttach only when the host context implements the interface, and stays null
     * otherwise, so item clicks are then ignored.
     */
    private var magazineAllArticleItem: MagazineAllArticleItem? = null

    /**
     * This holds the last weekly item bound with non-empty content, and onClick hands it back to
     * the listener.
     */
    private var weeklyFeatured: MagazineTrendingDataRealm? = null

    private var magazineAllArticleLottie: View? = null

    /**
     * This is the pending full-size weekly image request, kept so it can be cleared before a new
     * load and in onDestroyView.
     */
    private var weeklyImageTarget: FutureTarget<Bitmap>? = null

    override fun getLayoutId(): Int = R.layout.fragment_magazine_all_articles

    /**
     * This is only read once per view creation, to seed a new adapter.
     */
    private val allArticleData: MagazineAllArticleRealmData by lazy {
        MagazineAllArticleRealmData()
    }

    private var disposable: AndroidDisposable = AndroidDisposable()

    /**
     * Each call adds a new observer tied to the view's lifecycle, so results stop arriving once
     * the view is destroyed.
     */
    private fun observeData() {

        viewModelObj.fetchAllArticles().observe(viewLifecycleOwner,
            Observer<MagazineAllArticleRealmResponse> {
                handleResponse(it)
            }
        )

    }

    /**
     * This runs for every new view, including after returning from the back stack, so view-bound
     * state is rebuilt here each time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // check if already initialized
        val alreadyInitialized = ::magazineAllArticleAdapter.isInitialized
        // The empty-state view starts hidden and only appears when a load yields no weekly item
        // and no categories.
        magazineAllArticleLottie = view.findViewById(R.id.magazine_all_article_Lottie)
        magazineAllArticleLottie?.visibility = View.GONE

        // A new adapter is created on every view creation, because the RecyclerView belongs to the
        // new view hierarchy.
        magazineAllArticleAdapter =
            MagazineAllArticleAdapter(
                allArticleData.category_data, magazineAllArticleItem, requireContext()
            )
        val layoutManager = LinearLayoutManager(context)
        rvAllArticleTrending.layoutManager = layoutManager
        rvAllArticleTrending.adapter = magazineAllArticleAdapter

        // Check if adapter has data - if YES, show it and hide shimmer. If NO, show shimmer
        val currentAdapter = rvAllArticleTrending.adapter as RecyclerView.Adapter<*>

        // With no items, the shimmer covers the list until handleResponse switches the state.
        // Otherwise the previously kept weekly item is rebound and the content is shown straight
        // away.
        if (currentAdapter.itemCount == 0) {
            // Adapter is empty - data is being loaded, show shimmer
            showShimmer()
        } else {
            // Adapter already has data - show it NOW and hide shimmer

            bindWeeklyFeatured(weeklyFeatured)
            magazineAllArticleLottie?.visibility = View.GONE
            ns_all_article.visibility = View.VISIBLE
            shimmer_all_article_magazine.visibility = View.GONE
            stopRefreshing()
        }
        // On a recreation the view model observer is not attached here. After 500 ms on the
        // Android scheduler the refresh action runs, and its subscription lives in the disposable
        // that onDestroyView clears.
        if (alreadyInitialized) {
            disposable.add(
                Completable.complete()
                    .delay(500, TimeUnit.MILLISECONDS)
                    .observeOn(rxSchedulers.get().android)
                    .doOnComplete(MagazineAllArticlesRefreshAction(this))
                    .subscribe()
            )
        } else {
            // Fetch data from API on first load
            observeData()
        }

        // This works together with the when branch in onClick, which matches this exact view.
        lay_weekly_item.setOnClickListener(this)

        // Pull-to-refresh uses the same action as the delayed refresh on recreation.
        swrAllArticle.setOnRefreshListener(MagazineAllArticlesRefreshAction(this))

    }

    /**
     * The null check guards the synthetic view lookup. Stopping only while the layout is
     * refreshing avoids touching a layout that is idle.
     */
    private fun stopRefreshing() {
        val layout = swrAllArticle
        if (layout != null && layout.isRefreshing) {
            layout.stopRefreshing()
        }
    }

    private fun showShimmer() {
        magazineAllArticleLottie?.visibility = View.GONE
        shimmer_all_article_magazine.visibility = View.VISIBLE
        ns_all_article.visibility = View.GONE
    }

    /**
     * If status is true, the response data drives the screen. If not, the screen observes the
     * Realm copy instead, and each emission of that copy re-runs the same binding and state
     * choice.
     */
    private fun handleResponse(response: MagazineAllArticleRealmResponse) {

        if (response.status) {
            val data = response.data
            // The adapter is updated before the state is chosen, so the list already holds the new
            // categories when it becomes visible.
            magazineAllArticleAdapter.setCategories(data.category_data)

            bindWeeklyFeatured(data.weekly_featured)

            // The empty state needs both parts to be missing. For example, a null weekly item with
            // two categories still shows the content.
            if (data.weekly_featured == null && (data.category_data.isNullOrEmpty() == true)) {
                // API says "no data"
                magazineAllArticleLottie?.visibility = View.VISIBLE
                shimmer_all_article_magazine.visibility = View.GONE
                ns_all_article.visibility = View.GONE
                stopRefreshing()

            } else {
                // Content exists
                magazineAllArticleLottie?.visibility = View.GONE
                ns_all_article.visibility = View.VISIBLE
                shimmer_all_article_magazine.visibility = View.GONE
                stopRefreshing()
            }

        } else {
            // DB fallback only when API fails
            observeLiveData(viewModelObj.getAllArticlesFromRealm()) { data ->
                shimmer_all_article_magazine.stopShimmer()
                // Here the shimmer is hidden directly before the state branch, in addition to the
                // visibility changes below.
                shimmer_all_article_magazine.setGone()
                magazineAllArticleAdapter.setCategories(data?.category_data)
                bindWeeklyFeatured(data?.weekly_featured)


                // A null Realm result and a result with no categories and no weekly item both lead
                // to the empty state, and anything else shows the content.
                when {
                    data == null -> {
                        magazineAllArticleLottie?.visibility = View.VISIBLE
                        shimmer_all_article_magazine.visibility = View.GONE
                        ns_all_article.visibility = View.GONE
                        stopRefreshing()
                    }

                    data.category_data.isEmpty() && data.weekly_featured == null -> {
                        magazineAllArticleLottie?.visibility = View.VISIBLE
                        shimmer_all_article_magazine.visibility = View.GONE
                        ns_all_article.visibility = View.GONE
                        stopRefreshing()
                    }

                    else -> {
                        magazineAllArticleLottie?.visibility = View.GONE
                        ns_all_article.visibility = View.VISIBLE
                        shimmer_all_article_magazine.visibility = View.GONE
                        stopRefreshing()
                    }
                }

            }
        }
    }

    /**
     * The card is hidden when the item is null or its content is null or empty, and in that case
     * the kept weekly item is left unchanged.
     */
    private fun bindWeeklyFeatured(weeklyFeatured: MagazineTrendingDataRealm?) {
        if (weeklyFeatured?.content.isNullOrEmpty()) {
            lay_weekly_item.visibility = View.GONE

        } else {
            lay_weekly_item.visibility = View.VISIBLE
            weeklyFeatured?.id

            tv_weekly_title.text = weeklyFeatured?.title
            // A count of zero hides the views row. For 12, the text becomes "12 " followed by the
            // localized views string.
            if (weeklyFeatured?.total_views == 0) {
                lay_views.visibility = View.GONE
            } else {
                lay_views.visibility = View.VISIBLE
                tv_weekly_views.text =
                    """${weeklyFeatured?.total_views} ${context?.getString(R.string.views)}"""
            }

            // A Base64 error, a null bitmap from decodeByteArray, or a bitmap smaller than 2×2 for
            // getPixel(1, 1) all throw and land in the catch below, leaving the preview unset.
            try {
                if (!weeklyFeatured?.image_media?.blur_image.isNullOrEmpty()) {
                    val decodedBlurArray = Base64.decode(
                        weeklyFeatured?.image_media?.blur_image,
                        Base64.DEFAULT
                    )
                    val bm = BitmapFactory.decodeByteArray(
                        decodedBlurArray,
                        0,
                        decodedBlurArray.size
                    )
                    img_weekly.setImageBitmap(bm)
                    // The colour of the pixel at (1, 1) is applied as the image background with
                    // alpha dropped, so the area behind the bitmap matches the preview's tone.
                    val pixel = bm.getPixel(1, 1)
                    img_weekly.applyBackgroundColor(Color
                        .rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel)))
                }
            } catch (e: Exception) {
                // the blurred preview is optional
            }

            // An earlier request is cleared first, so a late result from a previous item cannot
            // overwrite this one.
            weeklyImageTarget?.let { Glide.with(requireContext()).clear(it) }
            // submit() makes a FutureTarget, and the bitmap reaches the view only through the
            // listener below.
            weeklyImageTarget = Glide.with(requireContext()).asBitmap()
                .load("https://images.example/" + weeklyFeatured?.image_media?.path).centerCrop()
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap, model: Any, target: Target<Bitmap>,
                        dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        // The view update is posted to the UI thread, and the null-safe lookup
                        // skips it if the view is already gone.
                        ThreadUtils.runOnUiThread(Runnable {
                            img_weekly?.setImageBitmap(resource)
                        })
                        // Returning false lets Glide go on to deliver the resource to the target
                        // as usual.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The toast is shown only while a context is still attached.
                        context?.let { Toast.makeText(it, e?.message, Toast.LENGTH_SHORT).show() }
                        return false
                    }

                }).submit()

            // A null time_to_finish gives null text, which leaves the label empty.
            val seconds = weeklyFeatured?.time_to_finish
            val formattedWeeklyArticleTime = seconds?.formatSeconds()
            tv_weekly_min.text = formattedWeeklyArticleTime


            if (weeklyFeatured?.total_likes == 0) {
                lay_likes.visibility = View.GONE

            } else {
                lay_likes.visibility = View.VISIBLE
                tv_weekly_likes.setText(
                    weeklyFeatured?.total_likes.toString() + " " + context?.getString(R.string.likes)
                )
            }
            // The item is stored only after a successful bind, so a click reports the item whose
            // details are on screen.
            this.weeklyFeatured = weeklyFeatured


        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the listener only if it implements the interface, and no cast is
        // forced.
        if (context is MagazineAllArticleItem) {
            magazineAllArticleItem = context
        }
    }

    override fun onClick(view: View?) {

        when (view) {
            // This forwards the last bound weekly item to the host listener.
            lay_weekly_item ->
                magazineAllArticleItem?.onWeeklyFeaturedClick(weeklyFeatured!!)

            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the disposable cancels a delayed refresh that has not run yet, so it cannot
        // touch views of a destroyed hierarchy.
        disposable.clear()
        // This clears the image request so it does not outlive the view, and resets the field so
        // the next view starts fresh.
        weeklyImageTarget?.let { Glide.with(requireContext()).clear(it) }
        weeklyImageTarget = null
    }

    companion object {
        private const val TAG = "MagazineAllArticlesFragment"

        /**
         * This puts the screen back into the shimmer state and then subscribes to a fresh fetch.
         */
        @JvmStatic
        fun reload(fragment: MagazineAllArticlesFragment) {
            fragment.showShimmer()
            fragment.observeData()
        }

        /**
         * This subscribes again without changing the visible state, so the current content stays
         * on screen while new data loads.
         */
        @JvmStatic
        fun reobserve(fragment: MagazineAllArticlesFragment) = fragment.observeData()
    }


    /**
     * The host activity implements this to receive taps on the weekly card, on trending items and
     * on categories.
     */
    interface MagazineAllArticleItem {
        fun onWeeklyFeaturedClick(weeklyFeatured: MagazineTrendingDataRealm)
        fun onTrendingClick(trending: MagazineTrendingDataRealm)
        fun onCategoryClick(position: Int, category: String)
    }

}
