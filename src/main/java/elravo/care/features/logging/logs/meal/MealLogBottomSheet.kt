package elravo.care.features.logging.logs.meal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import app.callbacks.ClickDispatchListener
import elravo.care.features.logging.logs.bloodsugar.ValueChangeDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale
import kotlin.math.roundToInt
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.logging.network.MealSearchResponse
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.LanguageEnum
import elravo.care.utils.findActivity
import elravo.care.utils.roundToTwoDecimalsFloat

@SuppressLint("ViewConstructor")
class MealLogBottomSheet(
    context: Context,
    private val parent: BaseActivity<*>,
    private var data: MealSearchResponse.Data? = null,
    private var foodData: LoggedItemResponse.Data.MealData? = null,
    private var position: Int = 0,
) : FrameLayout(context) {

    private val viewCache = mutableMapOf<Int, View>()

    private lateinit var quantityArray: Array<String>
    private lateinit var unitArray: Array<String>

    private val mBottomSheetDialog = BottomSheetDialog(context)
    /**
     * The constructing context must implement MealLogClickListener, or construction fails with a
     * ClassCastException.
     */
    private val mealLogListener = context as MealLogClickListener
    /**
     * Fixed at construction: a null search result means an already logged item is being edited
     * from foodData.
     */
    private val isMealResponseEmpty = data == null

    private val preferences = ElravoPreferences()
    private var selectedQunatity: Float = 0f
    private var baseCalories: Float = 0f

    init {
        // Inflate the layout for the bottom sheet
        inflate(context, R.layout.fragment_meal_log_sheet, this)
        mBottomSheetDialog.setContentView(this)

        // Set background transparency for the bottom sheet dialog
        mBottomSheetDialog.window?.findViewById<View>(R.id.bottomSheetLayout)
            ?.setBackgroundResource(android.R.color.transparent)

        if (isMealResponseEmpty) {
            // If meal response is empty, use foodData to set calories and quantity
            selectedQunatity = foodData!!.quantity!!
            // Calories per single unit of quantity, e.g. 300 kcal over quantity 1.5 gives 200. The
            // quantity must be non-zero.
            baseCalories = foodData!!.value!! / foodData!!.quantity!!
            showMealSummary(foodData!!.foodItem!!, foodData!!.value!!)
            setupQuantityPicker()
            foodData?.quantity?.let {
                // The lookup matches the picker's display strings, so formatQuantity must format
                // the same way as setupQuantityPicker. For example, 1.5 becomes "1.50". A quantity
                // not on the 0.25 to 5 grid gives index -1.
                findCachedView<NumberPicker>(R.id.nmpickerQuantity)?.value = quantityArray.indexOf(formatQuantity(it))
            }
            setupUnitPicker(foodData!!.unit!!)
        } else {

            // If meal response is not null, use food data
            baseCalories = data!!.nutritionData!!.caloriesKcal!!
            // A missing or empty quantity counts as one unit.
            selectedQunatity = if (data!!.quantity.isNullOrEmpty()) 1f else data!!.quantity!!.toFloat()
            setupQuantityPicker()
            // Non-positive quantities leave the picker on its default index.
            if (selectedQunatity > 0) {
                findCachedView<NumberPicker>(R.id.nmpickerQuantity)?.value = quantityArray.indexOf(formatQuantity(selectedQunatity))
            }
            selectedQunatity = quantityArray[findCachedView<NumberPicker>(R.id.nmpickerQuantity).value].toFloat()

            // Handle food name and unit fallback logic based on selected language
            val isEnglish = preferences.languageId2 == LanguageEnum.ENGLISH.value
            var defaultFoodName = ""
            var foodUnits = ""
            if (!isEnglish) {
                // If the user is NOT using English, look for a translation based on their preferred language
                if (data!!.languageTranslation.isNotEmpty()) {
                    // If several translations match the language, the last one wins.
                    data!!.languageTranslation.forEach {
                        if (preferences.languageId2 == it.id) {
                            // Fallback to English food_name if translation is empty
                            defaultFoodName = if (it.foodName.isNullOrEmpty()) {
                                data?.foodName ?: ""
                            } else {
                                it.foodName!!
                            }
                            foodUnits = if (it.unit.isNullOrEmpty()) {
                                data?.unit ?: ""
                            } else {
                                it.unit!!
                            }
                        }
                    }
                } else {
                    // Fallback to English food_name if no translations are available
                    defaultFoodName = data?.foodName ?: ""
                    foodUnits = data?.unit ?: ""
                }
            } else {
                // If the user is using English, directly assign food_name and unit
                defaultFoodName = data?.foodName ?: ""
                foodUnits = data?.unit ?: ""
            }

            // If fetching food name or unit fails, fall back to data fields
            if (defaultFoodName.isNullOrBlank()) {
                defaultFoodName = data?.foodName ?: ""
            }
            if (foodUnits.isNullOrBlank()) {
                foodUnits = data?.unit ?: ""
            }
            // The summary uses the quantity the picker actually shows.
            showMealSummary(defaultFoodName, selectedQunatity * baseCalories)
            setupUnitPicker(foodUnits)
        }

        // Set click listener for the "Log Meal" button
        findCachedView<TextView>(R.id.btnLogMeal).setOnClickListener(ClickDispatchListener(this, 19))

        // Configure bottom sheet behavior and peek height based on screen size
        (super.getParent() as? View)?.let { parentView ->
            BottomSheetBehavior.from(parentView).apply {
                val displayMetrics = DisplayMetrics()
                (context.findActivity() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                // Setting peek height to the full screen height
                peekHeight = (displayMetrics.heightPixels * 1.0f).toInt()
            }
        }
    }

    fun updateCalories(index: Int) {
        // The index is the picker position, so the quantity is (index + 1) / 4. For example, index
        // 5 is 1.50.
        val quantity = quantityArray[index].toFloat() // Selected quantity from the NumberPicker
        val calories = baseCalories * quantity
        findCachedView<TextView>(R.id.tvMealCal)?.text =
            resources.getString(R.string.calories_, String.format(Locale.ENGLISH, "%.2f", roundToTwoDecimalsFloat(calories)))
    }

    // Listener to handle meal logging
    private fun onLogMealClicked() {
        // Create a new Data object
        val data: MealSearchResponse.Data? = MealSearchResponse.Data()

        // Set fields for the MealSearchResponse.Data object
        data?.apply {
            // The logged quantity is whatever the picker shows, not the initial selectedQunatity.
            quantity = quantityArray[findCachedView<NumberPicker>(R.id.nmpickerQuantity).value]
            nutritionData = MealSearchResponse.Data.NutritionData()
            languageTranslation = this@MealLogBottomSheet.data?.languageTranslation ?: ArrayList()
        }

        if (isMealResponseEmpty) {
            data?.apply {
                unit = foodData!!.unit
                foodName = foodData!!.foodItem
                nutritionData?.apply {
                    val quantity = data!!.quantity!!.toFloat()
                    // The logged item must carry its calories
                    foodData?.value!!
                    // Calories are rebuilt from the per-unit base, e.g. 200 × 1.50 = 300.
                    caloriesKcal = baseCalories * quantity
                }
            }
        } else {
            data?.apply {
                // Only a new search result carries its id forward.
                this.id = this@MealLogBottomSheet.data!!.id
                unit = this@MealLogBottomSheet.data!!.unit
                foodName = this@MealLogBottomSheet.data!!.foodName
                nutritionData?.apply {
                    val quantity = data!!.quantity!!.toFloat()
                    // The search result must carry its calories
                    this@MealLogBottomSheet.data!!.nutritionData?.caloriesKcal!!
                    caloriesKcal = baseCalories * quantity
                }
            }
        }

        // Notify the listener and dismiss the bottom sheet
        data?.let {
            mealLogListener.onMealLogged(it, position)
        }

        // Dismissal happens only after the listener has received the item.
        mBottomSheetDialog.dismiss()
    }

    companion object {
        @JvmStatic
        fun onLogMealClicked(sheet: MealLogBottomSheet) = sheet.onLogMealClicked()

        @JvmStatic
        fun onPickerValueChanged(sheet: MealLogBottomSheet, index: Int) = sheet.updateCalories(index)
    }

    // Listener interface to notify when meal is logged
    interface MealLogClickListener {
        fun onMealLogged(data: MealSearchResponse.Data, position: Int)
    }

    /**
     * The check is true only for whole numbers, so 3.0 gives "3" while 0.5 gives "0.50".
     */
    private fun formatQuantity(value: Float): String {
        return if (value % 1 == 0f) {
            // If the value is a whole number, return it without decimals
            value.roundToInt().toString()
        } else {
            // Otherwise, return the value with two decimals
            String.format(Locale.ENGLISH, "%.2f", roundToTwoDecimalsFloat(value))
        }
    }

    private fun showMealSummary(foodName: String, calories: Float) {
        findCachedView<TextView>(R.id.tvMealTitle)?.text = foodName
        findCachedView<TextView>(R.id.tvMealCal)?.text =
            resources.getString(
                R.string.calories_,
                String.format(Locale.ENGLISH, "%.2f", roundToTwoDecimalsFloat(calories)),
            )
    }

    private fun setupQuantityPicker() {
        // Create a quantity array with increments of 0.25
        val quantityList = mutableListOf<String>()
        // Twenty steps of 0.25 cover 0.25 through 5.
        for (i in 1..20) {
            val quantityValue = i.toFloat() / 4 // 0.25, 0.50, 0.75, 1.00, 1.25, ...
            // Format the quantity value dynamically based on whether it is a whole number
            val displayQuantity = formatQuantity(quantityValue)
            quantityList.add(displayQuantity)
        }

        // Convert the MutableList to an Array and assign it to quantityArray
        quantityArray = quantityList.toTypedArray()

        // Set up the NumberPicker for quantity
        findCachedView<NumberPicker>(R.id.nmpickerQuantity).apply {
            minValue = 0 // Start from the first item in the quantityArray
            // The picker's index range must match quantityArray's length, because NumberPicker
            // maps each index to one displayed string.
            maxValue = quantityArray.size - 1
            displayedValues = quantityArray

            // Set default value
            value = 3 // This corresponds to "1"

            // Set a listener to update the value based on the selected quantity index
            setOnValueChangedListener(ValueChangeDispatcher(this@MealLogBottomSheet, 1))
        }
    }

    // Method to set up a unit picker
    private fun setupUnitPicker(unit: String) {
        // An empty unit leaves unitArray uninitialised and the unit picker unchanged.
        if (unit.isNotEmpty()) {
            // Ensure unitArray is not empty
            unitArray = arrayOf(unit)
            findCachedView<NumberPicker>(R.id.nmpickerUnit)?.apply {
                displayedValues = unitArray
            }
        }
    }

    // Helper function to find and cache views
    private inline fun <reified T : View> findCachedView(id: Int): T {
        // Only views that are found get cached. A missing id, or a view of another type, fails at
        // the cast.
        return (viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }) as T
    }

    fun showSheet() {
        mBottomSheetDialog.show()
    }
}
