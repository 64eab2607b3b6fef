/*
 * Supplies the day cells of a horizontal date strip to a RecyclerView. The secondary constructor
 * derives a cell width from the screen width and the visible item count. It also sets an item
 * count that covers every day from startDate to endDate plus getCellOffset() blank padding cells
 * on each side. getDateAt maps a position back to a date, and onBindViewHolder uses it to print
 * the day of month and to style the cell at the calendar view's centre as selected. Taps go to
 * horizontalCalendar.selectPosition, so selection state lives in the calendar, not here.
 */
package elravo.care.widgets.horizontalDatePicker

import android.content.Context
import android.graphics.Point
import android.text.format.DateFormat
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import java.util.Calendar

/**
 * Adapter for HorizontalCalendar widget.
 */
open class HorizontalCalendarAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dateArray: ArrayList<Calendar> = ArrayList()

    @ColorRes
    private var selectedColor: Int = R.color.teal_900

    @ColorRes
    private var otherColor: Int = R.color.sienna_100

    @LayoutRes
    private var itemResId = 0
    /**
     * These lateinit fields are assigned only by the secondary constructor, and getDateAt and
     * binding read them.
     */
    lateinit var horizontalCalendar: HorizontalCalendar
    protected lateinit var startDate: Calendar
    protected lateinit var endDate: Calendar
    private var cellWidth = 0
    private var itemsCount = 0

    constructor(
        horizontalCalendar: HorizontalCalendar,
        startDate: Calendar,
        endDate: Calendar,
        @ColorRes selectedDateColor: Int,
        @ColorRes textNormalColor: Int,
    ) : this() {
        this.itemResId = R.layout.calender_date_item

        this.horizontalCalendar = horizontalCalendar
        this.startDate = startDate
        this.endDate = endDate
        this.selectedColor = selectedDateColor
        this.otherColor = textNormalColor

        val context = horizontalCalendar.getCalendarView().context
        val visibleItems: Int = horizontalCalendar.getVisibleItemCount()
        val wm =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.getDefaultDisplay()
        val screenSize = Point()
        display.getSize(screenSize)
        // Integer division drops the remainder: a 1080 px wide screen with 7 visible items gives
        // cells at least 154 px wide.
        cellWidth = screenSize.x / visibleItems
        // Adds one so both ends count: if daysBetween returns 6 the range holds 7 days, and a cell
        // offset of 2 then gives 7 + 2 * 2 = 11 items.
        val daysCount: Int = CalendarUtils().daysBetween(startDate, endDate) + 1
        itemsCount =
            daysCount + this.horizontalCalendar.getCellOffset() * 2

        for (i in 0 until itemsCount) {
            dateArray.add(getDateAt(i))
        }
    }

    /**
     * Maps a position to startDate moved by the position minus the cell offset: with offset 2,
     * position 0 is two days before startDate and position 2 is startDate itself. Only positions
     * at or past itemsCount throw.
     */
    @Throws(IndexOutOfBoundsException::class)
    fun getDateAt(position: Int): Calendar {
        if (position >= itemsCount) {
            throw IndexOutOfBoundsException()
        }
        val increase: Int = position - horizontalCalendar.getCellOffset()
        // Works on a clone so adding days never moves startDate.
        val date = startDate.clone() as Calendar
        date.add(Calendar.DATE, increase)
        return date
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dateViewHolder = holder as DateViewHolder
        val date: Calendar = getDateAt(position)
        // Padding cells fall before startDate or after endDate, and the two checks leave them
        // blank, so only real days show a number.
        if (date.compareTo(startDate) >= 0) {
            dateViewHolder.getText().setText(DateFormat.format("dd", date))
        } else {
            dateViewHolder.getText().setText("")
        }
        if (date.compareTo(endDate) > 0) {
            dateViewHolder.getText().setText("")
        }
        // The selected look follows whichever position the calendar view reports as centred at
        // bind time, so a cell changes style only when it is rebound.
        val selectedPosition: Int =
            horizontalCalendar.getCalendarView().getCenterItemPosition()
        selectedPosition.toString()
        if (position == selectedPosition) {

            // setTextSize(float) takes sp, so the centred cell gets a larger size, the selected
            // colour and the medium font, and other cells get the regular font.
            dateViewHolder.getText().setTextSize(20F)
            dateViewHolder.getText().setTextColor(
                ContextCompat.getColor(dateViewHolder.itemView.context, selectedColor)
            )

            val typeface =
                ResourcesCompat.getFont(dateViewHolder.itemView.context,R.font.euclid_circular_r_medium)
            dateViewHolder.getText().setTypeface(typeface)

        } else {
            dateViewHolder.getText().setTextSize(16F)

            dateViewHolder.getText().setTextColor(
                ContextCompat.getColor(dateViewHolder.itemView.context, otherColor)
            )
            val typeface =
                ResourcesCompat.getFont(dateViewHolder.itemView.context,R.font.euclid_circular_r_regular)
            dateViewHolder.getText().setTypeface(typeface)
        }
    }

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(itemResId, parent, false)
        val holder = DateViewHolder(view)
        holder.getLayoutContent().setMinimumWidth(cellWidth)
        view.setOnClickListener(MyOnClickListener(holder))
        return holder
    }

    final override fun getItemCount(): Int {
        return itemsCount
    }

    private inner class MyOnClickListener(private val viewHolder: RecyclerView.ViewHolder) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Reads the position at click time because the holder may since have been rebound to
            // another item.
            val clickPosition = viewHolder.bindingAdapterPosition

            /**
             * RecyclerView.NO_POSITION == -1
             */
            if (clickPosition == RecyclerView.NO_POSITION) {
                return
            }

            horizontalCalendar.selectPosition(clickPosition)
        }
    }
}
