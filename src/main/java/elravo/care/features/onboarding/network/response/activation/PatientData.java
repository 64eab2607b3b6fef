/*
 * Gson-bound patient record holding an id, country code, phone number and therapy title, all as
 * strings. Each field starts null and stays null when its key is missing, so every getter result
 * needs a null check. The country code and phone are kept as separate values.
 */
package elravo.care.features.onboarding.network.response.activation;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class PatientData {

    @SerializedName("id")
    @Nullable
    private String id = null;

    @SerializedName("country_code")
    @Nullable
    private String country_code = null;

    @SerializedName("phone")
    @Nullable
    private String phone = null;

    @SerializedName("therapy_title")
    @Nullable
    private String therapy_title = null;

    @Nullable
    public final String getCountryCode() {
        return country_code;
    }

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getPhone() {
        return phone;
    }

    @Nullable
    public final String getTherapyTitle() {
        return therapy_title;
    }
}
