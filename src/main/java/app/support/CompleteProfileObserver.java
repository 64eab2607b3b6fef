/*
 * Supplies a single shared observer for complete-profile results whose onChanged does nothing, so
 * observing through it has no effect beyond keeping an observer attached.
 */
package app.support;

import androidx.lifecycle.Observer;

import elravo.care.features.settings.data.CompleteProfileResult;

public final class CompleteProfileObserver implements Observer<CompleteProfileResult> {
    public static final CompleteProfileObserver INSTANCE = new CompleteProfileObserver();

    private CompleteProfileObserver() {
    }

    @Override
    public final void onChanged(CompleteProfileResult result) {
        // The result is ignored.
    }
}
