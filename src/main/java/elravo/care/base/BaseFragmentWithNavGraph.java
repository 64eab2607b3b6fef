/*
 * Adds to BaseFragment a map cache that is emptied whenever the fragment's view is destroyed, and
 * a NavController lookup that returns null instead of throwing.
 */
package elravo.care.base;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseFragmentWithNavGraph<VM extends ViewModel> extends BaseFragment<VM> {

    @NotNull
    public LinkedHashMap navGraphCache;

    /**
     * Returns the {@link NavController} of this fragment, or {@code null} if looking it up fails.
     */
    @Nullable
    public NavController findNavControllerOrNull() {
        // findNavController throws IllegalStateException when no NavController is found for the
        // fragment; any Exception is turned into null here.
        try {
            return FragmentKt.findNavController(BaseFragmentWithNavGraph.this);
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public void clearCache() {
        navGraphCache.clear();
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared only after the parent's teardown, so super.onDestroyView can still
        // read it.
        super.onDestroyView();
        clearCache();
    }

    public BaseFragmentWithNavGraph() {
        super();
        // Created in the constructor, so clearCache never meets a null map.
        navGraphCache = new LinkedHashMap();
    }

}
