/*
 * Bundles three HomeFragment callbacks: it tints Lottie frames with the theme's brand_primary
 * color, reloads home content on swipe-to-refresh, and handles Rx emissions according to kind.
 */
package app.support

import elravo.care.R
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import io.reactivex.functions.Consumer
import retrofit2.Response
import elravo.care.features.home.data.CoachmarkProgressResponse
import elravo.care.features.home.view.homefeed.fragments.HomeFragment
import elravo.care.utils.theming.ThemeManager
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

class HomeFragmentCallbacks(
    private val fragment: HomeFragment,
    private val kind: Int
) : SimpleLottieValueCallback<PorterDuffColorFilter>,
    SwipeRefreshLayout.OnRefreshListener,
    Consumer<Any?> {

    override fun getValue(frameInfo: LottieFrameInfo<PorterDuffColorFilter>): PorterDuffColorFilter {
        // A new filter is built for each frame; SRC_ATOP paints the color over the drawn pixels
        // while keeping their alpha.
        return PorterDuffColorFilter(
            ThemeManager
                .getThemeColor(this.fragment.requireContext(), R.color.brand_primary),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    override fun onRefresh() {
        fragment.refreshHomeContent()
    }

    override fun accept(value: Any?) {
        when (kind) {
            // Kind 2 casts the value to a coachmark progress response and hands it over; any other
            // kind ignores the value and hides the post-logging view.
            2 -> fragment.handleCoachmarkProgress(value as Response<CoachmarkProgressResponse>)
            else -> fragment.hidePostLoggingView()
        }
    }
}
