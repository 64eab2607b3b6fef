/*
 * Routes a LiveData change to one of two targets, chosen by the id given at construction.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.syrup;

import androidx.lifecycle.Observer;

import elravo.care.features.settings.view.detailed.medicine.detailed.syrup.data.SyrupItem;

// Shared observer; classId selects which target handles the change.
public final class SyrupObserver implements Observer {
    public final int classId;
    public final Object target;

    public SyrupObserver(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.classId) {
            // Id 0 needs an EditSyrupActivity target; it ignores the new value and calls
            // updateSaveButtonState.
            case 0:
                ((EditSyrupActivity) this.target).updateSaveButtonState();
                return;
            // Any other id needs a SyrupViewModel target and a SyrupItem value; a mismatched
            // target or value throws ClassCastException.
            default:
                SyrupViewModel.Companion.postSyrupItem((SyrupViewModel) this.target, (SyrupItem) obj);
                return;
        }
    }
}
