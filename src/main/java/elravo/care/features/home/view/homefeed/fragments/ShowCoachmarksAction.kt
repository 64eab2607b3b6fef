package elravo.care.features.home.view.homefeed.fragments

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import elravo.care.R
import elravo.care.coachmarks.library.CoachmarkTarget
import elravo.care.coachmarks.library.Spotlight
import elravo.care.coachmarks.library.shape.RoundedRectangle
import elravo.care.features.home.view.HomeFragmentWithNavGraph
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.widgets.NestedScrollableHost
import elravo.care.widgets.customnavigation.CustomNavControl

/**
 * Launches the Spotlight coachmark tutorial, highlighting the header and the AQI card.
 */
internal class ShowCoachmarksAction(private val homeFragment: HomeFragment) : () -> Unit {
    /**
     * Preconditions: the parent fragment must be a HomeParentFragment, and both it and
     * homeFragment must have views, or requireView throws.
     */
    override fun invoke() {
        val homeParentFragment =
            homeFragment.parentFragment as HomeParentFragment

        val clHeader =
            homeParentFragment.requireView().findViewById<ConstraintLayout>(R.id.clHeader)
        // The header stays tinted while the tutorial runs; CoachmarkSwipeRightListener sets it
        // back.
        clHeader.applyBackgroundColor(R.color.dull_lavender_two)
        // Dims tab 1 so tab 0 stands out during the first coachmark.
        homeParentFragment.requireView().findViewById<CustomNavControl>(R.id.tbHome).getChildAt(1)
            .alpha = 0.5f
        val targetList = ArrayList<CoachmarkTarget>()
        var coachmarkTarget: CoachmarkTarget
        //1st coachmark
        val anchorView1 =
            homeParentFragment.requireView().findViewById<ConstraintLayout>(R.id.clHeader)
        val targetContainer1 = FrameLayout(homeFragment.requireContext())
        val inflatedLayout1 = homeFragment.layoutInflater.inflate(
            R.layout.overlay_first_layout,
            targetContainer1
        )
        // Height and width are read once here; a view that has not been laid out yet reports 0. 10
        // * 12 gives the same 120 passed literally for the third target.
        coachmarkTarget = CoachmarkTarget.Builder()//initialise CoachmarkTarget.Builder
            .anchorToView(anchorView1)//setting the anchor view
            .setShape(
                RoundedRectangle(
                    anchorView1.height,
                    anchorView1.width,
                    0f,
                    0f,
                    0f,
                    10 * 12
                )//setting the shape of the target
            )
            .setOverlay(inflatedLayout1)//setting the callout
            .setListener(FirstTargetListener())// setting a target listener
            .build()//create the target
        coachmarkTarget.title = homeFragment.getString(R.string.coach_mark_journey_title)//set the target title
        coachmarkTarget.description =
            homeFragment.getString(R.string.coach_mark_journey_desc)//set the description
        coachmarkTarget.thumbLottieTarget =
            CoachmarkTarget.ThumbLottieTarget(R.raw.swipe_left_animation)//set the thumb lottie target
        targetList.add(coachmarkTarget)//add the target to list

        //2nd coachmark
        val anchorView2 =
            homeParentFragment.requireView().findViewById<ConstraintLayout>(R.id.clHeader)
        val targetContainer2 = FrameLayout(homeFragment.requireContext())
        // The same layout is inflated into a separate container, so each overlay has its own
        // btnNext with its own listener.
        val inflatedLayout2 = homeFragment.layoutInflater.inflate(
            R.layout.overlay_first_layout,
            targetContainer2
        )
        coachmarkTarget = CoachmarkTarget.Builder()//initialise CoachmarkTarget.Builder
            .anchorToView(anchorView2)//setting the anchor view
            .setShape(
                RoundedRectangle(
                    anchorView2.height,
                    anchorView2.width,
                    0f,
                    0f,
                    0f,
                    10 * 12
                )//setting the shape of the target
            )
            .setOverlay(inflatedLayout2)//setting the callout
            .setListener(SecondTargetListener())// setting a target listener
            .build()//create the target
        coachmarkTarget.title = homeFragment.getString(R.string.coach_mark_journey_to_home_title)//set the target title
        coachmarkTarget.description =
            homeFragment.getString(R.string.coach_mark_journey_to_home_desc)//set the description
        coachmarkTarget.thumbLottieTarget =
            CoachmarkTarget.ThumbLottieTarget(R.raw.swipe_right_animation)//set the thumb lottie target
        targetList.add(coachmarkTarget)//add the target to list

        //3rd coachmark
        val anchorView3 =
            homeFragment.requireView().findViewById<CardView>(R.id.cvAQICard)
        val targetContainer3 = FrameLayout(homeFragment.requireContext())
        val inflatedLayout3 = homeFragment.layoutInflater.inflate(
            R.layout.overlay_third_layout,
            targetContainer3
        )
        coachmarkTarget = CoachmarkTarget.Builder()//initialise CoachmarkTarget.Builder
            .anchorToView(anchorView3)//setting the anchor view
            .setShape(
                RoundedRectangle(
                    anchorView3.height, anchorView3.width,
                    anchorView3.radius, 0f, 0f, 120
                )//setting the shape of the target
            )
            .setOverlay(inflatedLayout3)//setting the callout
            .setListener(ThirdTargetListener())// setting a target listener
            .build()//create the target
        // The line path runs from the AQI card to this title view in the third overlay.
        val polylineStartTargetView1: View =
            inflatedLayout3.findViewById(R.id.tvCoachMarkTitle)
        //Setting a line path target view
        coachmarkTarget.linePathViewTarget = CoachmarkTarget.LinePathViewTarget(
            anchorView3,
            polylineStartTargetView1,
            0.72f,
            0.9f,
            0.8f,
            0.0f,
            0.5f,
            0.5f,
            0.01f,
            0.01f
        )

        coachmarkTarget.title =
            homeFragment.getString(R.string.coach_mark_dailygoals_title) //set the target title
        coachmarkTarget.description =
            homeFragment.getString(R.string.coach_mark_dailygoals_desc) //set the description
        // The daily goals scroll host is passed so this animation can observe its scrolling.
        coachmarkTarget.thumbLottieTarget = CoachmarkTarget.ThumbLottieTarget(
            thumbLottie = R.raw.swipe_left_animation,
            thumbLottiePositionPercentX = 0.1f,
            thumbLottiePositionPercentY = -0.25f,
            highLighterView = homeFragment.requireView().findViewById<NestedScrollableHost>(R.id.scrollViewDailyGoals)
        )
        targetList.add(coachmarkTarget)//add the target to list

        // Any earlier Spotlight is finished before it is replaced.
        if (homeFragment.spotlight != null) {
            homeFragment.spotlight?.finish()
        }
        homeFragment.spotlight = Spotlight.Builder(homeFragment.requireActivity())
            .setTargets(targetList)//set list of targets for your spotlight
            .setCancelable()
            .setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(NoOpSpotlightListener())
            .build() //ready the builder
        // The Spotlight starts only when isNavGraphLoaded is false. It also starts when the
        // three-level ancestor is missing or of another type, because that exception is swallowed
        // and false is kept.
        var isNavGraphLoaded = false
        try {
            isNavGraphLoaded = (homeFragment.parentFragment?.parentFragment?.parentFragment as HomeFragmentWithNavGraph).isHidden
        } catch (ex: Exception) {
            //do nothing
        }
        if (isNavGraphLoaded.not()) {
            homeFragment.spotlight?.start()
        }
        var scrollFlag = false
        // The listener gets a new flag that starts false, so it completes the third coachmark at
        // most once.
        homeFragment.requireView()
            .findViewById<RecyclerView>(R.id.rvProgramLogClient)
            .addOnScrollListener(CoachmarkScrollListener(Ref.BooleanRef().apply { element = scrollFlag }, homeFragment))
        // Swipe handling for the overlay layouts
        inflatedLayout3.setOnTouchListener(
            CoachmarkSwipeListener(homeFragment, homeFragment.requireContext())
        )
        // A left swipe on the first overlay's Next moves to tab 1; a right swipe on the second
        // overlay's Next returns to tab 0.
        inflatedLayout1.findViewById<View>(R.id.btnNext)
            .setOnTouchListener(
                CoachmarkSwipeLeftListener(homeFragment, homeFragment.requireContext())
            )
        inflatedLayout2.findViewById<View>(R.id.btnNext)
            .setOnTouchListener(
                CoachmarkSwipeRightListener(homeFragment, homeFragment.requireContext())
            )
    }
}
