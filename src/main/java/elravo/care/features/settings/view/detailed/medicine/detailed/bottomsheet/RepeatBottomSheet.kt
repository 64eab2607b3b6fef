/*
 * Shows a bottom-sheet dialog with one checkable row per week day, Monday first, and reports the
 * chosen days when Save is pressed. Construction inflates the layout into this view and makes it
 * the dialog content. It then builds one RepeatData per day, checked when that day's number is in
 * the given array, and hands the list to RepeatListAdapter. onSelectionCountChanged, the adapter
 * callback, enables or disables Save from the count it receives. The companion's onButtonClicked
 * reads the adapter's rows, builds a label and a per-row value list, calls
 * OnClickRepeatSaveListener and dismisses the dialog; nothing appears until showDialog is called.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.joda.time.DateTimeConstants
import elravo.care.R
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter.RepeatListAdapter
import elravo.care.utils.findActivity
import clicklisteners.BottomSheetClickListener

/**
 * array holds Joda day numbers (1 = Monday through 7 = Sunday) whose rows start checked.
 */
@SuppressLint("ViewConstructor")
class RepeatBottomSheet(
    context: Context,
    private var array: Array<Int>,
    private val listener: OnClickRepeatSaveListener
) : FrameLayout(context), DialogInterface.OnCancelListener, RepeatListAdapter.RepeatOptionListener {

    /**
     * Holds views found through findCachedViewById, keyed by view id.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    private val mBottomSheetDialog = BottomSheetDialog(context)
    private val tag = "RepeatBottomSheet"
    /**
     * Cleared and refilled on every save, so each onRepeatSaved call receives this same list
     * instance.
     */
    private val weekArray = arrayListOf<Int>()
    /**
     * Assigned at the end of init; onButtonClicked reads its optionList.
     */
    private lateinit var adapter: RepeatListAdapter

    init {
        inflate(context, R.layout.bottomsheet_repeat, this)
        mBottomSheetDialog.setContentView(this)
        // Makes the dialog's sheet container transparent so the inflated layout's own background
        // shows.
        mBottomSheetDialog.window
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        mBottomSheetDialog.setOnCancelListener(this)

        (this.parent as? View)?.let { parent ->
            val behavior: BottomSheetBehavior<View> =
                BottomSheetBehavior.from(parent)
            val displayMetrics = DisplayMetrics()
            (context.findActivity() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            val screenHeight: Int = displayMetrics.heightPixels
            behavior.setPeekHeight((screenHeight * 0.9f).toInt())
        }

        (findCachedViewById(R.id.btnSave) as TextView).setOnClickListener(BottomSheetClickListener(this, 1))
        // Rows are added in Monday-to-Sunday order, and titleList[i - 1] maps day 1 to index 0;
        // onButtonClicked relies on row index i matching the same index in the week and week_short
        // string arrays.
        val list = ArrayList<RepeatData>().apply {
            val titleList =
                context.resources.getStringArray(R.array.week)
            for (i in DateTimeConstants.MONDAY..DateTimeConstants.SUNDAY) {
                when (i) {
                    1 -> add(
                        RepeatData(
                            titleList[i - 1],
                            RepeatOption.EVERY_MONDAY,
                            isChecked = isDaySelected(i),
                            positionInWeekArray = 0
                        )
                    )

                    2 -> add(
                        RepeatData(
                            titleList[i - 1],
                            RepeatOption.EVERY_TUESDAY,
                            isChecked = isDaySelected(i),
                            positionInWeekArray = 0
                        )
                    )

                    3 -> add(
                        RepeatData(
                            titleList[i - 1],
                            RepeatOption.EVERY_WEDNESDAY,
                            isChecked = isDaySelected(i),
                            positionInWeekArray = 0
                        )
                    )

                    4 -> add(
                        RepeatData(
                            titleList[i - 1],
                            RepeatOption.EVERY_THURSDAY,
                            isChecked = isDaySelected(i),
                            positionInWeekArray = 0
                        )
                    )

                    5 -> add(
                        RepeatData(
                            titleList[i - 1],
                            RepeatOption.EVERY_FRIDAY,
                            isChecked = isDaySelected(i),
                            positionInWeekArray = 0
                        )
                    )

                    6 -> add(
                        RepeatData(
                            titleList[i - 1],
                            RepeatOption.EVERY_SATURDAY,
                            isChecked = isDaySelected(i),
                            positionInWeekArray = 0
                        )
                    )

                    7 -> add(
                        RepeatData(
                            titleList[i - 1],
                            RepeatOption.EVERY_SUNDAY,
                            isChecked = isDaySelected(i),
                            positionInWeekArray = 0
                        )
                    )

                    else -> throw RuntimeException("Unknown repeat type")
                }
            }
        }

        adapter = RepeatListAdapter(list, this)
        val rvOptionList = findCachedViewById(R.id.rvOptionList) as RecyclerView
        rvOptionList.layoutManager = LinearLayoutManager(context)
        rvOptionList.adapter = adapter
    }

    /**
     * With no array given, all seven days start checked.
     */
    constructor(context: Context, listener: OnClickRepeatSaveListener) : this(
        context,
        arrayOf(1, 2, 3, 4, 5, 6, 7),
        listener
    )

    /**
     * Save is enabled and fully opaque only when at least one day is checked; with zero it is
     * disabled and dimmed to 30% alpha.
     */
    override fun onSelectionCountChanged(size: Int) {
        val btnSave = findCachedViewById(R.id.btnSave) as TextView
        if (size > 0) {
            btnSave.isEnabled = true
            btnSave.alpha = 1f
        } else {
            btnSave.isEnabled = false
            btnSave.alpha = 0.3f
        }
    }

    /**
     * Linear scan of array; repeated numbers in it make no difference.
     */
    private fun isDaySelected(index: Int): Boolean {
        for (d in array) {
            if (d == index) {
                return true
            }
        }
        return false
    }

    /**
     * A lookup that finds no view is repeated on the next call, because getOrPut treats a stored
     * null as missing.
     */
    fun findCachedViewById(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) }
    }

    /**
     * Construction does not show the dialog; callers must call this.
     */
    fun showDialog() {
        mBottomSheetDialog.show()
    }

    override fun onCancel(di: DialogInterface?) {}

    interface OnClickRepeatSaveListener {
        fun onRepeatSaved(text: String, weekDays: ArrayList<Int>)
    }

    companion object {
        /** Reports the picked week days and closes the sheet (BottomSheetClickListener 1). */
        fun onButtonClicked(sheet: RepeatBottomSheet) = with(sheet) {
            adapter.optionList.toString()
            // weeksDays collects the short names of checked days, and backendList collects their
            // full names.
            val weeksDays: ArrayList<String> = arrayListOf()
            val backendList: ArrayList<String> = arrayListOf()
            val builder = StringBuilder()
            // weekArray gets one entry per row: the option's value if the row is checked, 0 if
            // not, so positions stay aligned with rows. With only Monday and Wednesday checked, it
            // becomes [Monday's value, 0, Wednesday's value, 0, 0, 0, 0].
            weekArray.clear()
            for (i in 0 until adapter.optionList.size) {
                val model = adapter.optionList[i]
                if (model.isChecked) {
                    weekArray.add(model.type.value)
                    weeksDays.add(context.resources.getStringArray(R.array.week_short)[i])
                    backendList.add(context.resources.getStringArray(R.array.week)[i])
                } else {
                    weekArray.add(0)
                }
            }
            // Joins the selected days into a readable label
            for (i in 0 until weeksDays.size) {
                // When all seven days are checked, the label is the every_day string and the loop
                // stops.
                if (weeksDays.size == 7) {
                    builder.append(context.resources.getString(R.string.every_day))
                    break
                }
                // With short names a, b and c checked, i = 0 appends "a, " and i = 1 appends "b "
                // with no comma, since it is second-to-last. i = 2 appends "& c", giving "a, b &
                // c".
                if (i != weeksDays.size - 1) {
                    builder.append(weeksDays[i])
                    if (i != weeksDays.size - 2 && weeksDays.size > 1) {
                        builder.append(",")
                    }
                    builder.append(" ")
                } else if(i == 0){
                    // A single checked day is labelled with its full name from R.array.week.
                    if (weeksDays.size == 1) {
                        builder.append(backendList[i])
                    } else {
                        builder.append(weeksDays[i])
                    }
                } else {
                    builder.append("&")
                    builder.append(" ")
                    builder.append(weeksDays[i])
                }
            }
            // With no day checked, the label is empty and every entry of weekArray is 0.
            listener.onRepeatSaved(builder.toString(), weekArray)
            mBottomSheetDialog.dismiss()
        }
    }
}
