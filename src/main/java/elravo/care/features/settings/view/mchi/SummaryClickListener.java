/*
 * Routes clicks to one of four static handlers on MCHIMemberSummaryActivity, and the index fixed
 * at construction picks the handler. This lets one listener class serve several views when each is
 * given a different index.
 */
package elravo.care.features.settings.view.mchi;

import android.view.View;

public final class SummaryClickListener implements View.OnClickListener {
    public final MCHIMemberSummaryActivity activity;
    public final int index;

    public SummaryClickListener(MCHIMemberSummaryActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MCHIMemberSummaryActivity.onViewCreated$lambda5(this.activity);
                return;
            case 1:
                MCHIMemberSummaryActivity.onViewCreated$lambda6(this.activity);
                return;
            case 2:
                MCHIMemberSummaryActivity.onViewCreated$lambda7(this.activity);
                return;
            // Indexes other than 0, 1 and 2, negative ones included, fall through to the fourth
            // handler.
            default:
                MCHIMemberSummaryActivity.onViewCreated$lambda8(this.activity);
                return;
        }
    }
}
