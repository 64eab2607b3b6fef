/*
 * Wraps one of four adapter actions of the insight list as a Runnable, so the call can be handed
 * to anything that accepts one; the action code chosen at construction decides which static
 * adapter method runs.
 */
package app.insight.click;

import elravo.care.features.logging.insights.bindings.InsightActivityRVAdapter;

public final class InsightRunnable implements Runnable {
    public InsightRunnable(InsightActivityRVAdapter self, int n2) {
        this.action = n2;
        adapter = self;
    }

    public final int action;
    public final InsightActivityRVAdapter adapter;

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                InsightActivityRVAdapter.onDelayedUpdate(this.adapter); 
                break;
            case 1:
                InsightActivityRVAdapter.setMessage(this.adapter);
                break;
            case 2:
                InsightActivityRVAdapter.onDelayedReveal(this.adapter);
                break;
            // Any code other than 0, 1 or 2 runs the delayed refresh.
            default:
                InsightActivityRVAdapter.onDelayedRefresh(this.adapter);
                break;
        }
    }
}
