/*
 * Callback receiving a selected bottom-sheet item and a type string, both non-null.
 */
package elravo.care.features.settings.view.listerners;

import org.jetbrains.annotations.NotNull;

public interface BottomSheetItemListListener {
    void onItemSelected(@NotNull String item, @NotNull String type);
}
