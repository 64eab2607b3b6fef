/*
 * Gson type token for a map from string keys to DiaryConsolidatedResponse YObject values.
 */
package elravo.care.features.diary.view

import com.google.gson.reflect.TypeToken
import elravo.care.features.diary.network.DiaryConsolidatedResponse

class LimitMapTypeToken : TypeToken<Map<String?, DiaryConsolidatedResponse.Data.YObject?>?>() {
}
