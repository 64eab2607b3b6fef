package elravo.care.features.settings.view.adapter;

import org.jetbrains.annotations.NotNull;

/**
 * Listener interface for handling actions when a user selects an option.
 */
public interface OptionListener {
    /**
     * Handles the action triggered when an option is selected.
     * @param optionTitle The title of the selected option
     * @param optionText The text of the selected option
     */
    void onOptionSelected(@NotNull String optionTitle, @NotNull String optionText);
}
