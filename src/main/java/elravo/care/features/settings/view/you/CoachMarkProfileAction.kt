/*
 * Builds and starts the profile screen's coach-mark spotlight tour when invoked. Up to three
 * targets go into one list: the progress card, the edit-profile row of the user details list, and
 * a header-menu target whose texts depend on the utilities flag. Each target gets its anchor,
 * shape, overlay and listener through CoachmarkTarget.Builder. After build, each is given texts
 * and a touch animation, and the first two also get a line path and before/after tasks. The
 * resulting Spotlight is stored on the fragment and started only when the ancestor check allows
 * it. The inflated chip views get their click and touch listeners last.
 */
package elravo.care.features.settings.view.you

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import listeners.ProgressCardClickListener
import elravo.care.R
import elravo.care.coachmarks.library.CoachmarkTarget
import elravo.care.coachmarks.library.Spotlight
import elravo.care.coachmarks.library.shape.RoundedRectangle
import elravo.care.features.settings.ProfileFragmentWithNavGraph
import elravo.care.features.settings.view.ProfileNavigationFragment
import elravo.care.utils.AppFlagsUtil

class CoachMarkProfileAction(
    private val profileFragment: ProfileYouFragment,
    private val isTakeSurvey: Boolean,
) : () -> Unit {

    override fun invoke() {
        // Insertion order is the order the tour shows targets; for example isTakeSurvey=false with
        // utilities disabled yields progress, details, swipe, while isTakeSurvey=true with
        // utilities enabled yields details, utilities.
        val listCoachMark = ArrayList<CoachmarkTarget>()

        /* --------------------------- Profile progress --------------------------- */
        val streakAnchorView = profileFragment.getViewById<ConstraintLayout>(R.id.clProfileProgress)

        // A fresh FrameLayout is the inflate root, so inflate attaches the layout to it and
        // returns that FrameLayout, which becomes the overlay and later the click target.
        val chipView1 = FrameLayout(profileFragment.requireContext())
        val streakChipView =
            profileFragment.layoutInflater.inflate(R.layout.coach_mark_profile_streak, chipView1)
        val streakTargetBuilder = CoachmarkTarget.Builder()
        streakTargetBuilder.anchorToView(streakAnchorView)
        // Height and width are read from the anchor now, not when the target is shown, so the
        // anchor must already be laid out; a view that has not been measured gives a zero-sized
        // shape.
        streakTargetBuilder.setShape(
            RoundedRectangle(
                streakAnchorView.height,
                streakAnchorView.width,
                0f,
                0f,
                0f,
                120
            )
        )
        streakTargetBuilder.setOverlay(streakChipView)
        streakTargetBuilder.setListener(FirstTargetListener())
        val streakTarget = streakTargetBuilder.build()
        // The chip's title view is the end point the line path is drawn to from the anchor.
        val bottomLeftChipTextView = streakChipView.findViewById<View>(R.id.tvCoachMarkTitle)

        streakTarget.setLinePathViewTarget(
            CoachmarkTarget.LinePathViewTarget(
                streakAnchorView,
                bottomLeftChipTextView,
                0.5f,
                1.02f,
                -0.05f,
                0.5f,
                0.3f,
                0.4f,
                0.05f,
                0.1f
            )
        )
        streakTarget.setTasksBeforeInit(
            BeforeInitTask(profileFragment)
        )
        streakTarget.setTasksAfterFinish(
            AfterFinishTask(profileFragment)
        )

        streakTarget.setTitle(profileFragment.getString(R.string.coach_mark_profileprogress_title))
        streakTarget.description = profileFragment.getString(R.string.coach_mark_profileprogress_desc)
        streakTarget.thumbLottieTarget = CoachmarkTarget.ThumbLottieTarget(
            R.raw.touch, 0.5f, 0.15f, streakAnchorView
        )

        // The progress target is fully configured either way but only joins the tour when
        // isTakeSurvey is false; otherwise the tour opens on the details target.
        if (!isTakeSurvey) {
            listCoachMark.add(streakTarget)
        }

        /* --------------------------- Personal profile --------------------------- */
        val coachMarkDetails =
            profileFragment.getViewById<RecyclerView>(R.id.rvUserDetails)
                .getChildAt(profileFragment.editProfileItemPosition)

        val chipView2 = FrameLayout(profileFragment.requireContext())
        val detailChipView =
            profileFragment.layoutInflater.inflate(R.layout.coach_mark_profile_details, chipView2)
        val detailTargetBuilder = CoachmarkTarget.Builder()
        // coachMarkDetails comes from getChildAt, which indexes currently attached child views
        // rather than adapter positions, so the row at editProfileItemPosition must be on screen
        // and laid out when this runs.
        detailTargetBuilder.anchorToView(coachMarkDetails)
        detailTargetBuilder.setShape(
            RoundedRectangle(
                coachMarkDetails.height,
                coachMarkDetails.width,
                0f,
                0f,
                0f,
                120
            )
        )
        detailTargetBuilder.setOverlay(detailChipView)
        detailTargetBuilder.setListener(SecondTargetListener())
        val detailTarget = detailTargetBuilder.build()
        val bottomLeftChipTextView2 = detailChipView.findViewById<View>(R.id.tvCoachMarkTitle)


        detailTarget.setLinePathViewTarget(
            CoachmarkTarget.LinePathViewTarget(
                coachMarkDetails,
                bottomLeftChipTextView2,
                0.35f,
                1.01f,
                0.2f,
                -0.05f,
            )
        )
        detailTarget.setTitle(profileFragment.getString(R.string.coach_mark_personalprofile_title))
        detailTarget.description = profileFragment.getString(R.string.coach_mark_personalprofile_desc)

        detailTarget.thumbLottieTarget = CoachmarkTarget.ThumbLottieTarget(
            R.raw.touch, 0.5f, -0.30f, coachMarkDetails
        )
        // Unlike the progress target, the details tasks also receive the row view itself.
        detailTarget.setTasksBeforeInit(
            SecondTaskBeforeInit(
                coachMarkDetails,
                profileFragment
            )
        )

        detailTarget.setTasksAfterFinish(
            SecondAfterFinishTask(
                coachMarkDetails,
                profileFragment
            )
        )

        listCoachMark.add(detailTarget)

        // This cast throws if the fragment's parent is not a ProfileNavigationFragment, so the
        // action must run only while hosted there; the header menu view below comes from that
        // parent's cached views.
        val hostfragment =
            (profileFragment.parentFragment as ProfileNavigationFragment)

        /* ------------------------------ Utilities ------------------------------ */
        val thirdTarget = hostfragment.getCachedView<ConstraintLayout>(R.id.clProfileHeaderMenu)

        // The utilities target is always built, but it is added to the list only when the flag is
        // on.
        val chipView3 = FrameLayout(profileFragment.requireContext())
        // Replaced by the swipe chip view when utilities are disabled; receives the touch listener below
        var utilitiesChipView =
            profileFragment.layoutInflater.inflate(R.layout.coach_mark_profile_your_intent_bottomleft, chipView3)
        val utilitiesTargetBuilder = CoachmarkTarget.Builder()
        utilitiesTargetBuilder.anchorToView(thirdTarget)
        utilitiesTargetBuilder.setShape(
            RoundedRectangle(
                thirdTarget.height,
                thirdTarget.width,
                0f,
                0f,
                0f,
                120
            )
        )
        utilitiesTargetBuilder.setOverlay(utilitiesChipView)
        utilitiesTargetBuilder.setListener(ThirdTargetListener())
        val utilitiesTarget = utilitiesTargetBuilder.build()
        utilitiesTarget.setTitle(profileFragment.getString(R.string.coach_mark_utilities_title))
        utilitiesTarget.description = profileFragment.getString(R.string.coach_mark_utilities_desc)
        // This touch animation is given no anchor view, unlike those of the two earlier targets.
        utilitiesTarget.thumbLottieTarget = CoachmarkTarget.ThumbLottieTarget(
            R.raw.laygo, 0.2f, 0.35f
        )

        if (AppFlagsUtil.isUtilitiesEnabled) {
            listCoachMark.add(utilitiesTarget)
        }
        else{
            // When utilities are off, a second overlay is inflated from the same layout and
            // anchored to the same header menu, carrying the swipe-to-settings texts instead.
            val swipeChipView = FrameLayout(profileFragment.requireContext())
            val swipeToRefreshChipView =
                profileFragment.layoutInflater.inflate(R.layout.coach_mark_profile_your_intent_bottomleft, swipeChipView)
            utilitiesChipView = swipeToRefreshChipView
            val swipeToRefreshTargetBuilder = CoachmarkTarget.Builder()
            swipeToRefreshTargetBuilder.anchorToView(thirdTarget)
            swipeToRefreshTargetBuilder.setShape(
                RoundedRectangle(
                    thirdTarget.height,
                    thirdTarget.width,
                    0f,
                    0f,
                    0f,
                    120
                )
            )
            swipeToRefreshTargetBuilder.setOverlay(swipeToRefreshChipView)
            swipeToRefreshTargetBuilder.setListener(SwipeTargetListener())
            val swipeToRefreshTarget = swipeToRefreshTargetBuilder.build()
            swipeToRefreshTarget.setTitle(profileFragment.getString(R.string.coach_mark_swipetosettings_title))
            swipeToRefreshTarget.description = profileFragment.getString(R.string.coach_mark_swipetosettings_desc)
            swipeToRefreshTarget.thumbLottieTarget = CoachmarkTarget.ThumbLottieTarget(
                R.raw.laygo, 0.2f, 0.35f
            )
            listCoachMark.add(swipeToRefreshTarget)
        }

        // Any spotlight already held by the fragment is finished before the field is overwritten
        // below, so an earlier tour is ended rather than left running without a reference.
        profileFragment.spotlight?.finish()

        // The list is passed in as built, so its order fixes the tour sequence.
        val spotlightBuilder = Spotlight.Builder(profileFragment.requireActivity())
            .setTargets(listCoachMark)
            .setCancelable()
            .setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(SpotlightDismissListener())
        // The spotlight is stored before the start check, so the fragment holds it even when start
        // is skipped below.
        profileFragment.spotlight = spotlightBuilder.build()

        // Walks from parent to grandparent to great-grandparent; a failed cast, a null parent or
        // an exception from h1() all yield false, which lets the tour start.
        val isSearchActive = try {
            ((((profileFragment.parentFragment as ProfileNavigationFragment)
                .parentFragment?.parentFragment) as ProfileFragmentWithNavGraph)
                .h1())
        } catch (e: Exception) {
            false
        }

        // When h1() returns true, the spotlight is built and stored but not started.
        if (!isSearchActive)
            profileFragment.spotlight?.start()

        // Listeners go on the FrameLayout roots returned by inflate; index 0 goes with the
        // progress chip and 1 with the details chip.
        streakChipView.setOnClickListener(ProgressCardClickListener(profileFragment, 0))
        detailChipView.setOnClickListener(ProgressCardClickListener(profileFragment, 1))
        // Because utilitiesChipView was reassigned in the else branch, the touch listener lands on
        // whichever header overlay is actually in the tour.
        utilitiesChipView.setOnTouchListener(TouchListener(profileFragment, profileFragment.requireContext()))
    }
}
