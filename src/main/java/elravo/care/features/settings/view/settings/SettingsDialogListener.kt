/*
 * Responds to a button press in one of three settings dialogs, chosen by the action number given
 * at construction. Action 0 replaces the stored record of shown coach marks. Action 1 hides the
 * coach-mark overlay and stores a fixed list of screens as shown. Both then observe the chat
 * connection state through the fragment. Any other action flips the app theme between two values,
 * swaps which launcher entry is enabled, saves the theme and confirms with a toast.
 */
package elravo.care.features.settings.view.settings

import android.content.ComponentName
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.widget.Toast

import elravo.care.features.home.view.main.MainActivity
import elravo.care.utils.AppColorThemeEnum
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.observeLiveData

internal class SettingsDialogListener(
    private val fragment: ProfileSettingsFragment,
    private val action: Int,
) : DialogInterface.OnClickListener {
    /**
     * The which argument is never read, so the same branch runs for any button this listener is
     * attached to.
     */
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        when (action) {
            0 -> {
                dialog?.cancel()
                // Overwrites whatever list action 1 stored, so none of those screens stays
                // recorded as shown.
                AppFlagsUtil.pref.setShownCoachMarks("")
                observeLiveData(
                    fragment,
                    fragment.viewModel.chatConnectionState,
                    ProfileSettingsFragment.SettingsItemCheckChangedCallback(fragment),
                )
            }
            // The host activity must be a MainActivity, or the cast in the next step throws before
            // any preference is written.
            1 -> {
                dialog?.cancel()
                (fragment.activity as MainActivity).hideCoachmarkInterceptor()
                // Stores all seven screen keys as one comma-separated string.
                AppFlagsUtil.pref.setShownCoachMarks("home,magazine,coach,diary,profile,medication_toggle,lesson_feedback")
                observeLiveData(
                    fragment,
                    fragment.viewModel.chatConnectionState,
                    ProfileSettingsFragment.SettingsItemCheckChangedAction4,
                )
            }
            else -> {
                dialog?.cancel()
                // Switches the theme and which launcher entry (activity or alias) is enabled
                if (AppFlagsUtil.currentAppTheme == AppColorThemeEnum.TruDoc) {
                    AppFlagsUtil.currentAppTheme = AppColorThemeEnum.Elravo
                    // After either branch, exactly one of MainActivity and MainActivityAlias is
                    // enabled. DONT_KILL_APP keeps the running process alive while the launcher
                    // entry changes.
                    fragment.requireContext().packageManager.run {
                        setComponentEnabledSetting(
                            ComponentName(fragment.requireContext(), "elravo.care.features.home.view.main.MainActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP,
                        )
                        setComponentEnabledSetting(
                            ComponentName(
                                fragment.requireContext(),
                                "elravo.care.features.home.view.main.MainActivityAlias",
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP,
                        )
                    }
                } else {
                    AppFlagsUtil.currentAppTheme = AppColorThemeEnum.TruDoc
                    fragment.requireContext().packageManager.run {
                        setComponentEnabledSetting(
                            ComponentName(fragment.requireContext(), "elravo.care.features.home.view.main.MainActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP,
                        )
                        setComponentEnabledSetting(
                            ComponentName(
                                fragment.requireContext(),
                                "elravo.care.features.home.view.main.MainActivityAlias",
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP,
                        )
                    }
                }
                // Saves the value only after the in-memory switch, so the stored choice matches
                // currentAppTheme. For example, starting from TruDoc, this stores Elravo's value
                // and leaves MainActivity enabled with the alias disabled.
                fragment.pref.setAppTheme(AppFlagsUtil.currentAppTheme.value)
                Toast.makeText(fragment.requireContext(), "App Theme Changed", Toast.LENGTH_LONG).show()
            }
        }
    }
}
