/*
 * Gson model of an AQI reply: a success code, a status number, a language and a list of entries,
 * each holding an air-quality index, weather readings and pollen counts. Every constructor
 * parameter has a default, so Kotlin generates a no-argument constructor and keys missing from the
 * JSON keep these empty or zero values.
 */
package elravo.care.features.home.view.aqi

import com.google.gson.annotations.SerializedName

data class GeAQIResponse(
    @SerializedName("successCode") var successCode: String = "",
    @SerializedName("status") var status: Int = 0,
    @SerializedName("language") var language: String = "",
    @SerializedName("data") var data: ArrayList<Data> = arrayListOf()
) {

    data class Data(
        @SerializedName("air") var air: Air = Air(),
        @SerializedName("weather") var weather: Weather = Weather(),
        @SerializedName("pollen") var pollen: Pollen = Pollen()
    ) {

        data class Air(
            @SerializedName("AQI") val AQI: Int = 0
        )

        data class Weather(
            @SerializedName("temperature") val temperature: Double = 0.0,
            @SerializedName("humidity") val humidity: Double = 0.0,
            @SerializedName("precipProbability") val precipProbability: Double = 0.0
        )

        /**
         * The JSON keys are snake_case and the properties are camelCase, so the annotations map
         * one to the other.
         */
        data class Pollen(
            @SerializedName("grass_pollen") val grassPollen: Int = 0,
            @SerializedName("tree_pollen") val treePollen: Int = 0,
            @SerializedName("weed_pollen") val weedPollen: Int = 0
        )
    }
}
