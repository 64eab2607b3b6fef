package app.chat.media;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Dialog button action keyed by mode. Mode 2 opens this app's page in the system settings, where a
 * permanently denied permission can be granted; any other mode only dismisses the dialog.
 */
public final class MediaDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int mode;

    public MediaDialogClickListener(Activity activity, int i) {
        this.activity = activity;
        this.mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 2:
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
                this.activity.startActivity(intent);
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
