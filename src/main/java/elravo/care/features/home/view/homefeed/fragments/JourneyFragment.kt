/*
 * Shows the program's journey levels in a list, with a shimmer placeholder and pull-to-refresh.
 * Creating the view wires up the list and observes the view model's program data with
 * FragmentObserver type 17. That observer calls onProgramDataLoaded, which hands the levels to the
 * adapter and hides the shimmer. A refresh shows the shimmer and observes again. The latest stored
 * value is then delivered once the view lifecycle is started, which hides the shimmer again.
 */
package elravo.care.features.home.view.homefeed.fragments

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.facebook.shimmer.ShimmerFrameLayout
import elravo.care.R
import elravo.care.features.home.realm.entity.PatientProgramDataEntity
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.adapter.JourneyListAdapter
import elravo.care.utils.AppColorThemeEnum
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

class JourneyFragment(
) : Hilt_JourneyFragment<HomeViewModel>(
) {
    /**
     * The adapter is kept on the fragment, so it survives when the view is recreated. It is
     * created once, in onViewCreated.
     */
    private lateinit var journeyAdapter: JourneyListAdapter
    /**
     * The view model is scoped to the hosting activity, so every fragment of that activity sees
     * the same programData.
     */
    private val viewModelObj: HomeViewModel by activityViewModels()
    override fun getLayoutId() = R.layout.frag_journey

    // Intentionally saves no state.
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearCache() {
    }

    private fun showShimmer() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerJourney).startShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerJourney).setVisible()
        requireView().findViewById<NestedScrollView>(R.id.nsHome).setInvisible()
    }

    /**
     * Ends both loading indicators. Each block catches its own failure, so a missing refresh
     * layout still lets the shimmer hide. If requireView throws after the view is gone, that is
     * only logged.
     */
    private fun hideShimmer2() {
        try {
            val swipeRefreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.srlJourney)
            if (swipeRefreshLayout != null &&
                swipeRefreshLayout.isRefreshing()
            ) {
                swipeRefreshLayout.stopRefreshing()
            }
        } catch (e: Exception) {
            Log.e(
                "JourneyFragment",
                "srlJourney"
            )
        }
        try {
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerJourney).stopShimmer()
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerJourney).setInvisible()
            requireView().findViewById<NestedScrollView>(R.id.nsHome).setVisible()
        } catch (e: Exception) {
            Log.e(
                "JourneyFragment",
                "hideShimmer()"
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Only for this theme, every animation layer is tinted with the primary color, because the
        // "**" key path matches all layers.
        if (AppFlagsUtil.getCurrentAppTheme() == AppColorThemeEnum.TruDoc)
            requireView().findViewById<LottieAnimationView>(R.id.lottieOngoing).addValueCallback(
                KeyPath(
                    "**"
                ), LottieProperty.COLOR_FILTER, SimpleLottieValueCallback<android.graphics.ColorFilter> {
                    PorterDuffColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            )
        // Each new view needs its own layout manager, because one cannot be attached to two
        // RecyclerViews.
        val layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        // The shimmer shows only when the adapter is first made, since a kept adapter already
        // holds the levels. The host must be a HomeParentFragment or the cast throws.
        if (!::journeyAdapter.isInitialized) {
            showShimmer()
            journeyAdapter = JourneyListAdapter(
                parentFragment as HomeParentFragment,
                context
            )
        }
        requireView().findViewById<RecyclerView>(R.id.rvJourney).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvJourney).adapter =
            journeyAdapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlJourney).setOnRefreshListener {
            reloadJourney(this@JourneyFragment)
        }
        // The levels are read from the stored program each time the view is made.
        loadJourneyData()
    }

    /** Called by HomeParentFragment when the program changed (a level or module completed). */
    fun refreshJourney() {
        reloadJourney(this)
    }

    fun loadJourneyData() {
        try {
            // Each call adds another observer tied to the view lifecycle. Reading
            // viewLifecycleOwner throws when there is no view, and the shimmer is then hidden.
            viewModelObj.programData.observe(
                viewLifecycleOwner,
                FragmentObserver(this, 17)
            )
        } catch (e: Exception) {
            hideShimmer2()
        }
    }

    companion object {
        @JvmStatic
        fun onProgramDataLoaded(
            fragment: JourneyFragment,
            data: PatientProgramDataEntity
        ) {
            // journeyAdapter must already be set, and onViewCreated ensures this before it
            // observes. toList gives the adapter a snapshot of the levels.
            fragment.journeyAdapter.setLevelList(
                data.level_data.toList(),
            )
            fragment.hideShimmer2()
        }

        @JvmStatic
        fun reloadJourney(fragment: JourneyFragment) {
            // The shimmer is shown first so that the observer's delivery hides it again.
            fragment.showShimmer()
            fragment.loadJourneyData()
        }
    }
}
