/*
 * Shows the profile area's app-settings list, built from feature flags and stored preferences. It
 * routes taps and toggles on that list to theme, language, legal-document, app-details, support
 * and app-tour dialogs. onViewCreated posts setupAppDetailsList, which builds the rows and records
 * where the support and app-tour rows land. onResume posts its own block after that one, so it can
 * scroll to the support row and spotlight it with a coachmark once. Support contacts and the logo
 * start from preferences and can be overwritten from observed client data. Theme changes, language
 * changes and enabling the app tour end by relaunching MainActivity through restartMainActivity.
 */
package elravo.care.features.settings.view.settings

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import clicklisteners.BottomSheetClickListener
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_profile_settings.*
import elravo.care.R
import elravo.care.coachmarks.library.CoachmarkTarget
import elravo.care.coachmarks.library.OnSpotlightListener
import elravo.care.coachmarks.library.OnTargetListener
import elravo.care.coachmarks.library.Spotlight
import elravo.care.coachmarks.library.shape.RoundedRectangle
import elravo.care.features.home.realm.entity.MediaEntity
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.onboarding.network.response.language.Language
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.onboarding_new.view.bottomsheets.BottomSheetPrivacyPolicyTNC
import elravo.care.features.settings.ProfileFragmentWithNavGraph
import elravo.care.features.settings.view.ProfileNavigationFragment
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.adapter.AppDetailsAdapter
import elravo.care.features.settings.view.adapter.IProfileUICallbacks
import elravo.care.features.settings.view.data.SettingsItem
import elravo.care.features.settings.view.data.SettingsItemEnum
import elravo.care.features.settings.view.detailed.appDetails.AppDetailsBottomSheetFragment
import elravo.care.features.settings.view.detailed.appDetails.AppSupportBottomSheetFragment
import elravo.care.features.settings.view.detailed.appDetails.LanguageSelectionFragment
import elravo.care.features.settings.view.detailed.appDetails.ThemeSelectionBottomSheet
import elravo.care.features.settings.view.listerners.SettingsItemClickListener
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.ResourceState
import elravo.care.utils.ThemeEnum
import elravo.care.utils.isDarkTheme
import elravo.care.utils.logException
import elravo.care.utils.postDelayedTask
import elravo.care.utils.setVisible
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.widgets.customnavigation.CustomNavControl
import app.callbacks2.SwitchingObserver

@AndroidEntryPoint
class ProfileSettingsFragment :
    Hilt_ProfileSettingsFragment<SettingsViewModel>(),
    SettingsItemClickListener, LanguageSelectionFragment.SelectedLanguageClick,
    ThemeSelectionBottomSheet.IThemeSelection,
    AppSupportBottomSheetFragment.CustomerSupportBottomSheetCallbacks {
    /**
     * Set each time the support sheet is opened from the list; the fragment manager tag, not this
     * field, decides whether a new sheet may be shown.
     */
    private var appSupportBottomSheetFragment: AppSupportBottomSheetFragment? = null
    /**
     * Set each time the app-details sheet is opened; duplicate sheets are blocked by the
     * "Appbottomsheet" tag lookup, not by this field.
     */
    private var appDetailsBottomSheetFragment: AppDetailsBottomSheetFragment? = null
    /**
     * Coachmark overlay built in onResume; it is finished before a new one is built and again when
     * the overlay is tapped, so at most one is running from here.
     */
    var spotlight: Spotlight? = null

    companion object {
        /**
         * Held in the companion, so it is shared by every instance and replaced by each
         * newInstance call; setupAppDetailsList calls its onReset at the end of every list build.
         */
        private var callback: IProfileUICallbacks? = null
        fun newInstance(_callback: IProfileUICallbacks): ProfileSettingsFragment {
            callback = _callback
            return ProfileSettingsFragment()
        }

        /** Takes the logo and support contacts from the client (SwitchingObserver 25). */
        fun applyClientSupportInfo(fragment: ProfileSettingsFragment, _client: ClientEntity?): Unit = with(fragment) {
            // A null client leaves the contacts and logo already taken from preferences unchanged.
            if (_client == null) return@with
            // The stored theme choice decides dark versus light here, not only the system night
            // mode.
            val isDarkTheme = requireContext().isDarkTheme(pref.getSelectedTheme())
            // The dark theme prefers colored_logo_media and falls back to dark_colored_logo_media
            // when the colored path is null or empty; the light theme does the reverse. For
            // example, in a dark theme with an empty colored path, the dark colored logo is used.
            val logoMedia: MediaEntity? = if (isDarkTheme) {
                if (_client.colored_logo_media?.path.isNullOrEmpty()) {
                    _client.dark_colored_logo_media
                } else {
                    _client.colored_logo_media
                }
            } else {
                if (_client.dark_colored_logo_media?.path.isNullOrEmpty()) {
                    _client.colored_logo_media
                } else {
                    _client.dark_colored_logo_media
                }
            }
            // If the chosen media or its path is null, clientLogoUrl becomes null, and it is
            // passed to the support sheet as it is.
            clientLogoUrl = logoMedia?.path
            // Only non-null values replace what setupAppDetailsList read from preferences; an
            // empty string from the client still replaces them.
            if (_client.support_phone_number != null) {
                supportPhone = _client.support_phone_number!!
            }
            if (_client.support_email_id != null) {
                supportEmail = _client.support_email_id!!
            }
        }
    }

    /**
     * Scoped to the hosting activity, so this instance is shared with other fragments of that
     * activity.
     */
    protected val viewModelObj: SettingsViewModel by activityViewModels()

    /**
     * Assigned only inside the posted setupAppDetailsList, so refreshCoachmarkItem checks
     * isInitialized, because onResume can run before that post executes.
     */
    private lateinit var appDetailsAdapter: AppDetailsAdapter

    /**
     * Position of the customer-support row, or -1 when that row is not shown; onResume chooses
     * between the coachmark and adding the profile tab from this value.
     */
    private var customerSupportIndex: Int = -1

    /**
     * Starts as an empty string and is replaced from preferences or client data when those have a
     * value; the support sheet receives whatever is held when it opens.
     */
    private var supportPhone: String? = ""

    private var supportEmail: String? = ""

    /**
     * Logo path handed to the support sheet; only applyClientSupportInfo changes it.
     */
    private var clientLogoUrl: String? = ""

    /**
     * Position of the app-tour row, set only when the isEcmEnabled flag adds that row; it stays -1
     * otherwise.
     */
    private var coachmarkItemPosition: Int = -1

    private fun showThemeSelection() {
        // An empty stored theme is treated as the Dark theme value.
        val selectedTheme = if (pref.getSelectedTheme() == "") ThemeEnum.Dark.value else pref.getSelectedTheme()

        val appTheme = pref.getThemeMode()
        val isDarkMode = this.isDarkMode()

        // The sheet gets this fragment as its listener, so its result comes back through
        // onThemeSelectionRequested and onThemeSelected.
        ThemeSelectionBottomSheet(requireContext(), this, selectedTheme!!, isDarkMode).showDialog()
        // Reports the opening through the view model's user-settings update; onThemeSelected
        // reports the matching close.
        viewModelObj.updateUserSettings("Themes Opened", null)
    }

    override fun getLayoutId(): Int = R.layout.fragment_profile_settings

    @Suppress("UNUSED_VARIABLE")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Post the function call to wait for the view to be drawn
        view.post {
            setupAppDetailsList()
        }

        // Runs on every view creation; onHiddenChanged sends the same event when a hidden fragment
        // is shown again.
        viewModelObj.updateUserSettings("Settings Opened", null)
    }

    override fun onResume() {
        super.onResume()
        // The support coachmark is used only when app tour is enabled and the profile tab is not
        // yet enabled. Otherwise the profile tab is added straight away.
        // Posted so that it runs after the list setup posted from onViewCreated.
        view?.post {
        // When isEcmEnabled is true and isProfileEnabled is false, the coachmark path below is
        // taken.
        if (AppFlagsUtil.isEcmEnabled() && !AppFlagsUtil.isProfileEnabled()) {
            // The coachmark is only possible when the last list build placed a support row;
            // otherwise the profile tab is added directly.
            if (customerSupportIndex != -1) {
                // Scrolling first lets the row be laid out, because findViewByPosition returns
                // null for rows that are not attached.
                rvAppDetails.scrollToPosition(customerSupportIndex)
                // Highlights the customer support item once the list has scrolled to it
                postDelayedTask(100L) {
                    // Any exception here, including a missing row view, a failed cast or a
                    // detached fragment, is caught and ends the coachmark without further steps.
                    try {
                        val coachmarkTargets: ArrayList<CoachmarkTarget> = ArrayList()
                        // Despite its name, this holds the support row's item view, which is used
                        // as the anchor, shape size and tint target.
                        val viewHolder =
                            rvAppDetails.layoutManager?.findViewByPosition(
                                customerSupportIndex
                            )!!
                        // Because a root is given, inflate attaches the layout to the new
                        // FrameLayout and returns that FrameLayout, so overlay is the wrapper;
                        // findViewById below still reaches tvCoachMarkTitle inside it.
                        val overlay =
                            layoutInflater.inflate(
                                R.layout.layout_multi_dot_coachmark,
                                FrameLayout(requireContext())
                            )
                        val builder = CoachmarkTarget.Builder()
                        builder.anchorToView(viewHolder)
                        // The highlight is sized from the row's measured height and width.
                        builder.setShape(
                            RoundedRectangle(
                            viewHolder.height, viewHolder.width, 0f,
                        )
                        )
                        builder.setOverlay(overlay)
                        // Both target callbacks are empty; the row tinting is done with
                        // setTasksBeforeInit and setTasksAfterFinish instead.
                        builder.setListener(
                            object : OnTargetListener {
                                override fun onStarted() {
                                }

                                override fun onEnded() {
                                }

                            },
                        )
                        val target = builder.build()

                        // The line-path target links the support row to this title view inside the
                        // overlay.
                        val targetSpotLight = overlay.findViewById<View>(R.id.tvCoachMarkTitle)

                        target.setLinePathViewTarget(
                            CoachmarkTarget.LinePathViewTarget(
                            viewHolder,
                            targetSpotLight,
                            0.35f,
                            1.01f,
                            0.20f,
                            -0.05f
                        ),
                        )
                        target.setTitle(getString(R.string.coachmark_customersupport_title))
                        target.setDescription(getString(R.string.coachmark_customersupportswipedown_desc))
                        // Adds the thumb animation from the raw resource, positioned relative to
                        // the support row.
                        target.setThumbLottieTarget(
                            CoachmarkTarget.ThumbLottieTarget(
                            R.raw.coachmark_thumb,
                            0.5f,
                            -0.30f,
                            viewHolder
                        ),
                        )

                        // The row is tinted before the target starts and given back the
                        // themed_home background after it finishes, so the highlight does not stay
                        // on the list.
                        target.setTasksBeforeInit {
                            viewHolder.applyBackgroundColor(
                                resources.getColor(R.color.coachmark_back_color),
                            )
                        }

                        target.setTasksAfterFinish {
                            viewHolder.applyBackgroundColor(resources.getColor(R.color.themed_home))
                        }

                        coachmarkTargets.add(target)

                        // Finishes any coachmark from an earlier resume before building a new one,
                        // so overlays do not stack.
                        spotlight?.finish()
                        val spotlightBuilder = Spotlight.Builder(requireActivity())
                        spotlightBuilder.setTargets(coachmarkTargets)
                        spotlightBuilder.setCancelable()
                        spotlightBuilder.setAnimation(DecelerateInterpolator(2f))
                        spotlightBuilder.setOnSpotlightListener(
                            object : OnSpotlightListener {
                                override fun onStarted() {
                                }

                                override fun onEnded() {
                                }
                            },
                        )
                        spotlight = spotlightBuilder.build()

                        // Starts the spotlight, then tells the host to show its interceptor; the
                        // cast requires MainActivity, and any other host lands in the catch.
                        spotlight?.start()
                        (activity as MainActivity).showCoachmarkInterceptor()
                        // A tap anywhere on the overlay closes the coachmark and opens the support
                        // item.
                        overlay.setOnClickListener {
                            closeCustomerSupportCoachmark()
                        }
                    } catch (e: Exception) {
                    }
                }
            } else {
                // Same pair of steps as in onDismissed, used when there is no support row to
                // highlight.
                AppFlagsUtil.addProfileTab()
                viewModelObj.getChatConnectionState()
            }
        }
        }
        // Runs straight away rather than posted, so the app-tour row is rebound on each resume
        // once the adapter exists.
        refreshCoachmarkItem()
    }

    /** Ends the customer support coachmark, restores the tab colours and opens the customer support item */
    private fun closeCustomerSupportCoachmark() {
        // The outer catch logs failures such as a host that is not MainActivity; the inner catch
        // only covers the tab bar recolouring.
        try {
            (activity as MainActivity).hideCoachmarkInterceptor()
            // Resets the first three children of the parent's tbProfile bar to themed_home; this
            // needs the parent to be ProfileNavigationFragment with a created view.
            try {
                (parentFragment as ProfileNavigationFragment).requireView()
                    .findViewById<CustomNavControl>(R.id.tbProfile).getChildAt(0)
                    .applyBackgroundColor(resources.getColor(R.color.themed_home))
                (parentFragment as ProfileNavigationFragment).requireView()
                    .findViewById<CustomNavControl>(R.id.tbProfile).getChildAt(1)
                    .applyBackgroundColor(resources.getColor(R.color.themed_home))
                (parentFragment as ProfileNavigationFragment).requireView()
                    .findViewById<CustomNavControl>(R.id.tbProfile).getChildAt(2)
                    .applyBackgroundColor(resources.getColor(R.color.themed_home))
            } catch (e: Exception) {
                // The tab bar may not be available; the coachmark still closes
            }
            // Closes the spotlight before the simulated tap, so the support sheet is not opened
            // under the overlay.
            spotlight?.finish()
            // Simulates a tap on the support row; if the row is no longer laid out, the safe call
            // skips it.
            rvAppDetails.layoutManager?.findViewByPosition(customerSupportIndex)?.performClick()
        } catch (e: Exception) {
            // Failures are only logged, so the interceptor may already be hidden even if later
            // steps did not run.
            logException(e)
        }
    }

    /** Function to setup RecyclerView for selecting the App Details Items*/

    internal fun setupAppDetailsList() {

        // Sign out and account deletion live on the login and security screen.
        flLogout.setOnClickListener(BottomSheetClickListener(this, 17))

        // Must be reset before counting, because the list may be rebuilt when the view is created
        // again.
        customerSupportIndex = -1
        val appDetailsList: ArrayList<SettingsItem> = ArrayList()

        // Each enabled feature appends one row in a fixed order (themes, language, terms, privacy,
        // app details, support, app tour), and each row before support moves customerSupportIndex
        // by one.
        if (AppFlagsUtil.isThmEnabled()) {
            val themesItem = SettingsItem()
            themesItem.title = getString(R.string.themes)
            themesItem.icon = R.drawable.ic_app_themes
            themesItem.settingsItemEnum = SettingsItemEnum.Themes
            appDetailsList.add(themesItem)
            customerSupportIndex++
        }
        // Each increment runs only when its item is added. customerSupportIndex starts from -1 on
        // every setup.

        if (AppFlagsUtil.isLngEnabled()) {
            val listType = object : TypeToken<List<Language>>() {}.type
            // A missing stored JSON is passed as an empty string; the !! requires the parse to
            // yield a list.
            val languages = Gson().fromJson<List<Language>>(pref.getLanguagesJson() ?: "", listType)!!
            val languageItem = SettingsItem()
            languageItem.title = getString(R.string.language)
            languageItem.icon = R.drawable.ic_app_language
            languageItem.settingsItemEnum = SettingsItemEnum.Language
            // The arrow is shown only when more than one language is available;
            // onSettingsItemClick makes the same check before opening the picker.
            languageItem.showArrow = languages.size > 1
            appDetailsList.add(languageItem)
            customerSupportIndex++
        }

        if (AppFlagsUtil.isTacEnabled()) {
            val tncItem = SettingsItem()
            tncItem.title = getString(R.string.profile_sub_tnc)
            tncItem.icon = R.drawable.ic_app_tnc
            tncItem.settingsItemEnum = SettingsItemEnum.TNC
            appDetailsList.add(tncItem)
            customerSupportIndex++
        }

        if (AppFlagsUtil.isPpyEnabled()) {
            val privacyPolicyItem = SettingsItem()
            privacyPolicyItem.title = getString(R.string.profile_sub_privacy)
            privacyPolicyItem.icon = R.drawable.ic_app_privacy_policy
            privacyPolicyItem.settingsItemEnum = SettingsItemEnum.PrivacyPolicy
            appDetailsList.add(privacyPolicyItem)
            customerSupportIndex++
        }

        if (AppFlagsUtil.isDetEnabled()) {
            val appDetailsItem = SettingsItem()
            var sourceText: String?

            if (AppFlagsUtil.isTitEnabled()) {
                // The isTitEnabled flag picks between the two app-details titles; the row's action
                // is the same either way.
                sourceText = getString(R.string.profile_sub_app_details)
            } else {
                sourceText = getString(R.string.txt_app_details)
            }
            appDetailsItem.title = sourceText
            appDetailsItem.icon = R.drawable.ic_app_info
            appDetailsItem.settingsItemEnum = SettingsItemEnum.AppDetails
            appDetailsList.add(appDetailsItem)
            customerSupportIndex++
        }

        // The support row needs the isCsuEnabled flag and at least one enabled contact channel.
        // Example: themes, language and app details are on, the other rows are off and email is
        // enabled; the index goes -1, 0, 1, 2, 3, which matches the support row's position 3. Any
        // missing condition forces -1 even after earlier increments.
        if (AppFlagsUtil.isCsuEnabled()) {
            if (pref.isSupportEmailEnabled() || pref.isSupportPhoneEnabled()) {
                if (pref.isSupportEmailEnabled() || pref.isSupportPhoneEnabled()) {
                    val appDetailsItem = SettingsItem()
                    appDetailsItem.title = getString(R.string.profile_sub_customer_support)
                    appDetailsItem.icon = R.drawable.ic_customer_support
                    appDetailsItem.settingsItemEnum = SettingsItemEnum.CustomerSupport
                    appDetailsList.add(appDetailsItem)
                    customerSupportIndex++
                } else {
                    customerSupportIndex = -1
                }
            } else {
                customerSupportIndex = -1
            }
        } else {
            customerSupportIndex = -1
        }

        if (AppFlagsUtil.isEcmEnabled()) {
            // The app-tour row is always appended last, so its position is the list size before
            // the add; for example, five earlier rows put it at position 5.
            coachmarkItemPosition = appDetailsList.size
            val coachmarkItem = SettingsItem()
            coachmarkItem.title = getString(R.string.app_tour)
            coachmarkItem.icon = R.drawable.ic_coachmark_profile
            coachmarkItem.settingsItemEnum = SettingsItemEnum.Coachmarks
            // Makes this a toggle row; its changes reach onSettingsItemToggle under Coachmarks.
            coachmarkItem.enableToggle()
            appDetailsList.add(coachmarkItem)
        }

        // A stored language code is required here; the adapter receives it together with the rows.
        val languageCode = pref.getLanguageCode()!!
        appDetailsAdapter = AppDetailsAdapter(appDetailsList, this, languageCode)
        rvAppDetails.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvAppDetails.setHasFixedSize(true)
        rvAppDetails.adapter = appDetailsAdapter

        // Stored contacts replace the empty defaults only when they are non-empty; observed client
        // data can still override them afterwards.
        if (!pref.getSupportEmail().isNullOrEmpty()) {
            supportEmail = pref.getSupportEmail()
        }
        if (!pref.getSupportPhone().isNullOrEmpty()) {
            supportPhone = pref.getSupportPhone()
        }

        // The client observer is attached only when the view model reports the profile as active.
        if (viewModelObj.isProfileActive()) {
            // The observer is bound to the fragment view's lifecycle. It keeps updating the logo
            // and support contacts while the view lives.
            viewModelObj.getClientLiveData().observe(viewLifecycleOwner, SwitchingObserver(this, 25))
        }

        // Stores the current system night state each time the list is built.
        pref.saveDarkMode(isDarkMode())

        try {
            // Formats the package version name into the app_version string with an English locale;
            // if the package lookup fails, the version text is left as it was.
            val pInfo: PackageInfo = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
            val version: String? = pInfo.versionName
            txtvAppVersion.text = String.format(Locale.ENGLISH, getString(R.string.app_version), version)
        } catch (ignored: PackageManager.NameNotFoundException) { }

        // Lets the registered callback reset its state after every list build.
        callback?.onReset()
        // When this screen was reached after a theme change, the theme sheet is reopened after a
        // 500 ms delay.
        if (ProfileFragmentWithNavGraph.getNavigateToSettingAfterThemeChange()) {
            postDelayedTask(500L) {
                 showThemeSelection()
            }
        }
    }

    /** Callback function to close the theme change layout and restart Application*/
    override fun onThemeSelected(selectedTheme: String, restart: Boolean) {
        // A dark flag is stored only for the Auto theme while the system is in night mode;
        // explicit themes always store false. Example: Auto with night mode on stores true, and
        // Dark stores false.
        val darkModeEnabled = if ((selectedTheme == ThemeEnum.Auto.value)) this.isDarkMode() else false
        viewModelObj.saveTheme(selectedTheme, darkModeEnabled)
        viewModelObj.updateUserSettings("Themes Closed", null)
        // When a restart is requested, MainActivity's layThemeChange view is made visible before
        // the activity is relaunched with the theme-change flag.
        if (restart) {
            val layThemeChnage: ConstraintLayout = (activity as MainActivity).findViewById(R.id.layThemeChange)
            layThemeChnage.setVisible()
            restartMainActivity(true)
        }
    }

    /**
     * Masks the application configuration's uiMode with UI_MODE_NIGHT_MASK; only UI_MODE_NIGHT_YES
     * counts as dark, so an undefined night mode counts as light.
     */
    private fun isDarkMode(): Boolean {
        val isDarkModeOn =
            requireActivity().applicationContext.resources.configuration
                .uiMode
                .and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        return isDarkModeOn
    }

    override fun showLanguageConfirmDialog(selectedLanguage: Language) {
        val context = requireContext()
        // A full-screen dialog with no title that ignores back presses and outside touches; only
        // the close button or a successful change ends it.
        val dialog = Dialog(context, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.bottom_sheet_language_change)
        val btnLanguageChange = dialog.findViewById<View>(R.id.btnLanguageChange) as Button
        btnLanguageChange.text =
            context.getString(R.string.txt_change_language) + " " + selectedLanguage.name
        val btnClose = dialog.findViewById<View>(R.id.btnClose) as ImageView
        btnClose.setOnClickListener { dialog.dismiss() }
        btnLanguageChange.setOnClickListener {
            // Clears earlier observers first, so repeated taps on the button do not stack handlers
            // that each restart the app.
            viewModelObj.getWidgetData().removeObservers(viewLifecycleOwner)
            // Only SUCCESS acts: it stores the language, clears the session, sets the profile flag
            // and relaunches without the theme flag. Other states leave the dialog open.
            viewModelObj.getWidgetData().observe(viewLifecycleOwner) { resource ->
                if (resource != null) {
                    when (resource.status) {
                        ResourceState.SUCCESS -> {
                            viewModelObj.setLanguage(selectedLanguage.id)
                            viewModelObj.clearUserSession()
                            viewModelObj.enableProfileFlag(true)
                            restartMainActivity(false)
                        }
                        else -> {}
                    }
                }
            }
            // The fetch starts after the observer is attached, so its result reaches the handler
            // above.
            viewModelObj.fetchLanguage(selectedLanguage.id)
        }
        dialog.show()
    }

    override fun onThemeSelectionRequested(
        selectedTheme: String,
        forceUpdate: Boolean,
    ): Boolean {
        val isDarkMode = this.isDarkMode()

        // Non-Auto themes skip all checks below and return true.
        val systemDefaultMode = AppCompatDelegate.getDefaultNightMode()
        // For Auto, false is returned when the update is not forced, or when the default night
        // mode already matches the system state. Example: MODE_NIGHT_FOLLOW_SYSTEM with a light
        // system returns false, while MODE_NIGHT_NO with a dark system returns true.
        if ((selectedTheme == ThemeEnum.Auto.value)) {
            if (!forceUpdate) {
                return false
            }
            if ((systemDefaultMode == AppCompatDelegate.MODE_NIGHT_YES ||
                    systemDefaultMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) && isDarkMode
            ) {
                return false
            }

            if ((systemDefaultMode == AppCompatDelegate.MODE_NIGHT_NO ||
                    systemDefaultMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) && !isDarkMode
            ) {
                return false
            }
        }
        return true
    }

    override fun onSettingsItemClick(
        settingsItemEnum: SettingsItemEnum,
        item: SettingsItem?,
    ) {
        when (settingsItemEnum) {
            SettingsItemEnum.AppTheme -> {
                // The prompt text depends on whether the MainActivity component is currently
                // enabled in the package manager; confirming relaunches with the theme flag set.
                var content: String?
                if (requireContext().packageManager.getComponentEnabledSetting(
                        ComponentName(requireContext(), "elravo.care.features.home.view.main.MainActivity")
                    ) ==
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                ) {
                    content = "Would you like to switch theme to Medvista?"
                } else {
                    content = "Would you like to switch theme to Brightcare?"
                }

                val builder = AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.AlertDialogTheme))
                builder.setTitle("Theme")
                    .setMessage(content)
                    .setPositiveButton(R.string.txt_change_theme) { _, _ ->
                        restartMainActivity(true)
                    }
                    .setNegativeButton(R.string.txt_cancel) { dialog, _ ->
                        dialog.cancel()
                    }
                // An empty cancel listener, so cancelling only closes the dialog.
                builder.setOnCancelListener { }
                val dialog = builder.create()
                dialog.show()
            }
            SettingsItemEnum.Language -> {
                val languages = Gson().fromJson<List<Language>>(
                    pref.getLanguagesJson() ?: "",
                    object : TypeToken<List<Language>>() {}.type
                )!!
                // Finds the stored language in the list by id; it stays null when no entry
                // matches.
                var selectedLanguage: Language? = null
                for (language in languages) {
                    if (language.id == pref.getLanguageCode()) {
                        selectedLanguage = language
                        break
                    } else {
                        continue
                    }
                }
                // With at most one language and a match for the current one there is nothing to
                // choose, so nothing opens; without a match the picker still opens.
                if (languages.size <= 1 && selectedLanguage != null) {
                    return
                }

                val listType = object : TypeToken<List<Language>>() {}.type
                val languages1 = Gson().fromJson<List<Language>>(pref.getLanguagesJson() ?: "", listType)!!
                // The picker gets a mutable copy of the list and this fragment as its listener, so
                // a choice leads to showLanguageConfirmDialog.
                LanguageSelectionFragment(requireContext(), languages1.toMutableList(), this, pref.getLanguageCode()).show()
            }
            SettingsItemEnum.Themes -> {
                showThemeSelection()
            }
            SettingsItemEnum.AppDetails -> {
                try {
                    viewModelObj.updateUserSettings("App information viewed", null)
                } catch (e: Exception) {
                    logException(e)
                }
                // Returns early if a sheet with this tag is already attached, so repeated taps do
                // not open a second one.
                val prevFragment =
                    requireActivity().supportFragmentManager.findFragmentByTag("Appbottomsheet")
                if (prevFragment is AppDetailsBottomSheetFragment) return
                // The settings string from the view model is required to be non-null here.
                appDetailsBottomSheetFragment = AppDetailsBottomSheetFragment.newInstance(
                    viewModelObj.getSettingsString()!!, pref.getIsFerrerClient(), AppFlagsUtil.isSmfEnabled()
                )
                appDetailsBottomSheetFragment?.show(
                    requireActivity().supportFragmentManager, "Appbottomsheet",
                )
            }
            SettingsItemEnum.CustomerSupport -> {
                // The same tag check as for app details keeps a single support sheet open.
                val prevFragment =
                    requireActivity().supportFragmentManager.findFragmentByTag("AppbottomsheetSupport")
                if (prevFragment is AppSupportBottomSheetFragment) return
                // The sheet receives the logo and contacts held at this moment, the two preference
                // enable flags, and this fragment as its callbacks listener.
                appSupportBottomSheetFragment =
                    AppSupportBottomSheetFragment.newInstance(
                        clientLogoUrl,
                        supportPhone,
                        supportEmail,
                        pref.isSupportPhoneEnabled(),
                        pref.isSupportEmailEnabled(),
                        this@ProfileSettingsFragment,
                    ).also {
                        it.show(
                            requireActivity().supportFragmentManager, "AppbottomsheetSupport",
                        )
                    }
                try {
                    viewModelObj.updateUserSettings("Customer Support Opened", null)
                } catch (e: Exception) {
                    logException(e)
                }
            }
            SettingsItemEnum.TNC -> {
                viewModelObj.updateUserSettings("T&C Opened", null)
                // The document address is a fixed base joined with a file name taken from string
                // resources, so it follows the app's resource locale.
                val bottomSheetTNC = BottomSheetPrivacyPolicyTNC(
                    getString(R.string.terms_and_conditions_bottom),
                    "https://documents.example/" + getString(R.string.file_name_terms_conditions),
                )
                // Shown under this fragment's own tag, so no duplicate check applies here, unlike
                // the app-details and support sheets.
                bottomSheetTNC.show(
                    requireActivity().supportFragmentManager,
                    tag,
                )
            }
            SettingsItemEnum.PrivacyPolicy -> {
                viewModelObj.updateUserSettings("Privacy Policy Opened", null)
                val bottomSheet = BottomSheetPrivacyPolicyTNC(
                    getString(R.string.title_privacy_policy),
                    "https://documents.example/" + getString(R.string.file_name_privacy_policy),
                )
                bottomSheet.show(
                    requireActivity().supportFragmentManager,
                    tag,
                )
            }
            else -> {}
        }
    }

    override fun onSettingsItemToggle(settingsItemEnum: SettingsItemEnum, isChecked: Boolean?, position: Int) {
        when (settingsItemEnum) {
            SettingsItemEnum.Coachmarks -> {
                // Enabling asks for confirmation; on yes, the app relaunches only when the view
                // model's callback reports true.
                if (isChecked == true) {
                    val builder = AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.AlertDialogTheme))
                    builder.setTitle(R.string.txt_coachmark_dialog_title_enable)
                        .setMessage(R.string.txt_coachmark_dialog_desc_enable)
                        .setPositiveButton(R.string.globals_yes) { _, _ ->
                            viewModelObj.setCoachmarksEnabled(true) {
                                if (it == true) restartMainActivity(false)
                            }
                        }
                        .setNegativeButton(R.string.txt_cancel) { dialog, _ ->
                            dialog.cancel()
                            // Declining or cancelling rebinds the row, so its switch is redrawn
                            // from the adapter's data instead of keeping the position just tapped.
                            appDetailsAdapter.notifyItemChanged(position)
                        }
                    builder.setOnCancelListener {
                        appDetailsAdapter.notifyItemChanged(position)
                    }
                    val dialog = builder.create()
                    dialog.show()
                } else {
                    // Disabling also asks for confirmation but never relaunches; cancelling
                    // rebinds the row the same way.
                    val builder = AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.AlertDialogTheme))
                    builder.setTitle(R.string.txt_coachmark_dialog_title_disable)
                        .setMessage(R.string.txt_coachmark_dialog_desc_disable)
                        .setPositiveButton(R.string.globals_yes) { _, _ ->
                            viewModelObj.setCoachmarksEnabled(false) { }
                        }
                        .setNegativeButton(R.string.txt_cancel) { dialog, _ ->
                            dialog.cancel()
                            appDetailsAdapter.notifyItemChanged(position)
                        }
                    builder.setOnCancelListener {
                        appDetailsAdapter.notifyItemChanged(position)
                    }
                    val dialog = builder.create()
                    dialog.show()
                }
            }
            else -> {}
        }
    }

    private fun refreshCoachmarkItem() {
        try {
            // The adapter exists only after the posted list setup, so early calls do nothing;
            // failures from the rebind are logged.
            if (this::appDetailsAdapter.isInitialized) {
                appDetailsAdapter.notifyItemChanged(coachmarkItemPosition)
            }
        } catch (e: Exception) {
            logException(e)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Only the transition back to visible is reported, matching the event sent in
        // onViewCreated.
        if (!hidden) {
            viewModelObj.updateUserSettings("Settings Opened", null)
        }
    }

    /**
     * Called when the support sheet is dismissed; it takes the same profile-tab step as onResume's
     * branch without a support row, then rebinds the app-tour row.
     */
    override fun onDismissed() {
        AppFlagsUtil.addProfileTab()
        viewModelObj.getChatConnectionState()
        refreshCoachmarkItem()
    }

    private fun restartMainActivity(fromThemeChange: Boolean) {
        try {
            // Starts a fresh MainActivity with a zoom-in transition; this method does not finish
            // the current activity itself.
            requireActivity().startActivity(MainActivity.createIntent(requireContext(), fromThemeChange))
            activity?.overridePendingTransition(R.anim.anim_size_zoom_in, R.anim.anim_no_change)
        } catch (e: ActivityNotFoundException) {
            // If MainActivity cannot be started, the alias component is targeted by name instead.
            val intent = Intent()
            intent.component = ComponentName(
                requireContext().packageName,
                "elravo.care.features.home.view.main.MainActivityAlias",
            )
            // With FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_CLEAR_TASK clears the existing task, so
            // the alias starts as the task's only activity.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
            requireActivity().startActivity(intent)
            activity?.overridePendingTransition(R.anim.anim_size_zoom_in, R.anim.anim_no_change)
        }
    }
}
