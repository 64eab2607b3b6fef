/*
 * One Observer class with two roles chosen by kind: for kind 0 it refreshes the edit screen's save
 * button each time the observed Boolean changes, and for any other kind it forwards each
 * NebulizerItem to the view model through the companion's postNebulizerItem.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer;

import androidx.lifecycle.Observer;

import elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer.data.NebulizerItem;

public final class NebulizerChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    public NebulizerChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 observes the edit screen's validity; any other kind observes the view model's item.
    @Override
    public final void onChanged(Object value) {
        int currentKind = this.kind;
        Object owner = this.target;
        // The casts below require target to be an EditNebulizerActivity when kind is 0 and a
        // NebulizerViewModel for every other kind; a mismatched pair throws ClassCastException on
        // the first change.
        switch (currentKind) {
            case 0:
                Boolean valid = (Boolean) value;
                EditNebulizerActivity activity = (EditNebulizerActivity) owner;
                activity.updateSaveButtonState();
                return;
            default:
                NebulizerItem nebulizerItem = (NebulizerItem) value;
                NebulizerViewModel.Companion.postNebulizerItem((NebulizerViewModel) owner, nebulizerItem);
                return;
        }
    }
}
