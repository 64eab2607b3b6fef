/*
 * Gson-bound policy payload whose "proposer" and "customer" arrays both deserialize into Proposer
 * objects. Either list is null, not empty, when its key is absent.
 */
package elravo.care.features.onboarding.network.response.activation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PolicyData {

    @SerializedName("proposer")
    @Nullable
    private List<Proposer> proposer = null;

    @SerializedName("customer")
    @Nullable
    private List<Proposer> customer = null;

    @Nullable
    public final List<Proposer> getCustomer() {
        return customer;
    }

    @Nullable
    public final List<Proposer> getProposer() {
        return proposer;
    }
}
