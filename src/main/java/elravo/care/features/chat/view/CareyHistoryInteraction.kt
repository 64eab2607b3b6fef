package elravo.care.features.chat.view

import com.google.gson.Gson
import elravo.care.features.chat.view.adapters.CareyHistoryAdapter
import elravo.care.features.chat.view.adapters.CareyHistoryModel
import elravo.care.features.diary.data.FoodItemWithLanguage
import elravo.care.features.logging.data.LoggingType

class CareyHistoryInteraction(private val fragment: CareyFragment) : CareyHistoryAdapter.Interaction {

    override fun onItemClicked(item: CareyHistoryModel){
        // Handling only proceeds while isClick is false, and markClicked runs before any
        // navigation. logList must be non-empty, and only its first entry is read.
        if (!fragment.isClick) {
            fragment.markClicked()

            // Determine if this log item is a meal logged as water
            fragment.isMealFluid = item.logList[0].log_type == LoggingType.MEAL.value && item.log_type == LoggingType.WATER.value

            var isEstimate = false
            var mealFlang = false

            // If the log item is a meal logged as water
            if (fragment.isMealFluid) {
                // Parse the food data
                val foodButtonsRaw: ArrayList<FoodItemWithLanguage>? =
                    item.logList[0].food_data?.let { Gson().fromJson<ArrayList<FoodItemWithLanguage>>(it, FoodItemListTypeToken().type)!! }

                // Keep the L1 JSON and the modified flag of the food items
                foodButtonsRaw?.forEach {
                    // If several food items carry L1 JSON, the last one sets both l1Json and
                    // isEstimate.
                    it.l1_json?.let { l1json ->
                        fragment.l1Json = l1json
                        isEstimate = it.is_modified
                    }
                }
                // True only for a fluid meal with non-blank L1 JSON whose item is unmodified. It
                // forces the logged-item path below.
                mealFlang = fragment.l1Json.trim().isNotEmpty() && !isEstimate
            }

            // Unmodified entries with a non-empty L1 JSON open the search, unless the meal condition holds
            if (!item.logList[0].is_modified &&
                item.logList[0].l1_json != null &&
                (item.logList[0].l1_json != "null" && item.logList[0].l1_json!!.isNotEmpty()) &&
                mealFlang.not()
            ) {
                fragment.showSearch(item)
            } else {
                // Otherwise open the logged item
                fragment.onLogItemClicked(item.logList[0], item)
            }
        }
    }
}
