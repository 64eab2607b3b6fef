/*
 * Gson-mapped body of the pumps list API: a list of pumps, each with id, title, allowed route
 * types and add-pump status codes.
 */
package elravo.care.features.settings.view.data.pump

import com.google.gson.annotations.SerializedName

/**
 * @Name PumpsDataResponse
 * @Desc response class for pumps data api response
 */
data class PumpsDataResponse(
    @SerializedName("data") val data: ArrayList<Data> = arrayListOf(),
) : java.io.Serializable {
    /**
     * Every parameter has a default, so Kotlin adds a no-arg constructor Gson can use, and keys
     * absent from the JSON keep these defaults.
     */
    data class Data(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("title") val title: String = "",
        @SerializedName("route_type") val route_type: List<String>? = null,
        @SerializedName("add_pump_status") val add_pump_status: List<Int>? = null,

    ) : java.io.Serializable
}
