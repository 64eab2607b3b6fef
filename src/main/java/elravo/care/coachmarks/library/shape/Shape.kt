package elravo.care.coachmarks.library.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/**
 * The cut-out drawn around a target's anchor. [draw] gets the animated scale (0 to 1) of the
 * opening animation, which lasts [duration] and follows [interpolator].
 */
interface Shape {
    val duration: Long
    val interpolator: TimeInterpolator
    fun draw(canvas: Canvas, point: PointF, scale: Float, paint: Paint)
}
