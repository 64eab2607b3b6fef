package elravo.care.features.settings.view.detailed.medicine.detailed.dpi;

import androidx.lifecycle.Observer;

/**
 * Observer shared by two call sites; {@code kind} selects what happens on a change.
 */
public final class DPILiveDataObserver implements Observer<Object> {
    public final int kind;

    public final Object target;

    public DPILiveDataObserver(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object value) {
        // Kind 0 needs a DPIViewModel target and DPIItem values. Any other kind needs an
        // EditDPIActivity and ignores the value.
        switch (kind) {
            case 0: ((DPIViewModel) target).postDpiItem((DPIItem) value); break;
            default: EditDPIActivity.Companion.updateSaveButtonState((EditDPIActivity) target); break;
        }
    }
}
