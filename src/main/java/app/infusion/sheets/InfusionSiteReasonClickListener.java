/*
 * Maps the three reason options of the change-reason bottom sheet to handlers. Mode 0 selects
 * scheduled, 1 selects pain, and every other value selects reaction, so an out-of-range mode acts
 * as reaction.
 */
package app.infusion.sheets;

import android.view.View;

import elravo.care.features.diary.view.infusionsite.bottomsheets.InfusionSiteChangeReasonBottomSheet;

public final class InfusionSiteReasonClickListener implements View.OnClickListener {

    public final InfusionSiteChangeReasonBottomSheet sheet;

    public final int mode;

    public InfusionSiteReasonClickListener(InfusionSiteChangeReasonBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not checked; the reason comes only from mode, so each option needs
        // its own instance.
        switch (mode) {
            case 0: {
                InfusionSiteChangeReasonBottomSheet.selectScheduled(this.sheet);
                break;
            }
            case 1: {
                InfusionSiteChangeReasonBottomSheet.selectPain(this.sheet);
                break;
            }
            default: {
                InfusionSiteChangeReasonBottomSheet.selectReaction(this.sheet);
                break;
            }
        }
    }

}
