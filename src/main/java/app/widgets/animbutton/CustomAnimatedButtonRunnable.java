/*
 * Packages one of two live-data actions of the animated button as a Runnable. Mode 0 calls
 * runLiveDataUpdate and any other mode calls runLiveDataRefresh, each with the button and
 * MutableLiveData captured at construction.
 */
package app.widgets.animbutton;

import androidx.lifecycle.MutableLiveData;

import elravo.care.widgets.customButtonCareGiver.CustomAnimatedButton;

public final class CustomAnimatedButtonRunnable implements Runnable {

    public final CustomAnimatedButton button;
    /**
     * This uses the raw type, so the compiler checks no element type here.
     */
    public final MutableLiveData data;
    public final int mode;

    public CustomAnimatedButtonRunnable(CustomAnimatedButton button, MutableLiveData data, int mode) {
        this.mode = mode;
        this.button = button;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                CustomAnimatedButton.runLiveDataUpdate(this.button, this.data);
                break;
            }
            default: {
                CustomAnimatedButton.runLiveDataRefresh(this.button, this.data);
                break;
            }
        }
    }
}
