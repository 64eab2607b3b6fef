/*
 * Wraps one of two actions on the interval bottom sheet as a Runnable so it can be scheduled. Mode
 * 0 calls dismissSheet and any other mode calls closeSheet.
 */
package app.infusion.sheets;

import elravo.care.features.diary.view.infusionsite.bottomsheets.InfusionSiteChangeIntervalBottomSheet;

public final class InfusionSiteIntervalRunnable implements Runnable {

    /**
     * The sheet stays referenced for as long as this runnable is held or queued.
     */
    public final InfusionSiteChangeIntervalBottomSheet sheet;

    public final int mode;

    public InfusionSiteIntervalRunnable(InfusionSiteChangeIntervalBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                InfusionSiteChangeIntervalBottomSheet.dismissSheet(this.sheet);
                break;
            }
            default: {
                InfusionSiteChangeIntervalBottomSheet.closeSheet(this.sheet);
                break;
            }
        }
    }
}
