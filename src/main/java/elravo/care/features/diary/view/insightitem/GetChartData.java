/*
 * Fetches a named chart's data through a RecieveData callback and saves one string value under a
 * chart name.
 */
package elravo.care.features.diary.view.insightitem;

import org.jetbrains.annotations.NotNull;

public interface GetChartData {
    void fetchChartData(@NotNull String chartName, @NotNull RecieveData recieveData);

    void saveChartValue(@NotNull String chartName, @NotNull String value);
}
