package elravo.care.coachmarks.library.effect

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.LinearInterpolator

/**
 * The effect of a target that has none: it draws nothing.
 */
class EmptyEffect(
    override val duration: Long = 0L,
    override val interpolator: TimeInterpolator = LinearInterpolator()
) : Effect {
    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
    }
}
