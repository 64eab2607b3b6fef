/*
 * Sends a view click to one of three static handlers on AddPumpActivity, chosen by the action code
 * fixed at construction, so one listener class serves several buttons.
 */
package elravo.care.features.settings.view.detailed.pump;

import android.view.View;

public final class AddPumpClickListener implements View.OnClickListener {
    public final int action;
    public final AddPumpActivity pumpActivity;

    public AddPumpClickListener(AddPumpActivity pumpActivity, int action) {
        this.action = action;
        this.pumpActivity = pumpActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched explicitly; any other code, for example 2 or -1, runs the
        // default handler.
        switch(this.action) {
            case 0:
                AddPumpActivity.onCreate$lambda$3(this.pumpActivity);
                break;
            case 1:
                AddPumpActivity.onCreate$lambda$3$lambda$1(this.pumpActivity);
                break;
            default:
                AddPumpActivity.onCreate$lambda$3$lambda$2(this.pumpActivity);
        }

    }
}
