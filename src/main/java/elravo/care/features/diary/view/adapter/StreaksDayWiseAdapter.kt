/*
 * Shows a horizontal strip of calendar days, one cell per date in the list, and colours each cell
 * from the streak entry stored for that date's epoch day. When targets are enabled, each day gets
 * two rings: the inner one for meal percentage and the outer one for activity percentage, with a
 * thick solid colour once a value passes 100. When targets are disabled, days with any meal
 * percentage are joined into pink pills, and the pill shape is chosen by checking whether the day
 * before and the day after also have meals. A single selected position changes padding, alpha and
 * drawables, and moving it rebinds only the old and new cells.
 */
package elravo.care.features.diary.view.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import java.time.LocalDate
import kotlin.math.roundToInt
import elravo.care.R
import elravo.care.features.diary.realm.entity.StreakEntity
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.RVAdapterItemClickListenerForDiary
import elravo.care.utils.getDimensionPixels
import elravo.care.utils.inflateLayout
import elravo.care.utils.isRtl
import elravo.care.utils.setGone
import elravo.care.utils.setTextColorRes
import elravo.care.utils.setVisible

/**
 * Dates come from arrData in display order, and dataGoals is looked up by each date's epoch day,
 * so a date with no entry is drawn as a day with zero meal and activity. dayWidth fixes every
 * cell's width, and targetsEnabled picks one of the two rendering modes for the whole adapter.
 */
class StreaksDayWiseAdapter(
    private var arrData: ArrayList<LocalDate>,
    private var dataGoals: HashMap<Long, StreakEntity>,
    private val dayWidth: Int,
    private val targetsEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first cell is drawn as selected until setSelectedDatePosition is called.
     */
    private var selectedDatePosition = 0
    /**
     * Returns the backing list itself rather than a copy, so changes made through it alter what
     * getItemCount and onBindViewHolder see.
     */
    fun getArrData(): ArrayList<LocalDate> {
        return arrData
    }

    /**
     * The old position is notified before the field is overwritten, so both the previously
     * selected cell and the new one are rebound. Passing the same position twice just rebinds that
     * one cell.
     */
    fun setSelectedDatePosition(selectedDatePosition: Int) {
        notifyItemChanged(this.selectedDatePosition)
        this.selectedDatePosition = selectedDatePosition
        notifyItemChanged(this.selectedDatePosition)
    }

    private val displayFormat = "dd MMM yyyy"
    private val today = LocalDate.now()
    private var rvAdapterItemClickListener: RVAdapterItemClickListenerForDiary? = null
    private val preferences = ElravoPreferences()

    /**
     * The listener is read in onCreateViewHolder and stored in each holder, so it must be set
     * before the list creates its holders; holders created earlier keep the listener they were
     * given.
     */
    fun setRvAdapterItemClickListener(adapterItemClickListenerForProfileRv: RVAdapterItemClickListenerForDiary) {
        this.rvAdapterItemClickListener = adapterItemClickListenerForProfileRv
    }

    /**
     * A width of 1 is used for thin progress tracks and 3 for the thick solid rings that mark
     * values over the limit.
     */
    private val progressBarBackgroundWidth: Float = 1F
    private val progressBarForegroundWidth: Float = 3F

    /**
     * Looks up the cell's child views once per inflated view, so each bind reuses them instead of
     * searching again.
     */
    class ItemViewHolder(
        view: View,
        rvAdapterItemClickListener: RVAdapterItemClickListenerForDiary?
    ) :
        RecyclerView.ViewHolder(view) {
        val tvCalendarDay: TextView = view.findViewById(R.id.tvCalendarDay)
        val streaksCircularProgressBarInner: CircularProgressBar = view.findViewById(R.id.streaks_cpb_inner)
        val streaksCircularProgressBarOuter: CircularProgressBar = view.findViewById(R.id.streaks_cpb_outer)
        val streaksDayRoundBgView: View = view.findViewById(R.id.streaks_day_round_bg_view)
        val clBGView: ConstraintLayout = view.findViewById(R.id.clBGView)
        val mainLayout :ViewGroup= view.findViewById(R.id.mainLayout)
        val streaksDayRoundBgViewInner: View = view.findViewById(R.id.streaks_day_round_bg_view_inner)


        companion object {
            const val x = 0
        }

        init {
            // adapterPosition is read when the click happens, not when the holder is built, so a
            // recycled holder reports the cell it currently shows.
            itemView.setOnClickListener { rvAdapterItemClickListener?.onItemClick(adapterPosition) }
        }

    }

    /**
     * Resets the recycled cell, reads the day's rounded meal and activity percentages (0 when
     * there is no entry), then styles it as rings when targets are enabled or as a pill segment
     * otherwise.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
        viewHolder.mainLayout.layoutParams.width=dayWidth
        val itemPadding = getDimensionPixels(R.dimen.padding_very_very_small).roundToInt()
        val data = arrData[position]
        val txtDate = viewHolder.tvCalendarDay
        val streaksDateBGView = viewHolder.clBGView
        val day_round_bg_view = viewHolder.streaksDayRoundBgView
        val day_round_bg_view_ll = viewHolder.streaksDayRoundBgViewInner
        val streaksCircularProgressBarInner = viewHolder.streaksCircularProgressBarInner
        val streaksCircularProgressBarOuter = viewHolder.streaksCircularProgressBarOuter
        // Holders are reused, so the rings, backgrounds and visibility left from an earlier date
        // are cleared before this date is styled.
        streaksCircularProgressBarInner.progress = 0.0F
        streaksCircularProgressBarOuter.progress = 0.0F
        streaksCircularProgressBarInner.setGone()
        streaksCircularProgressBarOuter.setGone()
        streaksDateBGView.setGone()
        day_round_bg_view.setGone()
        day_round_bg_view.setBackgroundResource(R.drawable.round_nofill_pink)
        // Keys are epoch days, so a date with no streak entry gives null here and falls back to 0
        // below.
        val entity =dataGoals[(data.toEpochDay())]
        txtDate.text = data.dayOfMonth.toString()
        txtDate.setVisible()
        setTextColorRes(txtDate, R.color.calendar_day)
        // Values are rounded to whole numbers before every comparison, for example 99.6 becomes
        // 100 and 0.4 becomes 0.
        val mealPercentage = entity?.mealPercentage?.roundToInt()?:0
        val activityPercentage = entity?.activityPercentage?.roundToInt()?:0
        val ctx = txtDate.context
        if (targetsEnabled) {
            val itemPadding3 = getDimensionPixels(R.dimen.padding_small).roundToInt()
            // The selected cell has no vertical padding and full opacity, so it looks larger than
            // its neighbours, which are inset by padding_small and faded to 0.8.
            if (selectedDatePosition == position) {
                viewHolder.mainLayout.setPadding(
                    0,
                    0,
                    0,
                    0
                )
                viewHolder.mainLayout.alpha = 1.0f
            } else {
                viewHolder.mainLayout.setPadding(
                    0,
                    itemPadding3,
                    0,
                    itemPadding3
                )
                viewHolder.mainLayout.alpha = 0.8f
            }
            // Both values below 1 after rounding (for example 0.4 and 0) count as an empty day:
            // only a thin grey outer track is shown and the inner ring stays hidden.
            if (mealPercentage < 1 && activityPercentage < 1) {
                streaksCircularProgressBarInner.setGone()
                streaksCircularProgressBarOuter.setVisible()
                streaksCircularProgressBarOuter.progress = 0.0F
                streaksCircularProgressBarOuter.progressMax = 100F
                streaksCircularProgressBarOuter.roundBorder = true
                streaksCircularProgressBarOuter.startAngle = 0F
                streaksCircularProgressBarOuter.progressDirection = CircularProgressBar.ProgressDirection.TO_RIGHT
                streaksCircularProgressBarOuter.progressBarWidth = progressBarBackgroundWidth
                streaksCircularProgressBarOuter.backgroundProgressBarWidth = progressBarBackgroundWidth
                streaksCircularProgressBarOuter.backgroundProgressBarColor =
                    ContextCompat.getColor(ctx, R.color.gray_overlay)
                streaksCircularProgressBarOuter.progressBarColor =
                    ContextCompat.getColor(ctx, R.color.dry_gray)
                streaksCircularProgressBarOuter.backgroundProgressBarColorEnd =
                    ContextCompat.getColor(ctx, R.color.white)
                streaksCircularProgressBarOuter.backgroundProgressBarColorStart =
                    ContextCompat.getColor(ctx, R.color.white)
            } else {
                setTextColorRes(txtDate, R.color.cal_month_text)
                streaksCircularProgressBarInner.setVisible()
                // Over 110, for example 115, the ring's background is painted the same red as its
                // progress, so the whole ring reads solid red whatever the 5% progress value.
                if (mealPercentage > 110) {
                    streaksCircularProgressBarInner.progress = 5f
                    streaksCircularProgressBarInner.backgroundProgressBarColor =
                        ContextCompat.getColor(ctx, R.color.calories_red)
                    streaksCircularProgressBarInner.progressBarColor =
                        ContextCompat.getColor(ctx, R.color.calories_red)
                    streaksCircularProgressBarInner.backgroundProgressBarColorEnd =
                        ContextCompat.getColor(ctx, R.color.white)
                    streaksCircularProgressBarInner.backgroundProgressBarColorStart =
                        ContextCompat.getColor(ctx, R.color.gray_light)
                    streaksCircularProgressBarInner.progressBarWidth = progressBarForegroundWidth
                    streaksCircularProgressBarInner.backgroundProgressBarWidth =
                        progressBarForegroundWidth
                    streaksCircularProgressBarInner.progressMax = 100F
                    streaksCircularProgressBarInner.roundBorder = true
                    streaksCircularProgressBarInner.startAngle = 0F
                    streaksCircularProgressBarInner.progressDirection =
                        CircularProgressBar.ProgressDirection.TO_RIGHT
                } else if (mealPercentage >= 100.01 && mealPercentage <= 110) {
                    // mealPercentage is an Int here, so this band is really 101 to 110 and draws a
                    // solid thick yellow ring.
                    streaksCircularProgressBarInner.progress = 5F
                    streaksCircularProgressBarInner.backgroundProgressBarColor =
                        ContextCompat.getColor(ctx, R.color.calories_yellow)
                    streaksCircularProgressBarInner.progressBarColor =
                        ContextCompat.getColor(ctx, R.color.calories_yellow)
                    streaksCircularProgressBarInner.backgroundProgressBarColorEnd =
                        ContextCompat.getColor(ctx, R.color.white)
                    streaksCircularProgressBarInner.backgroundProgressBarColorStart =
                        ContextCompat.getColor(ctx, R.color.gray_light)
                    streaksCircularProgressBarInner.progressBarWidth = progressBarForegroundWidth
                    streaksCircularProgressBarInner.backgroundProgressBarWidth =
                        progressBarForegroundWidth
                    streaksCircularProgressBarInner.progressMax = 100F
                    streaksCircularProgressBarInner.roundBorder = true
                    streaksCircularProgressBarInner.startAngle = 0F
                    streaksCircularProgressBarInner.progressDirection =
                        CircularProgressBar.ProgressDirection.TO_RIGHT
                } else {
                    // At 100 or below, including 0, the ring is a thin yellow arc over a grey
                    // track in proportion to the value, for example 60 fills 60 of 100.
                    streaksCircularProgressBarInner.progress = mealPercentage.toFloat()
                    streaksCircularProgressBarInner.progressMax = 100F
                    streaksCircularProgressBarInner.roundBorder = true
                    streaksCircularProgressBarInner.progressDirection =
                        CircularProgressBar.ProgressDirection.TO_RIGHT
                    streaksCircularProgressBarInner.startAngle = 0F
                    streaksCircularProgressBarInner.progressBarWidth = progressBarBackgroundWidth
                    streaksCircularProgressBarInner.backgroundProgressBarWidth = progressBarBackgroundWidth
                    streaksCircularProgressBarInner.backgroundProgressBarColor =
                        ContextCompat.getColor(ctx, R.color.gray_overlay)
                    streaksCircularProgressBarInner.progressBarColor =
                        ContextCompat.getColor(ctx, R.color.calories_yellow)
                    streaksCircularProgressBarInner.backgroundProgressBarColorEnd =
                        ContextCompat.getColor(ctx, R.color.white)
                    streaksCircularProgressBarInner.backgroundProgressBarColorStart =
                        ContextCompat.getColor(ctx, R.color.white)
                }
                streaksCircularProgressBarOuter.setVisible()
                // An activity value of 100 or less is shown as a proportional thin arc on the
                // outer ring, for example 45 fills 45 of 100.
                if (activityPercentage <= 100) {
                    streaksCircularProgressBarOuter.progress = activityPercentage.toFloat()
                    streaksCircularProgressBarOuter.progressMax = 100F
                    streaksCircularProgressBarOuter.roundBorder = true
                    streaksCircularProgressBarOuter.progressBarWidth =
                        progressBarBackgroundWidth
                    streaksCircularProgressBarOuter.backgroundProgressBarWidth =
                        progressBarBackgroundWidth
                    streaksCircularProgressBarOuter.backgroundProgressBarColor =
                        ContextCompat.getColor(ctx, R.color.gray_overlay)
                    streaksCircularProgressBarOuter.backgroundProgressBarColorEnd =
                        ContextCompat.getColor(ctx, R.color.white)
                    streaksCircularProgressBarOuter.backgroundProgressBarColorStart =
                        ContextCompat.getColor(ctx, R.color.white)
                    streaksCircularProgressBarOuter.startAngle = 0F
                    streaksCircularProgressBarOuter.progressDirection =
                        CircularProgressBar.ProgressDirection.TO_RIGHT
                } else {
                    // Activity over 100 draws a thick solid dry-grey ring instead of an arc.
                    streaksCircularProgressBarOuter.progress = 5f
                    streaksCircularProgressBarOuter.backgroundProgressBarColor =
                        ContextCompat.getColor(ctx, R.color.dry_gray)
                    streaksCircularProgressBarOuter.backgroundProgressBarColorEnd =
                        ContextCompat.getColor(ctx, R.color.white)
                    streaksCircularProgressBarOuter.backgroundProgressBarColorStart =
                        ContextCompat.getColor(ctx, R.color.gray_light)
                    streaksCircularProgressBarOuter.progressBarWidth = progressBarForegroundWidth
                    streaksCircularProgressBarOuter.backgroundProgressBarWidth =
                        progressBarForegroundWidth
                    streaksCircularProgressBarOuter.progressMax = 100F
                    streaksCircularProgressBarOuter.roundBorder = true
                    streaksCircularProgressBarOuter.startAngle = 0F
                    streaksCircularProgressBarOuter.progressDirection =
                        CircularProgressBar.ProgressDirection.TO_RIGHT
                }
            }
        } else {
            // Pill halves are mirrored for right-to-left layouts
            val startBackground by lazy {
                if (ctx.isRtl()) {
                    ctx.getDrawable(R.drawable.rect_pill_pink_end) as GradientDrawable
                } else {
                    ctx.getDrawable(R.drawable.rect_pill_pink_start) as GradientDrawable
                }
            }
            // Being lazy, neither drawable is loaded unless a day has only one neighbour with
            // meals, because that is the only case that reads them.
            val endBackground by lazy {
                if (ctx.isRtl()) {
                    ctx.getDrawable(R.drawable.rect_pill_pink_start) as GradientDrawable
                } else {
                    ctx.getDrawable(R.drawable.rect_pill_pink_end) as GradientDrawable
                }
            }
            streaksCircularProgressBarOuter.setGone()
            streaksCircularProgressBarInner.setGone()
            // Clearing these removes the pink outline set during the reset, so a circle appears
            // only where a later step sets one again: on the selected day or on a day with no
            // neighbours.
            day_round_bg_view.background = null
            day_round_bg_view_ll.background = null
            // A day with any rounded meal percentage is part of a streak, and its pill segment
            // depends on the neighbouring days.
            if (mealPercentage > 0) {
                viewHolder.mainLayout.setPadding(
                    0,
                    0,
                    0,
                    0
                )
                val params: ConstraintLayout.LayoutParams = day_round_bg_view_ll.layoutParams as ConstraintLayout.LayoutParams
                day_round_bg_view.setVisible()
                day_round_bg_view_ll.setVisible()
                streaksDateBGView.setVisible()
                setTextColorRes(txtDate, R.color.pastel_pink)
                // Neighbours are found by calendar date in dataGoals rather than by list position,
                // so a day at the edge of the list still connects to a neighbouring date that has
                // an entry but is not in the list.
                val nextDayMealEntity = dataGoals[data.plusDays(1).toEpochDay()]
                val nextDayMealPercentage = nextDayMealEntity?.mealPercentage?.roundToInt() ?: 0
                val prevDayMealEntity = dataGoals[data.minusDays(1).toEpochDay()]
                val prevDayMealPercentage = prevDayMealEntity?.mealPercentage?.roundToInt() ?: 0
                // The pill layer is drawn at 40% opacity under a fully opaque outline circle. The
                // text stays at full opacity only on the selected day.
                day_round_bg_view_ll.alpha = 0.4F
                day_round_bg_view.alpha = 1.0F
                if (selectedDatePosition == position) {
                    day_round_bg_view.setBackgroundResource(R.drawable.round_nofill_pink_selected)
                    txtDate.alpha = 1.0F
                } else {
                    txtDate.alpha = 0.4F
                }

                // The same layout params object is reused between binds, so margins are reset
                // before the shape logic adds any.
                params.setMarginStart(0)
                params.setMarginEnd(0)
                params.topMargin = itemPadding
                params.bottomMargin = itemPadding

                // With meals on both sides the day takes a plain rectangle pill with no margins.
                // For example, in a streak on the 4th, 5th and 6th, the 5th joins both edges, the
                // 4th gets a start cap and the 6th gets an end cap.
                if (prevDayMealPercentage > 0 && nextDayMealPercentage > 0) {
                    day_round_bg_view_ll.setBackgroundResource(R.drawable.rect_pill_pink)
                } else if (prevDayMealPercentage > 0) {
                    // Only the previous day has meals, so this day closes the pill with an end cap
                    // inset by one padding at the end.
                    day_round_bg_view_ll.background = endBackground
                    params.setMarginEnd(itemPadding)
                    if (selectedDatePosition == position) {
                        // When selected, the inset is doubled and the cap is replaced by a plain
                        // rectangle pill.
                        params.setMarginEnd(itemPadding+itemPadding)
                        day_round_bg_view_ll.setBackgroundResource(R.drawable.rect_pill_pink)
                    }
                } else if (nextDayMealPercentage > 0) {
                    // Only the next day has meals, so this day opens the pill with a start cap
                    // inset at the start, mirrored by the end-cap case above.
                    day_round_bg_view_ll.background = startBackground
                    params.setMarginStart(itemPadding)
                    if (selectedDatePosition == position) {
                        params.setMarginStart(itemPadding+itemPadding)
                        day_round_bg_view_ll.setBackgroundResource(R.drawable.rect_pill_pink)
                    }
                } else {
                    // With no meal days on either side, the day is a lone outlined circle with no
                    // pill behind it, padded on all sides unless selected. When it is not
                    // selected, the outline is faded to 0.4.
                    day_round_bg_view.setBackgroundResource(R.drawable.round_nofill_pink_selected)
                    viewHolder.mainLayout.setPadding(
                        itemPadding,
                        itemPadding,
                        itemPadding,
                        itemPadding
                    )
                    if (selectedDatePosition == position) {
                        viewHolder.mainLayout.setPadding(
                            0,
                            0,
                            0,
                            0
                        )
                    } else {
                        day_round_bg_view.alpha = 0.4F
                    }
                }
                    // Assigning the params back is what applies the changed margins to the pill
                    // view.
                    day_round_bg_view_ll.layoutParams = params

            } else {
                // A day with no meals is drawn as an empty outer track at full text opacity,
                // padded unless it is selected.
                txtDate.alpha = 1.0F
                viewHolder.mainLayout.setPadding(
                    itemPadding,
                    itemPadding,
                    itemPadding,
                    itemPadding
                )
                if (selectedDatePosition == position) {
                    viewHolder.mainLayout.setPadding(
                        0,
                        0,
                        0,
                        0
                    )
                }

                if (selectedDatePosition == position) {
                    viewHolder.mainLayout.setPadding(
                        0,
                        0,
                        0,
                        0
                    )
                }

                // Only the outer ring's track is visible, with progress 0. Its colours are not set
                // in this branch, so the view keeps the colours it already had.
                streaksCircularProgressBarOuter.setVisible()
                day_round_bg_view.background = null
                day_round_bg_view_ll.background = null
                setTextColorRes(txtDate, R.color.calendar_day)
                streaksCircularProgressBarOuter.progress = 0f
                streaksCircularProgressBarOuter.progressMax = 100F
                streaksCircularProgressBarOuter.roundBorder = true
                streaksCircularProgressBarOuter.startAngle = 0F
                streaksCircularProgressBarOuter.progressDirection = CircularProgressBar.ProgressDirection.TO_RIGHT

            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The view is inflated without attaching it to the parent, because the RecyclerView adds
        // it itself.
        val view = parent.inflateLayout(R.layout.item_streaks_calender_day, false)
        // Hands over the listener held at this moment, which the holder keeps for its whole life.
        return ItemViewHolder(view, rvAdapterItemClickListener)
    }

    override fun getItemCount(): Int {
        // One cell per date in arrData, whether or not dataGoals has an entry for it.
        return arrData.size
    }
}
