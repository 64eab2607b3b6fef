/*
 * Holds one chart point from JSON. Value, tag and timestamp all stay unparsed strings that default
 * to empty.
 */
package elravo.care.features.logging.insights

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InsightChartData(
    @SerializedName("value")
    val value: String = "",
    @SerializedName("tag")
    val tag: String = "",
    @SerializedName("timestamp")
    val timestamp: String = ""
): Serializable
