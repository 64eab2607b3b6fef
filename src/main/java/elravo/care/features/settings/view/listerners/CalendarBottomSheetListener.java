/*
 * Callback for a picked date, given as text plus an int day, with a type string.
 */
package elravo.care.features.settings.view.listerners;

import org.jetbrains.annotations.NotNull;

public interface CalendarBottomSheetListener {
    void onDateSelected(@NotNull String date, int day, @NotNull String type);
}
