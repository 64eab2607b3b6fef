/*
 * Sums a meal's four macronutrients over its food items and shows them in a bottom sheet, one text
 * per nutrient. The constructor wires the close view and the four nutrient views to
 * MacronutrientClickListener instances, told apart by the number passed with the sheet, and routes
 * every dismissal to the registered OnOptionClick. Callers set the listener and then call
 * populate, which fills the texts and shows the sheet. The companion's dismissDialog closes the
 * sheet from outside.
 */
package elravo.care.features.diary.view.bottomsheets

import android.content.Context
import android.view.View
import android.widget.TextView
import app.bottomsheet2.MacronutrientClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.Locale
import elravo.care.R
import elravo.care.features.diary.data.FoodItemWithLanguage
import elravo.care.features.diary.realm.entity.MealEntity

/**
 * The carbohydrates, proteins, fats and fibres of a logged meal: each food item's quantity times
 * the nutrition of its meal-database entry (given per unit of that entry). Closing the sheet tells
 * the option-click listener.
 */
class BottomSheetMacronutrient(context: Context) : BottomSheetDialog(context) {

    fun interface OnOptionClick {
        fun onCancelled()
    }

    private var onOptionClick: OnOptionClick? = null
    /**
     * Prints at most one decimal, with a dot whatever the device locale, so 31.0 shows as "31" and
     * 12.34 as "12.3".
     */
    private val format = DecimalFormat("0.#", DecimalFormatSymbols(Locale.ENGLISH))

    init {
        setContentView(R.layout.bottom_sheet_macronutrient)
        // Fires on every dismissal, including a close through dismissDialog, and does nothing
        // until setOnOptionClick has been called.
        setOnDismissListener { onOptionClick?.onCancelled() }
        getCachedView(R.id.ivClose)?.setOnClickListener(MacronutrientClickListener(this, 0))
        getCachedView(R.id.img_carb)?.setOnClickListener(MacronutrientClickListener(this, 1))
        getCachedView(R.id.img_protine)?.setOnClickListener(MacronutrientClickListener(this, 2))
        getCachedView(R.id.img_fat)?.setOnClickListener(MacronutrientClickListener(this, 3))
        getCachedView(R.id.img_fibre)?.setOnClickListener(MacronutrientClickListener(this, 4))
    }

    /**
     * Looks the view up in the content view on each call; populate casts these ids to TextView, so
     * the layout must hold them as text views.
     */
    fun getCachedView(id: Int): View? = findViewById(id)

    fun setOnOptionClick(listener: OnOptionClick) {
        onOptionClick = listener
    }

    /** Fills the sheet for the meal's food items (deleted ones left out) and shows it. */
    fun populate(
        items: ArrayList<FoodItemWithLanguage>,
        meals: List<MealEntity>,
        title: String,
        logDate: Date?,
        diaryLogId: String?
    ) {
        var carbs = 0.0
        var proteins = 0.0
        var fats = 0.0
        var fibres = 0.0
        for (item in items) {
            if (item.is_deleted == true) continue
            // An item is matched to the first meal with the same id, and a missing meal or missing
            // nutrition data skips the item. With quantity 2 and 15.5 carbohydrates per unit, the
            // item adds 31.0 to carbs.
            val nutrition = meals.firstOrNull { it.id == item.id }?.nutrition_data ?: continue
            // A null quantity counts as 0, so the item adds nothing.
            val quantity = (item.quantity ?: 0f).toDouble()
            carbs += (nutrition.carbohydrates ?: 0.0) * quantity
            proteins += (nutrition.proteins ?: 0.0) * quantity
            fats += (nutrition.fats ?: 0.0) * quantity
            fibres += (nutrition.fibers ?: 0.0) * quantity
        }
        (getCachedView(R.id.txvMacroTitle) as TextView).text = title
        (getCachedView(R.id.txvCarb) as TextView).text = context.getString(R.string.diary_macro_carbs, format.format(carbs))
        (getCachedView(R.id.txvProtein) as TextView).text = context.getString(R.string.diary_macro_proteins, format.format(proteins))
        (getCachedView(R.id.txvFat) as TextView).text = context.getString(R.string.diary_macro_fats, format.format(fats))
        (getCachedView(R.id.txvFibre) as TextView).text = context.getString(R.string.diary_macro_fibres, format.format(fibres))
        // Calling populate on an open sheet only refreshes the texts.
        if (!isShowing) show()
    }

    companion object {
        @JvmStatic
        fun dismissDialog(sheet: BottomSheetMacronutrient) {
            sheet.dismiss()
        }
    }
}
