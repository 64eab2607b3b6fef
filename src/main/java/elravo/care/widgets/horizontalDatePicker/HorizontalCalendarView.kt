package elravo.care.widgets.horizontalDatePicker

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * The scrolling strip of dates of a [HorizontalCalendar].
 */
class HorizontalCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * Adapter position of the date cell closest to the strip's horizontal centre, or NO_POSITION
     * while no cell is laid out.
     */
    fun getCenterItemPosition(): Int {
        val center = width / 2
        var closest = NO_POSITION
        var closestDistance = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val distance = abs((child.left + child.right) / 2 - center)
            if (distance < closestDistance) {
                closestDistance = distance
                closest = getChildAdapterPosition(child)
            }
        }
        return closest
    }
}
