/*
 * Gson maps a customer record's name, customer_id, relation and gender keys into these fields. Any
 * key absent from the JSON leaves its field null. Only name and relation have getters.
 */
package elravo.care.features.onboarding.network.response.activation;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class CustomerDetails {

    @SerializedName("name")
    @Nullable
    private String name = null;

    @SerializedName("customer_id")
    @Nullable
    private String customerId = null;

    @SerializedName("relation")
    @Nullable
    private String relation = null;

    @SerializedName("gender")
    @Nullable
    private String gender = null;

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getRelation() {
        return relation;
    }
}
