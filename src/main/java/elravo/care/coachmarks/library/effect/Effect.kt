package elravo.care.coachmarks.library.effect

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/**
 * An animation drawn around a target's anchor while the target shows, repeated until it is hidden.
 */
interface Effect {
    val duration: Long
    val interpolator: TimeInterpolator
    val repeatMode: Int get() = ValueAnimator.REVERSE
    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint)
}
