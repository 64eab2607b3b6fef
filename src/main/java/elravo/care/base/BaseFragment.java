package elravo.care.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import dagger.Lazy;

import elravo.care.api.ApiInterface;
import elravo.care.preferences.ElravoPreferences;
import elravo.care.utils.AppRxSchedulers;

/**
 * Base of the app's fragments. The three fields are set by the fragment component when Hilt_X
 * injects the fragment on attach. The view is the layout of getLayoutId().
 */
public abstract class BaseFragment<VM extends ViewModel> extends Fragment {

    @Inject
    public ElravoPreferences pref;

    @Inject
    public Lazy<AppRxSchedulers> rxSchedulers;

    @Inject
    public ApiInterface api;

    public abstract int getLayoutId();

    public ElravoPreferences getPref() {
        return pref;
    }

    /**
     * The view model of the type argument from the host activity's store, so it is the same
     * instance as the subclass's `by activityViewModels()`.
     */
    public VM getViewModel() {
        return new ViewModelProvider(requireActivity()).get(BaseActivity.<VM>viewModelClassOf(getClass()));
    }

    /**
     * Clears what a subclass keeps of its views; called by subclasses when the view goes away.
     */
    public void clearCache() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }
}
