package elravo.care.features.settings.view.detailed.profile.bottomsheets

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import android.widget.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import elravo.care.R
import elravo.care.features.settings.view.detailed.profile.HealthDetailsProfileActivity
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import clicklisteners.BottomSheetClickListener

@SuppressLint("ViewConstructor")
class HeightBottomSheet(
    private val selectedHeightInFeet: Int,
    private val selectedHeightInInch: Int,
    context: Context,
    private val listener: HeightSelectedListener
) : FrameLayout(context), DialogInterface.OnCancelListener {

    private val mBottomSheetDialog = BottomSheetDialog(context)

    private lateinit var quantityArray: Array<String>
    private lateinit var inchArray: Array<String>
    private var isFerrer = false
    private var selectedPosition: Int = 0
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        inflate(context, R.layout.bottomsheet_height, this)
        mBottomSheetDialog.setContentView(this)
        mBottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        mBottomSheetDialog.setOnCancelListener(this)
        // The context must be a HealthDetailsProfileActivity or this cast throws; the preference
        // read here (the unit system the screen and its save use) chooses the centimetre picker
        // (true) or the feet/inch pickers (false).
        isFerrer = (context as HealthDetailsProfileActivity).getPref().isMetricSystem()
        if (isFerrer) {
            findCachedView(R.id.wpPickerHeight)!!.setVisible()
            findCachedView(R.id.tvCentimeter)!!.setVisible()
            findCachedView(R.id.viewCm)!!.setVisible()
            findCachedView(R.id.wpFeetPicker)!!.setGone()
            findCachedView(R.id.viewSelectedBackground)!!.setGone()
            findCachedView(R.id.txtvFeet)!!.setGone()
            findCachedView(R.id.wpInchPicker)!!.setGone()
            findCachedView(R.id.viewSelectedBackgroundInch)!!.setGone()
            findCachedView(R.id.tvInch)!!.setGone()
            val cList = mutableListOf<String>()
            // Covers 121–212 cm, giving 92 entries, so picker index 0 shows "121" and index 49
            // shows "170".
            for (i in 121..212) {
                cList.add("$i")
            }
            quantityArray = cList.toTypedArray()
            /*set Min Value of the picker*/
            (findCachedView(R.id.wpPickerHeight) as NumberPicker).minValue = 0
            /*set Max Value of the picker*/
            (findCachedView(R.id.wpPickerHeight) as NumberPicker).maxValue = quantityArray.size - 1
            /*set array of strings to show in the picker*/
            (findCachedView(R.id.wpPickerHeight) as NumberPicker).displayedValues = quantityArray
            /*set the initial position at the picker*/
            (findCachedView(R.id.wpPickerHeight) as NumberPicker).value =
                quantityArray.indexOf(selectedHeightInFeet.toString())
        } else {
            findCachedView(R.id.viewCm)!!.setGone()
            val fList = mutableListOf<String>()
            // Five entries, 4 to 8 ft, so the index is feet minus 4 (5 ft is index 1).
            for (i in 4..8) {
                fList.add("$i")
            }
            quantityArray = fList.toTypedArray()

            /*set Min Value of the picker*/
            (findCachedView(R.id.wpFeetPicker) as NumberPicker).minValue = 0
            /*set Max Value of the picker*/
            (findCachedView(R.id.wpFeetPicker) as NumberPicker).maxValue = quantityArray.size - 1
            /*set array of strings to show in the picker*/
            (findCachedView(R.id.wpFeetPicker) as NumberPicker).displayedValues = quantityArray

            val iList = mutableListOf<String>()
            // 0 to 11 inches, so here the index equals the inch value.
            for (i in 0..11) {
                iList.add("$i")
            }
            inchArray = iList.toTypedArray()
            /*set Min Value of the picker*/
            (findCachedView(R.id.wpInchPicker) as NumberPicker).minValue = 0
            /*set Max Value of the picker*/
            (findCachedView(R.id.wpInchPicker) as NumberPicker).maxValue = inchArray.size - 1
            /*set array of strings to show in the picker*/
            (findCachedView(R.id.wpInchPicker) as NumberPicker).displayedValues = inchArray

            (findCachedView(R.id.wpFeetPicker) as NumberPicker).value =
                quantityArray.indexOf(selectedHeightInFeet.toString())
            (findCachedView(R.id.wpInchPicker) as NumberPicker).value =
                inchArray.indexOf(selectedHeightInInch.toString())
        }
        // Picker values are indexes, so each is turned back into a number through its array before
        // reaching the listener.
        findCachedView(R.id.btnSave)!!.setOnClickListener(BottomSheetClickListener(this, 7))
    }

    /* looks the view up once and keeps it in the cache when found */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        // A failed lookup is not cached, so later calls search the view tree again.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun showSheet() {
        mBottomSheetDialog.show()
    }

    /**
     * Cancelling only closes the sheet; the listener is never called, so no height is reported.
     */
    override fun onCancel(di: DialogInterface?) {
    }

    interface HeightSelectedListener {
        fun onHeightSelected(feet: Int, inch: Int)
    }

    companion object {
        /** Reports the picked height and closes the sheet (BottomSheetClickListener 7). */
        fun saveHeight(sheet: HeightBottomSheet) = with(sheet) {
            if (isFerrer) {
                val selectedHeight =
                    quantityArray[(findCachedView(R.id.wpPickerHeight) as NumberPicker).value]
                // In centimetre mode the height in cm goes in the feet argument and inch is always
                // 0.
                listener.onHeightSelected(selectedHeight.toInt(), 0)
            } else {
                val selectedFeet =
                    quantityArray[(findCachedView(R.id.wpFeetPicker) as NumberPicker).value]
                val selectedInch =
                    inchArray[(findCachedView(R.id.wpInchPicker) as NumberPicker).value]
                listener.onHeightSelected(selectedFeet.toInt(), selectedInch.toInt())
            }
            mBottomSheetDialog.dismiss()
        }
    }
}
