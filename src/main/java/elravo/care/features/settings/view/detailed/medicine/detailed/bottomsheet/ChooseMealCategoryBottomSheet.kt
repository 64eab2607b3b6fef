/*
 * Shows a bottom sheet with a two-entry picker for choosing before-meal or after-meal, and reports
 * the choice to an OnClickMealSaveListener when Save is tapped. The init block inflates the layout
 * into this view, places the view in the BottomSheetDialog, wires the picker and the Save button
 * to the dispatchers, and preselects the entry that matches prevValue. selectedLogType is the
 * state these steps share: picker changes rewrite it and Save reads it. Callers construct the
 * sheet and then call show().
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.callbacks.ClickDispatchListener
import elravo.care.R
import elravo.care.features.logging.logs.bloodsugar.ValueChangeDispatcher
import elravo.care.features.settings.view.data.MealCategoryOption

@SuppressLint("ViewConstructor")
class ChooseMealCategoryBottomSheet(
    private val prevValue: String,
    context: Context,
    private val listener: OnClickMealSaveListener
) : FrameLayout(context), DialogInterface.OnCancelListener {

    private val mBottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context)
    /**
     * Starts as pre-meal to match picker index 0, so saving without scrolling reports the preselected category.
     */
    private var selectedLogType = MealCategoryOption.PRE_MEAL.value

    init {
        View.inflate(context, R.layout.pick_meal_category_layout, this)
        mBottomSheetDialog.setContentView(this)
        (mBottomSheetDialog.window?.findViewById(R.id.design_bottom_sheet) as View?)?.setBackgroundResource(android.R.color.transparent)
        mBottomSheetDialog.setOnCancelListener(this)

        findViewById<NumberPicker>(R.id.wpPicker).run {
            // Index 0 is before-meal and index 1 is after-meal; onPickerValueChanged and the
            // prevValue check below both rely on this order.
            minValue = 0
            maxValue = 1
            displayedValues = arrayOf(
                resources.getString(R.string.before_meal_option),
                resources.getString(R.string.after_meal_option)
            )
            this.setOnValueChangedListener(ValueChangeDispatcher(this@ChooseMealCategoryBottomSheet, 3))
        }
        findViewById<TextView>(R.id.btnSave).run {
            this.setOnClickListener(ClickDispatchListener(this@ChooseMealCategoryBottomSheet, 28))
        }

        // A prevValue matching neither option keeps index 0 and the pre-meal default. Only the
        // post-meal branch must also set selectedLogType, because setValue does not notify the
        // change listener.
        if (MealCategoryOption.PRE_MEAL.value == prevValue) {
            findViewById<NumberPicker>(R.id.wpPicker).setValue(0)
        } else if (MealCategoryOption.POST_MEAL.value == prevValue) {
            findViewById<NumberPicker>(R.id.wpPicker).setValue(1)
            selectedLogType = MealCategoryOption.POST_MEAL.value
        }
    }

    companion object {
        /** The picker moved to [newVal] (ValueChangeDispatcher 3). */
        @JvmStatic
        fun onPickerValueChanged(sheet: ChooseMealCategoryBottomSheet, newVal: Int) {
            // Any index other than 0 maps to post-meal; the picker range limits newVal to 0 or 1.
            sheet.selectedLogType = if (newVal == 0) {
                MealCategoryOption.PRE_MEAL.value
            } else {
                MealCategoryOption.POST_MEAL.value
            }
        }

        /** Reports the chosen category and closes the sheet (ClickDispatchListener 28). */
        fun onSaveClicked(sheet: ChooseMealCategoryBottomSheet) {
            // The listener gets the category before the dialog closes.
            sheet.listener.onMealSelected(sheet.selectedLogType)
            sheet.mBottomSheetDialog.dismiss()
        }
    }

    fun show() {
        mBottomSheetDialog.show()
    }

    /**
     * Cancelling the dialog, by back press or by a tap outside it, reports nothing, so the
     * listener hears only from Save.
     */
    override fun onCancel(p0: DialogInterface?) {}


    interface OnClickMealSaveListener {
        fun onMealSelected(mealType: String)
    }
}
