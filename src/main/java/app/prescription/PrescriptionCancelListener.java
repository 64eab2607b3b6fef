/*
 * Shared dialog button handler for the prescription upload screen that cancels the dialog whatever
 * button was pressed. A cancel listener set on that dialog still runs.
 */
package app.prescription;

import android.content.DialogInterface;

import elravo.care.features.settings.view.detailed.prescription.detailed.upload.UploadPrescriptionFragment;

public final class PrescriptionCancelListener implements DialogInterface.OnClickListener {
    public static final PrescriptionCancelListener instance = new PrescriptionCancelListener();

    private PrescriptionCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UploadPrescriptionFragment.Companion companion = UploadPrescriptionFragment.Companion;
        dialogInterface.cancel();
    }
}
