/*
 * Gson mapping for stored theme JSON: each theme holds entries for each mode, and each entry wraps
 * a map from color names to color strings.
 */
package elravo.care.utils.theming

import com.google.gson.annotations.SerializedName

data class ThemeData (
    @SerializedName("id")
    var id  : Int? = null,
    @SerializedName("name")
    var name  : String? = null,
    @SerializedName("data")
    var data  : ArrayList<Data> = arrayListOf()
) {
    fun setNameToTruDoc() {
            name = "TruDoc"
    }

    /**
     * The mode value is compared with "Dark" or "Light" to pick which colors to use.
     */
    data class Data (
        @SerializedName("mode")
        var mode  : String? = null,
        @SerializedName("data")
        var data  : Data = Data()
    ) {

        data class Data (
            @SerializedName("colors")
            var colors  : HashMap<String,String> = hashMapOf()
        ) {
        }
    }
}
