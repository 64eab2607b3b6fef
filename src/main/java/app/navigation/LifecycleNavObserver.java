/*
 * One lifecycle observer serves three androidx owners: each lifecycle event is forwarded, with its
 * owner, to a static method of NavController for variant 0, of DialogFragmentNavigator for 1, and
 * of SavedStateRegistry for any other variant.
 */
package app.navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.savedstate.SavedStateRegistry;

public final class LifecycleNavObserver implements LifecycleEventObserver {
    /**
     * Must be an instance of the class that the variant selects, or onStateChanged throws
     * ClassCastException.
     */
    public final Object target;
    public final int variant;

    public LifecycleNavObserver(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.variant) {
            case 0:
                NavController.a((NavController) this.target, lifecycleOwner, event);
                return;
            case 1:
                DialogFragmentNavigator.l((DialogFragmentNavigator) this.target, lifecycleOwner, event);
                return;
            default:
                SavedStateRegistry.a((SavedStateRegistry) this.target, lifecycleOwner, event);
                return;
        }
    }
}
