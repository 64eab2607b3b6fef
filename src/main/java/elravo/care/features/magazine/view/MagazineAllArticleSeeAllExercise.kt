/*
 * Shows one article category as a paged list with pull-to-refresh inside a fragment. The category
 * id and title come from the arguments, and pages are requested from the activity-scoped view
 * model. Each request is observed with a numbered MagazineAllArticleObserver, and the companion's
 * static functions are the entry points that pass results back into the fragment. A successful
 * page is filtered to items whose item_category is true and given to the adapter; a failed or
 * empty response switches to the stored list instead. Scrolling down to the end raises page and
 * requests more, while isLoadingNextPage holds back further requests until that page arrives.
 */
package elravo.care.features.magazine.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import app.callbacks4.MagazineAllArticleObserver
import app.callbacks4.MagazineRefreshListener
import elravo.care.R
import elravo.care.features.magazine.adapter.MagazineSeeAllExerciseAdapter
import elravo.care.features.magazine.entity.MagazineResponse
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

@AndroidEntryPoint
class MagazineAllArticleSeeAllExercise :
    Hilt_MagazineAllArticleSeeAllExercise<MagazineViewModel>(),
    View.OnClickListener {

    /**
     * Last page number requested. It starts at 1, goes back to 1 on refresh and rises by one for
     * each scroll-triggered request, even one that fails.
     */
    private var page = 1
    /**
     * Set when a next-page request is sent and cleared only in onNextPageLoaded. While it is true,
     * the scroll listener sends no new requests, so a page that never arrives stops pagination.
     */
    private var isLoadingNextPage = false
    var mLayoutManager: LinearLayoutManager? = null
    /**
     * Backing list given to the adapter when it is built; onNextPageLoaded copies it as the rows
     * already shown.
     */
    private val seeAllExercisesList: ArrayList<MagazineTrendingDataRealm> by lazy { ArrayList() }
    lateinit var magazineSeeAllExerciseTreeAdapter: MagazineSeeAllExerciseAdapter
    var backToMagazineArticle: BackToMagazineArticle? = null
    var magazineAllArticleCategory: String? = null
    /**
     * Sent to the view model in string form, so an id of 12 goes out as "12".
     */
    private var magazineAllArticleCategoryID: Int? = 0
    /**
     * Empty-state view, shown only when filtering leaves no rows.
     */
    private var magazineSeeAllArticleLottie: View? = null
    private var itemPosition: Int = 0
    private var type: Int = 0

    /**
     * These scroll metrics are rewritten on every downward scroll and compared in the pagination
     * check.
     */
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    var pastVisiblesItems: Int = 0

    companion object {
        private const val TAG = "MagazineAllArticleSeeAllExercise"

        @JvmStatic
        fun onFirstPageLoaded(fragment: MagazineAllArticleSeeAllExercise, response: MagazineResponse) =
            fragment.onArticlesLoaded(response)

        /** A next page: its articles go after the rows already shown. */
        @JvmStatic
        fun onNextPageLoaded(fragment: MagazineAllArticleSeeAllExercise, response: MagazineResponse) {
            // Cleared before anything else, so the next scroll can ask for another page whether or
            // not this one succeeded.
            fragment.isLoadingNextPage = false
            // A copy of the current rows goes ahead of the new ones. For example, 20 shown rows
            // and a 10-item page give 30 items in order, which are then filtered and replace the
            // adapter's content. If status is false, this merged list is ignored.
            response.data.addAll(0, ArrayList(fragment.seeAllExercisesList))
            fragment.onArticlesLoaded(response)
        }

        @JvmStatic
        fun onRefreshLoaded(fragment: MagazineAllArticleSeeAllExercise, response: MagazineResponse) =
            fragment.onArticlesLoaded(response)

        /**
         * The cast is unchecked, so an element of another type fails only when it is read.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onTrendingArticlesChanged(fragment: MagazineAllArticleSeeAllExercise, list: List<*>) =
            fragment.onTrendingArticlesChanged(list as List<MagazineTrendingDataRealm>)

        /**
         * Pull-to-refresh: fetches the first page of this category again. Each refresh adds an
         * observer on the view's lifecycle; whichever branch runs ends by stopping the indicator.
         */
        @JvmStatic
        fun reloadArticles(fragment: MagazineAllArticleSeeAllExercise) {
            fragment.showShimmer()
            // Page goes back to 1 so that later scrolling continues with page 2.
            fragment.page = 1
            fragment.viewModelObj.fetchMagazineArticle(1, fragment.magazineAllArticleCategoryID.toString())
                .observe(fragment.viewLifecycleOwner, MagazineAllArticleObserver(fragment, 2))
        }
    }

    /**
     * Implemented by the host activity, which receives back presses and the chosen article, with
     * the category title as header.
     */
    interface BackToMagazineArticle {
        fun onBackPressed2()
        fun onArticleSelected(
            article: MagazineTrendingDataRealm,
            header: String,
        )
    }

    override fun getLayoutId(): Int = R.layout.bs_see_all_exercise_list
    /**
     * Scoped to the activity, so fragments of the same activity share this view model instance.
     */
    protected val viewModelObj: MagazineViewModel by activityViewModels()

    /**
     * Falls back to the stored trending list. Each call adds another observer, with code 3, that
     * lives until the view is destroyed.
     */
    private fun observeArticleState() {
        viewModelObj.getTrendingListFromRealm().observe(viewLifecycleOwner, MagazineAllArticleObserver(this, 3))
    }

    /**
     * The stored list, filtered to category items, replaces the adapter's rows.
     */
    private fun onTrendingArticlesChanged(t: List<MagazineTrendingDataRealm>) {
                    // Only items whose item_category is exactly true pass; false and null are
                    // dropped.
                    val displayList = ArrayList<MagazineTrendingDataRealm>()
                    for (item in t) {
                        if (item.item_category == true) {
                            displayList.add(item)
                        }
                    }

                    magazineSeeAllExerciseTreeAdapter.updateList(displayList)
                    // With no rows, the empty-state view replaces the list. Both branches hide the
                    // shimmer and stop the refresh indicator.
                    if (displayList.isEmpty() || displayList.size == 0) {
                        magazineSeeAllArticleLottie?.visibility = View.VISIBLE
                        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_see_all_article_magazine).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.rvSeeAllExercise).visibility = View.GONE
                        hideSwipeRefresh()
                    } else {
                        magazineSeeAllArticleLottie?.visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.rvSeeAllExercise).visibility = View.VISIBLE
                        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_see_all_article_magazine).visibility = View.GONE
                        hideSwipeRefresh()
                    }
    }

    /**
     * A page from the server is shown; a failed request falls back to the stored list.
     */
    private fun onArticlesLoaded(t: MagazineResponse) {
        // A false status is a failed request, and the stored list is shown in place of the page.
        if (t.status) {
            showArticles(t.data)
        } else {
            // API failed, show database data
            observeArticleState()
        }
    }

    /**
     * Uses the nullable view, so it does nothing once the view is gone, and it stops the indicator
     * only if it is spinning.
     */
    private fun hideSwipeRefresh() {
        // Hide swipe refresh layout if active
        if (view?.findViewById<SwipeRefreshLayout>(R.id.swrSeeAllExercise) != null) {
            val swipeRefresh = view?.findViewById<SwipeRefreshLayout>(R.id.swrSeeAllExercise)
            if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                swipeRefresh.stopRefreshing()
            }
        }
    }

    /**
     * Show articles list with proper empty state handling
     */
    private fun showArticles(articles: ArrayList<MagazineTrendingDataRealm>) {
        // An empty page goes to the stored list rather than to the empty-state view. That view
        // appears only when items exist but none pass the filter.
        if (articles.isEmpty()) {
            observeArticleState()
        } else {
            val displayList = ArrayList<MagazineTrendingDataRealm>()
            for (item in articles) {
                if (item.item_category == true) {
                    displayList.add(item)
                }
            }

            magazineSeeAllExerciseTreeAdapter.updateList(displayList)
            if (displayList.isEmpty() || displayList.size == 0) {
                magazineSeeAllArticleLottie?.visibility = View.VISIBLE
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_see_all_article_magazine).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvSeeAllExercise).visibility = View.GONE
                hideSwipeRefresh()
            } else {
                magazineSeeAllArticleLottie?.visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvSeeAllExercise).visibility = View.VISIBLE
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_see_all_article_magazine).visibility = View.GONE
                hideSwipeRefresh()
            }
        }
    }

    /**
     * Loading state: the shimmer is the only one of the three views left visible until a result
     * hides it.
     */
    private fun showShimmer() {
        magazineSeeAllArticleLottie?.visibility = View.GONE
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_see_all_article_magazine).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rvSeeAllExercise).visibility = View.GONE
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Reset because a fragment instance can outlive its view, and a flag left true would block
        // pagination in the new view.
        isLoadingNextPage = false

        magazineSeeAllArticleLottie = view.findViewById(R.id.iBtn_magazine_empty_lottie)
        magazineSeeAllArticleLottie?.visibility = View.GONE
        // The adapter is built on seeAllExercisesList, the same list onNextPageLoaded later
        // copies.
        magazineSeeAllExerciseTreeAdapter = MagazineSeeAllExerciseAdapter(seeAllExercisesList, requireContext())

        mLayoutManager = LinearLayoutManager(context).apply {
            findLastVisibleItemPosition()
        }

        requireView().findViewById<RecyclerView>(R.id.rvSeeAllExercise).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvSeeAllExercise).adapter = magazineSeeAllExerciseTreeAdapter

        val bundle = arguments
        // Arguments are required: a missing bundle throws here, and a missing title throws on the
        // next line. getInt gives 0 for absent keys.
        itemPosition = bundle?.getInt("EXTRA_ITEM_SELECTED")!!
        magazineAllArticleCategory = bundle.getString("EXTRA_ALL_ARTICLE_CATEGORY_DATA")!!
        val bundleData = bundle.getString("EXTRA_ALL_ARTICLE_CATEGORY_DATA")
        requireView().findViewById<TextView>(R.id.tv_see_all_title).text = magazineAllArticleCategory

        showShimmer() // Show shimmer initially while loading
        if (bundleData != null) {
            val bundleDataID = bundle.getInt("EXTRA_ALL_ARTICLE_CATEGORY_DATA_ID")
            magazineAllArticleCategoryID = bundle.getInt("EXTRA_ALL_ARTICLE_CATEGORY_DATA_ID")
            val item = magazineAllArticleCategoryID.toString()
            viewModelObj.fetchMagazineArticle(1, item).observe(viewLifecycleOwner, MagazineAllArticleObserver(this, 0))
        }
        type = bundle.getInt("EXTRA_ARTICLE_TYPE")

        requireView().findViewById<TextView>(R.id.tv_see_all_title).text = magazineAllArticleCategory
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.rvSeeAllExercise).addOnItemTouchListener(
            RecyclerTouchListener(
                activity,
                requireView().findViewById<RecyclerView>(R.id.rvSeeAllExercise),
                object : RecyclerItemClickListener {
                    override fun onItemClick(position: Int) {
                        // The row is looked up in the adapter and sent on with the category title.
                        // A null lookup or a missing host callback makes the tap do nothing.
                        val recommended = magazineSeeAllExerciseTreeAdapter.getItemAt(position)
                        if (recommended != null) {
                            backToMagazineArticle?.onArticleSelected(
                                recommended,
                                magazineAllArticleCategory!!,
                            )
                        }
                    }

                    override fun onItemLongClick() {
                    }
                },
            ),
        )

        // Initialize SwipeRefreshLayout for pull-to-refresh
        requireView().findViewById<SwipeRefreshLayout>(R.id.swrSeeAllExercise).setOnRefreshListener(MagazineRefreshListener(this, 0))

        // Pagination: load the next page once the end of the list is reached
        requireView().findViewById<RecyclerView>(R.id.rvSeeAllExercise).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    // Only downward scrolls are checked, so upward scrolls and scroll events with
                    // no vertical movement never load a page.
                    if (dy > 0) {
                        visibleItemCount = mLayoutManager!!.childCount
                        totalItemCount = mLayoutManager!!.itemCount
                        pastVisiblesItems = mLayoutManager!!.findFirstVisibleItemPosition()

                        // The end is reached when the visible rows plus the first visible index
                        // cover the total. For example, 6 visible + first index 4 >= 10 items
                        // loads the next page.
                        if (!isLoadingNextPage && visibleItemCount + pastVisiblesItems >= totalItemCount) {
                            // Page rises before the request, so a failed page is not retried; the
                            // next trigger asks for the page after it.
                            page++
                            isLoadingNextPage = true
                            viewModelObj.fetchMagazineArticle(page, magazineAllArticleCategoryID.toString())
                                .observe(viewLifecycleOwner, MagazineAllArticleObserver(this@MagazineAllArticleSeeAllExercise, 1))
                        }
                    }
                }
            },
        )
    }

    override fun onClick(v: View?) {
        when (v) {
            // The clicked view is compared with the back button; clicks on any other view are
            // ignored.
            requireView().findViewById<ImageView>(R.id.ivBack) -> backToMagazineArticle?.onBackPressed2()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host is kept only if it implements the interface; otherwise the safe calls skip back
        // presses and selections.
        if (context is BackToMagazineArticle) {
            backToMagazineArticle = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the dispatcher uses it only while
        // the fragment is started and removes it on destroy. Being enabled, it takes every back
        // press while it is active, so default back handling does not run.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backToMagazineArticle?.onBackPressed2()
                }
            },
        )
    }
}
