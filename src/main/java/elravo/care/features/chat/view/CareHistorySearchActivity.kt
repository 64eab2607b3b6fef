/*
 * Shows a search screen whose search bar slides up into place when the screen starts and slides
 * back down before the screen closes. Both animations move the bar's y position through a
 * ValueAnimator over 500 ms, reading the bar from a per-activity view map. The back arrow is
 * routed through the back-press path, so finish is called only from the slide-down animation's end
 * callback.
 */
package elravo.care.features.chat.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.features.logging.insights.CareyInsightViewModel
import elravo.care.utils.scaleByDensity
import java.util.LinkedHashMap

class CareHistorySearchActivity : BaseActivity<CareyInsightViewModel>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Maps view ids to views already found; a null lookup is not stored, so a missing id is
     * searched again on every call.
     */
    val viewCache = LinkedHashMap<Int, View?>()

    override fun getLayoutId(): Int = R.layout.activity_care_history_search

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val backMsg: ImageView = findCachedView(R.id.back) as ImageView
        backMsg.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        (findCachedView(R.id.llsearch) as LinearLayout).y = this.scaleByDensity(100).toFloat()
        // The start value is read back from the y just set, so each onStart replays the slide from
        // the lower offset up to 15 scaled units.
        val animator =
            ValueAnimator.ofInt(
                (findCachedView(R.id.llsearch) as LinearLayout).y.toInt(),
                this.scaleByDensity(15),
            )
        animator.duration = 500
        animator.interpolator = AccelerateDecelerateInterpolator()
        // Moves the search bar along with the animated value
        animator.addUpdateListener {
            (findCachedView(R.id.llsearch) as LinearLayout).y = (it.animatedValue as Int).toFloat()
        }
        animator.start()
    }

    /**
     * The super call is skipped; the activity is closed by finish in the end listener instead, so
     * a cancelled animation leaves it open.
     */
    override fun onBackPressed() {
        val animator =
            ValueAnimator.ofInt(
                (findCachedView(R.id.llsearch) as LinearLayout).y.toInt(),
                this.scaleByDensity(100),
            )
        animator.duration = 500
        animator.interpolator = AccelerateDecelerateInterpolator()
        // Moves the search bar along with the animated value
        animator.addUpdateListener {
            (findCachedView(R.id.llsearch) as LinearLayout).y = (it.animatedValue as Int).toFloat()
        }

        animator.start()

        // The listener is attached after start, but the end still reaches it because the animation
        // finishes on a later frame.
        animator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    finish()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            },
        )
    }

    /**
     * Returns the cached view if present; otherwise it calls findViewById and caches a non-null
     * result.
     */
    fun findCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
}
