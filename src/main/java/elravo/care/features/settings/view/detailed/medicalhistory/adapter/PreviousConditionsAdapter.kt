/*
 * Drives an editable list of previous medical conditions, where each row has a condition name
 * field, a diagnosis date, an end date and a remove icon. Typed names flow through a per-holder
 * TextWatcher straight into itemList. Date taps go through MedicalHistoryDateClickListener, which
 * is given this adapter as its BottomSheetEventsListener so that onSheetDismissed can write the
 * chosen date back. Each such change is reported with eventListener.onDataChanged, while removal
 * is only requested through onItemRemoved and the list edit is left to the listener. The watcher
 * is added when a row is attached to the window and removed when it is detached.
 */
package elravo.care.features.settings.view.detailed.medicalhistory.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.medicalhistory.datepicker.MedicalHistoryDateClickListener
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.features.settings.view.data.medical_history.PreviousConditionItem
import elravo.care.utils.formatDateDashed
import elravo.care.utils.formatJodaDate
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.widgets.bottomsheet.BottomSheetData
import elravo.care.widgets.bottomsheet.BottomSheetEventsListener

class PreviousConditionsAdapter(
    var itemList: ArrayList<PreviousConditionItem>,
    val eventListener: OnPreviousConditionItemEventListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BottomSheetEventsListener {

    override fun onSheetDismissed(
        originalViewPosition: Int,
        viewId: Int,
        data: BottomSheetData
    ) {
        // A viewId of 1 updates the diagnosis date and any other value updates the end date. Each
        // date is kept twice, as millis and as a formatted string that onBindViewHolder later
        // reads back with DateTime.parse.
        if (viewId == 1) {
            itemList[originalViewPosition].dateOfDiagnosisLong = data.selectDateMillis
            itemList[originalViewPosition].dateOfDiagnosis =
                formatJodaDate(DateTime(data.selectDateMillis))
        } else {
            itemList[originalViewPosition].endDateLong = data.selectDateMillis
            itemList[originalViewPosition].endDate =
                formatJodaDate(DateTime(data.selectDateMillis))
        }
        // Rebinds all rows so the date text and its trailing drawable refresh, then tells the
        // owner the data changed.
        notifyDataSetChanged()
        eventListener.onDataChanged()
    }

    fun onSheetConfirmed(data: BottomSheetData) {
    }

    /**
     * Only dismissal updates items; the next, end-date and cancel callbacks do nothing here.
     */
    override fun onNextClicked(
        originalViewPosition: Int,
        data: BottomSheetData
    ) {
    }

    override fun onEndDateSelected(
        originalViewPosition: Int,
        data: BottomSheetData
    ) {
    }

    override fun onSheetCancelled() {
    }

    /**
     * Implemented by the owner of the list. onItemRemoved receives the bound position of the
     * tapped remove icon, and onDataChanged fires after every name keystroke and every picked
     * date.
     */
    interface OnPreviousConditionItemEventListener {
        fun onItemRemoved(position: Int)

        fun onDataChanged()
    }

    /**
     * Each holder gets its own watcher instance, so the position that watcher stores belongs to
     * that row only.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        ViewHolder(
            parent.inflateLayout(R.layout.item_comorbidities, false),
            MyCustomEditTextListener()
        )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as ViewHolder
        val item = itemList[position]
        // The first row never shows a remove icon, so the last remaining row cannot be removed
        // from here.
        if (position == 0) {
            holder.ivRemove.setGone()
        } else {
            holder.ivRemove.setVisible()
        }
        // Points this row's watcher at the row it now shows; until it is first set, the watcher
        // writes to index 0.
        holder.myCustomEditTextListener.setPosition(holder.bindingAdapterPosition)
        holder.ivRemove.setOnClickListener {
            eventListener.onItemRemoved(position)
        }
        holder.diagnosisDate.setOnClickListener(
            MedicalHistoryDateClickListener(
                item,
                holder,
                this,
                position,
                0
            )
        )
        holder.endDate.setOnClickListener(
            MedicalHistoryDateClickListener(
                item,
                holder,
                this,
                position,
                1
            )
        )
        holder.etOtherSubType.setText(item.conditionName)
        // A null or empty date shows a blank field with the reminders drawable at the right edge.
        // A stored date is parsed, shown in dashed form, and gets the dropdown arrow instead.
        if (item.dateOfDiagnosis.isNullOrEmpty()) {
            holder.diagnosisDate.setText("")
            holder.diagnosisDate.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_reminders_v2,
                0
            )
        } else {
            holder.diagnosisDate.setText(
                formatDateDashed(DateTime.parse(item.dateOfDiagnosis), holder.diagnosisDate.context)
            )
            holder.diagnosisDate.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.dropdown_arrow_theme_color,
                0
            )
        }

        // Same rule as the diagnosis date, applied to the end date.
        if (item.endDate.isNullOrEmpty()) {
            holder.endDate.setText("")
            holder.endDate.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_reminders_v2,
                0
            )
        } else {
            holder.endDate.setText(
                formatDateDashed(DateTime.parse(item.endDate), holder.endDate.context)
            )
            holder.endDate.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.dropdown_arrow_theme_color,
                0
            )
        }
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Carries its watcher so that attach and detach add and remove the same instance.
     */
    inner class ViewHolder(view: View, val myCustomEditTextListener: MyCustomEditTextListener) : RecyclerView.ViewHolder(view) {
        fun removeWatcher() {
            etOtherSubType.removeTextChangedListener(myCustomEditTextListener)
        }

        fun addWatcher() {
            etOtherSubType.addTextChangedListener(myCustomEditTextListener)
        }

        val etOtherSubType: EditText = view.findViewById(R.id.etOtherSubType)
        val diagnosisDate: EditText = view.findViewById(R.id.diagnosisDate)
        val endDate: EditText = view.findViewById(R.id.endDate)
        val ivRemove: ImageView = view.findViewById(R.id.ivRemove)
    }

    /**
     * Replaces the list reference and rebinds every row, so the watchers then write into the new
     * list.
     */
    fun addItems(itemList: ArrayList<PreviousConditionItem>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    inner class MyCustomEditTextListener : TextWatcher {

        private var position = 0

        override fun beforeTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
            // Each keystroke overwrites the whole condition name with the field's current text.
            itemList[position].conditionName = charSequence.toString()
            eventListener.onDataChanged()
        }

        override fun afterTextChanged(editable: Editable) {
            // no op
        }

        fun setPosition(position: Int) {
            this.position = position
        }
    }

    /**
     * Adding the watcher on attach and removing it on detach keeps it from being registered twice
     * on the same field when a row is detached and reattached.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ViewHolder
        viewHolder.addWatcher()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ViewHolder
        viewHolder.removeWatcher()
    }
}
