/*
 * LiveData observer that forwards each change to an activity or a view model, chosen by the kind
 * fixed at construction.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.mdi;

import androidx.lifecycle.Observer;

import elravo.care.features.settings.view.detailed.medicine.detailed.mdi.data.MDIItem;

// Routes observed values by kind: 0 to the edit activity, anything else to the view model.
public final class MDIObserver implements Observer {
    public final int kind;
    public final Object target;

    public MDIObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((EditMDIActivity) this.target).updateSaveButton();
                return;
            // Every kind other than 0 lands here, so target must be an MDIViewModel and each value
            // an MDIItem, or the casts throw ClassCastException.
            default:
                ((MDIViewModel) this.target).postListItem((MDIItem) obj);
                return;
        }
    }
}
