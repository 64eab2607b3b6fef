/*
 * Callback for chart fetches: it reports whether data exists and receives the loaded ChartsModel.
 */
package elravo.care.features.diary.view.insightitem;

import org.jetbrains.annotations.NotNull;

import elravo.care.features.diary.view.calendar.model.ChartsModel;

public interface RecieveData {
    boolean hasChartData();
    void onChartDataReceived(@NotNull ChartsModel chartsModel);
}
