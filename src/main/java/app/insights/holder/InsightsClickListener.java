/*
 * Dispatches clicks from an insights list row to its view holder. Mode 0 opens details and passes
 * on the clicked view. Modes 1 and 2 switch the holder to daily and weekly, and any other value
 * switches it to monthly.
 */
package app.insights.holder;

import android.view.View;

import elravo.care.features.diary.view.insightitem.InsightsViewHolder;

public final class InsightsClickListener implements View.OnClickListener {

    public final int mode;

    public final InsightsViewHolder holder;

    public InsightsClickListener(InsightsViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Only this branch forwards the clicked view; the period branches need just the
                // holder.
                InsightsViewHolder.openDetails(this.holder, view);
                break;
            }
            case 1: {
                InsightsViewHolder.onDailyClick(this.holder);
                break;
            }
            case 2: {
                InsightsViewHolder.onWeeklyClick(this.holder);
                break;
            }
            default: {
                InsightsViewHolder.onMonthlyClick(this.holder);
                break;
            }
        }
    }
}
