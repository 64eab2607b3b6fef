package elravo.care.features.logging.adapter;

import org.jetbrains.annotations.NotNull;

import elravo.care.features.logging.network.MealSearchResponse;

/**
 * Interface for handling clicks and selections on meal result items.
 */
public interface MealResultClickListener {

    /**
     * Invoked when a meal result item is clicked.
     *
     * @param meal      The [MealSearchResponse.Data] associated with the clicked item.
     * @param isChecked The checked state of the item.
     * @param position  The adapter position of the clicked item.
     */
    void onMealResultClick(@NotNull MealSearchResponse.Data meal, boolean isChecked, int position);

}
