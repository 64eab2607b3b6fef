/*
 * Shows a first-run coachmark in the magazine screens, and does one of two things depending on
 * taskNum. For 0 it measures the first row of the trending list and builds one spotlight target
 * from it, with an inflated overlay, a line path, a title, a description and a thumb animation. It
 * then replaces the fragment's spotlight and starts it unless an ancestor fragment is hidden. For
 * any other value it shows a shimmer placeholder in the main magazine fragment and posts that
 * fragment's ViewCreatedAction 500 ms later. Each branch casts the fragment before any try, so a
 * fragment that does not match taskNum throws.
 */
package elravo.care.features.magazine.view

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import app.callbacks4.MagazineClickHandler
import elravo.care.R
import elravo.care.base.BaseFragment
import elravo.care.coachmarks.library.CoachmarkTarget
import elravo.care.coachmarks.library.Spotlight
import elravo.care.coachmarks.library.shape.RoundedRectangle
import elravo.care.features.home.view.main.MainActivity
import elravo.care.utils.postDelayedTask
import elravo.care.utils.setVisible

/**
 * The fragment is held as BaseFragment<*> and narrowed by taskNum inside run(), so the caller must
 * pair 0 with a MagazineTrendingFragment and every other value with a MagazineNewMainFragment.
 */
class CoachMarkRunnable(
    private val fragment: BaseFragment<*>,
    val taskNum: Int
): Runnable  {

    override fun run() {
        // Only exactly 0 takes the coachmark path; 1, -1 and every other value go to the shimmer
        // branch.
        if(taskNum==0) {
            val trendingFragment = fragment as MagazineTrendingFragment
            // Any exception in this block is caught below and ignored, so a failure partway leaves
            // no spotlight, no interceptor and no overlay click listener.
            try {
                val coachmarkTargets: ArrayList<CoachmarkTarget> = ArrayList()
                var rootView: View? = null
                // findViewHolderForAdapterPosition(0) gives null when the first row is not bound
                // or laid out yet; the !! below then throws, and the catch drops the whole
                // coachmark.
                val rvMagazineTrending =
                    trendingFragment.findViewCached(R.id.rvMagazineTrending) as RecyclerView

                // Magazine List Coachmark
                val highlightedView = rvMagazineTrending.findViewHolderForAdapterPosition(0)?.itemView!!
                val magazineListCoachmarkTarget: CoachmarkTarget
                val magazineListBuilder = CoachmarkTarget.Builder()
                val context = trendingFragment.requireContext()
                // Because parent is passed as root, inflate attaches the layout to it and returns
                // parent, so rootView is this FrameLayout and findViewById on it still reaches
                // tvCoachMarkTitle.
                val parent = FrameLayout(context)
                rootView =
                    trendingFragment.layoutInflater.inflate(R.layout.default_magazine_coach_mark_view, parent)
                magazineListBuilder.anchorToView(highlightedView)
                magazineListBuilder.setShape(
                    RoundedRectangle(
                        height = highlightedView.height,
                        width = highlightedView.width,
                        0f,
                        0f
                    )
                )
                magazineListBuilder.setOverlay(rootView)
                magazineListBuilder.setListener(CoachMarkTargetListener())
                magazineListCoachmarkTarget = magazineListBuilder.build()

                val description_LinePathViewTarget =
                    rootView.findViewById<View>(R.id.tvCoachMarkTitle)
                // Set line view
                val startTargetViewProperties = CoachmarkTarget.ViewProperties()
                // getLocationInWindow writes the row's top-left corner in window coordinates, for
                // example x=0, y=200 for a row at the left edge 200 px below the window top.
                val locationHeart = IntArray(2)
                highlightedView.getLocationInWindow(locationHeart)
                startTargetViewProperties.x = locationHeart[0]
                startTargetViewProperties.y = locationHeart[1]
                startTargetViewProperties.height = highlightedView.height
                startTargetViewProperties.width = highlightedView.width

                magazineListCoachmarkTarget.setLinePathViewTarget(
                    linePathViewTarget = CoachmarkTarget.LinePathViewTarget(
                        null,
                        description_LinePathViewTarget,
                        0.4f,
                        1.01f,
                        -0.04f,
                        0.5f,
                        0.03f,
                        0.05f,
                        lineItemStartViewData = startTargetViewProperties
                    )
                )

                //Set Coachmark Title, Description
                val title = trendingFragment.getString(R.string.coach_mark_viewarticle_title)
                magazineListCoachmarkTarget.setTitle(title)
                val description = trendingFragment.getString(R.string.coach_mark_viewarticle_desc)
                magazineListCoachmarkTarget.setDescription(description)

                // Set Lottie
                val viewProperties = CoachmarkTarget.ViewProperties()

                // The same location is read again into a separate ViewProperties, so the line path
                // and the thumb animation each hold their own object rather than sharing one.
                val locationHeart2 = IntArray(2)
                highlightedView.getLocationInWindow(locationHeart2)
                viewProperties.x = locationHeart2[0]
                viewProperties.y = locationHeart2[1]
                viewProperties.height = highlightedView.height
                viewProperties.width = highlightedView.width
                val coachmarkTarget = CoachmarkTarget.ThumbLottieTarget(
                    thumbLottie = R.raw.thumb_lottie,
                    thumbLottiePositionPercentX = 0.6f,
                    thumbLottiePositionPercentY = 0.05f,
                    highLighterViewProperties = viewProperties
                    )

                magazineListCoachmarkTarget.setThumbLottieTarget(coachmarkTarget)

                // Set Tasks Before Init
                magazineListCoachmarkTarget.setTasksBeforeInit(CoachMarkBackgroundPrimary(trendingFragment))
                // Both the before-init and after-finish tasks receive the trending fragment, so
                // they act on that fragment's views.
                magazineListCoachmarkTarget.setTasksAfterFinish(CoachMarkBackgroundSecondary(trendingFragment))

                coachmarkTargets.add(magazineListCoachmarkTarget)

                // Any earlier spotlight is finished before the field is replaced.
                trendingFragment.spotlight?.finish()

                // The list passed here holds exactly one target.
                trendingFragment.spotlight = Spotlight.Builder(trendingFragment.requireActivity())
                    .setTargets(coachmarkTargets)
                    .setCancelable()
                    .setAnimation(DecelerateInterpolator(2f))
                    .setOnSpotlightListener(CoachMarkSpotlightListener())
                    .build()

                // This stays false when the fragment three levels up is missing or is not a
                // MagazineFragmentWithNavGraph, because the cast then throws and is caught, and
                // the spotlight still starts.
                var isFromNotification = false

                try {
                    isFromNotification = (trendingFragment.parentFragment
                        ?.parentFragment?.parentFragment as MagazineFragmentWithNavGraph).isHidden
                } catch (ignored: Exception) {

                }

                // When isFromNotification is true the spotlight is still built and stored; only
                // start() is skipped here.
                if(!isFromNotification){
                    trendingFragment.spotlight?.start()
                }

                (trendingFragment.activity as MainActivity).showCoachmarkInterceptor()

                // This is reached whether or not start() was skipped, as is the interceptor call
                // above; a click on the overlay goes to MagazineClickHandler with code 1.
                rootView.setOnClickListener(
                    MagazineClickHandler(
                        trendingFragment,
                        1
                    )
                )

            }catch(e: Exception){

            }
        }else{
            // This branch has no try, so a failed cast or lookup propagates to whoever runs this
            // Runnable.
            val magazineNewMainFragment = fragment as MagazineNewMainFragment
            val shimmerFrameLayoutFirst =
                magazineNewMainFragment.findViewCached<ShimmerFrameLayout>(R.id.shimmer_trending_magazine_in_parent)
            shimmerFrameLayoutFirst.setVisible()
            // The shimmer stays visible for at least the 500 ms delay before ViewCreatedAction
            // runs.
            magazineNewMainFragment.postDelayedTask(500L, magazineNewMainFragment.ViewCreatedAction())
        }
    }
}
