/*
 * Wraps a single ParentClass value under the JSON key data.
 */
package elravo.care.features.diary.network

import com.google.gson.annotations.SerializedName

data class DiaryConditionResponse(
    @SerializedName("data") val data: ParentClass = ParentClass()
)
