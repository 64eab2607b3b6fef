/*
 * Dialog button listener whose action depends on kind. Kind 0 logs a debug analytics event and
 * then cancels the dialog; any other kind only cancels it. Two shared instances cover both kinds.
 */
package elravo.care.features.chat.view.chat;

import android.content.DialogInterface;

import elravo.care.analytics.ElravoAnalytics;

public final class ChatDialogCancelListener implements DialogInterface.OnClickListener {
    public static final ChatDialogCancelListener activityCancelListener;
    public static final ChatDialogCancelListener fragmentCancelListener;
	public final int kind;

    static {
        // The only state is kind, so one shared instance of each kind can serve every dialog.
        fragmentCancelListener = new ChatDialogCancelListener(0);
        activityCancelListener = new ChatDialogCancelListener(1);
    }

    public ChatDialogCancelListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.kind) {
            default: {
                ChatGroupListingActivity.Companion companion = ChatGroupListingActivity.Companion;
                dialogInterface.cancel();
                break;
            }
			case 0: {
				ChatFragment.Companion companion = ChatFragment.Companion;
                new ElravoAnalytics().logDebugEvent("ChatFragment delete cancel clicked");
                dialogInterface.cancel();
                break;
			}
        }
    }
}
