/*
 * Holds a LessonVideoPortraitActivity, a dialog and a variant number. On each click, it passes the
 * activity and dialog to one of three static handlers on that activity.
 */
package elravo.care.features.home.view.lessons;

import android.app.Dialog;
import android.view.View;

/** Forwards a dialog button click to the matching handler of {@link LessonVideoPortraitActivity}. */
public final class PortraitDialogClickListener implements View.OnClickListener {
    public final int variant;
    public final LessonVideoPortraitActivity activity;
    public final Dialog dialog;

    public PortraitDialogClickListener(LessonVideoPortraitActivity lessonVideoPortraitActivity, Dialog dialog, int variant) {
        this.variant = variant;
        this.activity = lessonVideoPortraitActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Variant 0 goes to onConfirm$lambda$8 and 1 to onCancel$lambda$9; any other value goes to
        // onDismiss$lambda$7.
        switch (this.variant) {
            case 0:
                LessonVideoPortraitActivity.onConfirm$lambda$8(this.activity, this.dialog);
                break;
            case 1:
                LessonVideoPortraitActivity.onCancel$lambda$9(this.activity, this.dialog);
                break;
            default:
                LessonVideoPortraitActivity.onDismiss$lambda$7(this.activity, this.dialog);
                break;
        }
    }
}
