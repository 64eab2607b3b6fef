/*
 * Routes a LiveData change to one of two targets, chosen by the id given at construction.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.tablet;

import androidx.lifecycle.Observer;

import elravo.care.features.settings.view.detailed.medicine.detailed.tablet.data.TabletItem;

// Shared observer; classId selects which target handles the change.
public final class TabletObserver implements Observer {
    public final int classId;
    public final Object target;

    public TabletObserver(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.classId) {
            // Id 0 needs an EditTabletActivity target; it ignores the new value and calls
            // updateSaveButton.
            case 0:
                ((EditTabletActivity) this.target).updateSaveButton();
                return;
            // Any other id needs a TabletViewModel target and a TabletItem value; a mismatched
            // target or value throws ClassCastException.
            default:
                ((TabletViewModel) this.target).postTabletItem((TabletItem) obj);
                return;
        }
    }
}
