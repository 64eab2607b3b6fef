/*
 * Captures the generic type ArrayList of FoodItemWithLanguage for Gson, which type erasure would
 * otherwise lose.
 */
package elravo.care.features.diary.view

import com.google.gson.reflect.TypeToken
import elravo.care.features.diary.data.FoodItemWithLanguage

class FoodItemListTypeToken : TypeToken<ArrayList<FoodItemWithLanguage>>()
