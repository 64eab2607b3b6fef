/*
 * Gson type token for ArrayList<FoodItemWithLanguage?>, the same type FoodItemListTypeTokenA
 * carries.
 */
package elravo.care.features.diary.view

import com.google.gson.reflect.TypeToken
import elravo.care.features.diary.data.FoodItemWithLanguage

class FoodItemListTypeTokenB : TypeToken<ArrayList<FoodItemWithLanguage?>?>() {
}
