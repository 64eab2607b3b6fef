/*
 * Lets one Observer class serve two LiveData subscriptions, with kind picking the action and
 * target cast to match it on every change.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.capsule;

import androidx.lifecycle.Observer;

import elravo.care.features.settings.view.detailed.medicine.detailed.capsule.data.CapsuleItem;

/**
 * Observer shared by two call sites; {@code kind} selects what happens on a change.
 */
public final class CapsuleLiveDataObserver implements Observer<Object> {
    public final int kind;

    public final Object target;

    public CapsuleLiveDataObserver(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object value) {
        // Kind 0 needs a CapsuleViewModel target and CapsuleItem values; any other kind needs an
        // EditCapsuleActivity and ignores the value.
        switch (kind) {
            case 0: ((CapsuleViewModel) target).postCapsuleItem((CapsuleItem) value); break;
            default: ((EditCapsuleActivity) target).updateSaveButtonState(); break;
        }
    }
}
