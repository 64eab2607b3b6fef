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
 * Builds one coachmark for highlight and appends it to the caller's targets list. It then starts a
 * new spotlight over every target in that list.
 */
class LikeArticleCoachMarkTask(
    private val articleView: MagazineArticleView,
    private val highlight: View,
    private val targets: java.util.ArrayList<CoachmarkTarget>
) : Runnable {
    override fun run() {
        val rootView: View
        val context = articleView.requireContext()
        // inflate is given a non-null root and no attach flag, so it attaches the layout to parent
        // and returns parent. rootView is therefore this FrameLayout.
        val parent = FrameLayout(context)
        rootView = articleView.layoutInflater
            .inflate(R.layout.default_like_magazine_coachmark_view_layout, parent)
        val builder = CoachmarkTarget.Builder()
        builder.anchorToView(highlight)
        // The size is read when run() executes. highlight must already be laid out, or height and
        // width are 0.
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
        val listener = ArticleFirstTargetListener()
        builder.setListener(listener)
        val target = builder.build()
        val thumbTarget = CoachmarkTarget.ThumbLottieTarget(
            lottieResId = R.raw.thumb_lottie,
            xPercent = -0.45f,
            yPercent = -0.2f,
            canvasView = highlight
        )
        target.setThumbLottieTarget(thumbTarget)


        val pathTarget = CoachmarkTarget.LinePathViewTarget(
            startView = highlight,
           canvasView = rootView.findViewById(R.id.tvCoachMarkTitle),
            startXPercent = -0.03f,
            startYPercent = .1f,
            controlX1Percent = -0.03f,
            controlY1Percent = .5f,
            controlX2Percent = .8f,
            controlY2Percent = .2f,
            endXPercent = -.2f,
            endYPercent = .1f,
        )

        target.setLinePathViewTarget(pathTarget)

        target.setIntermediatePointInLineAnimation(1)
        val title = articleView.getString(R.string.coach_mark_likearticle_title)
        target.setTitle(title)

        val description = articleView.getString(R.string.coach_mark_likearticle_desc)
        target.setDescription(description)

        // targets is shared with the caller and changed here, so running this twice adds the
        // target twice.
        targets.add(target)

        // Any previous spotlight gets j() before the field is replaced and that reference is lost.
        articleView.spotlight?.j()

        articleView.spotlight = Spotlight.Builder(articleView.requireActivity())
            .e(targets)
            .c()
            .b(DecelerateInterpolator(2f))
            .d(CoachMarkSpotlightListener())
            .a()

        articleView.spotlight?.n()

        (articleView.activity as MainActivity).showCoachmarkInterceptor()

        rootView.setOnClickListener(MagazineClickHandler(articleView, 0))
    }
}
