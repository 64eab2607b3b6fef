/*
 * Forwards taps on the prescription upload screen to an attachment-picking action. Each action
 * receives the fragment together with the string captured at construction.
 */
package app.prescription;

import android.view.View;

import elravo.care.features.settings.view.detailed.prescription.detailed.upload.UploadPrescriptionFragment;

public final class PrescriptionStringClickListener implements View.OnClickListener {
    public final UploadPrescriptionFragment fragment;
    public final String phone;
    public final int mode;

    public PrescriptionStringClickListener(UploadPrescriptionFragment uploadPrescriptionFragment, String str, int i) {
        this.mode = i;
        this.fragment = uploadPrescriptionFragment;
        this.phone = str;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 starts document picking, mode 1 the gallery flow and any other value the camera
        // flow. Each receives the same captured string, which is passed on unchecked even when
        // null.
        switch (this.mode) {
            case 0:
                UploadPrescriptionFragment.onPickDocument(this.fragment, this.phone);
                return;
            case 1:
                UploadPrescriptionFragment.handleGalleryClick(this.fragment, this.phone);
                return;
            default:
                UploadPrescriptionFragment.handleCameraClick(this.fragment, this.phone);
                return;
        }
    }
}
