/*
 * One Observer class with two roles chosen by kind: with kind 0 it refreshes the edit screen's
 * save button, through EditOintmentActivity's companion, whenever the observed Boolean changes;
 * with any other kind it passes each OintmentItem straight to the view model's postOintmentItem.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.ointment;

import androidx.lifecycle.Observer;

import elravo.care.features.settings.view.detailed.medicine.detailed.ointment.data.OintmentItem;

public final class OintmentChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    public OintmentChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 observes the edit screen's validity; any other kind observes the view model's item.
    @Override
    public final void onChanged(Object value) {
        int currentKind = this.kind;
        Object owner = this.target;
        // The casts below require target to be an EditOintmentActivity when kind is 0 and an
        // OintmentViewModel for any other kind; a mismatch throws ClassCastException on the first
        // change.
        switch (currentKind) {
            case 0:
                Boolean it = (Boolean) value;
                EditOintmentActivity activity = (EditOintmentActivity) owner;
                EditOintmentActivity.Companion.updateSaveButton(activity);
                return;
            default:
                OintmentItem ointmentItem = (OintmentItem) value;
                ((OintmentViewModel) owner).postOintmentItem(ointmentItem);
                return;
        }
    }
}
