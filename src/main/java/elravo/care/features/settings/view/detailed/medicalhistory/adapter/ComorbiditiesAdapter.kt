/*
 * Backs an editable list of comorbidities, one row per ComorbiditiesItem, where each row edits a
 * condition name and picks a diagnosis date. Edits are written straight into itemList. A
 * TextWatcher held by each view holder copies typed text into the item at its stored position, and
 * the adapter, acting as the date sheet's listener, writes the chosen date when the sheet is
 * dismissed. Each change is reported through OnComorbiditiesItemEventListener, which also receives
 * remove requests. Watchers are attached only while a row is on screen.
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
import elravo.care.features.settings.view.data.medical_history.ComorbiditiesItem
import elravo.care.utils.formatDateDashed
import elravo.care.utils.formatJodaDate
import elravo.care.utils.gone
import elravo.care.utils.inflateLayout
import elravo.care.utils.visible
import elravo.care.widgets.bottomsheet.BottomSheetData
import elravo.care.widgets.bottomsheet.BottomSheetEventsListener

class ComorbiditiesAdapter(
  var itemList: ArrayList<ComorbiditiesItem>,
  val eventListener: OnComorbiditiesItemEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BottomSheetEventsListener {

  /**
   * There is one instance per view holder, and its position is refreshed on every bind because
   * recycled holders show different items.
   */
  inner class MyCustomEditTextListener : TextWatcher {
    private var position: Int = 0

    override fun onTextChanged(
      sequence: CharSequence,
      position: Int,
      before: Int,
      count: Int
    ) {
      // This uses the stored row position, not the position parameter, which is the character
      // offset of the edit.
      itemList[this.position].conditionName = sequence.toString()
      eventListener.onItemsChanged()
    }

    override fun beforeTextChanged(
      s: CharSequence,
      start: Int,
      count: Int,
      after: Int
    ) {
    }

    override fun afterTextChanged(s: Editable) {}

    fun setPosition(position: Int) {
      this.position = position
    }
  }

  interface OnComorbiditiesItemEventListener {
    fun onItemsChanged()
    fun onItemRemoved(position: Int)
  }

  /**
   * The new list reference is kept as given, so later edits write into the caller's list.
   */
  fun updateItemList(arrComorbidities: ArrayList<ComorbiditiesItem>) {
    this.itemList = arrComorbidities
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ViewHolder(
        parent.inflateLayout(
            R.layout.layout_co_morbidity_list_item, false
        ), MyCustomEditTextListener()
    )
  }

  /**
   * Pairs with onViewDetachedFromWindow, so a row that is off screen stops writing into itemList.
   */
  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    (holder as ViewHolder).attachTextWatcher()
  }

  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    (holder as ViewHolder).detachTextWatcher()
  }

  override fun getItemCount(): Int {
    return itemList.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as ViewHolder
    val modal = itemList[position]
    // The first row gets no remove button, so row 0 can never be removed through this adapter.
    if (position == 0) {
      viewHolder.ivRemove.gone()
    } else {
      viewHolder.ivRemove.visible()
    }
    // Listener pass on data change to update data items alongside
    viewHolder.myCustomEditTextListener.setPosition(
        holder.adapterPosition
    )
    // The lambda keeps the position of this bind; a later bind of the same holder replaces the
    // listener.
    viewHolder.ivRemove.setOnClickListener {
      eventListener.onItemRemoved(position)
    }
    viewHolder.diagnosisDate.setOnClickListener(
        MedicalHistoryDateClickListener(modal, viewHolder, this, position, 2)
    )

    // The position is set before this setText, so if the watcher is attached, the echoed change
    // lands on the same item and also triggers onItemsChanged.
    viewHolder.etOtherSubType.setText(modal.conditionName)
    // A null or empty date shows a blank field with the plain calendar icon; otherwise the stored
    // string is parsed by Joda and shown dashed with the blue icon.
    if (modal.dateOfDiagnosis == null || modal.dateOfDiagnosis!!.isEmpty()) {
      viewHolder.diagnosisDate.setText("")
      viewHolder.diagnosisDate.setCompoundDrawablesWithIntrinsicBounds(
          0, 0, R.drawable.ic_calendar_dashboard, 0
      )
    } else {
      viewHolder.diagnosisDate.setText(
        formatDateDashed(DateTime.parse(modal.dateOfDiagnosis), viewHolder.diagnosisDate.context)
      )
      viewHolder.diagnosisDate.setCompoundDrawablesWithIntrinsicBounds(
          0, 0, R.drawable.ic_blue_calendar, 0
      )
    }
  }

  override fun onSheetCancelled() {}

  override fun onNextClicked(position: Int, sheetData: BottomSheetData) {}

  override fun onEndDateSelected(position: Int, sheetData: BottomSheetData) {}

  /**
   * Called by the date sheet for the row given to MedicalHistoryDateClickListener. It stores both
   * the millis and a formatted string, redraws every row so the new date appears, and notifies the
   * listener. The key argument is ignored.
   */
  override fun onSheetDismissed(position: Int, key: Int, sheetData: BottomSheetData) {
    itemList[position].dateOfDiagnosisLong = sheetData.selectDateMillis
    itemList[position].dateOfDiagnosis = formatJodaDate(DateTime(sheetData.selectDateMillis))
    notifyDataSetChanged()
    eventListener.onItemsChanged()
  }

  fun onSheetCancelled(sheetData: BottomSheetData) {}

  /**
   * Views are looked up once per holder, and the watcher is passed in so that attach and detach
   * always use the same instance.
   */
  inner class ViewHolder(
    itemView: View,
    val myCustomEditTextListener: MyCustomEditTextListener
  ) : RecyclerView.ViewHolder(itemView) {
    val etOtherSubType: EditText = itemView.findViewById(R.id.et_other_sub_type)
    val diagnosisDate: EditText = itemView.findViewById(R.id.et_date_of_diagnosis)
    val ivRemove: ImageView = itemView.findViewById(R.id.iv_remove)

    // Attach the text watcher to the condition name field
    fun attachTextWatcher() {
      etOtherSubType.addTextChangedListener(myCustomEditTextListener)
    }

    // Remove the text watcher from the condition name field
    fun detachTextWatcher() {
      etOtherSubType.removeTextChangedListener(myCustomEditTextListener)
    }
  }
}
