/*
 * Holds the per-chart state shared by the two chart kinds. The sealed base carries the colour, the
 * size, a previous Y position and the list of DrawData entries that the drawing code walks by
 * index. Each subclass adds its own positions, counters and flags.
 */
package elravo.care.widgets.graphWidget.chartdata

import elravo.care.widgets.graphWidget.draw.data.DrawData

sealed class ChartBase {
    var color = 0
    var width: Int = 0
    var height: Int = 0
    var previousYPosition: Int = 0
    /**
     * The val only fixes the list reference; entries can still be added or cleared, and
     * DrawController reads them by index on every draw.
     */
    val drawData = ArrayList<DrawData>()

    class Dotchart : ChartBase() {
        private var radius: Int = 0
        var shape: Int = 0
        var verticalPosition: Int = 0
        var logcount: Int = 0
        var isMultiple: Boolean = false
        var is_only : Boolean = false
        var prevPosition: Int = 0
        var nextPosition: Int = 0
        var isEnd: Boolean = false
        var adapterPosition: Int = 0
        var currentDateTime: Long = 0L
        // One-way switch: nothing here resets isMultiple once it is set.
        fun enableMultiple() {
            this.isMultiple = true
        }
        // Works like enableMultiple: it sets is_only once, and nothing here clears it.
        fun enableOnly(){
            this.is_only=true
        }
    }

    class BarChart : ChartBase() {
        var verticalPositionBottom: Int = 0
        var verticalPositionTop: Int = 0
        var logcount: Int = 0
        var adapterPosition: Int = 0
        var isMultiple: Boolean = false

        fun enableMultiple() {
            this.isMultiple = true
        }
    }
}
