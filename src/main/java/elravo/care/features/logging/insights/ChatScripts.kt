/*
 * Describes one node of a chat script read from JSON. The choices and flow fields nest further
 * ChatScripts, so a script forms a tree. Each node can carry chart points and averages as
 * InsightChartData.
 */
package elravo.care.features.logging.insights

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatScripts(
    @SerializedName("content")
    var content: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("chart_type")
    var chartType: String = "",
    @SerializedName("chat_chart_type")
    var chatChartType: String = "",
    @SerializedName("chart_data")
    val chartData: ArrayList<InsightChartData> = arrayListOf(),
    @SerializedName("average_data")
    val averageData: ArrayList<InsightChartData> = arrayListOf(),
    @SerializedName("url")
    val url: String = "",
    @SerializedName("icon")
    val icon: CareyIcon = CareyIcon(),
    @SerializedName("choices")
    val choices: ArrayList<ChatScripts> = arrayListOf(),
    @SerializedName("flow")
    val flow: ArrayList<ChatScripts> = arrayListOf(),
    var isShown: Boolean = false,
    @SerializedName("value")
    var value: Int = 0
) : Serializable {
    /**
     * This changes the instance in place. isShown is a constructor property, so the change also
     * alters what equals and hashCode return.
     */
    fun markShown() {
        isShown = true
    }
}
