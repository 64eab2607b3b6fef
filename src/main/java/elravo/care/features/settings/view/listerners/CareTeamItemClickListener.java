/*
 * Callback raised with the non-null CareTeamEnum value of a clicked care-team entry.
 */
package elravo.care.features.settings.view.listerners;

import org.jetbrains.annotations.NotNull;

import elravo.care.features.settings.view.data.CareTeamEnum;

public interface CareTeamItemClickListener {
    void onCareTeamItemClick(@NotNull CareTeamEnum item);
}
