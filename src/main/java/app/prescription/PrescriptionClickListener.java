/*
 * Forwards taps on the prescription upload screen to one of three clearing actions on the
 * fragment, selected by the mode set at construction.
 */
package app.prescription;

import android.view.View;

import elravo.care.features.settings.view.detailed.prescription.detailed.upload.UploadPrescriptionFragment;

public final class PrescriptionClickListener implements View.OnClickListener {
    public final UploadPrescriptionFragment fragment;
    public final int mode;

    public PrescriptionClickListener(UploadPrescriptionFragment uploadPrescriptionFragment, int i) {
        this.mode = i;
        this.fragment = uploadPrescriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 clears camera attachments, mode 1 clears the gallery and every other value clears
        // documents. For example, mode 2 and mode 5 both clear documents.
        switch (this.mode) {
            case 0:
                UploadPrescriptionFragment.clearCameraAttachments(this.fragment);
                return;
            case 1:
                UploadPrescriptionFragment.clearGallery(this.fragment);
                return;
            default:
                UploadPrescriptionFragment.clearDocuments(this.fragment);
                return;
        }
    }
}
