/*
 * LiveData observer whose kind, fixed at construction, decides whether a change refreshes the edit
 * activity's save button or reaches the view model.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray;

import androidx.lifecycle.Observer;

import elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray.data.NasalSprayItem;

// Routes observed values by kind: 0 to the edit activity, anything else to the view model.
public final class NasalSprayObserver implements Observer {
    public final int kind;
    public final Object target;

    public NasalSprayObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((EditNasalSprayActivity) this.target).refreshSaveButton();
                return;
            // Every kind except 0 comes here; target must be a NasalSprayViewModel and the value a
            // NasalSprayItem, which goes to the static Companion postItem helper.
            default:
                NasalSprayViewModel.Companion.postItem((NasalSprayViewModel) this.target, (NasalSprayItem) obj);
                return;
        }
    }
}
