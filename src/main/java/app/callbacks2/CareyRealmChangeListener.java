/*
 * Passes Realm change notifications to the chat fragment. Whenever the observed results change,
 * the fragment's static handler is called with the captured fragment. The changed results
 * themselves are never handed on.
 */
package app.callbacks2;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import elravo.care.features.chat.view.CareyFragment;

public final class CareyRealmChangeListener implements RealmChangeListener {
    public final CareyFragment fragment;

    public CareyRealmChangeListener(CareyFragment careyFragment) {
        this.fragment = careyFragment;
    }

    @Override
    public final void onChange(Object obj) {
        CareyFragment careyFragment = this.fragment;
        RealmResults realmResults = (RealmResults) obj;
        CareyFragment.handleRealmChange(careyFragment);
    }
}
