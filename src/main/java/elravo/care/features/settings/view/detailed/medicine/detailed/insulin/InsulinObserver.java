/*
 * Observer that does nothing with each change and is exposed as one shared INSTANCE. Its private
 * constructor prevents any other instance from being created.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.insulin;

import androidx.lifecycle.Observer;

public final class InsulinObserver implements Observer {

    public static final InsulinObserver INSTANCE = new InsulinObserver();

    private InsulinObserver() {
    }

    @Override
    public final void onChanged(Object it) {
        // The emitted value is not used.
    }
}
