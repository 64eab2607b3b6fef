/*
 * Wires the interval bottom sheet's buttons. Mode 0 calls onSaveClicked and any other mode calls
 * onDeleteClicked, each on the sheet captured at construction. The clicked view is ignored.
 */
package app.infusion.sheets;

import android.view.View;

import elravo.care.features.diary.view.infusionsite.bottomsheets.InfusionSiteChangeIntervalBottomSheet;

public final class InfusionSiteIntervalClickListener implements View.OnClickListener {

    public final InfusionSiteChangeIntervalBottomSheet sheet;

    /**
     * Only 0 is distinguished, so the save button must be built with exactly 0, and any other
     * value means delete.
     */
    public final int mode;

    public InfusionSiteIntervalClickListener(InfusionSiteChangeIntervalBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                InfusionSiteChangeIntervalBottomSheet.onSaveClicked(this.sheet);
                break;
            }
            default: {
                InfusionSiteChangeIntervalBottomSheet.onDeleteClicked(this.sheet);
                break;
            }
        }
    }

}
