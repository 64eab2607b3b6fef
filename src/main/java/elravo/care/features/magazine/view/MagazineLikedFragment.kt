/*
 * Shows a paged list of magazine articles, keeping only those whose like flag is true, with a
 * shimmer placeholder while loading and a lottie animation when nothing is liked. onViewCreated
 * builds the adapter and RecyclerView and loads page 1. A downward scroll that reaches the end
 * asks the view model for the next page. Each fetch is observed with a MagazineLikedObserver built
 * from this fragment and an integer code, and the companion's static functions take the fragment
 * explicitly to route a response into the private handlers. page and isLoadingNextPage are shared
 * by loadFirstPage, the scroll listener and handleResponse.
 */
package elravo.care.features.magazine.view

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_all_magazine.*

import app.callbacks4.MagazineLikedObserver
import app.callbacks4.MagazineRefreshListener
import elravo.care.R
import elravo.care.features.magazine.adapter.MagazineLikedAdapter
import elravo.care.features.magazine.entity.MagazineResponse
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm
import elravo.care.utils.AndroidDisposable

@AndroidEntryPoint
class MagazineLikedFragment : Hilt_MagazineLikedFragment<MagazineViewModel>() {

    /**
     * Set in onViewCreated before the scroll listener is added, so the listener's non-null
     * assertions hold once scrolling starts.
     */
    var mLayoutManager: LinearLayoutManager? = null
        private set
    /**
     * This field and the two below are overwritten on each downward scroll and are only read by
     * the end-of-list check.
     */
    var pastVisiblesItems: Int = 0
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    lateinit var magazineLikeAdapter: MagazineLikedAdapter
    private var magazineLikeLottie: View? = null
    /**
     * Scoped to the activity, so the same view model instance is shared with other fragments of
     * that activity.
     */
    protected val viewModelObj: MagazineViewModel by activityViewModels()
    private var page = 1
    /**
     * Blocks a second next-page request until handleResponse or loadFirstPage clears it.
     */
    private var isLoadingNextPage = false
    /**
     * The adapter is built over this list, and handleResponse puts a copy of it in front of each
     * next page's articles.
     */
    private val likedList by lazy { ArrayList<MagazineTrendingDataRealm>() }
    /**
     * Cleared in onDestroyView, so a pending delayed reload is dropped once the view is gone.
     */
    private var disposable = AndroidDisposable()
    /**
     * Set in onAttach only when the host context implements MagazineLikedItem, so it stays null
     * otherwise.
     */
    var magazineLikedItem: MagazineLikedItem? = null
        private set

    interface MagazineLikedItem {
        fun onItemSelected(item: MagazineTrendingDataRealm)
    }

    override fun getLayoutId(): Int = R.layout.fragment_all_magazine

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the assignment below, which always initializes the adapter; true means the
        // view was recreated on a fragment instance that already had one.
        val isInitialized = ::magazineLikeAdapter.isInitialized
        magazineLikeAdapter = MagazineLikedAdapter(likedList, requireContext())

        magazineLikeLottie = view.findViewById(R.id.lottie_liked_magazine)
        magazineLikeLottie!!.visibility = View.GONE

        mLayoutManager = LinearLayoutManager(context).apply {
            findLastVisibleItemPosition()
        }
        rvMagazineLiked.run {
            layoutManager = mLayoutManager
            adapter = magazineLikeAdapter
            // No item animator, so rows replaced by updateList are not animated.
            itemAnimator = null
        }

        val dataCount = rvMagazineLiked.adapter!!.itemCount
        if (dataCount == 0) {
            showShimmer()
        }

        if (!isInitialized) {
            loadFirstPage()
        } else {
            // Adapter already existed (view recreated): reload after a short delay
            disposable.add(
                Completable.complete()
                    .delay(500, TimeUnit.MILLISECONDS)
                    .observeOn(rxSchedulers.get().androidMainThread)
                    .subscribe {
                        // loadFirstPage resets page to 1, so later scrolls continue from page 2.
                        loadFirstPage()
                    }
            )
        }

        rvMagazineLiked.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls (positive dy) can trigger paging.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager!!.childCount
                    totalItemCount = mLayoutManager!!.itemCount
                    pastVisiblesItems = mLayoutManager!!.findFirstVisibleItemPosition()
                    // Reached the end of the list: load the next page, unless one is on its way
                    if (!isLoadingNextPage && visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        // Example: 5 visible rows, first visible at 15 and 20 in total gives 5 +
                        // 15 >= 20, so page goes from 1 to 2 and the flag is set.
                        page++
                        isLoadingNextPage = true

                        // Observed with viewLifecycleOwner, so the observation ends when the view
                        // is destroyed.
                        viewModelObj.fetchArticle(page).observe(viewLifecycleOwner, MagazineLikedObserver(this@MagazineLikedFragment, 0))
                    }
                }
            }
        })

        rvMagazineLiked.addOnItemTouchListener(
            RecyclerTouchListener(
                activity, rvMagazineLiked,
                object : RecyclerItemClickListener {
                    override fun onItemClick(position: Int) {
                        val item = magazineLikeAdapter.getItemAt(position)

                        val args = bundleOf(
                            "EXTRA_TRENDING_DATA" to item,
                            "EXTRA_ARTICLE_TYPE" to 3
                        )

                        findNavController().navigate(
                            R.id.action_viewpager_to_article_detail_fragment,
                            args,
                            null
                        )

                        // The host callback runs after navigation has been requested, and only if
                        // the host implements the interface.
                        magazineLikedItem?.onItemSelected(item)
                    }

                    override fun onItemLongClick() {
                    }
                })
        )

        // The listener receives this fragment and a code; refreshLikedList in the companion shows
        // the shimmer and reloads page 1.
        swrLike.setOnRefreshListener(MagazineRefreshListener(this, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MagazineLikedItem) {
            magazineLikedItem = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
    }

    private fun loadFirstPage() {
        page = 1
        isLoadingNextPage = false
        // Resets paging state first, so a stale in-flight flag cannot block the next scroll.
        viewModelObj.fetchArticle(1).observe(viewLifecycleOwner, MagazineLikedObserver(this, 1))
    }

    private fun showShimmer() {
        magazineLikeLottie?.visibility = View.GONE
        shimmer_liked_magazine.visibility = View.VISIBLE
        rvMagazineLiked.visibility = View.GONE
    }

    /**
     * Only items whose like flag is true are shown; an empty response shows the empty state.
     */
    private fun showLikedList(response: ArrayList<MagazineTrendingDataRealm>) {
        val updatedList = ArrayList<MagazineTrendingDataRealm>()
        // An empty response leaves the adapter untouched and falls back to the list stored in the
        // view model.
        if (response.isEmpty()) {
            showEmptyState()
            return
        }
        // Example: items flagged true, false and null keep only the first, because == true rejects
        // both false and null.
        for (item in response) {
            if (item.getItem_like() == true) updatedList.add(item)
        }
        magazineLikeAdapter.updateList(updatedList)

        if (updatedList.isNotEmpty() && updatedList.size != 0) {
            shimmer_liked_magazine.visibility = View.GONE
            magazineLikeLottie?.visibility = View.GONE
            rvMagazineLiked.visibility = View.VISIBLE
            stopRefreshing()
        } else {
            shimmer_liked_magazine.visibility = View.GONE
            magazineLikeLottie?.visibility = View.VISIBLE
            rvMagazineLiked.visibility = View.GONE
            stopRefreshing()
        }
    }

    private fun showEmptyState() {
        // The stored list arrives through an observer with code 2.
        viewModelObj.getTrendingListFromRealm().observe(viewLifecycleOwner, MagazineLikedObserver(this, 2))
    }

    /**
     * The stored list, filtered to liked items, replaces the adapter's rows.
     */
    private fun onLikedListChanged(list: List<MagazineTrendingDataRealm>) {
            val updatedList = ArrayList<MagazineTrendingDataRealm>()
            for (item in list) {
                if (item.getItem_like() == true) updatedList.add(item)
            }
            magazineLikeAdapter.updateList(updatedList)

            // With stored liked items the list is shown. Otherwise the lottie animation is shown,
            // with the RecyclerView visibility set to VISIBLE as well.
            if (list.isNotEmpty() && updatedList.size != 0) {
                shimmer_liked_magazine.visibility = View.GONE
                magazineLikeLottie?.visibility = View.GONE
                rvMagazineLiked.visibility = View.VISIBLE
                stopRefreshing()
            } else {
                shimmer_liked_magazine.visibility = View.GONE
                magazineLikeLottie?.visibility = View.VISIBLE
                rvMagazineLiked.visibility = View.VISIBLE
                stopRefreshing()
            }
    }

    private fun handleResponseUpdate(response: MagazineResponse) {
        // A response whose status is false is handled the same way as an empty one.
        if (response.status) {
            showLikedList(response.data)
        } else {
            showEmptyState()
        }
    }

    private fun stopRefreshing() {
        val hSwipRefresh = swrLike

        // Stops the swipe indicator only if a refresh is in progress.
        if (hSwipRefresh?.isRefreshing() == true)
            hSwipRefresh.stopRefreshing()
    }

    companion object {
        private const val TAG = "MagazineLikedFragment"

        /** A next page (MagazineLikedObserver 0): its articles go after the rows already shown. */
        @JvmStatic
        fun handleResponse(fragment: MagazineLikedFragment, response: MagazineResponse) {
            // Cleared before the response is handled, so the next end-of-list scroll can request
            // another page.
            fragment.isLoadingNextPage = false
            // Example: 10 rows already in likedList and a page of 10 articles give 20 entries, old
            // rows first. These are then filtered and replace the adapter's rows.
            response.data.addAll(0, ArrayList(fragment.likedList))
            fragment.handleResponseUpdate(response)
        }

        @JvmStatic
        fun handleResponseUpdate(fragment: MagazineLikedFragment, response: MagazineResponse) =
            fragment.handleResponseUpdate(response)

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onLikedListChanged(fragment: MagazineLikedFragment, list: List<*>) =
            fragment.onLikedListChanged(list as List<MagazineTrendingDataRealm>)

        @JvmStatic
        fun refreshLikedList(fragment: MagazineLikedFragment) {
            // The shimmer is shown before loading so the old rows are hidden until the first page
            // arrives.
            fragment.showShimmer()
            fragment.loadFirstPage()
        }
    }

}
