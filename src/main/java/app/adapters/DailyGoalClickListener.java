/*
 * Click listener for two add actions in a daily-goals list: it calls disableForDuration on the
 * clicked view, then reports a fixed code to an optional item-click callback. Variant 0 sends 100,
 * and any other variant sends the value of CenterAction.REWARDS.
 */
package app.adapters;

import android.view.View;

import elravo.care.features.home.data.CenterAction;
import elravo.care.features.home.view.homefeed.adapter.HomeDailyGoalsRvAdapter;
import elravo.care.utils.ExtensionFunctionsKt;
import elravo.care.utils.RVAdapterItemClickListener;

public final class DailyGoalClickListener implements View.OnClickListener {

    public final int variant;
    public final RVAdapterItemClickListener listener;

    public DailyGoalClickListener(RVAdapterItemClickListener rVAdapterItemClickListener, int i) {
        this.variant = i;
        this.listener = rVAdapterItemClickListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                RVAdapterItemClickListener rVAdapterItemClickListener = this.listener;
                int i = HomeDailyGoalsRvAdapter.AddButtonViewHolder.VIEW_TYPE;
                // Called with 1000L before the null check, so it runs even when no callback was
                // supplied.
                ExtensionFunctionsKt.disableForDuration(view, 1000L);
                // The callback may be null; then the click does nothing beyond the call above.
                if (rVAdapterItemClickListener != null) {
                    rVAdapterItemClickListener.onItemClick(100);
                    return;
                }
                return;
            default:
                RVAdapterItemClickListener rVAdapterItemClickListener2 = this.listener;
                int i2 = HomeDailyGoalsRvAdapter.AddRewardViewHolder.VIEW_TYPE;
                ExtensionFunctionsKt.disableForDuration(view, 1000L);
                if (rVAdapterItemClickListener2 != null) {
                    rVAdapterItemClickListener2.onItemClick(CenterAction.REWARDS.getValue());
                    return;
                }
                return;
        }
    }
}
