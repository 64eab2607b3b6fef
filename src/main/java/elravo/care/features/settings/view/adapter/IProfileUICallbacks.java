/*
 * Two-method callback contract, reporting loading changes and reset requests.
 */
package elravo.care.features.settings.view.adapter;

public interface IProfileUICallbacks {
    void onLoadingChanged(boolean isLoaded);

    void onReset();
}
