/*
 * Callback for a chosen color, passed as an int together with a non-null string.
 */
package elravo.care.features.settings.view.detailed.medicine.listener;

import org.jetbrains.annotations.NotNull;

public interface OnClickColorListener {
    void onColorSelected(int i, @NotNull String str);
}
