/*
 * Draws a rounded rectangle centred on a point. Its size comes from a given height and width or
 * from a measured view, is scaled by the caller's factor, and then has padding taken off each
 * side. Both secondary constructors end at the primary one, which holds the sizes, the corner
 * radius, the paddings and the animation settings the Shape contract asks for.
 */
package elravo.care.coachmarks.library.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import android.view.animation.DecelerateInterpolator
import java.util.concurrent.TimeUnit
import elravo.care.R

class RoundedRectangle(
    private val height: Float,
    private val width: Float,
    private val radius: Float,
    private val horizontalPadding: Float = 0f,
    private val verticalPadding: Float = 0f,
    override val duration: Long = DEFAULT_DURATION,
    override val interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR
) : Shape {

    override fun draw(canvas: Canvas, point: PointF, scale: Float, paint: Paint) {
        // The half size is scaled first and the padding is subtracted afterwards, so padding is
        // never scaled. For example, width 200, scale 1.5 and horizontal padding 10 give a
        // half-width of 140 and a drawn width of 280. Padding larger than the scaled half size
        // turns the extent negative.
        val width = width / 2 * scale - horizontalPadding
        val height = height / 2 * scale - verticalPadding
        // The corner radius is used as given for both axes and is not multiplied by the scale.
        canvas.drawRoundRect(
            RectF(point.x - width, point.y - height, point.x + width, point.y + height),
            radius,
            radius,
            paint
        )
    }

    /**
     * For sizes read from a view's Int height and width.
     */
    constructor(
        height: Int,
        width: Int,
        radius: Float,
        horizontalPadding: Float = 0f,
        verticalPadding: Float = 0f,
        duration: Long = DEFAULT_DURATION
    ) : this(height.toFloat(), width.toFloat(), radius, horizontalPadding, verticalPadding, duration)

    /**
     * Takes the view's current width and height, which are 0 before the view is laid out, and
     * reads the corner radius in pixels from a dimension resource. Padding, duration and
     * interpolator keep their defaults.
     */
    constructor(view: View) : this(
        view.height.toFloat(),
        view.width.toFloat(),
        view.context.resources.getDimension(R.dimen.support_large)
    )

    companion object {
        private val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(500)
        private val DEFAULT_INTERPOLATOR = DecelerateInterpolator(2f)
    }
}
