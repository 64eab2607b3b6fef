/*
 * Runnable that runs one of two actions on a PlayerControlView, chosen by a mode fixed at
 * construction, so the action can be posted and run later.
 */
package player.ui;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class PlayerControlTask implements Runnable {
    public final int mode;
    public final PlayerControlView controlView;

    public PlayerControlTask(PlayerControlView view, int i) {
        this.mode = i;
        this.controlView = view;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PlayerControlView.a(this.controlView);
                break;
            // Any mode other than 0 calls the view's instance method F.
            default:
                this.controlView.F();
                break;
        }
    }
}
