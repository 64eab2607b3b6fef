/*
 * Shows the diary's streaks screen: a one-time intro animation and then a month calendar of streak
 * days. onViewCreated reads the targets flag, hides the intro when it won't play and starts
 * loading, and the loaded streaks reach onStreaksLoaded in the companion. That method fills
 * dataGoals, works out the first month and sets up the CalendarView with the day and month
 * binders. onResume either shows the parent's info button or runs the intro once. The intro is a
 * chain of ViewAnimator stages and postDelayedTask callbacks that ends in introAnimationPart2 and
 * two animateProgressBar steps; each delayed callback checks that the view still exists.
 */
package elravo.care.features.diary.view

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.github.florent37.viewanimator.ViewAnimator
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.ui.DayBinder as CalendarDayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import kotlin.jvm.internal.Ref
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import dagger.hilt.android.AndroidEntryPoint
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale
import kotlin.math.min
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.diary.realm.entity.StreakEntity
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.formatDateString
import elravo.care.utils.getChildViews
import elravo.care.utils.gone
import elravo.care.utils.invisible
import elravo.care.utils.logException
import elravo.care.utils.parseUtcDate
import elravo.care.utils.postDelayedTask
import elravo.care.utils.screenHeight
import elravo.care.utils.visible

@AndroidEntryPoint
class StreaksFragment : Hilt_StreaksFragment<DiaryViewModel>() {
    /**
     * Prefix for every debug event this fragment logs.
     */
    private val TAG = "StreaksFragment"

    /**
     * mutate() gives this fragment its own copy, so the corner radii set in
     * updateCornerBackgrounds do not change other drawables loaded from the same resource. Being
     * lazy, it needs an attached context on first use, and the cast throws if the resource is
     * missing or is not a GradientDrawable.
     */
    internal val startBackground: GradientDrawable by lazy {
        requireContext().getDrawable(R.drawable.streaks_range_start_bg)?.mutate() as GradientDrawable
    }
    /**
     * Same as startBackground, but updateCornerBackgrounds rounds only the right-hand corners of
     * this one.
     */
    internal val endBackground: GradientDrawable by lazy {
        requireContext().getDrawable(R.drawable.streaks_range_end_bg)?.mutate() as GradientDrawable
    }
    /**
     * Set to 90 days after today each time streaks load.
     */
    private var endDate: LocalDate? = null

    /**
     * Scoped to the activity, so this is the same DiaryViewModel instance that other fragments of
     * that activity get.
     */
    protected val viewModelObj: DiaryViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_streaks

    /**
     * Makes the intro run only on the first onResume of this instance. onViewCreated also reads
     * it, so a view recreated after the intro goes straight to the calendar.
     */
    private var introShownOnceOnResume = false

    /**
     * Reveals the parent's info button and asks the parent to animate it with the streaks hint.
     * The cast throws if the parent is not a DiaryMainFragment; that error is logged by the outer
     * catch, while errors from the button itself are swallowed by the inner one.
     */
    private fun showStreaksMenu() {
        try {
            ElravoAnalytics().logDebugEvent("$TAG: showStreaksMenu")
            val fragment = this.parentFragment as DiaryMainFragment
            try {
                fragment.requireView().findViewById<AppCompatImageView>(R.id.ivStreaksInfo).visible()
                // Posting waits for the button, just made visible, to be laid out before it is
                // animated.
                fragment.requireView().findViewById<AppCompatImageView>(R.id.ivStreaksInfo).post {
                    val ivStreaksInfo = fragment.requireView().findViewById<AppCompatImageView>(R.id.ivStreaksInfo)
                    fragment.animateInfoButton(
                        ivStreaksInfo,
                        R.id.layoutStreaks,
                        R.string.tap_to_see_your_streaks
                    )
                }
            } catch (e: Exception) {
                // Failures while showing the info button are ignored
            }
        } catch (e: Exception) {
            e.logException()
        }
    }

    /**
     * The info button stays visible while targets are off or onboarding is incomplete. Otherwise
     * it is hidden, and the intro becomes eligible to play.
     */
    override fun onResume() {
        super.onResume()
        val fragment = this.parentFragment as DiaryMainFragment
        val ivStreaksInfo = fragment.view?.findViewById<AppCompatImageView>(R.id.ivStreaksInfo)
        if (!isTargetsEnabled) {
            showStreaksMenu()
        } else if (!viewModelObj.isOnboardingComplete()) {
            showStreaksMenu()
        } else {
            ivStreaksInfo?.gone()
        }
        // The flag is set before the call, so any later resume skips the intro even if
        // startIntroAnimation returns early.
        if (!introShownOnceOnResume) {
            introShownOnceOnResume = true
            startIntroAnimation()
        }
        // Tracking errors are logged and never stop the screen from resuming.
        try {
            val eventName = "Streaks Viewed"
            val properties = HashMap<String, Any>()
            properties["Target Enabled"] = AppFlagsUtil.isStgEnabled()
            properties["Screen"] = "Main"
            viewModelObj.trackStreaksViewed(eventName, properties)
        } catch (e: Exception) {
            e.logException()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isTargetsEnabled is only ever set to true, here, so once on it stays on for this
        // instance.
        if (AppFlagsUtil.isStgEnabled()) {
            isTargetsEnabled = true
        }
        // When the intro won't play, the overlay is hidden and the calendar shown at once.
        // Otherwise both stay as laid out until startIntroAnimation or introAnimationPart2 swaps
        // them.
        if (!isTargetsEnabled || !viewModelObj.isOnboardingComplete() || introShownOnceOnResume) {
            requireView().findViewById<FrameLayout>(R.id.streaks_intro_root).gone()
            requireView().findViewById<CalendarView>(R.id.calendarView).visible()
        }
        // Starts the first load. The second observer, tagged 1, handles reload requests through
        // onReloadStreaksChanged.
        loadStreaksData()
        viewModelObj.getStreakDataObservable().observe(viewLifecycleOwner, FragmentObserver(this, 1))
        ElravoAnalytics().logDebugEvent("$TAG: onViewCreated")
    }

    /**
     * Keyed by whole days since the epoch (millis / 86400000). For example, 176400000 ms (two days
     * and one hour) gives key 2. A later entry for the same day replaces the earlier one.
     */
    val dataGoals = hashMapOf<Long, StreakEntity>()
    private val monthWiseLogCount = hashMapOf<Long, Int>()
    /**
     * Fixed when the fragment is constructed, so it does not move forward if the fragment lives
     * past midnight.
     */
    private val today: LocalDate = LocalDate.now()
    /**
     * The intro rings are drawn thick (5 and 20). animateProgressBar switches them to the thin
     * calendar widths below (1.1 and 3).
     */
    private val progressBarBackgroundWidthIntro = 5f
    private val progressBarForegroundWidthIntro = 20f
    internal val progressBarBackgroundWidth = 1.1f
    internal val progressBarForegroundWidth = 3f
    private val progressBarBackGroundColor = R.color.streaks_progress_background
    /**
     * Length in ms shared by every intro stage. The delays are built from it, so 283 waits 800 +
     * 1000 = 1800 ms.
     */
    val animationDuration = 800L
    /**
     * Kept so that a reload can detach the previous source before observing a new one.
     */
    private var streaksLiveData: LiveData<*>? = null

    /**
     * Without removeObservers, both the old and the new LiveData would keep delivering to
     * onStreaksLoaded, and the calendar would be set up again for each.
     */
    private fun loadStreaksData() {
        ElravoAnalytics().logDebugEvent("$TAG: loadStreaksData started")
        streaksLiveData?.removeObservers(viewLifecycleOwner)
        streaksLiveData = viewModelObj.getStreaks().also {
            it.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        }
    }

    /**
     * Set only inside this class; other classes can only read it.
     */
    var isTargetsEnabled: Boolean = false
        private set

    /**
     * Every intro view is put back to its start state first: alphas, translations, progress, ring
     * widths and colours. After that the animation looks the same whatever a previous run left
     * behind. It returns early, after showing the info button, when targets are off or onboarding
     * is incomplete.
     */
    fun startIntroAnimation() {
        val fragment = this.parentFragment as DiaryMainFragment
        val ivStreaksInfo = fragment.view?.findViewById<AppCompatImageView>(R.id.ivStreaksInfo)
        if (!isTargetsEnabled) {
            showStreaksMenu()
            return
        } else if (!viewModelObj.isOnboardingComplete()) {
            showStreaksMenu()
            return
        }
        ElravoAnalytics().logDebugEvent("$TAG: startIntroAnimation started")
        ivStreaksInfo?.gone()
        // Used for the calendar animation's downward shift of height / 11; on a 2200 px screen
        // that is 200 px.
        val height = requireActivity().screenHeight()
        requireView().findViewById<TextView>(R.id.tvMsg).visible()
        requireView().findViewById<TextView>(R.id.tvMsg).setAlpha(0f)
        requireView().findViewById<LottieAnimationView>(R.id.lottieCalendar).setTranslationY(0f)
        requireView().findViewById<TextView>(R.id.tvMsg).setTranslationY(0f)
        requireView().findViewById<FrameLayout>(R.id.streaks_intro_root).setAlpha(1f)
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter)
            .invisible()
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner)
            .invisible()
        requireView().findViewById<FrameLayout>(R.id.streaks_intro_root).visible()
        requireView().findViewById<CalendarView>(R.id.calendarView).gone()
        requireView().findViewById<View>(R.id.streaks_intro_step1).visible()
        requireView().findViewById<View>(R.id.streaks_intro_step2).gone()
        requireView().findViewById<LottieAnimationView>(R.id.lottieCalendar).visible()
        requireView().findViewById<LottieAnimationView>(R.id.lottieCalendar).alpha = 1f
        requireView().findViewById<ConstraintLayout>(R.id.cl).alpha = 1f
        requireView().findViewById<ConstraintLayout>(R.id.cl1).alpha = 1f
        requireView().findViewById<ConstraintLayout>(R.id.cl2).alpha = 1f
        requireView().findViewById<TextView>(R.id.textView11).alpha = 1f
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter).progress = 0f
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner).progress = 0f
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner1)
            .invisible()
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter1)
            .invisible()
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner2)
            .invisible()
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter2)
            .invisible()
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner3)
            .invisible()
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter3)
            .invisible()
        requireView().findViewById<TextView>(R.id.tvTitle1).alpha = 0f
        requireView().findViewById<TextView>(R.id.tvDescription1).alpha = 0f
        requireView().findViewById<TextView>(R.id.tvTitle2).alpha = 0f
        requireView().findViewById<TextView>(R.id.tvDescription2).alpha = 0f
        requireView().findViewById<TextView>(R.id.tvTitle3).alpha = 0f
        requireView().findViewById<TextView>(R.id.tvDescription3).alpha = 0f
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuterPlaceholder)
            .backgroundProgressBarWidth = progressBarBackgroundWidthIntro
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInnerPlaceholder)
            .backgroundProgressBarWidth = progressBarBackgroundWidthIntro
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter)
            .backgroundProgressBarWidth = progressBarBackgroundWidthIntro
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner)
            .backgroundProgressBarWidth = progressBarBackgroundWidthIntro
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuterPlaceholder)
            .progressBarWidth = progressBarForegroundWidthIntro
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInnerPlaceholder)
            .progressBarWidth = progressBarForegroundWidthIntro
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter)
            .progressBarWidth = progressBarForegroundWidthIntro
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner)
            .progressBarWidth = progressBarForegroundWidthIntro
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuterPlaceholder)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.surface_secondary))
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInnerPlaceholder)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.surface_secondary))
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.surface_secondary))
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.surface_secondary))
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner)
            .backgroundProgressBarColor = ContextCompat.getColor(requireContext(), R.color.streaks_progress_background)
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner)
            .progressBarColor = ContextCompat.getColor(requireContext(), R.color.streaks_progress_activity)
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter)
            .backgroundProgressBarColor = ContextCompat.getColor(requireContext(), R.color.streaks_progress_background)
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter)
            .progressBarColor = ContextCompat.getColor(requireContext(), R.color.brand_primary)
        // A 10 ms scale back to 1 clears any scale left from an earlier run before the 800 ms grow
        // starts.
        ViewAnimator
            .animate(requireView().findViewById<LottieAnimationView>(R.id.lottieCalendar))
            .scale(1f, 1f)
            .duration(10)
            .start()
        // Stops any playback. The Lottie animation restarts from frame 95 after 1.5 s, while the
        // calendar icon is growing.
        requireView().findViewById<LottieAnimationView>(R.id.lottieCalendar).cancelAnimation()
        postDelayedTask(1500L) {
            // The delayed task can fire after the view is destroyed, and requireView would then
            // throw.
            if (view == null) return@postDelayedTask
            requireView().findViewById<LottieAnimationView>(R.id.lottieCalendar).setMinFrame(95)
            requireView().findViewById<LottieAnimationView>(R.id.lottieCalendar).playAnimation()
        }
        val msg1Below = 0f
        // First group: the calendar icon scales to 2.7 and moves down while the four intro blocks
        // fade out, all over animationDuration. thenAnimate then fades tvMsg in, and the final
        // onStop runs when the whole chain has ended.
        ViewAnimator
            .animate(requireView().findViewById<LottieAnimationView>(R.id.lottieCalendar))
            .scale(1f, 2.7f)
            .duration(animationDuration)
            .andAnimate(requireView().findViewById<LottieAnimationView>(R.id.lottieCalendar))
            .property("translationY", msg1Below, height / 11f)
            .duration(animationDuration)
            .andAnimate(requireView().findViewById<ConstraintLayout>(R.id.cl))
            .property("alpha", 1f, 0f)
            .duration(animationDuration)
            .andAnimate(requireView().findViewById<ConstraintLayout>(R.id.cl1))
            .property("alpha", 1f, 0f)
            .duration(animationDuration)
            .andAnimate(requireView().findViewById<ConstraintLayout>(R.id.cl2))
            .property("alpha", 1f, 0f)
            .duration(animationDuration)
            .andAnimate(requireView().findViewById<TextView>(R.id.textView11))
            .property("alpha", 1f, 0f)
            .duration(animationDuration)
            .startDelay(animationDuration)
            .onStop(MessageAnimationListener(this, height))
            .thenAnimate(requireView().findViewById<TextView>(R.id.tvMsg))
            .property("alpha", 0f, 1f)
            .duration(animationDuration)
            .start()
            .onStop {
                // After a 1 s pause, the icon and message fade out over 800 ms. Part 2 is
                // scheduled for 1800 ms, which is just when that fade finishes.
                if (view == null) return@onStop
                ViewAnimator
                    .animate(requireView().findViewById<LottieAnimationView>(R.id.lottieCalendar))
                    .startDelay(1000)
                    .property("alpha", 1f, 0f)
                    .duration(animationDuration)
                    .andAnimate(requireView().findViewById<TextView>(R.id.tvMsg))
                    .property("alpha", 1f, 0f)
                    .duration(animationDuration)
                    .start()

                postDelayedTask(animationDuration + 1000) {
                    introAnimationPart2()
                }
            }
    }

    /**
     * One cell is a seventh of the calendar width (integer division), and the radius is half of
     * that. For example, 1080 px gives 154 and then 77f. The width is 0 before layout, which is
     * why onStreaksLoaded posts this call.
     */
    private fun updateCornerBackgrounds() {
        val cellWidth = requireView().findViewById<CalendarView>(R.id.calendarView).width / 7
        val cornerRadius = (cellWidth / 2).toFloat()
        startBackground.setRoundedCorners(
            tl = cornerRadius,
            bl = cornerRadius
        )
        endBackground.setRoundedCorners(
            tr = cornerRadius,
            br = cornerRadius
        )
    }

    /**
     * GradientDrawable reads cornerRadii as x,y pairs in the order top-left, top-right,
     * bottom-right, bottom-left. Any corner not passed stays square at 0.
     */
    private fun GradientDrawable.setRoundedCorners(
        tl: Float = 0f,
        tr: Float = 0f,
        br: Float = 0f,
        bl: Float = 0f
    ) {
        cornerRadii = arrayOf(
            tl, tl, tr, tr, br, br, bl, bl
        ).toFloatArray()
    }

    /**
     * Replaces the placeholder rings with the real ones. It then runs two animateProgressBar
     * steps, the second started from the first's callback, and the last callback hides the intro
     * and shows the calendar.
     */
    private fun introAnimationPart2() {
        if (view == null) return
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInnerPlaceholder)
            .invisible()
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuterPlaceholder)
            .invisible()
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner)
            .visible()
        requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter)
            .visible()

        animateProgressBar(
            requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter),
            requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter1),
            requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter1),
            requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner1),
            requireView().findViewById<TextView>(R.id.tvTitle1),
            requireView().findViewById<TextView>(R.id.tvDescription1),
            R.color.brand_primary,
            requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuterPlaceholder)
        ) {
            animateProgressBar(
                requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter1),
                requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter2),
                requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter2),
                requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner2),
                requireView().findViewById<TextView>(R.id.tvTitle2),
                requireView().findViewById<TextView>(R.id.tvDescription2),
                R.color.streaks_progress_activity,
                requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter1)
            ) {
                requireView().findViewById<FrameLayout>(R.id.streaks_intro_root).gone()
                requireView().findViewById<CalendarView>(R.id.calendarView).visible()
            }
        }
    }

    /**
     * Resets cpbFrom to empty at angle 0. After 200 ms it hides the placeholder, reveals the next
     * rings and restyles cpbFrom with the calendar widths and the given colour, then fades the
     * title and description in over animationDuration. onAnimationEnd runs only if the view still
     * exists when the fade stops.
     */
    private fun animateProgressBar(
        cpbFrom: CircularProgressBar,
        cpbTo: View,
        cpbToTemp: View,
        cpbToTemp1: View,
        tvTitle: View,
        tvDescription: View,
        backgroundColorRes: Int,
        tempPlaceHolderView: CircularProgressBar,
        onAnimationEnd: () -> Unit
    ) {
        cpbFrom.progress = 0f
        cpbFrom.startAngle = 0f
        postDelayedTask(200L) {
            if (view == null) return@postDelayedTask
            tempPlaceHolderView.invisible()
            cpbTo.visible()
            cpbToTemp.visible()
            cpbToTemp1.visible()
            cpbFrom.backgroundProgressBarColor = ContextCompat.getColor(requireContext(), progressBarBackGroundColor)
            cpbFrom.progressBarColor = ContextCompat.getColor(requireContext(), backgroundColorRes)
            cpbFrom.backgroundProgressBarWidth = progressBarBackgroundWidth
            cpbFrom.progressBarWidth = progressBarForegroundWidth
            ViewAnimator
                .animate(tvTitle)
                .property("alpha", 0f, 1f)
                .duration(animationDuration)
                .andAnimate(tvDescription)
                .property("alpha", 0f, 1f)
                .duration(animationDuration)
                .start()
                .onStop {
                    if (view != null) onAnimationEnd()
                }
        }
    }

    /** Binds each day cell of the calendar (rings, or the meal strip without targets). */
    inner class DayBinder : CalendarDayBinder<ViewContainer> by StreaksFragmentInit4(
        this@StreaksFragment, Ref.ObjectRef<DateTime>().also { it.element = DateTime() }
    )

    /** Binds each month header of the calendar. */
    inner class MonthBinder : MonthHeaderFooterBinder<ViewContainer> by StreaksFragmentInit5()

    /** A day cell; a tap opens that day's sheet. */
    class DayViewContainer(fragment: StreaksFragment, view: View) : StreaksFragmentInitDayViewContainer(fragment, view)

    /**
     * The handlers take the fragment as a parameter and work inside with(fragment), so they can
     * read and change its private state.
     */
    companion object {
        /** The streak days arrived: the calendar is set up with them (FragmentObserver 0). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onStreaksLoaded(fragment: StreaksFragment, streaks: List<*>) = with(fragment) {
            // The cast is unchecked, so an element of another type fails only when it is used.
            // Entries with a null date are skipped.
            val targets = streaks as List<StreakEntity>
            targets.forEach { target ->
                // Keyed by days since the epoch
                target.date?.let { dataGoals.put(DateTime(it).millis / 86400000, target) }
            }
            ElravoAnalytics().logDebugEvent("$TAG: loadStreaksData completed")
            // 0 when the list is empty or the first entry has no date; the check at 451 then
            // leaves the start month alone.
            val firstDate = targets.firstOrNull()?.date ?: 0L
            endDate = LocalDate.now().plusDays(90)
            requireView().findViewById<CalendarView>(R.id.calendarView).post {
                updateCornerBackgrounds()
            }
            // DayOfWeek ordinals start at MONDAY = 0, so the array is rotated to start at the
            // locale's first day. For example, Sunday (ordinal 6) gives [SUNDAY] +
            // [MONDAY..SATURDAY].
            val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
            val daysOfWeek = DayOfWeek.values()
            val adjustedDaysOfWeek: Array<DayOfWeek> = if (firstDayOfWeek != DayOfWeek.MONDAY) {
                val before = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.size - 1)
                val after = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
                before.plus(after)
            } else {
                daysOfWeek
            }
            val headerLayout = requireView().findViewById<View>(R.id.daysHeaderLayout)
            // Only TextView children use up a day name, in layout order; more than seven of them
            // would index past the array.
            var dayIndex = -1
            (headerLayout as ViewGroup).getChildViews().forEachIndexed { _, view ->
                if (view is TextView) {
                    dayIndex++
                    view.text = adjustedDaysOfWeek[dayIndex].getDisplayName(
                        TextStyle.SHORT,
                        Locale.getDefault()
                    )
                }
            }
            // The first month comes from the earliest of three dates: the therapy start date (or a
            // week ago if reading it fails), the date parsed from clientName, and the first
            // streak's date.
            val currentMonth = YearMonth.now()
            var epoch: Long
            try {
                val therapyStarted = viewModelObj.getRepo().get().getPref().getTherapyStartDate()
                epoch = parseUtcDate(therapyStarted.formatDateString(true)).time

            } catch (e: Exception) {
                epoch = Date().time - (7 * 24 * 60 * 60 * 1000L) // Default to last week
            }
            var thirtyDaysMarker = DateTime(epoch)

            val clientName = viewModelObj.getClientName()
            if (!clientName.isNullOrBlank()) {
                // clientName is parsed as a date. DateTime.parse throws on text that is not a
                // date, and nothing here catches that.
                val clientNameLong = DateTime.parse(clientName).millis
                epoch = min(epoch, clientNameLong)
                thirtyDaysMarker = DateTime(epoch)
            }
            if (firstDate.toLong() > 0) {
                if (firstDate < thirtyDaysMarker.millis) {
                    thirtyDaysMarker = DateTime(firstDate.toLong())
                }
            }
            // Only the year and month of the earliest date are used, so the calendar always starts
            // on the first of that month.
            val startMonth = YearMonth.of(thirtyDaysMarker.year, thirtyDaysMarker.monthOfYear)
            // The range runs from startMonth to two months past the current month, with weeks
            // starting on the locale's first day to match the header.
            requireView().findViewById<CalendarView>(R.id.calendarView).setup(
                startMonth,
                currentMonth.plusMonths(2),
                adjustedDaysOfWeek.first()

            )
            ElravoAnalytics().logDebugEvent("$TAG: calendarView setup done")
            // Opens on the current month even when the range starts earlier.
            requireView().findViewById<CalendarView>(R.id.calendarView).scrollToMonth(currentMonth)
            requireView().findViewById<CalendarView>(R.id.calendarView).monthScrollListener = { month ->
                updateCornerBackgrounds()
            }
            requireView().findViewById<CalendarView>(R.id.calendarView).monthScrollListener = { month ->
            }
            // Each call creates a new binder; StreaksFragmentInit4 gets a reference holding a
            // DateTime taken now.
            requireView().findViewById<CalendarView>(R.id.calendarView).dayBinder = DayBinder()
            requireView().findViewById<CalendarView>(R.id.calendarView).monthHeaderBinder = MonthBinder()
        }

        /** The diary asked for the streaks to be read again (FragmentObserver 1). */
        @JvmStatic
        fun onReloadStreaksChanged(fragment: StreaksFragment, reloadStreaks: Boolean?) = with(fragment) {
            if (reloadStreaks == true) {
                loadStreaksData()
            }
        }
    }
}
