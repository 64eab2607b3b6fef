/*
 * Serves three callbacks from one held target, which each callback casts to its own type. The
 * Lottie color filter and the swipe-refresh reload treat the target as a JourneyFragment. The
 * dynamic-link success handler treats it as a string holder and writes the link path into it.
 * Calling a method with the other kind of target throws ClassCastException.
 */
package app.support

import elravo.care.R
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import kotlin.jvm.internal.Ref
import elravo.care.features.home.view.homefeed.fragments.JourneyFragment
import elravo.care.utils.theming.ThemeManager
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

class DeepLinkCallback(
    private val target: Any?
) : SimpleLottieValueCallback<PorterDuffColorFilter>,
    SwipeRefreshLayout.OnRefreshListener,
    OnSuccessListener<PendingDynamicLinkData?> {

    override fun getValue(frameInfo: LottieFrameInfo<PorterDuffColorFilter>): PorterDuffColorFilter {
        return PorterDuffColorFilter(
            ThemeManager
                .getThemeColor(
                    (target as JourneyFragment).requireContext(),
                    R.color.brand_primary
                ),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * With a null result, an empty link, or a link without /deeplink/, the holder keeps its
     * earlier value.
     */
    override fun onSuccess(value: PendingDynamicLinkData?) {
        val deepLinkPath = target as Ref.ObjectRef<String>
        val data = value

        if (data != null) {
            val categoryName: String = data.link.toString()
            val deepLinkStart = "/deeplink/"
            // Only the path part of a deep link is kept.
            if (categoryName != "" && categoryName.contains(deepLinkStart)) {
                val deepUrl: Uri = Uri.parse(categoryName)
                // A link whose path is /deeplink/diary stores /deeplink/diary, and scheme, host
                // and query are dropped; a null path is stored as an empty string.
                deepLinkPath.element = deepUrl.path ?: ""
            }
        }
    }

    override fun onRefresh() {
        JourneyFragment.reloadJourney(target as JourneyFragment)
    }
}
