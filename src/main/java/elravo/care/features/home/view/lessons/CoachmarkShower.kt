/*
 * Builds and starts the coachmark that points at the feedback card of a LessonActivity. It makes
 * one CoachmarkTarget anchored to the clFeedback view, with the coachmark_feedback overlay, a
 * title, a description, a thumb animation and a task that highlights the card. It then finishes
 * any spotlight the activity still holds and builds a new cancelable one. The new spotlight is
 * stored in activity.spotlight before it starts, and the overlay and LessonActivity's scroll
 * listener both read that field. LessonActivity's scroll listener calls it when the feedback card
 * comes into view.
 */
package elravo.care.features.home.view.lessons

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import elravo.care.R
import elravo.care.coachmarks.library.CoachmarkTarget
import elravo.care.coachmarks.library.Spotlight
import elravo.care.coachmarks.library.shape.RoundedRectangle

internal class CoachmarkShower(
    private val activity: LessonActivity
) : () -> Unit {

    override fun invoke() {
        val targets = ArrayList<CoachmarkTarget>()

        val anchorView: ConstraintLayout = activity.findViewById(R.id.clFeedback)
        val root = FrameLayout(activity)
        // Because inflate is given a non-null root, the layout is attached to the new FrameLayout
        // and that FrameLayout is returned, so overlay is the wrapper and findViewById on it still
        // reaches tvCoachMarkTitle inside.
        val overlay = activity.layoutInflater.inflate(R.layout.coachmark_feedback, root)

        val builderTemp = CoachmarkTarget.Builder()
        builderTemp.anchorToView(anchorView)
        // The shape takes the anchor's measured height and width at this moment, so the card must
        // already be laid out; the scroll-triggered call happens after it is on screen.
        builderTemp.setShape(RoundedRectangle(anchorView.height, anchorView.width, 0F))
        builderTemp.setOverlay(overlay)
        builderTemp.setListener(SecondTargetListener())

        val secondTarget = builderTemp.build()
        // Links the anchor view to the overlay's title view; the numeric arguments are passed to
        // the library unchanged.
        secondTarget.linePathViewTarget = CoachmarkTarget.LinePathViewTarget(
            anchorView,
            overlay.findViewById<View>(R.id.tvCoachMarkTitle),
            0.5F, 0.1F, -0.02F, 0.5F, 0.7F, 0.3F, 0F, 0.1F
        )

        secondTarget.title = activity.getString(R.string.coach_mark_feedback_title)
        secondTarget.description = activity.getString(R.string.coach_mark_feedback_desc)
        secondTarget.thumbLottieTarget = CoachmarkTarget.ThumbLottieTarget(
            R.raw.start_lesson_thumb_lottie, 0.27F, 0.3F, anchorView
        )

        // CoachmarkHighlightTheme paints the anchor card with the highlighted lesson background
        // color; the after-finish task is the no-op action.
        secondTarget.tasksBeforeInit = CoachmarkHighlightTheme(anchorView, activity)
        secondTarget.tasksAfterFinish = CoachmarkNoopAction
        targets.add(secondTarget)

        // Close any coachmark that is still showing before starting a new one
        val existingSpotlight = activity.spotlight
        if (existingSpotlight != null) existingSpotlight.finish()

        val spotlightBuilder = Spotlight.Builder(activity)
        spotlightBuilder.setTargets(targets)
        spotlightBuilder.setCancelable()
        spotlightBuilder.setAnimation(DecelerateInterpolator(2F))
        spotlightBuilder.setOnSpotlightListener(SpotlightEventListener())
        // Stored before start() so the overlay click and the activity's null check see the new
        // instance.
        activity.spotlight = spotlightBuilder.build()
        activity.spotlight?.start()

        // The lambda reads activity.spotlight at tap time, so it finishes whichever spotlight is
        // current then.
        overlay.setOnClickListener { activity.spotlight?.finish() }
    }
}
