/*
 * Dialog button listener that forwards a confirmed deletion to its target, passing the dialog
 * along. Kind 0 goes to ChatFragment.onDeleteConfirmed; any other kind goes to
 * ChatGroupListingActivity.Companion.deleteSelectedItems.
 */
package elravo.care.features.chat.view.chat;

import android.content.DialogInterface;

public final class ChatDialogClickListener implements DialogInterface.OnClickListener {
	public final int kind;
    /**
     * Cast at click time to the type that kind selects, so a target that does not match its kind
     * throws ClassCastException.
     */
    public final Object target;

    public ChatDialogClickListener(final Object target, final int kind) {
        this.kind = kind;
		this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.kind) {
            default: {
                ChatGroupListingActivity.Companion.deleteSelectedItems((ChatGroupListingActivity)this.target, dialogInterface);
                break;
            }
            case 0: {
                ChatFragment.onDeleteConfirmed((ChatFragment)this.target, dialogInterface);
                break;
            }
        }
    }
}
