/*
 * One observer class serving two screens. The target and tag are fixed at construction, and
 * onChanged casts the target according to the tag, so tag 0 needs a BAIViewModel and a BAIItem
 * value.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bai;

import androidx.lifecycle.Observer;

import elravo.care.features.settings.view.detailed.medicine.detailed.bai.data.BAIItem;

public final class SwitchingObserver implements Observer {
    public final int tag;
    public final Object target;

    public SwitchingObserver(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    // tag 0 forwards BAI items to the view model, any other tag notifies the edit screen
    @Override
    public final void onChanged(Object arg) {
        switch (this.tag) {
            // The return stops case 0 from continuing to the edit-screen call below, which ignores
            // the value.
            case 0: 
                BAIViewModel.Companion.postBaiItem((BAIViewModel)this.target, (BAIItem)((BAIItem)arg));
                return;
        }
        ((EditBAIActivity)this.target).updateSaveButtonState();
    }
}
