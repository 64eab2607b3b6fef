/*
 * Captures the generic ArrayList<FoodItemWithLanguage> type for Gson deserialization.
 */
package elravo.care.features.diary.view.adapter

import com.google.gson.reflect.TypeToken
import elravo.care.features.diary.data.FoodItemWithLanguage

class FoodItemListTypeToken : TypeToken<ArrayList<FoodItemWithLanguage>>()
