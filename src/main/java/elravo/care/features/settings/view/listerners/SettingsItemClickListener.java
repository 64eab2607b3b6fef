/*
 * Two callbacks for settings rows: a click passing the row's enum and a possibly null item, and a
 * toggle passing the enum, a possibly null new state and the row position.
 */
package elravo.care.features.settings.view.listerners;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import elravo.care.features.settings.view.data.SettingsItem;
import elravo.care.features.settings.view.data.SettingsItemEnum;

public interface SettingsItemClickListener {
    void onSettingsItemClick(@NotNull SettingsItemEnum itemEnum, @Nullable SettingsItem item);
    void onSettingsItemToggle(@NotNull SettingsItemEnum itemEnum, @Nullable Boolean enable, int position);
}
