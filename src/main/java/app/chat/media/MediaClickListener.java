/*
 * Forwards taps on the chat media screen to one of eight static actions on the fragment. The mode
 * given at construction chooses the action, so one class can serve several buttons. The fragment
 * reference is held for as long as the listener lives.
 */
package app.chat.media;

import android.view.View;

import elravo.care.features.chat.view.media.ChatMediaFragment;

public final class MediaClickListener implements View.OnClickListener {
    public final ChatMediaFragment fragment;
    public final int mode;

    public MediaClickListener(ChatMediaFragment chatMediaFragment, int i) {
        this.mode = i;
        this.fragment = chatMediaFragment;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 to 6 each map to their own action, and every other value, including 7 and
        // negatives, falls to dismissPopUpAndShowDeleteAgain. For example, mode 2 toggles the
        // pop-up menu and mode 5 clears the selection and reloads.
        switch (this.mode) {
            case 0:
                ChatMediaFragment.clearSelectionAndRefresh(this.fragment);
                return;
            case 1:
                ChatMediaFragment.reloadAndNavigateBack(this.fragment);
                return;
            case 2:
                ChatMediaFragment.togglePopUpMenu(this.fragment);
                return;
            case 3:
                ChatMediaFragment.dismissPopUpAndShareAgain(this.fragment);
                return;
            case 4:
                ChatMediaFragment.dismissPopUpAndShowDelete(this.fragment);
                return;
            case 5:
                ChatMediaFragment.clearSelectionAndReload(this.fragment);
                return;
            case 6:
                ChatMediaFragment.dismissPopUpAndShare(this.fragment);
                return;
            default:
                ChatMediaFragment.dismissPopUpAndShowDeleteAgain(this.fragment);
                return;
        }
    }
}
