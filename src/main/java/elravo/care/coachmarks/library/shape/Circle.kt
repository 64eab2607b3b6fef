/*
 * Draws a circle centred on a given point, with a radius that grows or shrinks with the caller's
 * scale, and carries the animation duration and interpolator that the Shape contract asks for.
 */
package elravo.care.coachmarks.library.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import java.util.concurrent.TimeUnit

class Circle(
    private val radius: Float = RADIUS_DEFAULT,
    override val duration: Long = DEFAULT_DURATION,
    override val interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR
) : Shape {

    override fun draw(canvas: Canvas, point: PointF, scale: Float, paint: Paint) {
        // Only the radius is scaled and the centre stays on the point, so scale 0.5 with the
        // default radius of 100 draws a circle of radius 50; the paint decides whether it is
        // filled or outlined.
        canvas.drawCircle(point.x, point.y, radius * scale, paint)
    }

    companion object {
        private val RADIUS_DEFAULT = 100F
        /**
         * toMillis on a value already in milliseconds returns it unchanged, so the default
         * duration is simply 500.
         */
        private val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(500)
        private val DEFAULT_INTERPOLATOR = DecelerateInterpolator(2f)
    }
}
