/*
 * Shows a full-height bottom sheet with a calendar and a vertical 01–31 number picker, used to
 * choose a start date and a count. newInstance packs the arguments into a Bundle. onViewCreated
 * copies them into fields, builds the picker and then sets up the calendar. Each picker snap after
 * the first reselects days on the calendar from today. The save, cancel and arrow buttons report
 * the selected date string, a count and the key to the CalendarBottomSheetListener, then dismiss
 * the sheet.
 */
package elravo.care.features.settings.view.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import elravo.care.R
import elravo.care.features.settings.view.data.Item
import elravo.care.features.settings.view.data.Schedule
import elravo.care.features.settings.view.listerners.CalendarBottomSheetListener
import elravo.care.utils.getCalendar
import elravo.care.utils.theming.applyBackgroundTint
import elravo.care.widgets.customcalendar.materialcalendarview.CalendarView
import elravo.care.widgets.verticalValuePicker.OnSnapPositionChangeListener
import elravo.care.widgets.verticalValuePicker.SnapOnScrollListener
import elravo.care.widgets.verticalValuePicker.attachLinearSnapHelperWithoutKey

class CalendarBottomSheet : BottomSheetDialogFragment(), OnSnapPositionChangeListener {
  private var listener: CalendarBottomSheetListener? = null
  private var key: String = ""
  private var scheduleDate: String = ""
  /**
   * The defaults stay in place only when no arguments were set. Otherwise loadArguments overwrites
   * them, and getInt gives 0 for a missing key.
   */
  private var scheduleValue: Int = 1
  private var scheduleType: String = ""
  private var dayType: Int = 2
  private var headingText: String = ""
  /**
   * Assigned in setupPicker. The save button and onSnapPositionChanged both read it, so
   * setupPicker must run before either of them can fire.
   */
  private lateinit var pickerAdapter1: VerticalNumberAdapter
  /**
   * Stays false until the first snap callback has been consumed. That first callback only updates
   * the picker, so the calendar keeps the selection made in setupCalendar.
   */
  private var firstSnapSkip = false

  companion object {
    /**
     * Builds the sheet with every argument in one Bundle. scheduleDate is parsed with toLong in
     * setupCalendar when durationType is CUSTOM, so in that case it must hold a millisecond
     * timestamp.
     */
    fun newInstance(
        keyvalue: String,
        scheduleDate: String,
        scheduleValue: Int,
        durationType: String
    ): CalendarBottomSheet {
      val fragment = CalendarBottomSheet()
      val args =
          Bundle()
              .apply {
                putString("key", keyvalue)
                putString("scheduleDate", scheduleDate)
                putInt("scheduleValue", scheduleValue)
                putString("scheduleType", durationType)
                // dayType and headingText are always the same here, whatever the caller passes.
                putInt("dayType", 2)
                putString("headingText", "Select Date")
              }
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * Must be called before the user taps a button, because each click handler dereferences the
   * listener with !!.
   */
  fun setListener(listener: CalendarBottomSheetListener) {
    this.listener = listener
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.calendar_layout, container, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenBottomSheetDialog)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    try {
      // loadArguments runs first because setupPicker and setupCalendar both branch on scheduleType
      // and scheduleValue.
      loadArguments()
      setupClickListeners()
      setupPicker()
      requireView()
          .findViewById<TextView>(R.id.tvTime)
          .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
      requireView()
          .findViewById<TextView>(R.id.tvDays)
          .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
      setupCalendar()
      // Apply the window animations of the bottom sheet
      val dialog = dialog as BottomSheetDialog
      dialog.window?.setWindowAnimations(R.style.BottomSheetDialogAnimation)
      val backgroundLayoutView = view.findViewById<View>(R.id.bottomSheet)
      backgroundLayoutView.applyBackgroundTint(R.color.colorWhiteNew)
    } catch (exception: Exception) {}
  }

  /** Sets up click listeners for the save button, the cancel button and the arrow. */
  private fun setupClickListeners() {
    // Set OnClickListener for cvSave
    requireView().findViewById<CardView>(R.id.cvSave).setOnClickListener {
      // Saving reports the picker's current value. Cancel and the arrow below report 0 instead,
      // and all three pass the calendar's selected date as a string.
      listener!!.onDateSelected(
          requireView().findViewById<CalendarView>(R.id.calendarView).getSelectedDate().toString(),
          pickerAdapter1.currentSelected,
          key,
      )
      dismiss()
    }

    // Set OnClickListener for flCancel
    requireView().findViewById<FrameLayout>(R.id.flCancel).setOnClickListener {
      listener!!.onDateSelected(
          requireView().findViewById<CalendarView>(R.id.calendarView).getSelectedDate().toString(),
          0,
          key,
      )
      dismiss()
    }

    // Set OnClickListener for ivArrowDown
    requireView().findViewById<ImageView>(R.id.ivArrowDown).setOnClickListener {
      listener!!.onDateSelected(
          requireView().findViewById<CalendarView>(R.id.calendarView).getSelectedDate().toString(),
          0,
          key,
      )
      dismiss()
    }
  }

  /** Loads arguments passed to the fragment into corresponding properties. */
  private fun loadArguments() {
    // String keys that are missing keep the field's current value, while the two getInt calls fall
    // back to 0.
    arguments?.let { bundle ->
      key = bundle.getString("key") ?: key
      scheduleDate = bundle.getString("scheduleDate") ?: scheduleDate
      scheduleValue = bundle.getInt("scheduleValue")
      scheduleType = bundle.getString("scheduleType") ?: scheduleType
      dayType = bundle.getInt("dayType")
      headingText = bundle.getString("headingText") ?: headingText
    }
  }

  /** Initializes the calendar view with appropriate dates and settings. */
  private fun setupCalendar() {
    val calendar: Calendar = getCalendar()
    requireView().findViewById<CalendarView>(R.id.calendarView).resetSelection()

    // Only CUSTOM schedules restore a selection. The calendar starts at today, and scheduleValue
    // days are selected from the saved timestamp. Other types leave the calendar cleared.
    if (scheduleType == Schedule.CUSTOM.value) {
      requireView().findViewById<CalendarView>(R.id.calendarView).setStartDate(getCalendar())
      calendar.timeInMillis = scheduleDate.toLong()
      requireView().findViewById<CalendarView>(R.id.calendarView).selectDays(calendar, scheduleValue)
    }
    requireView().findViewById<TextView>(R.id.tvHeadTitle).text = headingText
  }

  /** Sets up the number picker with initial values and listeners. */
  private fun setupPicker() {
    // Create a linear layout manager
    val lnLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    // Set up the RecyclerView with the layout manager
    requireView().findViewById<RecyclerView>(R.id.rvPicker1).layoutManager = lnLayoutManager
    // For example, a CUSTOM schedule with scheduleValue 5 gives 5, and every other type gives 1.
    val initialValue =
        if (scheduleType == Schedule.CUSTOM.value) {
          scheduleValue
        } else {
          1
        }

    // The list ends up with 33 entries: blank, "01" to "31", blank. So the entry at position n
    // reads as day n, for n from 1 to 31.
    val list = ArrayList<Item>()

    // Pad the days 01 to 31 with an empty item on each side
    val firstItem = Item()
    firstItem.value = ""
    firstItem.selected = false
    list.add(firstItem)
    for (index in 1 until 32) {
      val item = Item()
      // Single-digit days get a leading zero, so 9 becomes "09" while 10 stays "10".
      if (index <= 9) {
        item.value = "0$index"
      } else {
        item.value = "$index"
      }
      item.selected = false
      list.add(item)
    }
    val lastItem = Item()
    lastItem.value = ""
    lastItem.selected = false
    list.add(lastItem)

    // Initialize the pickerAdapter1 and set it to the RecyclerView
    pickerAdapter1 = VerticalNumberAdapter(list, null, initialValue + 1, 18)
    requireView().findViewById<RecyclerView>(R.id.rvPicker1).adapter = pickerAdapter1
    // Attach the LinearSnapHelper to the RecyclerView and set a listener for snap position changes
    requireView()
        .findViewById<RecyclerView>(R.id.rvPicker1)
        .attachLinearSnapHelperWithoutKey(
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, this)

    // Scroll to the position based on the initial value
    if (scheduleType == Schedule.CUSTOM.value) {
      // scheduleValue 5 scrolls to position 4. Any other type scrolls to the leading blank at
      // position 0.
      requireView().findViewById<RecyclerView>(R.id.rvPicker1).scrollToPosition(scheduleValue - 1)
    } else {
      requireView().findViewById<RecyclerView>(R.id.rvPicker1).scrollToPosition(0)
    }
  }

  override fun onStart() {
    super.onStart()
    // Stretches the sheet's layout to the full parent height.
    dialog?.findViewById<ConstraintLayout>(R.id.bottomSheet)?.layoutParams?.height =
        ConstraintLayout.LayoutParams.MATCH_PARENT
    val rootView = view
    // Posting defers the work until after layout, so that measuredHeight is known. Setting
    // peekHeight to that height makes the sheet open fully instead of partly collapsed. rootView
    // is captured first because the view may be gone by the time the runnable runs.
    requireView()
        .post {
          // Let the sheet open at the full height of its content
          if (rootView != null) {
            val sheet = rootView.parent as View
            BottomSheetBehavior.from(sheet).peekHeight = rootView.measuredHeight
          }
        }
  }

  /**
   * Method called when the position of the SnapView changes.
   *
   * @param position The new position.
   */
  override fun onSnapPositionChanged(position: Int, key: String) {
    // The picker highlight follows every snap, including the first one, which only sets
    // firstSnapSkip.
    pickerAdapter1.selectPosition(position)

    // Later snaps select `position` days starting from today. The key parameter shadows the field
    // and is not used.
    if (firstSnapSkip) {
      // Update the calendar view based on the selected position
      requireView().findViewById<CalendarView>(R.id.calendarView).selectDays(getCalendar(), position)
    } else {
      // Skip the first snap position
      firstSnapSkip = true
    }
  }
}
