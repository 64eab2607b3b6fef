/*
 * Receives clicks on a medicine menu and on its items; an item click carries two non-null strings
 * and an optional view.
 */
package elravo.care.features.settings.view.detailed.medicine.listener;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MedicineMenuItemClickListener {
    void onMenuClicked();

    void onMenuItemClicked(@NotNull String first, @NotNull String second, @Nullable View view);
}
