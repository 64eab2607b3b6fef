/*
 * Lists the medication options (BottomSheetData rows), each with a title, a formatted value and a
 * checked or unchecked icon. Tapping a row opens a BottomSheetGeneric editor. Its callbacks write
 * the edited item back into itemList, refresh the list and report to the
 * MedicationOptionsProgressListener. Next moves the sheet forward through the items, and choosing
 * an end date moves it back one. The adapter keeps the last ViewHolder it created, so sheets
 * opened from outside go through that holder. A change to the first item reports the new primary
 * index, and changes at the last two positions reach their own callbacks.
 */
package elravo.care.features.settings.view.detailed.medication

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import elravo.care.R
import elravo.care.features.settings.view.data.medication.MedicationDataModel
import elravo.care.utils.Constants
import elravo.care.utils.inflateLayout
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.widgets.bottomsheet.BottomSheetData
import elravo.care.widgets.bottomsheet.BottomSheetEventsListener
import elravo.care.widgets.bottomsheet.BottomSheetGeneric

class MedicationOptionsListAdapter(
  itemList: ArrayList<BottomSheetData>,
  val hasMedicationAddAccess: Boolean,
) : RecyclerView.Adapter<MedicationOptionsListAdapter.ViewHolder>() {
  /**
   * Replaced whole by updateItemList and changed in place by the sheet callbacks, so the adapter
   * and every holder always read the current list.
   */
  var itemList: ArrayList<BottomSheetData> = itemList
  /**
   * The most recently created holder, used by showBottomSheetAt and showBottomSheetFromAdapter;
   * while null, those calls do nothing.
   */
  private var viewHolder: ViewHolder? = null
  var medicationOptionsProgressListener: MedicationOptionsProgressListener? = null
    private set

  interface MedicationOptionsProgressListener {
    fun onPrimaryValueSelected(selectedIndex: Int)

    fun onItemsChanged()

    fun onSecondLastItemUpdated(selectedData: BottomSheetData)

    fun onLastItemUpdated(selectedData: BottomSheetData)
  }

  fun setProgressListener(_medicationOptionsProgressListener: MedicationOptionsProgressListener) {
    medicationOptionsProgressListener = _medicationOptionsProgressListener
  }

  /**
   * The reminder time option sits second to last (the repeat or interval option is last), or null
   * while the list has fewer than two items.
   */
  fun timeItemPosition(): Int? = if (itemList.size >= 2) itemList.size - 2 else null

  /**
   * The whole list is swapped, so every row is redrawn instead of only the changed ones.
   */
  fun updateItemList(itemListNew: ArrayList<BottomSheetData>) {
    itemList = itemListNew
    notifyDataSetChanged()
  }

  /**
   * Once the first item has a value other than Implantable (compared in lowercase), the last two
   * items are not shown as rows. Example: with six items, an oral-type choice shows four rows, and
   * Implantable or no choice shows six.
   */
  override fun getItemCount(): Int =
    if (itemList.size > 1 &&
      itemList[0].selectedValue != null &&
      itemList[0]
        .selectedValue
        ?.valueToShow
        ?.lowercase(Locale.getDefault())
        .orEmpty() != EnumRouteOfAdministration.Implantable.value
    ) {
      itemList.size - 2
    } else {
      itemList.size
    }

  /**
   * Each position is its own view type, so RecyclerView only reuses a holder at the position it
   * was made for.
   */
  override fun getItemViewType(position: Int): Int = position

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): ViewHolder {
    // Every new holder replaces the stored one, so later programmatic sheet openings use the
    // newest holder.
    viewHolder =
      ViewHolder(
        parent.inflateLayout(R.layout.custom_list_item_medication_options, false),
      )
    return viewHolder as ViewHolder
  }

  /**
   * Opens the sheet in walk-through mode, so Next is offered whenever hasDaySelection is true.
   */
  fun showBottomSheetAt(
    context: Context,
    position: Int,
    hasPreviousSheet: Boolean,
    hasDaySelection: Boolean,
  ) {
    viewHolder?.showBottomSheet(
      context = context,
      position = position,
      hasPreviousSheet = hasPreviousSheet,
      hasDaySelection = hasDaySelection,
      editItemOnly = false,
    )
  }

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int,
  ) {
    val bottomSheetData = itemList[position]
    holder.tvTitle.text = bottomSheetData.title

    if (bottomSheetData.inputType == BottomSheetData.InputType.EditableValue) {
      if (bottomSheetData.selectedValueEditable
          .isNullOrEmpty()
      ) {
        // The text is cleared so that the hint shows in its place.
        holder.tvSubTitle.text = ""
        holder.tvSubTitle.hint = holder.itemView.context.getString(R.string.no_data_available)
      } else {
        holder.tvSubTitle.text =
          "${bottomSheetData.selectedValueEditable} ${bottomSheetData.selectedUnit?.valueToShow ?: ""}"
      }
    } else if (bottomSheetData.inputType == BottomSheetData.InputType.DatePicker) {
      // A date of zero or less means no date has been chosen.
      if (bottomSheetData.selectDateMillis <= 0) {
        holder.tvSubTitle.text = ""
        holder.tvSubTitle.hint = holder.itemView.context.getString(R.string.no_data_available)
      } else {
        val dateTime = DateTime(bottomSheetData.selectDateMillis)
        // Formats the stored millis with the shared day-month-year pattern in the device's time
        // zone and locale.
        val formatter =
          DateTimeFormat
            .forPattern(Constants.ddMmmYyyyFormat)
            .withZone(DateTimeZone.getDefault())
            .withLocale(Locale.getDefault())
        holder.tvSubTitle.text = formatter.print(dateTime)
      }
    } else {
      if (bottomSheetData.selectedValue == null) {
        holder.tvSubTitle.text = ""
        holder.tvSubTitle.hint = holder.itemView.context.getString(R.string.no_data_available)
      } else {
        // The value and the unit are joined by a space, and a missing part becomes empty text.
        holder.tvSubTitle.text =
          "${bottomSheetData.selectedValue?.valueToShow ?: ""} ${bottomSheetData.selectedUnit?.valueToShow ?: ""}"
      }
    }

    // The icon is reset to visible and unchecked first, so a rebound holder keeps no state from an
    // earlier bind.
    holder.imgvEditLog.setVisible()
    holder.imgvEditLog.setImageResource(R.drawable.btn_checkbox_unchecked_holo_light)

    // A first item with a single possible value cannot be edited
    if (position == 0 && bottomSheetData.arrValues?.size == 1) {
      holder.imgvEditLog.setInvisible()
      return
    }

    // Editable items are checked once they have text; all other items are checked once a value is
    // selected.
    if (bottomSheetData.inputType == BottomSheetData.InputType.EditableValue) {
      if (!bottomSheetData.selectedValueEditable
          .isNullOrEmpty()
      ) {
        holder.imgvEditLog.setImageResource(R.drawable.btn_checkbox_checked_holo_light)
      }
    } else if (bottomSheetData.selectedValue != null) {
      holder.imgvEditLog.setImageResource(R.drawable.btn_checkbox_checked_holo_light)
    }
  }

  /**
   * Opens the sheet for a single item: editItemOnly is true, so the sheet shows no Next button.
   */
  fun showBottomSheetFromAdapter(
    context: Context,
    position: Int,
    hasPreviousSheet: Boolean,
    hasDaySelection: Boolean,
    hasNextItemSelection: Boolean,
  ) {
    viewHolder?.showBottomSheet(
      context = context,
      position = position,
      hasPreviousSheet = hasPreviousSheet,
      hasDaySelection = hasDaySelection,
      editItemOnly = true,
    )
  }

  /**
   * Each holder is both a row and the listener of the sheets it opens, so sheet events come back
   * here with the item's position.
   */
  inner class ViewHolder(
    view: View,
  ) : RecyclerView.ViewHolder(view),
    BottomSheetEventsListener {
    /**
     * The sheet this holder last opened; the Next and end-date callbacks move it to another item.
     */
    private var bottomSheet: BottomSheetGeneric? = null
    val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    val tvSubTitle: TextView = view.findViewById(R.id.tvSubTitle)
    val imgvEditLog: ImageView = view.findViewById(R.id.imgvEditLog)

    init {
      view.setOnClickListener { onItemClicked(view) }
    }

    /**
     * Only the last two positions get their own callbacks. Example: with six items, position 4
     * reports second-last and position 5 reports last, and other positions report nothing.
     */
    private fun dispatchItemAction(
      position: Int,
      selectedData: BottomSheetData,
    ) {
      if (position == itemList.size - 2) {
        medicationOptionsProgressListener?.onSecondLastItemUpdated(selectedData)
      } else if (position == itemList.size - 1) {
        medicationOptionsProgressListener?.onLastItemUpdated(selectedData)
      }
    }

    fun onDataConfirmed(selectedData: BottomSheetData) {
    }

    override fun onSheetDismissed(
      position: Int,
      nextItemHeldIndex: Int,
      selectedData: BottomSheetData,
    ) {
      // This check must come before the write below: onFirstItemChanged compares against the old
      // itemList[0], and storing first would make the two always match.
      if (position == 0) {
        // User selected a new 1st position value
        onFirstItemChanged(selectedData)
      }

      itemList[position] = selectedData
      notifyDataSetChanged()
      medicationOptionsProgressListener?.onItemsChanged()
      dispatchItemAction(position, selectedData)
    }

    override fun onEndDateSelected(
      position: Int,
      selectedData: BottomSheetData,
    ) {
      if (position == 0) {
        // User selected a new 1st position value
        onFirstItemChanged(selectedData)
      }

      itemList[position] = selectedData
      notifyDataSetChanged()
      medicationOptionsProgressListener?.onItemsChanged()
      // The flag follows the same Back rule as onItemClicked: false at position 0, true at
      // position 1 only if the first item has more than one choice, and otherwise true. Example:
      // an end date at position 3 reopens item 2 with the flag true.
      val previousItemPosition = position - 1
      val previousItemHasUnit: Boolean =
        when (previousItemPosition) {
          0 -> false
          1 -> (itemList[0].arrValues?.size ?: 0) > 1
          else -> true
        }
      bottomSheet?.updateSheet(previousItemPosition, itemList[previousItemPosition], previousItemHasUnit, true)
      dispatchItemAction(position, selectedData)
    }

    override fun onNextClicked(
      position: Int,
      selectedData: BottomSheetData,
    ) {
      if (position == 0) {
        // User selected a new 1st position value
        onFirstItemChanged(selectedData)
      }
      itemList[position] = selectedData
      notifyDataSetChanged()
      medicationOptionsProgressListener?.onItemsChanged()

      // Past the final item the sheet is closed; otherwise it moves on to the next item. The last
      // flag is true unless that next item is the last one. Example: with six items, moving to 4
      // passes true and moving to 5 passes false.
      val nextItemPosition = position + 1
      if (nextItemPosition >= itemList.size) {
        // User updated last item
        bottomSheet?.dismissAndNotify()
      } else {
        bottomSheet?.let {
          it.updateSheet(nextItemPosition, itemList[nextItemPosition], true, nextItemPosition <= itemList.size - 2)
        }
      }
      dispatchItemAction(position, selectedData)
    }

    override fun onSheetCancelled() {
    }

    fun showBottomSheet(
      context: Context,
      position: Int,
      hasPreviousSheet: Boolean,
      hasDaySelection: Boolean,
      editItemOnly: Boolean,
    ) {
      // Back follows the caller's flag. The comment below explains the Next rule.
      val selectedData = itemList[position]
      bottomSheet =
        BottomSheetGeneric(
          context = context,
          listener = this@ViewHolder,
          data = selectedData,
          positionOfItem = position,
          showBackButton = hasPreviousSheet,
          // A sheet opened to edit one item only closes after it; otherwise Next walks on.
          showNextButton = hasDaySelection && !editItemOnly,
        )
      bottomSheet?.show()
    }

    private fun onFirstItemChanged(selectedData: BottomSheetData) {
      // Compares server keys and reports the index of the newly selected value only when the key
      // changed; picking the same value again reports nothing.
      if (selectedData.selectedValue?.valueServerKey != itemList[0].selectedValue?.valueServerKey) {
        medicationOptionsProgressListener?.onPrimaryValueSelected(selectedData.selectedValue?.position!!)
      }
    }

    internal fun onItemClicked(view: View) {
      // Without add access, taps are ignored, as they are for a first item that has only one
      // possible value.
      if (!hasMedicationAddAccess) {
        return
      }
      val position = adapterPosition
      if (position == 0 && itemList[0].arrValues != null && itemList[0].arrValues?.size == 1) {
        return
      }
      // Decides whether the sheet offers Next. The first item gets it only while nothing is
      // selected. A later item gets it only while it has no value and no text and is not one of
      // the last two. Example: with six items, an empty item at 3 gets Next and one at 4 does not.
      val hasDaySelection: Boolean =
        if (position == 0) {
          itemList[0].selectedValue == null
        } else {
          if (itemList[position]
              .selectedValue == null
          ) {
            itemList[position].selectedValueEditable.isNullOrEmpty() && position < itemList.size - 2
          } else {
            false
          }
        }
      // Back is never offered at 0. At 1 it is offered only if the first item has more than one
      // choice, and later items offer it only while they are still empty.
      val hasPreviousItem: Boolean =
        when (position) {
          0 -> {
            false
          }

          1 -> {
            (itemList[0].arrValues?.size ?: 0) > 1
          }

          else -> {
            itemList[position]
              .selectedValue == null &&
              itemList[position].selectedValueEditable.isNullOrEmpty()
          }
        }

      val selectedData = itemList[position]
      // The start-date item takes its upper limit from the next item's date, and the end-date item
      // takes its lower limit from the previous item's date. A neighbour that is unset or out of
      // range leaves the limit null.
      var minDate: Long? = null
      var maxDate: Long? = null
      try {
        if (selectedData.serverKeyForValue == MedicationDataModel.MedicationItemTypes.MedicationStartDate.value) {
          val nextItem = itemList[position + 1]
          maxDate = nextItem.selectDateMillis.takeIf { it > 0 }
        }
      } catch (_: Exception) {
      }
      try {
        if (selectedData.serverKeyForValue == MedicationDataModel.MedicationItemTypes.MedicationEndDate.value) {
          val previousItem = itemList[position - 1]
          minDate = previousItem.selectDateMillis.takeIf { it > 0 }
        }
      } catch (_: Exception) {
      }
      bottomSheet =
        BottomSheetGeneric(
          context = view.context,
          listener = this@ViewHolder,
          data = selectedData,
          positionOfItem = position,
          showBackButton = hasPreviousItem,
          showNextButton = hasDaySelection,
          // The start date is floored by the earlier item and the end date capped by the later one.
          selectedStartDateOfMedication = minDate,
          selectedEndDateOfMedication = maxDate,
        )
      bottomSheet?.show()
    }
  }
}
