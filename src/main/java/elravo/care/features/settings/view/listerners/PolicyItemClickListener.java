/*
 * Callback receiving the non-null id string of a clicked policy.
 */
package elravo.care.features.settings.view.listerners;

import org.jetbrains.annotations.NotNull;

public interface PolicyItemClickListener {
    void onPolicyItemClick(@NotNull String policyId);
}
