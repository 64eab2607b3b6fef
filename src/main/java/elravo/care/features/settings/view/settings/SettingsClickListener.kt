/*
 * Handles taps on profile settings items, and the constructor used decides what a tap does. One
 * path tints the given view and asks the fragment to highlight customer support. The other path
 * loads the chosen language through the fragment's view model and waits for its widget data. Both
 * paths act on the fragment passed in, using its resources and view model.
 */
package elravo.care.features.settings.view.settings

import android.view.View

import elravo.care.R
import elravo.care.features.onboarding.network.response.language.Language
import elravo.care.utils.observeLiveData
import elravo.care.utils.theming.applyBackgroundColor

class SettingsClickListener :
    View.OnClickListener {
    /**
     * Set to 0 by the View constructor and 1 by the Language constructor. onClick treats any value
     * other than 0 as the language path, so the payload cast there depends on this pairing.
     */
    private val action: Int
    private val fragment: ProfileSettingsFragment
    private val payload: Any?

    constructor(payload: View?, fragment: ProfileSettingsFragment) {
        action = 0
        this.payload = payload
        this.fragment = fragment
    }

    constructor(fragment: ProfileSettingsFragment, payload: Language) {
        action = 1
        this.fragment = fragment
        this.payload = payload
    }

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                (payload as View?)?.applyBackgroundColor(fragment.resources.getColor(R.color.accent_color_dark))
                // The view is tinted before the fragment's highlight runs. A null payload skips
                // only the tint and still calls highlightCustomerSupport.
                fragment.highlightCustomerSupport()
            }
            else -> {
                // The fetch starts before widgetData is observed, and the callback receives the
                // clicked Language. An earlier tap's observer is dropped first.
                fragment.viewModel.fetchLanguage((payload as Language).id)
                fragment.viewModel.widgetData.removeObservers(fragment)
                observeLiveData(
                    fragment,
                    fragment.viewModel.widgetData,
                    ProfileSettingsFragment.GetSelectedLanguageCallback(
                        fragment,
                        payload,
                    ),
                )
            }
        }
    }
}
