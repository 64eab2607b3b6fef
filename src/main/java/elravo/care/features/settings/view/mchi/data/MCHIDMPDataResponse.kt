/*
 * Gson model of a report response: data lists named reports, and each report's rows hold a title,
 * value and unit as strings, which MCHIDMPAdapter formats one per line.
 */
package elravo.care.features.settings.view.mchi.data

import com.google.gson.annotations.SerializedName

data class MCHIDMPDataResponse(
    @SerializedName(value = "status")
    private val status: Int? = null,
    @SerializedName(value = "successCode")
    private val successCode: String? = null,
    @SerializedName(value = "data")
    var data: ArrayList<Data>? = arrayListOf(),
    @SerializedName(value = "language")
    private val language: String? = null,
) {
    data class Data(
        @SerializedName(value = "report_name")
        var reportName: String = "",
        @SerializedName(value = "report_data")
        var reportData: ArrayList<ReportData> = arrayListOf()
    )

    /**
     * The value may be null, blank or the text "null"; the adapter shows all three as not logged.
     */
    data class ReportData(
        @SerializedName(value = "title")
        var title: String? = "",
        @SerializedName(value = "value")
        var value: String? = "",
        @SerializedName(value = "unit")
        var unit: String? = "",
    )
}
