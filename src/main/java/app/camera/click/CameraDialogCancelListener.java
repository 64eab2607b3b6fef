/*
 * Dialog button listener that cancels the dialog it is attached to. It comes as two shared
 * variants, for the camera screen and the file selection screen, which differ only in which
 * fragment's defaultPosition they read.
 */
package app.camera.click;

import android.content.DialogInterface;

import elravo.care.features.settings.view.detailed.prescription.detailed.camera.CameraFileSelectionFragment;
import elravo.care.features.settings.view.detailed.prescription.detailed.camera.CameraFragment;

public final class CameraDialogCancelListener implements DialogInterface.OnClickListener {
    /**
     * 0 is the file selection variant; any other value is the camera variant.
     */
    public final int type;

    public static final CameraDialogCancelListener cameraInstance = new CameraDialogCancelListener(1);

    public static final CameraDialogCancelListener fileSelectionInstance = new CameraDialogCancelListener(0);

    public CameraDialogCancelListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                int fileSelectionPosition = CameraFileSelectionFragment.defaultPosition;
                // cancel dismisses the dialog and runs its cancel listener, if one is set.
                dialog.cancel();
                return;
            default:
                int cameraPosition = CameraFragment.defaultPosition;
                dialog.cancel();
                return;
        }
    }
}
