/*
 * Binds each day cell of the streaks calendar and draws it one of two ways, chosen by the
 * fragment's isTargetsEnabled flag. Both ways read per-day goal percentages from the fragment's
 * dataGoals map, keyed by epoch day, and a missing entry counts as 0. With targets on, a cell
 * shows two nested circular progress rings: the inner follows the meal percentage, the outer
 * follows the activity percentage, and each switches to a fixed indeterminate look once over goal.
 * With targets off, days with a logged meal get a rounded highlight that joins with neighbouring
 * logged days, and days with no meal get an empty ring. Cells owned by adjacent months are hidden
 * in both modes.
 */
package elravo.care.features.diary.view

import elravo.care.R
import android.view.View
import androidx.core.content.ContextCompat
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import java.time.DayOfWeek
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import org.joda.time.DateTime
import elravo.care.utils.getDimensionPixels
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setTextColorRes
import elravo.care.utils.setVisible

/**
 * create builds one container per cell view, and the calendar then calls bind each time that
 * container is reused for another day. So bind has to set or reset every view property it depends
 * on.
 */
class StreaksFragmentInit4(
    private val fragment: StreaksFragment,
    private val dateRef: Ref.ObjectRef<DateTime>
) : DayBinder<ViewContainer> {
    override fun create(view: View): ViewContainer = StreaksFragmentInitDayViewContainer(fragment, view)
    override fun bind(
        container: ViewContainer,
        day: CalendarDay
    ) {
        // The cast holds because create above only returns this container type.
        val streaksConstraint = container as StreaksFragmentInitDayViewContainer
        // Keeps the container's lateinit day in step with the cell being shown; reading it before
        // the first bind would throw.
        streaksConstraint.day = day
        val textView = streaksConstraint.tvCalendarDay
        var nextMealProgress: Double
        var previousMealProgress: Double
        // Needed because an earlier out-of-month bind on this reused container leaves the text
        // gone.
        textView.setVisible()

        // Reference to child view of the CalendarDayLayout
        val streaksDayRoundBgView = streaksConstraint.streaksDayRoundBgView
        val clBGView = streaksConstraint.clBGView

        // Reference to child view of the CalendarDayLayout
        val streaksCircularProgressBarInner = streaksConstraint.streaksCircularProgressBarInner
        val streaksCircularProgressBarOuter = streaksConstraint.streaksCircularProgressBarOuter

        // Reset the state of each view
        textView.text = null
        textView.background = null
        streaksDayRoundBgView.setInvisible()
        streaksCircularProgressBarInner.setGone()
        streaksCircularProgressBarOuter.setGone()
        val today = dateRef.element
        // Looks the day up by its epoch day. A day with no entry, or an entry whose value is null,
        // gives 0.0, which the checks below treat as nothing logged.
        val mealGoal = fragment.dataGoals[day.date.toEpochDay()]
        val mealProgress = mealGoal?.mealPercentage ?: 0.0
        if (fragment.isTargetsEnabled) {
            // Set calendar day text color
            setTextColorRes(textView, R.color.streaks_day_text_default)
            // Initialize and configure the outer circular progress bar
            val direction = CircularProgressBar.ProgressDirection.TO_RIGHT
            // The outer ring starts as an empty track, so a day with no progress still shows a
            // ring. The branches below overwrite its progress when there is data.
            streaksCircularProgressBarOuter.run {
                setVisible()
                progressMax = 100f
                progress = 0f
                roundBorder = true
                startAngle = 0f
                progressDirection = direction
                backgroundProgressBarColor = ContextCompat.getColor(fragment.requireContext(), R.color.streaks_progress_background)
                backgroundProgressBarWidth = fragment.progressBarBackgroundWidth
                indeterminateMode = false
            }
            // Activity comes from the same map entry as the meal value above.
            val activityGoal = fragment.dataGoals[day.date.toEpochDay()]
            val activityProgress = activityGoal?.activityPercentage ?: 0.0
            // Set calendar day text color and make the text visible
            setTextColorRes(textView, R.color.streaks_day_text_completed)
            textView.text = day.day.toString()
            textView.setVisible()
            // Update the UI with progress data
            if (mealProgress < 1.0 && activityProgress < 1.0) {
                setTextColorRes(textView, R.color.streaks_day_text_default)
                streaksCircularProgressBarInner.setGone()
            } else {
                streaksCircularProgressBarOuter.setBackgroundColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.surface_secondary)
                )
                streaksCircularProgressBarInner.setBackgroundColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.surface_secondary)
                )
                setTextColorRes(textView, R.color.streaks_day_text_completed)
                streaksDayRoundBgView.setGone()
                streaksDayRoundBgView.setBackgroundResource(R.drawable.streaks_day_empty_bg)
                streaksCircularProgressBarInner.setVisible()

                // The thresholds are strict. Meal 120 takes this excess look, exactly 110 falls to
                // the next branch, and exactly 100 falls to the plain ring. Both over-goal looks
                // use indeterminate mode with a fixed progress of 5 and gradient start and end
                // colours, so they do not show the real value.
                if (mealProgress > 110.0) {
                    streaksCircularProgressBarInner.run {
                        indeterminateMode = true
                        progress = 5f
                        backgroundProgressBarColor = ContextCompat.getColor(fragment.requireContext(), R.color.excess_meal_gradient_start)
                        progressBarColor = ContextCompat.getColor(fragment.requireContext(), R.color.excess_meal_gradient_start)
                        backgroundProgressBarColorEnd = ContextCompat.getColor(fragment.requireContext(), R.color.surface_secondary)
                        backgroundProgressBarColorStart = ContextCompat.getColor(fragment.requireContext(), R.color.streaks_progress_accent)
                        backgroundProgressBarWidth = fragment.progressBarForegroundWidth
                        progressBarWidth = fragment.progressBarForegroundWidth
                        progressMax = 100f
                        roundBorder = true
                        startAngle = 0f
                        progressDirection = direction
                    }
                } else if (mealProgress > 100.0) {
                    streaksCircularProgressBarInner.run {
                        indeterminateMode = true
                        progress = 5f
                        backgroundProgressBarColor = ContextCompat.getColor(fragment.requireContext(), R.color.streaks_progress_activity)
                        progressBarColor = ContextCompat.getColor(fragment.requireContext(), R.color.streaks_progress_activity)
                        backgroundProgressBarColorEnd = ContextCompat.getColor(fragment.requireContext(), R.color.surface_secondary)
                        backgroundProgressBarColorStart = ContextCompat.getColor(fragment.requireContext(), R.color.streaks_progress_accent)
                        backgroundProgressBarWidth = fragment.progressBarForegroundWidth
                        progressBarWidth = fragment.progressBarForegroundWidth
                        progressMax = 100f
                        roundBorder = true
                        startAngle = 0f
                        progressDirection = direction
                    }
                } else {
                    // Under goal, the gradient colours set by an earlier over-goal bind are
                    // cleared and the real meal percentage is drawn. For example, meal 45 fills 45
                    // of 100.
                    streaksCircularProgressBarInner.run {
                        indeterminateMode = false
                        backgroundProgressBarColor = ContextCompat.getColor(fragment.requireContext(), R.color.streaks_progress_background)
                        backgroundProgressBarColorStart = null
                        backgroundProgressBarColorEnd = null
                        backgroundProgressBarWidth = fragment.progressBarBackgroundWidth
                        progressBarWidth = fragment.progressBarForegroundWidth
                        progress = mealProgress.toFloat()
                        progressMax = 100f
                        progressBarColor = ContextCompat.getColor(fragment.requireContext(), R.color.streaks_progress_activity)
                        roundBorder = true
                        startAngle = 0f
                        progressDirection = direction
                    }
                }
                streaksCircularProgressBarOuter.setVisible()
                // Activity follows the same pattern with one over-goal look. At or below 100, only
                // progress and geometry change, and the track colour and width set at the top of
                // this branch stay in place. Activity 100 shows a full ring; 101 switches to the
                // indeterminate look.
                if (activityProgress > 100.0) {
                    streaksCircularProgressBarOuter.run {
                        indeterminateMode = true
                        progress = 5f
                        backgroundProgressBarColor = ContextCompat.getColor(fragment.requireContext(), R.color.brand_primary)
                        backgroundProgressBarColorEnd = ContextCompat.getColor(fragment.requireContext(), R.color.surface_secondary)
                        backgroundProgressBarColorStart = ContextCompat.getColor(fragment.requireContext(), R.color.streaks_progress_accent)
                        backgroundProgressBarWidth = fragment.progressBarForegroundWidth
                        progressBarWidth = fragment.progressBarForegroundWidth
                        progressMax = 100f
                        roundBorder = true
                        startAngle = 0f
                        progressDirection = direction
                    }
                } else {
                    streaksCircularProgressBarOuter.run {
                        progress = activityProgress.toFloat()
                        progressMax = 100f
                        roundBorder = true
                        startAngle = 0f
                        progressDirection = direction
                    }
                }
            }

            // Days owned by the previous or next month are still bound for layout, but their rings
            // and number are hidden.
            when (day.owner) {
                DayOwner.THIS_MONTH -> Unit
                else -> {
                    streaksCircularProgressBarInner.setGone()
                    streaksCircularProgressBarOuter.setGone()
                    textView.setGone()
                }
            }
        } else {
            // Reset the state of each view
            textView.text = null
            textView.background = null
            streaksDayRoundBgView.setInvisible()
            streaksCircularProgressBarInner.setGone()
            streaksCircularProgressBarOuter.setGone()

            textView.text = day.day.toString()

            // Only a positive meal value triggers the highlight, and 0 includes days absent from
            // the map.
            if (mealProgress > 0.0) {
                streaksDayRoundBgView.setVisible()
                setTextColorRes(textView, R.color.streaks_day_text_meal)
                // Meal percentage of the following and the previous day
                val nextMealGoal = fragment.dataGoals[day.date.plusDays(1).toEpochDay()]
                // Neighbours are looked up by epoch day, so the previous and next day are found
                // even across a month boundary; absent days count as 0.
                nextMealProgress = nextMealGoal?.mealPercentage ?: 0.0

                val prevMealGoal = fragment.dataGoals[day.date.minusDays(1).toEpochDay()]
                previousMealProgress = prevMealGoal?.mealPercentage ?: 0.0

                // Padding drops to 0 on each side where the highlight joins a neighbour, so the
                // shapes in adjacent cells touch. Sides that keep the padding are where the
                // highlight stops.
                val defaultPadding = getDimensionPixels(R.dimen.streaks_day_padding).roundToInt()
                if (previousMealProgress > 0 && nextMealProgress > 0) {
                    // Meals logged on both neighbouring days: join the highlight on both sides,
                    // except at the end or start of a week row
                    if (day.date.dayOfWeek == DayOfWeek.SATURDAY) {
                        // Saturday closes a week row and Sunday opens one, so a run that continues
                        // past the row edge is capped there. Example: meals from Friday to Monday
                        // give Friday the middle shape, Saturday an end cap, Sunday a start cap
                        // and Monday an end.
                        streaksDayRoundBgView.setBackgroundDrawable(
                            fragment.endBackground
                        )
                        clBGView.setPadding(
                            0,
                            defaultPadding,
                            defaultPadding,
                            defaultPadding
                        )
                    } else if (day.date.dayOfWeek == DayOfWeek.SUNDAY) {
                        streaksDayRoundBgView.setBackgroundDrawable(
                            fragment.startBackground
                        )
                        clBGView.setPadding(
                            defaultPadding,
                            defaultPadding,
                            0,
                            defaultPadding
                        )
                    } else {
                        streaksDayRoundBgView.setBackgroundResource(R.drawable.streaks_range_middle_bg)
                        clBGView.setPadding(0, defaultPadding, 0, defaultPadding)
                    }
                } else if (previousMealProgress > 0) {
                    // Meal logged on the previous day only: the highlight ends on this day
                    if (day.date.dayOfWeek == DayOfWeek.SUNDAY) {
                        // A Sunday whose only logged neighbour is the Saturday before it stands
                        // alone in its row, so it gets the single shape with padding on every
                        // side.
                        streaksDayRoundBgView.setBackgroundResource(R.drawable.streaks_day_single_bg)
                        clBGView.setPadding(
                            defaultPadding,
                            defaultPadding,
                            defaultPadding,
                            defaultPadding
                        )
                    } else {
                        streaksDayRoundBgView.setBackgroundDrawable(
                            fragment.endBackground
                        )

                        clBGView.setPadding(
                            0,
                            defaultPadding,
                            defaultPadding,
                            defaultPadding
                        )
                    }
                } else if (nextMealProgress > 0) {
                    // Meal logged on the following day only: the highlight starts on this day
                    if (day.date.dayOfWeek == DayOfWeek.SATURDAY) {
                        // Likewise, a Saturday whose only logged neighbour is the following day
                        // stands alone in its row.
                        streaksDayRoundBgView.setBackgroundResource(R.drawable.streaks_day_single_bg)
                        clBGView.setPadding(
                            defaultPadding,
                            defaultPadding,
                            defaultPadding,
                            defaultPadding
                        )
                    } else {
                        streaksDayRoundBgView.setBackgroundDrawable(
                            fragment.startBackground
                        )
                        clBGView.setPadding(
                            defaultPadding,
                            defaultPadding,
                            0,
                            defaultPadding
                        )
                    }
                } else {
                    // With no logged neighbour, the day gets a standalone highlight padded on all
                    // sides.
                    streaksDayRoundBgView.setBackgroundResource(R.drawable.streaks_day_single_bg)
                    clBGView.setPadding(
                        defaultPadding,
                        defaultPadding,
                        defaultPadding,
                        defaultPadding
                    )
                }
            } else {
                // No meal logged on this day: show the empty outer ring
                setTextColorRes(textView, R.color.streaks_day_text_default)

                streaksCircularProgressBarOuter.setVisible()
                // Colours and widths are not set here, so the ring keeps those from its layout or
                // from an earlier bind of the same container.
                streaksCircularProgressBarOuter.run {
                    progress = 0f
                    progressMax = 100f
                    roundBorder = true
                    startAngle = 0f
                    progressDirection = CircularProgressBar.ProgressDirection.TO_RIGHT
                }
            }

            // Out-of-month cells also hide the highlight, which this branch may have just made
            // visible.
            when (day.owner) {
                DayOwner.THIS_MONTH -> Unit
                else -> {
                    streaksCircularProgressBarInner.setGone()
                    streaksCircularProgressBarOuter.setGone()
                    streaksDayRoundBgView.setGone()
                    textView.setGone()
                }
            }
        }
    }
}
