package elravo.care.features.settings.view.detailed.profile.bottomsheets

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import elravo.care.R

/**
 * Bottom sheet with a NumberPicker which allows the user to select a weight.
 */
@SuppressLint("ViewConstructor")
class WeightBottomSheet(
    private val weightSelected: Int,
    context: Context,
    private val listener: WeightSelectListener,
) : FrameLayout(context), DialogInterface.OnCancelListener {
    private val viewCache: MutableMap<
            Int,
            View?
            > = mutableMapOf()

    private var selectedPosition: Int = 0
    private val mBottomSheetDialog = BottomSheetDialog(context)
    private lateinit var quantityArray: Array<String>

    init {
        // Inflates into this view, which then becomes the dialog's entire content.
        View.inflate(
            context,
            R.layout.layout_bottom_sheet_weight, this
        )
        // Set the custom layout as the content view of the bottom sheet dialog
        mBottomSheetDialog.setContentView(this)
        // Set the layout background to transparent
        mBottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(
                android.R.color.transparent
            )

        // Set the cancel listener
        mBottomSheetDialog.setOnCancelListener(this)

        // Create an array of quantity options to be displayed in the NumberPicker
        val quantityList: MutableList<String> = mutableListOf()
        // Range of weights from 20 to 200
        for (i in 20..200) {
            quantityList.add(i.toString())
        }
        // Picker position = weight − 20, so positions 0..180 cover 20..200; for example, 75 is
        // position 55.
        quantityArray = quantityList.toTypedArray()

        // Configure the NumberPicker with the quantity options
        (findCachedView(R.id.wpPicker) as NumberPicker).minValue = 0
        (findCachedView(R.id.wpPicker) as NumberPicker).maxValue = quantityArray.size - 1
        (findCachedView(R.id.wpPicker) as NumberPicker).displayedValues = quantityArray

        // Set a click onlisteners to handle user interactions
        (findCachedView(R.id.btnSave) as TextView).setOnClickListener {
            confirmSelection()
        }

        // Initialize the selected position based on the weightSelected
        val selectedIndex = quantityArray.indexOf(weightSelected.toString())
        // indexOf gives −1 for a weight outside 20..200, so the picker stays at position 0, which
        // shows 20.
        if (selectedIndex in quantityArray.indices) {
            (findCachedView(R.id.wpPicker) as NumberPicker).value = selectedIndex
        }
    }

    /**
     * Misses are not cached, so a later call searches again.
     */
    fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById<View?>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }


    /**
     * Interface to handle weight selection by the user.
     */
    interface WeightSelectListener {
        fun onWeightSelected(weight: Int)
    }

    /**
     * Show the bottom sheet with the NumberPicker.
     */
    fun show() {
        mBottomSheetDialog.show()
    }

    internal fun confirmSelection() {
        val selectedQuantityIndex =
            (findCachedView(R.id.wpPicker) as NumberPicker).value
        // The picker value is bounded by minValue and maxValue, so it always indexes
        // quantityArray.
        val selectedQuantity = quantityArray[selectedQuantityIndex]

        // Entries are plain integer strings, so toInt reverses the toString from the init block.
        listener.onWeightSelected(selectedQuantity.toInt())

        mBottomSheetDialog.dismiss()
    }

    // Implement DialogInterface.OnCancelListener's callback method
    override fun onCancel(dialog: DialogInterface?) {
        // Nothing to do when the dialog is cancelled
    }
}
