/*
 * Shows trending magazine articles in a RecyclerView, using the activity-scoped MagazineViewModel
 * as its data source. onViewCreated builds the adapter and list, then loadTrendingPage observes
 * the view model with a MagazineTrendingObserver. onTrendingResponse keeps only items flagged
 * trending, or falls back to the Realm copy when the response status is false.
 * onTrendingListChanged applies the same trending filter to a list. Both handlers hand the
 * filtered list to the adapter and switch between the empty-state animation and the list, then
 * hide the shimmers and may start the spotlight tour. The companion's static wrappers give outside
 * callers access to these handlers and to the private resetAndReload.
 */
package elravo.care.features.magazine.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import app.callbacks4.MagazineRefreshListener
import app.callbacks4.MagazineTrendingObserver
import elravo.care.R
import elravo.care.coachmarks.library.Spotlight
import elravo.care.features.magazine.adapter.MagazineTrendingAdapter
import elravo.care.features.magazine.entity.MagazineResponse
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.logException
import elravo.care.utils.postDelayedTask
import elravo.care.utils.setGone
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

@AndroidEntryPoint
class MagazineTrendingFragment :
    Hilt_MagazineTrendingFragment<MagazineViewModel>() {

    private var magazineTrendingItem: MagazineTrendingItem? = null
    private val disposable = AndroidDisposable()
    private val viewModelObj: MagazineViewModel by activityViewModels()
    private var magazineTrendingLottie: View? = null
    var spotlight: Spotlight? = null
    private var page: Int = 1

    interface MagazineTrendingItem {
        fun onTrendingSelected(item: MagazineTrendingDataRealm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // True only when the adapter survives from an earlier view of this same fragment instance.
        // The first creation then loads at once, and a recreated view waits 500 ms before loading.
        val responseReceived = ::magazineTrendingAdapter.isInitialized
        // A new adapter is built for every view, backed by the lazily created trendingList.
        magazineTrendingAdapter = MagazineTrendingAdapter(
            trendingList,
            requireContext(),
        )
        magazineTrendingLottie = view.findViewById<View>(R.id.trendingMagazineLottie)
        // The empty-state animation stays hidden until a result decides between it and the list.
        magazineTrendingLottie?.visibility = View.GONE
        mLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvMagazineTrending).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvMagazineTrending).adapter = magazineTrendingAdapter
        // The delayed load lives in disposable, which onDestroyView clears, dropping it if still
        // pending.
        if (!responseReceived) loadTrendingPage()
        else disposable.add(
            Completable.complete()
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(rxSchedulers.get().androidMainThread)
                .doOnComplete {
                    // This runs on the main thread through observeOn, because loadTrendingPage
                    // needs viewLifecycleOwner and the views.
                    loadTrendingPage()
                }
                .subscribe()
        )
        requireView().findViewById<RecyclerView>(R.id.rvMagazineTrending)
            .addOnItemTouchListener(
                RecyclerTouchListener(
                    activity,
                    requireView().findViewById<RecyclerView>(R.id.rvMagazineTrending),
                    object : RecyclerItemClickListener {
                        // Turns the tapped position into an adapter item; a null item is ignored.
                        override fun onItemClick(position: Int) {
                            // Handle item click
                            val item = magazineTrendingAdapter.getItemAt(position)
                            if (item != null) {
                                // Nothing happens unless the host activity implemented
                                // MagazineTrendingItem at attach time.
                                magazineTrendingItem?.onTrendingSelected(item)
                            }
                            if (item != null) {
                                item.getId()
                            }
                        }

                        override fun onItemLongClick() {}
                    }
                )
            )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swrTrending).setOnRefreshListener(MagazineRefreshListener(this, 2))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // context is the host here, so the selection callback exists only when the host implements
        // the interface; otherwise it stays null.
        if (context is MagazineTrendingFragment.MagazineTrendingItem) {
            this.magazineTrendingItem = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the disposable drops the pending delayed load, so it cannot run against a
        // destroyed view.
        disposable.clear()
    }

    /**
     * Android passes true when the fragment becomes hidden, so the tour is ended on hide and left
     * alone on show.
     */
    override fun onHiddenChanged(menuVisible: Boolean) {
        if (menuVisible) {
            try {
                spotlight?.finish()
            } catch (ex: Exception) {
                ex.logException()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Same handling as in onHiddenChanged: failures are only logged.
        try {
            spotlight?.finish()
        } catch (ex: Exception) {
            ex.logException()
        }
    }

    /**
     * Uses the current page, which starts at 1 and is not changed in this class. The observer is
     * tied to viewLifecycleOwner, so it stops when the view is destroyed.
     */
    private fun loadTrendingPage() {
        viewModelObj
            .fetchLatestArticle(page)
            .observe(viewLifecycleOwner, MagazineTrendingObserver(this, 0))
    }

    /**
     * Shows the loading shimmer, hides the list and the empty-state animation,
     * and loads the trending magazines again.
     *
     * Used when the swipe-to-refresh gesture is triggered by the user.
     */
    private fun resetAndReload() {
        magazineTrendingLottie?.visibility = View.GONE
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_trending_magazine)
            .visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rvMagazineTrending)
            .visibility = View.GONE
        loadTrendingPage()
    }

    override fun getLayoutId() = R.layout.fragment_magazine_trending


    /**
     * Only items whose getItem_trending() is exactly true are kept, so null counts as not
     * trending. For example, flags true, null and false give a list of one. The local list shadows
     * the trendingList property.
     */
    fun onTrendingListChanged(trendingDataRealm: List<MagazineTrendingDataRealm>) {
        val trendingList = arrayListOf<MagazineTrendingDataRealm>()
        for (response in trendingDataRealm) {
            if (response.getItem_trending() == true) trendingList.add(response)
        }

        magazineTrendingAdapter.updateList(trendingList)
        // The list is never null here, so both checks reduce to an emptiness test.
        if (trendingList.isNullOrEmpty() || trendingList.size == 0) {
            magazineTrendingLottie?.visibility = View.VISIBLE
            hideLoadingViews()
            requireView().findViewById<RecyclerView>(R.id.rvMagazineTrending).visibility = View.GONE
        } else {
            magazineTrendingLottie?.visibility = View.GONE
            hideLoadingViews()
            requireView().findViewById<RecyclerView>(R.id.rvMagazineTrending).visibility = View.VISIBLE
            hideLoadingViews()
            // The coach mark is only considered when at least one trending item is shown.
            showCoachMarkMagazine()
        }
    }

    fun onTrendingResponse(response: MagazineResponse) {
        // On a false status the network data is ignored. The cached Realm list is observed
        // instead, with a MagazineTrendingObserver built with 1 rather than 0.
        if (response.status) {
            val articleList = response.data
            val trendingList = arrayListOf<MagazineTrendingDataRealm>()
            for (response in articleList) {
                if (response.getItem_trending() == true) trendingList.add(response)
            }

            magazineTrendingAdapter.updateList(trendingList)
            if (trendingList.isNullOrEmpty() || trendingList.size == 0) {
                magazineTrendingLottie?.visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvMagazineTrending).visibility = View.GONE
                hideLoadingViews()
            } else {
                hideLoadingViews()
                magazineTrendingLottie?.visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvMagazineTrending).visibility = View.VISIBLE
                hideLoadingViews()
                showCoachMarkMagazine()
            }
        } else {
            // Retrieve magazine data from the Realm database
            viewModelObj.getTrendingListFromRealm()
                .observe(viewLifecycleOwner, MagazineTrendingObserver(this, 1))
        }
    }

    /**
     * Hides the loading shimmers and stops the swipe-refresh indicator.
     */
    private fun hideLoadingViews() {
        // The cast below throws ClassCastException unless parentFragment is a
        // MagazineNewMainFragment, and requireView() throws once this view is gone.
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_trending_magazine).setGone()

        // The indicator is stopped only while a refresh is in progress.
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swrTrending) != null && requireView().findViewById<SwipeRefreshLayout>(R.id.swrTrending).isRefreshing())
            requireView().findViewById<SwipeRefreshLayout>(R.id.swrTrending).stopRefreshing()

        (parentFragment as MagazineNewMainFragment).requireView()
            .findViewById<ShimmerFrameLayout>(R.id.shimmer_trending_magazine_in_parent).setGone()
    }

    /**
     * The tour shows only when the ECM flag is on and the magazine flag is off; either check
     * failing returns early.
     */
    private fun showCoachMarkMagazine() {
        // If ECM is not enabled, do not show coach mark
        val ecmEnabled = AppFlagsUtil.isEcmEnabled()
        if (ecmEnabled.not()) return

        if (AppFlagsUtil.isMagazineEnabled()) return

        // After the 500 ms delay, the runnable is posted to the list's message queue, so it runs
        // after pending layout of the freshly shown items.
        postDelayedTask(this@MagazineTrendingFragment, 500) {
            requireView().findViewById<RecyclerView>(R.id.rvMagazineTrending).post(CoachMarkRunnable(this, 0))
        }
    }

    companion object {
        private const val TAG = "MagazineTrendingFragment"

        /**
         * These JvmStatic wrappers let callers outside the class reach the instance handlers,
         * including the private resetAndReload.
         */
        @JvmStatic
        fun onTrendingResponse(fragment: MagazineTrendingFragment, response: MagazineResponse) =
            fragment.onTrendingResponse(response)

        /**
         * The element type is not checked by this cast. A wrong element fails with
         * ClassCastException only when the loop in onTrendingListChanged reads it.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onTrendingListChanged(fragment: MagazineTrendingFragment, list: List<*>) =
            fragment.onTrendingListChanged(list as List<MagazineTrendingDataRealm>)

        @JvmStatic
        fun resetAndReload(fragment: MagazineTrendingFragment) = fragment.resetAndReload()
    }

    /**
     * In this class the property is only handed to the adapter at creation; both handlers build
     * their own local lists.
     */
    val trendingList: ArrayList<MagazineTrendingDataRealm> by lazy {
        ArrayList<MagazineTrendingDataRealm>()
    }

    /**
     * onViewCreated checks isInitialized on this property to tell a first view from a recreated
     * one.
     */
    lateinit var magazineTrendingAdapter: MagazineTrendingAdapter
    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * Looks the view up on every call and returns null when the fragment has no view.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    fun getMagazineTrendingItem(): MagazineTrendingItem? = magazineTrendingItem

    /**
     * Ends the coach-mark tour when the user taps its overlay.
     */
    fun onUXSpotlightPageAutoShows() {
        // Unlike onPause and onHiddenChanged, this call is not wrapped in try, so an exception
        // from finish propagates. Nothing happens when no tour was created.
        spotlight?.finish()
    }
}
