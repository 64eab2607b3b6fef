package elravo.care.features.diary.view

import com.google.gson.reflect.TypeToken
import elravo.care.features.diary.data.FoodItemWithLanguage

// Type token for Gson deserialization of FoodItemWithLanguage lists
class HandleLogDeletionTypeToken : TypeToken<ArrayList<FoodItemWithLanguage>>()
