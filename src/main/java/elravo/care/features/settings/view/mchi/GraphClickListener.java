/*
 * Routes clicks from several views of one MCHIMemberGraphActivity to its static handlers; the
 * index given at construction picks the handler.
 */
package elravo.care.features.settings.view.mchi;

import android.view.View;

public final class GraphClickListener implements View.OnClickListener {
    public final MCHIMemberGraphActivity activity;
    public final int index;

    public GraphClickListener(MCHIMemberGraphActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MCHIMemberGraphActivity.onViewCreated$lambda2(this.activity);
                return;
            case 1:
                MCHIMemberGraphActivity.onViewCreated$lambda3(this.activity);
                return;
            // Any index other than 0 or 1, negative ones included, goes to the third handler.
            default:
                MCHIMemberGraphActivity.onViewCreated$lambda4(this.activity);
                return;
        }
    }
}
