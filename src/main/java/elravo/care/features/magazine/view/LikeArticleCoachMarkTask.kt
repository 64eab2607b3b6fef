/*
 * Builds one like-article coachmark around a given view and appends it to a target list supplied
 * by the caller. It then replaces the article view's spotlight with one built from that whole list
 * and starts it. Entries already in the list are shown as well, and running the task twice with
 * the same list adds a second target. Nothing here is wrapped in a try, so any failure reaches the
 * code that runs it.
 */
package elravo.care.features.magazine.view

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.callbacks4.MagazineClickHandler
import elravo.care.R
import elravo.care.coachmarks.library.CoachmarkTarget
import elravo.care.coachmarks.library.Spotlight
import elravo.care.coachmarks.library.shape.RoundedRectangle
import elravo.care.features.home.view.main.MainActivity

/**
 * targets is mutated in place, so the caller's list grows by one on every run.
 */
class LikeArticleCoachMarkTask(
    private val articleView: MagazineArticleView,
    private val highlight: View,
    private val targets: java.util.ArrayList<CoachmarkTarget>
) : Runnable {
    override fun run() {
        val rootView: View
        val context = articleView.requireContext()
        val parent = FrameLayout(context)
        // The layout is attached to parent and parent is returned, so the title lookup below
        // searches inside it.
        rootView = articleView.layoutInflater
            .inflate(R.layout.default_like_magazine_coachmark_view_layout, parent)
        val builder = CoachmarkTarget.Builder()
        builder.anchorToView(highlight)
        // The height and width are taken from the highlight's size at run time; getDimension
        // converts each dimension resource to pixels as a Float.
        builder.setShape(
            RoundedRectangle(
                highlight.height,
                highlight.width,
                articleView.resources.getDimension(R.dimen.dimen_18),
                articleView.resources.getDimension(R.dimen.dimen_4),
                articleView.resources.getDimension(R.dimen.dimen_20)
            )
        )
        builder.setOverlay(rootView)
        val listener = CoachMarkTargetListener()
        builder.setListener(listener)
        val target = builder.build()
        // The highlighted view itself is passed here, rather than a location captured in advance.
        val thumbTarget = CoachmarkTarget.ThumbLottieTarget(
            thumbLottie = R.raw.thumb_lottie,
            thumbLottiePositionPercentX = -0.45f,
            thumbLottiePositionPercentY = -0.2f,
            highLighterView = highlight
        )
        target.setThumbLottieTarget(thumbTarget)


        val pathTarget = CoachmarkTarget.LinePathViewTarget(
            highlight,
           rootView.findViewById(R.id.tvCoachMarkTitle),
            -0.03f,
            .1f,
            -0.03f,
            .5f,
            .8f,
            .2f,
            -.2f,
            .1f,
        )

        target.setLinePathViewTarget(pathTarget)

        target.setIntermediatePointInLineAnimation(1)
        val title = articleView.getString(R.string.coach_mark_likearticle_title)
        target.setTitle(title)

        val description = articleView.getString(R.string.coach_mark_likearticle_desc)
        target.setDescription(description)

        // The new target is appended last, so it is shown after any targets already in the list.
        targets.add(target)

        // Any previous spotlight is finished before the field is replaced and that reference is
        // lost.
        articleView.spotlight?.finish()

        articleView.spotlight = Spotlight.Builder(articleView.requireActivity())
            .setTargets(targets)
            .setCancelable()
            .setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(CoachMarkSpotlightListener())
            .build()

        // Unlike the trending coachmark, start is called with no check for a hidden parent
        // fragment.
        articleView.spotlight?.start()

        (articleView.activity as MainActivity).showCoachmarkInterceptor()

        // A click on the overlay goes to MagazineClickHandler with code 0.
        rootView.setOnClickListener(MagazineClickHandler(articleView, 0))
    }
}
