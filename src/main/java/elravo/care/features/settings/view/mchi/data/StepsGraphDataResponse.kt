/*
 * Holds the Gson-mapped steps graph response: a status envelope wraps Data, which carries the list
 * of graph points and an optional target. All constructor parameters have defaults, so absent JSON
 * keys keep those defaults.
 */
package elravo.care.features.settings.view.mchi.data

import com.google.gson.annotations.SerializedName

data class StepsGraphDataResponse(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("successCode")
    val successCode: String? = null,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("language")
    val language: String? = null
) {
    /**
     * graphData starts as an empty list, so a response without that key yields no points rather
     * than null.
     */
    data class Data(
        @SerializedName("graphData")
        val graphData: ArrayList<GraphData> = arrayListOf(),
        @SerializedName("target")
        val target: Int? = null
    )

    /**
     * One graph point; every field is nullable because any key may be missing from the JSON.
     */
    data class GraphData(
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("quantity")
        val quantity: Int? = null,
        @SerializedName("value")
        val value: Int? = null,
        @SerializedName("steps")
        val steps: Int? = null
    )
}
