/*
 * Keeps the ArrayList<FoodItemWithLanguage> type argument available to Gson at runtime.
 */
package elravo.care.features.chat.view

import com.google.gson.reflect.TypeToken
import elravo.care.features.diary.data.FoodItemWithLanguage

class FoodItemListTypeToken : TypeToken<ArrayList<FoodItemWithLanguage>>() {
}
