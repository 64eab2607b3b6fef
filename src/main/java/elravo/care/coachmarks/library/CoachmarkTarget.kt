/*
 * Describes one coachmark step: the point it targets, the highlight shape and effect, an optional
 * overlay view and listener, plus a title, a description, an optional thumb animation, an optional
 * line path between views and callbacks for before init and after finish. The Builder fixes only
 * the five constructor values; everything else is set afterwards on the built target, through the
 * properties or the apply-named setters. The nested LinePathViewTarget, LineItem and
 * ViewProperties carry layout numbers and define their own value equality, so instances with equal
 * fields compare equal and hash alike.
 */
package elravo.care.coachmarks.library

import android.graphics.PointF
import android.view.View
import elravo.care.coachmarks.library.effect.Effect
import elravo.care.coachmarks.library.effect.EmptyEffect
import elravo.care.coachmarks.library.shape.Circle
import elravo.care.coachmarks.library.shape.Shape

class CoachmarkTarget(
    val anchor: PointF,
    val shape: Shape,
    val effect: Effect,
    val overlay: View?,
    val listener: OnTargetListener?,
) {
    /**
     * The Builder never sets the title or description, so they stay empty until they are set on
     * the built target.
     */
    var title: String = ""
    var description: String = ""
    var thumbLottieTarget: ThumbLottieTarget? = null
    var linePathViewTarget: LinePathViewTarget? = null
    var tasksBeforeInit: (() -> Unit)? = null
    var tasksAfterFinish: (() -> Unit)? = null
    /**
     * Private, so setIntermediatePointInLineAnimation is its only writer; it stays at 2 unless
     * that setter is called.
     */
    private var intermediatePointInLineAnimation: Int = 2

    // Setter calls for the properties above; the JVM names keep them apart from the property
    // setters.
    @JvmName("applyTitle")
    fun setTitle(title: String) { this.title = title }

    @JvmName("applyDescription")
    fun setDescription(description: String) { this.description = description }

    @JvmName("applyThumbLottieTarget")
    fun setThumbLottieTarget(thumbLottieTarget: ThumbLottieTarget?) { this.thumbLottieTarget = thumbLottieTarget }

    @JvmName("applyLinePathViewTarget")
    fun setLinePathViewTarget(linePathViewTarget: LinePathViewTarget?) { this.linePathViewTarget = linePathViewTarget }

    @JvmName("applyTasksBeforeInit")
    fun setTasksBeforeInit(tasksBeforeInit: (() -> Unit)?) { this.tasksBeforeInit = tasksBeforeInit }

    @JvmName("applyTasksAfterFinish")
    fun setTasksAfterFinish(tasksAfterFinish: (() -> Unit)?) { this.tasksAfterFinish = tasksAfterFinish }

    /**
     * Needs no JvmName, unlike the setters above, because a private property gets no generated
     * setter to clash with.
     */
    fun setIntermediatePointInLineAnimation(intermediatePoints: Int) {
        this.intermediatePointInLineAnimation = intermediatePoints
    }

    class Builder {

        companion object {
            /**
             * These single instances are handed to every target built without its own anchor,
             * shape or effect.
             */
            private val DEFAULT_ANCHOR = PointF(0f, 0f)
            private val DEFAULT_SHAPE = Circle()
            private val DEFAULT_EFFECT = EmptyEffect()
        }

        private var anchor: PointF = DEFAULT_ANCHOR
        private var shape: Shape = DEFAULT_SHAPE
        /**
         * No Builder method changes this, so every built target carries DEFAULT_EFFECT.
         */
        private var effect: Effect = DEFAULT_EFFECT
        private var listener: OnTargetListener? = null
        private var overlay: View? = null

        /**
         * Anchors at the view's centre in window coordinates: a view at (40, 200), sized 100 by
         * 60, gives (90, 230). Call it after layout; before that, the width and height are 0 and
         * the anchor falls on the top-left corner.
         */
        fun anchorToView(view: View): Builder {
            val viewLocation = IntArray(2)
            view.getLocationInWindow(viewLocation)
            anchor = PointF(
                viewLocation[0] + view.width / 2f,
                viewLocation[1] + view.height / 2f
            )
            return this
        }

        fun setAnchor(anchor: PointF): Builder {
            this.anchor = anchor
            return this
        }

        fun setOverlay(overlay: View): Builder {
            this.overlay = overlay
            return this
        }

        fun setShape(shape: Shape): Builder {
            this.shape = shape
            return this
        }

        fun setListener(listener: OnTargetListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * The built target still needs its title, description, thumb, line path and callbacks set
         * on it afterwards.
         */
        fun build(): CoachmarkTarget {
            return CoachmarkTarget(anchor, shape, effect, overlay, listener)
        }
    }

    /**
     * As a data class, it takes equality and hashing from all five constructor properties; the two
     * percent positions and the highlight fields are null unless given.
     */
    data class ThumbLottieTarget(
        var thumbLottie: Int,
        var thumbLottiePositionPercentX: Float? = null,
        var thumbLottiePositionPercentY: Float? = null,
        var highLighterView: View? = null,
        var highLighterViewProperties: ViewProperties? = null
    )

    /**
     * Hand-written equals, hashCode and toString cover the same twelve fields, so equal instances
     * always hash alike; arrLineItems is among them even though no constructor parameter sets it.
     */
    class LinePathViewTarget {
        override fun toString(): String {
            return "LinePathViewTarget(viewPoint1=$viewPoint1, viewPoint2=$viewPoint2, startPointXPositionRelativeToView=$startPointXPositionRelativeToView, startPointYPositionRelativeToView=$startPointYPositionRelativeToView, endPointXPositionRelativeToView=$endPointXPositionRelativeToView, endpointYPositionRelativeToView=$endpointYPositionRelativeToView, midPointXPositionRelativeToPoints=$midPointXPositionRelativeToPoints, midPointYPositionRelativeToPoints=$midPointYPositionRelativeToPoints, subLine1CurvatureMultiplier=$subLine1CurvatureMultiplier, subLine2CurvatureMultiplier=$subLine2CurvatureMultiplier, arrLineItems=$arrLineItems, lineItemStartViewData=$lineItemStartViewData)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LinePathViewTarget) return false

            // Views are compared through View.equals, which View inherits from Object, so only the
            // same view instances match.
            if (viewPoint1 != other.viewPoint1) return false
            if (viewPoint2 != other.viewPoint2) return false
            if (startPointXPositionRelativeToView != other.startPointXPositionRelativeToView) return false
            if (startPointYPositionRelativeToView != other.startPointYPositionRelativeToView) return false
            if (endPointXPositionRelativeToView != other.endPointXPositionRelativeToView) return false
            if (endpointYPositionRelativeToView != other.endpointYPositionRelativeToView) return false
            if (midPointXPositionRelativeToPoints != other.midPointXPositionRelativeToPoints) return false
            if (midPointYPositionRelativeToPoints != other.midPointYPositionRelativeToPoints) return false
            if (subLine1CurvatureMultiplier != other.subLine1CurvatureMultiplier) return false
            if (subLine2CurvatureMultiplier != other.subLine2CurvatureMultiplier) return false
            if (arrLineItems != other.arrLineItems) return false
            if (lineItemStartViewData != other.lineItemStartViewData) return false

            return true
        }

        override fun hashCode(): Int {
            // The nullable fields, viewPoint1, arrLineItems and lineItemStartViewData, add 0 when
            // null; every other field adds its own hash.
            var result = viewPoint1?.hashCode() ?: 0
            result = 31 * result + viewPoint2.hashCode()
            result = 31 * result + startPointXPositionRelativeToView.hashCode()
            result = 31 * result + startPointYPositionRelativeToView.hashCode()
            result = 31 * result + endPointXPositionRelativeToView.hashCode()
            result = 31 * result + endpointYPositionRelativeToView.hashCode()
            result = 31 * result + midPointXPositionRelativeToPoints.hashCode()
            result = 31 * result + midPointYPositionRelativeToPoints.hashCode()
            result = 31 * result + subLine1CurvatureMultiplier.hashCode()
            result = 31 * result + subLine2CurvatureMultiplier.hashCode()
            result = 31 * result + (arrLineItems?.hashCode() ?: 0)
            result = 31 * result + (lineItemStartViewData?.hashCode() ?: 0)
            return result
        }

        /**
         * Each default here repeats the matching property initializer, and the body below
         * overwrites all of them except arrLineItems, which stays null until it is assigned
         * directly.
         */
        constructor(
            viewPoint1: View? = null, viewPoint2: View,
            startPointXPositionRelativeToView: Float = 0.5f,
            startPointYPositionRelativeToView: Float = 1f,
            endPointXPositionRelativeToView: Float = 0.5f,
            endpointYPositionRelativeToView: Float = 0.1f,
            midPointXPositionRelativeToPoints: Float = 0.5f,
            midPointYPositionRelativeToPoints: Float = 0.5f,
            subLine1CurvatureMultiplier: Float = 0.0f,
            subLine2CurvatureMultiplier: Float = 0.0f,
            lineItemStartViewData: ViewProperties? = null
        ) {
            this.viewPoint1 = viewPoint1
            this.viewPoint2 = viewPoint2
            this.startPointXPositionRelativeToView = startPointXPositionRelativeToView
            this.startPointYPositionRelativeToView = startPointYPositionRelativeToView
            this.endPointXPositionRelativeToView = endPointXPositionRelativeToView
            this.endpointYPositionRelativeToView = endpointYPositionRelativeToView
            this.midPointXPositionRelativeToPoints = midPointXPositionRelativeToPoints
            this.midPointYPositionRelativeToPoints = midPointYPositionRelativeToPoints
            this.subLine1CurvatureMultiplier = subLine1CurvatureMultiplier
            this.subLine2CurvatureMultiplier = subLine2CurvatureMultiplier
            this.lineItemStartViewData = lineItemStartViewData
        }

        var viewPoint1: View? = null
        /**
         * Has no initializer, so the constructor must assign it; viewPoint2 is the one line-path
         * argument with no default.
         */
        var viewPoint2: View
        var startPointXPositionRelativeToView: Float = 0.5f
        var startPointYPositionRelativeToView: Float = 1f
        var endPointXPositionRelativeToView: Float = 0.5f
        var endpointYPositionRelativeToView: Float = 0.1f
        var midPointXPositionRelativeToPoints: Float = 0.5f
        var midPointYPositionRelativeToPoints: Float = 0.5f
        var subLine1CurvatureMultiplier: Float = 0.0f
        var subLine2CurvatureMultiplier: Float = 0.0f
        var arrLineItems: ArrayList<LineItem>? = null
        var lineItemStartViewData: ViewProperties? = null


    }

    /**
     * Every field is a val fixed at its initializer, and there is no constructor parameter, so all
     * LineItem instances hold 0.5, 0.5 and 0.0, compare equal and share one hash code.
     */
    class LineItem {
        val pointXPositionRelativeToTopLeft: Float = 0.5f
        val pointYPositionRelativeToTopLeft: Float = 0.5f
        val subLine1CurvatureMultiplier: Float = 0.0f
        override fun toString(): String {
            return "LineItem(pointXPositionRelativeToTopLeft=$pointXPositionRelativeToTopLeft, pointYPositionRelativeToTopLeft=$pointYPositionRelativeToTopLeft, subLine1CurvatureMultiplier=$subLine1CurvatureMultiplier)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LineItem) return false
            if (pointXPositionRelativeToTopLeft != other.pointXPositionRelativeToTopLeft) return false
            if (pointYPositionRelativeToTopLeft != other.pointYPositionRelativeToTopLeft) return false
            if (subLine1CurvatureMultiplier != other.subLine1CurvatureMultiplier) return false
            return true
        }

        override fun hashCode(): Int {
            var result = pointXPositionRelativeToTopLeft.hashCode()
            result = 31 * result + pointYPositionRelativeToTopLeft.hashCode()
            result = 31 * result + subLine1CurvatureMultiplier.hashCode()
            return result
        }
    }

    /**
     * A plain class with hand-written equals and hashCode over its four ints. Width 2, height 3, x
     * 0 and y 0 hash to ((2 * 31 + 3) * 31 + 0) * 31 + 0 = 62465.
     */
    class ViewProperties(var width: Int = 0, var height: Int = 0, var x: Int = 0, var y: Int = 0) {
        /**
         * Its fields are vars, so changing one after the object is used as a hash key changes its
         * hash.
         */
        override fun hashCode(): Int {
            var result = width.hashCode()
            result = 31 * result + height.hashCode()
            result = 31 * result + x.hashCode()
            result = 31 * result + y.hashCode()
            return result
        }

        override fun toString(): String {
            return "ViewProperties(width=$width, height=$height, x=$x, y=$y)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewProperties) return false
            if (width != other.width) return false
            if (height != other.height) return false
            if (x != other.x) return false
            if (y != other.y) return false
            return true
        }
    }
}
