/*
 * Shows a user's reminders as a list of swipeable rows, grouped by reminder type. setReminders
 * fills reminderList, and onBindViewHolder turns each item into a row: a type header, a formatted
 * time, a dosage line, and either a repeat summary or a visit date. The same row also carries an
 * on/off switch, or a delete icon and arrow while edit mode is on. The ViewHolder reports taps,
 * deletes and switch toggles to the ReminderClickListener, looking up the item by adapter
 * position. reminderList is the one shared state: setReminders, setAllChecked and removeItem
 * change it, while binding and click handling read it.
 */
package elravo.care.features.settings.view.detailed.reminder.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.switchmaterial.SwitchMaterial

import io.realm.RealmList

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

import elravo.care.R
import elravo.care.features.diary.utils.SwipeRevealLayout
import elravo.care.features.settings.view.data.MealOption
import elravo.care.features.settings.view.detailed.medicine.data.MedicineType
import elravo.care.features.settings.view.detailed.reminder.data.ReminderAdapterItem
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.utils.DateTimeUtils
import elravo.care.utils.applyThemedImage
import elravo.care.utils.formatDateSpaced
import elravo.care.utils.inflateLayout
import elravo.care.utils.logException
import elravo.care.utils.parseUtcDateTime
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * All user actions go out through listener, and the adapter never changes its own data in response
 * to them.
 */
class ReminderListAdapter(val listener: ReminderClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row headers depend on item order, so reminders of the same type must sit next to each other
     * for each header to appear only once per group.
     */
    val reminderList: MutableList<ReminderAdapterItem> = ArrayList()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every row uses this one layout, and viewType is ignored.
        val itemView = parent.inflateLayout(R.layout.lyt_reminders_list_item, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // onCreateViewHolder only ever creates ViewHolder, so the cast holds.
        val viewholder = holder as ViewHolder
        val reminderAdapterItem: ReminderAdapterItem = reminderList[position]
        val itemType: String = reminderAdapterItem.type
        // type is compared with the lowercased enum name, so "weight" matches WEIGHT. Any type
        // that matches none of the branches falls back to the add-reminder title.
        val title = when {
            itemType == ReminderType.WEIGHT.name.lowercase(Locale.getDefault()) ->
                viewholder.itemView.context.getString(R.string.weight).uppercase(Locale.getDefault())
            itemType == ReminderType.WATER.name.lowercase(Locale.getDefault()) ->
                viewholder.itemView.context.getString(R.string.water).uppercase(Locale.getDefault())
            itemType == ReminderType.MEAL.name.lowercase(Locale.getDefault()) ->
                viewholder.itemView.context.getString(R.string.meal).uppercase(Locale.getDefault())
            itemType == ReminderType.BLOODSUGAR.name.lowercase(Locale.getDefault()) ->
                viewholder.itemView.context.getString(R.string.blood_sugar).uppercase(Locale.getDefault())
            itemType == ReminderType.BLOODPRESSURE.name.lowercase(Locale.getDefault()) ->
                viewholder.itemView.context.getString(R.string.blood_pressure).uppercase(Locale.getDefault())
            itemType == ReminderType.LABREPORT.name.lowercase(Locale.getDefault()) ->
                viewholder.itemView.context.getString(R.string.lab_report).uppercase(Locale.getDefault())
            itemType == ReminderType.ACTIVITY.name.lowercase(Locale.getDefault()) ->
                viewholder.itemView.context.getString(R.string.activity).uppercase(Locale.getDefault())
            itemType == ReminderType.PEAKFLOW.name.lowercase(Locale.getDefault()) ->
                viewholder.itemView.context.getString(R.string.peak_flow).uppercase(Locale.getDefault())
            itemType == ReminderType.MEDICINE.name.lowercase(Locale.getDefault()) ->
                viewholder.itemView.context.getString(R.string.medication).uppercase(Locale.getDefault())
            itemType == ReminderType.DOCTORVISIT.name.lowercase(Locale.getDefault()) ->
                viewholder.itemView.context.getString(R.string.doctor_visit).uppercase(Locale.getDefault())
            else ->
                viewholder.itemView.context.getString(R.string.title_add_reminder).uppercase(Locale.getDefault())
        }

        viewholder.tvReminderTitle.text = title
        // Only the first row closes its swipe panel on every bind; other rows are closed once,
        // when their holder is created.
        if (position == 0) viewholder.srLayout.close(false)
        applyThemedImage(viewholder.itemView.context, viewholder.ivArrow)
        // The header shows when the type differs from the previous item's type, ignoring case. For
        // example, types [meal, meal, water] show headers at positions 0 and 2 only.
        if (position == 0 || reminderList.size == 1) {
            viewholder.tvReminderTitle.setVisible()
        } else if (reminderAdapterItem.type.equals(reminderList[position - 1].type, true)) {
            viewholder.tvReminderTitle.setGone()
        } else {
            viewholder.tvReminderTitle.setVisible()
        }
        // If t is null, the !! throws inside this try, so the time is left blank and the exception
        // is logged instead of crashing the bind.
        try {
            // Longer values carry a full date-time, shorter ones only a time of day
            val localTime = if (reminderAdapterItem.t!!.length > 5) {
                parseUtcDateTime(reminderAdapterItem.t).toLocalTime()
            } else {
                LocalTime(reminderAdapterItem.t)
            }
            // The pattern comes from DateTimeUtils and the result is lowercased, so a marker such
            // as "PM" shows as "pm".
            val formatter = DateTimeFormat.forPattern(DateTimeUtils.getTimePattern())
            viewholder.txtvReminderTime.text = formatter.print(localTime).lowercase(Locale.getDefault())
        } catch (ex: Exception) {
            viewholder.txtvReminderTime.text = ""
            ex.logException()
        }

        // Without a dosage_name only the name shows. Otherwise the unit depends on sub_type:
        // dosage 5 for an injectable named X gives "5ml X", dosage 2 for BAI gives "2Puff X" with
        // no space, and nasal spray gives "1Shot Spray X".
        val stringBuilder = StringBuilder()
        if (TextUtils.isEmpty(reminderAdapterItem.dosage_name)) {
            stringBuilder.append(reminderAdapterItem.name)
        } else if (MedicineType.INJECTABLE.value == reminderAdapterItem.sub_type
            || MedicineType.SYRUP.value == reminderAdapterItem.sub_type
            || MedicineType.MDI.value == reminderAdapterItem.sub_type
            || MedicineType.NEBULIZER.value == reminderAdapterItem.sub_type
        ) {
            stringBuilder
                .append(reminderAdapterItem.dosage_value)
                .append("ml")
                .append(" ")
                .append(reminderAdapterItem.name)
        } else if (MedicineType.BAI.value == reminderAdapterItem.sub_type) {
            stringBuilder
                .append(reminderAdapterItem.dosage_value)
                .append("Puff")
                .append(" ")
                .append(reminderAdapterItem.name)
        } else {
            // Any other sub_type, including a null one, takes the "x" multiplier, so dosage 2
            // gives "2x X".
            stringBuilder
                .append(reminderAdapterItem.dosage_value)
            if(reminderAdapterItem.sub_type!=MedicineType.NASALSPRAY.value)
                stringBuilder .append("x")
            else
                stringBuilder .append("Shot Spray")

            stringBuilder .append(" ")
                .append(reminderAdapterItem.name)
        }
        viewholder.txtvReminderDetails.text = stringBuilder.toString()
        stringBuilder.clear()
        // This compares against ReminderType.value, while the title above compares against the
        // enum name. Doctor visits show their start date here instead of a repeat summary.
        if (!reminderAdapterItem.type.equals(ReminderType.DOCTORVISIT.value, true)) {
            viewholder.txtvReminderRepeat.text =
                repeatIntervalTextGenerator(
                    reminderAdapterItem.sub_type,
                    reminderAdapterItem.meal_type,
                    reminderAdapterItem.days,
                    viewholder.itemView.context
                )
        } else {
            // start_date goes straight to Joda's DateTime(Object) constructor, so it must be a
            // form Joda can convert. An unsupported value throws, and nothing here catches it.
            viewholder.txtvReminderRepeat.text =
                formatDateSpaced(
                    DateTime(reminderAdapterItem.start_date),
                    viewholder
                        .txtvReminderRepeat
                        .context
                )
        }

        // e must not be null: the !! here sits outside any try and would crash the bind.
        viewholder.switchReminder.isChecked = reminderAdapterItem.e!!
        // Edit mode swaps the switch for the delete icon and the arrow, and row taps are only
        // reported while it is on.
        if (reminderAdapterItem.isEditModeOn) {
            viewholder.imgvDelete.setVisible()
            viewholder.ivArrow.setVisible()
            viewholder.switchReminder.setGone()
        } else {
            viewholder.imgvDelete.setGone()
            viewholder.ivArrow.setGone()
            viewholder.switchReminder.setVisible()
        }
        // A fresh theme with IconTint_Primary is built on every bind, so the arrow drawable is
        // tinted from that style whatever the row's current theme is.
        val theme = viewholder.itemView.context.resources.newTheme()
        theme.applyStyle(R.style.IconTint_Primary, false)
        val arrowIcon = ResourcesCompat.getDrawable(
            viewholder.itemView.context.resources,
            R.drawable.ic_arrow_right,
            theme
        )

        viewholder.ivArrow.setImageDrawable(arrowIcon)
        // The last row hides its divider. Because dividers depend on position, removals redraw the
        // whole list.
        if (reminderList.size - 1 == position) viewholder.vwDivider.setGone() else viewholder
            .vwDivider
            .setVisible()
    }

    /**
     * Builds the meal timing and weekday summary shown for a reminder,
     * e.g. "before meal mon, tue & wed".
     */
    private fun repeatIntervalTextGenerator(
        subType: String?,
        mealType: String?,
        days: RealmList<String>?,
        context: Context
    ): String {
        val displayText = StringBuilder()
        // The meal prefix appears only for tablets that have a meal type. Any meal type other than
        // PREMEAL, compared without case, reads as after meal.
        if (!TextUtils.isEmpty(mealType) && MedicineType.TABLET.value.equals(subType, true)) {
            if (mealType.equals(MealOption.PREMEAL.name, true)) {
                displayText.append(
                    context.resources.getString(R.string.before_meal).lowercase(Locale.getDefault())
                )
                displayText.append(" ")
            } else {
                displayText.append(
                    context.resources.getString(R.string.after_meal).lowercase(Locale.getDefault())
                )
                displayText.append(" ")
            }
        }
        // This sorts the item's own RealmList in place, by numeric value. Day values are expected
        // to be "1" to "7" and index the name arrays at value minus 1. A non-numeric value throws
        // NumberFormatException here.
        days!!.sortBy { it.toInt() }
        val daysArray = context.resources.getStringArray(R.array.week_short)
        val daysArrayFull = context.resources.getStringArray(R.array.week)
        // Tracing days ["1","2","3"] with short names A, B, C: i=0 appends "a, ", i=1 skips the
        // comma because it is second to last and appends "b ", and the last day appends "& c". The
        // result is "a, b & c".
        for (i in 0 until days.size) {
            val value = days[i]
            // When all seven days are set, only the everyday string is shown, not lowercased, and
            // the loop stops on its first pass.
            if (days.size == 7) {
                displayText.append(context.resources.getString(R.string.everyday))
                break
            }
            if (i != days.size - 1) {
                displayText.append(daysArray[value!!.toInt().minus(1)].lowercase(Locale.getDefault()))
                if (i != days.size - 2 && days.size > 1) {
                    displayText.append(",")
                }
                displayText.append(" ")
            } else if (i != 0) {
                displayText.append("&")
                displayText.append(" ")
                displayText.append(daysArray[value!!.toInt().minus(1)].lowercase(Locale.getDefault()))
            } else if (days.size == 1) {
                displayText.append(daysArrayFull[value!!.toInt().minus(1)].lowercase(Locale.getDefault()))
            } else {
                displayText.append(daysArray[value!!.toInt().minus(1)].lowercase(Locale.getDefault()))
            }
        }
        return displayText.toString()
    }

    override fun getItemCount(): Int {
        return reminderList.size
    }

    /**
     * Replaces the whole contents and redraws every row.
     */
    fun setReminders(reminders: List<ReminderAdapterItem>) {
        reminderList.clear()
        reminderList.addAll(reminders)
        notifyDataSetChanged()
    }

    /**
     * This does not check anything: it turns edit mode on or off for every item, which swaps each
     * row's switch for the delete controls.
     */
    fun setAllChecked(isChecked: Boolean) {
        for (i in reminderList.indices) {
            val obj: ReminderAdapterItem = reminderList[i]
            obj.isEditModeOn = isChecked
            reminderList[i] = obj
        }
        notifyDataSetChanged()
    }

    /**
     * Notifies a full data change, not a single removal, so neighbouring rows rebind their headers
     * and dividers. An out-of-range position makes removeAt throw.
     */
    fun removeItem(position: Int) {
        reminderList.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * Declared inner so click handling can read reminderList and listener straight from the
     * adapter.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val vwDivider: View = itemView.findViewById(R.id.vwDivider)
        val tvReminderTitle: TextView = itemView.findViewById(R.id.tvReminderTitle)
        val txtvReminderTime: TextView = itemView.findViewById(R.id.txtvReminderTime)
        val txtvReminderDetails: TextView = itemView.findViewById(R.id.txtvReminderDetails)
        val txtvReminderRepeat: TextView = itemView.findViewById(R.id.txtvReminderRepeat)
        val imgvDelete: ImageView = itemView.findViewById(R.id.imgvDelete)
        val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)
        val switchReminder: SwitchMaterial = itemView.findViewById(R.id.switchReminder)
        private val deleteAction: ConstraintLayout = itemView.findViewById(R.id.deleteAction)
        private val cnslSwipeMain: ConstraintLayout = itemView.findViewById(R.id.cnslSwipeMain)
        val srLayout: SwipeRevealLayout = itemView.findViewById(R.id.swipe_layout)

        override fun onClick(view: View?) {
            // A tap on the row body is reported only while that item is in edit mode.
            if (view == cnslSwipeMain) {
                val reminderAdapterItem: ReminderAdapterItem =
                    reminderList[adapterPosition]
                if (reminderAdapterItem.isEditModeOn) {
                    listener.onItemClick(reminderAdapterItem)
                }
            } else if (view == imgvDelete) {
                listener.onItemDelete(
                    adapterPosition,
                    reminderList[adapterPosition]
                )
            } else if (view == deleteAction) {
                // The revealed swipe panel closes before the delete is reported. The list itself
                // is left unchanged until removeItem is called.
                srLayout.close(false)
                listener.onItemDelete(
                    adapterPosition,
                    reminderList[adapterPosition]
                )
            } else if (view == switchReminder) {
                listener.onSwitchChanged(
                    reminderList[adapterPosition],
                    switchReminder.isChecked
                )
            }
        }

        /**
         * New holders start with the swipe panel closed, and all four click targets are routed to
         * onClick.
         */
        init {
            srLayout.close(false)
            imgvDelete.setOnClickListener(this)
            deleteAction.setOnClickListener(this)
            cnslSwipeMain.setOnClickListener(this)
            switchReminder.setOnClickListener(this)
        }
    }

    /**
     * Implemented by the host screen, which decides what each action does. Deletes must be
     * followed by removeItem for the row to disappear.
     */
    interface ReminderClickListener {

        fun onItemClick(reminderItem: ReminderAdapterItem)
        fun onItemDelete(
            position: Int,
            reminderAdapterItem: ReminderAdapterItem
        )

        fun onSwitchChanged(
            reminderAdapterItem: ReminderAdapterItem,
            checked: Boolean
        )
    }
}
