/*
 * Builds a list of year rows from the fragment arguments, pads it with a blank row at each end and
 * hands it to VerticalNumberAdapter, which draws the settled row bold. The snap helper reports
 * each settled row to onSnapPositionChanged, which moves the adapter's selection. Save reads the
 * adapter's currentSelected, skips the blank rows and sends the year text with the type to the
 * listener. setListener has to be called before the sheet is shown, or Save only closes it.
 */
package elravo.care.features.settings.view.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import elravo.care.R
import elravo.care.features.settings.view.data.Digit
import elravo.care.features.settings.view.data.Item
import elravo.care.features.settings.view.listerners.BottomSheetItemListListener
import elravo.care.widgets.verticalValuePicker.OnSnapPositionChangeListener
import elravo.care.widgets.verticalValuePicker.SnapOnScrollListener
import elravo.care.widgets.verticalValuePicker.attachLinearSnapHelperWithoutKey

/**
 * Picks a year between the patient's birth year (from the "age" argument) and the current year.
 * The picked year goes back through the listener together with the "type" argument.
 */
class SettingsYearPickerBottomSheet : BottomSheetDialogFragment(), OnSnapPositionChangeListener {
    /**
     * Stays null until setListener is called; a null listener makes Save a plain dismiss.
     */
    private var listener: BottomSheetItemListListener? = null
    private lateinit var pickerAdapter: VerticalNumberAdapter
    private val years = ArrayList<Item>()

    fun setListener(listener: BottomSheetItemListListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottom_sheet_year_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val type = args.getString("type") ?: ""
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // A missing age reads as 0, and a negative one is raised to 0, so only the current year is
        // offered. Age 3 gives four year rows, from three years back up to this year.
        val firstYear = currentYear - args.getInt("age").coerceAtLeast(0)
        val selectedYear = args.getInt("selectedYear", -1)

        // A blank row at each end lets the first and last year reach the middle.
        years.add(Item(""))
        for (year in firstYear..currentYear) years.add(Item(year.toString()))
        years.add(Item(""))
        // Index 0 is the top blank row, hence the +1: a selected year one after firstYear lands at
        // index 2. Without a valid selection, size - 2 picks the last year row, the current year.
        // Either way initial is at least 1, so the scroll target below is never negative.
        val initial = if (selectedYear in firstYear..currentYear) selectedYear - firstYear + 1 else years.size - 2

        view.findViewById<TextView>(R.id.tvTitle).text = type
        val rvYears = view.findViewById<RecyclerView>(R.id.rvYears)
        rvYears.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // DIGIT_4 sizes each row for four characters, and 18 is the text size in sp.
        pickerAdapter = VerticalNumberAdapter(years, Digit.DIGIT_4, initial, 18)
        rvYears.adapter = pickerAdapter
        rvYears.attachLinearSnapHelperWithoutKey(SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, this)
        rvYears.scrollToPosition(initial - 1)

        view.findViewById<TextView>(R.id.tvSave).setOnClickListener {
            // getOrNull and the empty check let a settled blank row close the sheet without
            // reporting anything.
            years.getOrNull(pickerAdapter.currentSelected)?.value?.takeIf { it.isNotEmpty() }?.let {
                listener?.onItemSelected(type, it)
            }
            dismiss()
        }
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
    }

    /**
     * The item text is not used. selectPosition ignores positions outside the list.
     */
    override fun onSnapPositionChanged(position: Int, item: String) {
        pickerAdapter.selectPosition(position)
    }
}
