/*
 * Callback contract from diary list rows to their host: entry taps, saved food selections, plain
 * item taps and edited entries each arrive as one call.
 */
package elravo.care.utils;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import elravo.care.features.diary.data.FoodItemWithLanguage;
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity;

/**
 * Used to notify fragment/activity of any RecyclerView item being clicked
 */
public interface RVAdapterItemClickListenerForDiary {
    void onDiaryEntryClick(int pos, @NotNull DiaryConsolidatedEntity items, @NotNull TextView txtvQuantity);
    void onFoodItemsSaved(boolean saveButton, @NotNull ArrayList<FoodItemWithLanguage> items, @NotNull String mealType, @Nullable ImageView iv, @Nullable Date date, @Nullable String note);
    void onItemClick(int pos);
    /**
     * Description and quantity may be null while unit may not, so an update can carry a unit
     * without a quantity.
     */
    void onDiaryEntryUpdated(@NotNull DiaryConsolidatedEntity items, @NotNull TextView txtvQuantity, int itemIndex, @Nullable String description, @NotNull String unit, @Nullable Float quantity);
}
