/*
 * Shows the profile tab of the settings area: a list of profile, care team, policy and medical
 * rows, plus a progress card that counts completed setup steps and animates the next one. The list
 * is rebuilt from the shared SettingsViewModel on resume, on each loading-flag emission and on
 * each profile-details emission. Caregiver and doctor rows are swapped into the list later, as
 * their own LiveData arrive. Row taps open detail activities or navigation destinations, and
 * results with request code 100 or 400 recalculate profile progress or reload policy progress.
 * Loading state goes out through a static IProfileUICallbacks, and the policy progress request
 * lives in a disposable bag that onStop clears.
 */
package elravo.care.features.settings.view.you

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.coachmarks.library.Spotlight
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.settings.data.CareGiverDetails
import elravo.care.features.settings.data.DoctorDetails
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.adapter.IProfileUICallbacks
import elravo.care.features.settings.view.adapter.MCHICardRvAdapter
import elravo.care.features.settings.view.adapter.SettingsAdapter
import elravo.care.features.settings.view.data.SettingsItem
import elravo.care.features.settings.view.data.SettingsItemEnum
import elravo.care.features.settings.view.detailed.careTeam.caregiver.EditCaregiverActivity
import elravo.care.features.settings.view.detailed.careTeam.doctor.AddDoctorActivity
import elravo.care.features.settings.view.detailed.careTeam.doctor.DoctorActivity
import elravo.care.features.settings.view.detailed.medication.MedicationActivityNonRemodulin
import elravo.care.features.settings.view.detailed.prescription.PrescriptionActivity
import elravo.care.features.settings.view.detailed.profile.EditProfileActivity
import elravo.care.features.settings.view.detailed.profile.HealthDetailsProfileActivity
import elravo.care.features.settings.view.detailed.progress.ProfileProgressActivity
import elravo.care.features.settings.view.detailed.pump.PumpActivityNonRemodulin
import elravo.care.features.settings.view.detailed.subscription.SubscriptionProfileActivity
import elravo.care.features.settings.view.listerners.SettingsItemClickListener
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.isHealthConnectPermissionGranted
import elravo.care.utils.logError
import elravo.care.utils.observeLiveData
import elravo.care.utils.replaceDelayedCallback
import elravo.care.utils.setBackgroundTint
import elravo.care.utils.show
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.isVisible
import java.util.Locale

/**
 * Hilt-injected fragment that also serves as the row click listener for every SettingsAdapter it
 * creates, since it passes itself into each new adapter.
 */
@AndroidEntryPoint
class ProfileYouFragment : Hilt_ProfileYouFragment<SettingsViewModel>(), SettingsItemClickListener {
    /**
     * Scoped to the host activity through activityViewModels, so the same instance survives view
     * recreation and is shared with the activity's other fragments that ask for this type.
     */
    val viewModelObj by activityViewModels<SettingsViewModel>()
    private val TAG = "ProfileYouFragment"
    var spotlight: Spotlight? = null
    /**
     * Request code 100, used by both the health details screen and the profile progress screen;
     * onActivityResult recalculates progress only for this code together with result code 101.
     */
    private val REQUEST_Prfoile_Progress by lazy { 100 }
    /**
     * Request codes for the doctor and caregiver screens; onActivityResult has no branch for
     * either, so their results only reach the super call and the debug log.
     */
    private val REQUEST_CODE_DOCTOR = 1
    private val REQUEST_CODE_CAREGIVER = 2
    /**
     * Length of each progress bar scale animation, in milliseconds.
     */
    private var animationDuration: Long = 600
    /**
     * Delay before a step card pulses: 600 + 400 = 1000 ms, so the pulse starts after the 600 ms
     * bar animation has finished.
     */
    private var nextAnimDelay = animationDuration + 400
    private lateinit var settingsUserDetailsAdpater: SettingsAdapter
    /**
     * Chooses between the add-doctor screen and the existing doctor screen on a doctor row tap;
     * only onDoctorDetailsChanged sets it, and nothing here sets it back to false.
     */
    private var isDoctorExist = false
    /**
     * Set when caregiver details with a non-empty name arrive in onCaregiverDetailsChanged.
     */
    private var isCareGiverExist = false
    /**
     * Lets the first animate-progress emission after view setup recalculate progress even when it
     * asks for no animation; set to true in onCreate and setupViews, and cleared after that first
     * non-animated emission.
     */
    private var fragmentResumedForFirstTime = true
    /**
     * Index of the profile row in the built list: 1 when a heading row is placed before it,
     * otherwise left at its previous value, which starts at 0.
     */
    var editProfileItemPosition = 0
        private set
    private var progressDialog: Dialog? = null
    /**
     * Holds the policy progress subscription until onStop clears it.
     */
    private val disposable = AndroidDisposable()

    companion object {
        // Stored in the companion, so one callback is shared by every instance of this fragment
        // until it is replaced or set to null.
        private var callback: IProfileUICallbacks? = null

        /**
         * Sets a callback to handle UI updates when loading state changes.
         *
         * @param cb An implementation of IProfileUICallbacks to manage UI interactions.
         */
        fun setCallback(cb: IProfileUICallbacks?) {
            callback = cb
        }

        /**
         * Doctor details arrived (TaggedObserver 24). As on the care team screen, a non-empty name
         * means a doctor is linked, so a tap on the doctor row opens the doctor screen.
         */
        fun onDoctorDetailsChanged(fragment: ProfileYouFragment, liveData: MutableLiveData<*>, details: DoctorDetails?) {
            // Null details or an empty name leave the flag as it is, so once true it stays true
            // for this instance.
            if (details != null && details.name.isNotEmpty()) {
                fragment.isDoctorExist = true
            }
        }

        /** The profile's name and gender with the policy members: rebuilds the list (DispatchingObserver 10). */
        fun onUserDetailsLoaded(fragment: ProfileYouFragment, userName: String, gender: String, members: List<*>?) =
            fragment.setRecyclerViewUserDetails(userName, gender, members)

        /** Turns the loaded caregiver details into the caregiver row (DispatchingObserver 11). */
        @Suppress("UNCHECKED_CAST")
        fun onCaregiverDetailsChanged(
            fragment: ProfileYouFragment,
            liveDataOfCaregiverDetails: LiveData<*>,
            livedataCaregiver: MutableLiveData<*>,
            details: CareGiverDetails?
        ) = with(fragment) {
            // The caller passes the holder created in buildSettingsItems, whose observer swaps
            // each emitted row into the list; the cast restores its element type.
            val items = livedataCaregiver as MutableLiveData<SettingsItem>
            // Null details produce no row update at all.
            if (details != null) {
                ElravoAnalytics().logDebugEvent("$TAG: caregiver, name: ${details.name}, gender: ${details.gender}")
                // A non-empty name marks the caregiver as present and builds a named row; an empty
                // name falls through to the add-caregiver row.
                if (details.name != "") {
                    isCareGiverExist = true
                    // Stops listening to the source after the first named caregiver, so later
                    // caregiver changes reach the list only when buildSettingsItems registers a
                    // fresh observer on a rebuild.
                    liveDataOfCaregiverDetails.removeObservers(fragment.viewLifecycleOwner)
                    // Gender "m" picks the male caregiver icon, "f" the female one, and any other
                    // value the generic profile icon; the title, the name as subtitle and the enum
                    // are the same in all three branches.
                    if (details.gender == "m") {
                        val careGiverItem = SettingsItem()
                        careGiverItem.title = getString(R.string.care_team_care_giver_title)
                        careGiverItem.subTitle = details.name
                        careGiverItem.icon = R.drawable.ic_caregiver_male
                        careGiverItem.settingsItemEnum = SettingsItemEnum.CareGiver
                        items.value = careGiverItem
                    } else if (details.gender == "f") {
                        val careGiverItem = SettingsItem()
                        careGiverItem.subTitle = details.name
                        careGiverItem.title = getString(R.string.care_team_care_giver_title)
                        careGiverItem.icon = R.drawable.ic_caregiver_female
                        careGiverItem.settingsItemEnum = SettingsItemEnum.CareGiver
                        items.value = careGiverItem
                    } else {
                        val careGiverItem = SettingsItem()
                        careGiverItem.subTitle = details.name
                        careGiverItem.title = getString(R.string.care_team_care_giver_title)
                        careGiverItem.icon = R.drawable.ic_profile_other
                        careGiverItem.settingsItemEnum = SettingsItemEnum.CareGiver
                        items.value = careGiverItem
                    }
                } else {
                    // Empty name: the row keeps the default title and subtitle with the add icon,
                    // prompting the user to add a caregiver.
                    val careGiverItem = SettingsItem()
                    careGiverItem.title = getString(R.string.care_team_care_giver_title)
                    careGiverItem.subTitle = getString(R.string.care_team_care_giver_sub)
                    careGiverItem.icon = R.drawable.ic_caregiver_add
                    careGiverItem.settingsItemEnum = SettingsItemEnum.CareGiver
                    items.value = careGiverItem
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_profile_you

    override fun onResume() {
        super.onResume()
        // Re-registers the profile observers on every resume; observeCareTeamDetails removes the
        // earlier ones first, so observers do not pile up across resumes.
        observeCareTeamDetails()
    }

    override fun onStop() {
        super.onStop()
        // Disposes the policy progress subscription, so a response arriving after the fragment
        // stops does not reach its views.
        disposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Deferred with post, so setupViews runs on a later main-thread turn after onViewCreated
        // has returned and the view is in place for its requireView lookups.
        view.post {
            setupViews()
        }
        // Observed with the view lifecycle owner, so this fires only while this view exists.
        // Every emission rebuilds the settings list.
        viewModelObj.getLoadingFlag().observe(
            viewLifecycleOwner,
        ) {
            observeCareTeamDetails()
        }
    }

    override fun onSettingsItemClick(
        settingsItemEnum: SettingsItemEnum,
        item: SettingsItem?,
    ) {
        // Each tap is logged with the enum name before it is dispatched.
        ElravoAnalytics().logDebugEvent("$TAG: settingsItemClicked: ${settingsItemEnum.name}")
        when (settingsItemEnum) {
            SettingsItemEnum.ProfileDetails -> {
                // Request code 400 is matched in onActivityResult, which reloads the policy
                // progress card when it is showing.
                startActivityForResult(
                    EditProfileActivity
                        .newIntent(
                            requireActivity(),
                        ),
                    400,
                )
            }

            SettingsItemEnum.Subscription -> {
                startActivity(
                    Intent(
                        requireContext(),
                        SubscriptionProfileActivity::class.java,
                    ),
                )
            }

            SettingsItemEnum.HealthDetails -> {
                // Shares the progress request code, so a result from this screen with result code
                // 101 and the progress extra also recalculates the profile progress.
                startActivityForResult(
                    HealthDetailsProfileActivity
                        .createIntent(
                            requireActivity(),
                        ),
                    REQUEST_Prfoile_Progress,
                )
            }

            SettingsItemEnum.CareGiver -> {
                startActivityForResult(
                    EditCaregiverActivity.createIntent(
                        requireContext(),
                    ),
                    REQUEST_CODE_CAREGIVER,
                )
            }

            SettingsItemEnum.Doctor -> {
                // The flag picks the screen: the add-doctor screen, given an empty string
                // argument, while no doctor is known, and the existing doctor screen otherwise,
                // both under the doctor request code.
                if (!isDoctorExist) {
                    startActivityForResult(
                        AddDoctorActivity.createIntent(
                            requireContext(),
                            "",
                        ),
                        REQUEST_CODE_DOCTOR,
                    )
                } else {
                    startActivityForResult(
                        DoctorActivity.createIntent(
                            requireContext(),
                        ),
                        REQUEST_CODE_DOCTOR,
                    )
                }
            }

            SettingsItemEnum.Prescription -> {
                startActivity(
                    Intent(
                        requireActivity(),
                        PrescriptionActivity::class.java,
                    ),
                )
            }

            SettingsItemEnum.History -> {
                findNavController().navigate(R.id.nav_history)
            }

            SettingsItemEnum.Medication -> {
                // Without add access the medication screen opens only once the medication list
                // LiveData delivers a value; with add access it opens at once.
                if (!viewModelObj.hasMedicationAddAccess()) {
                    observeLiveData(viewModelObj.getUserMedicationsList(), onMedicationsFromDb(this))
                } else {
                    startActivity(
                        Intent(
                            requireActivity(),
                            MedicationActivityNonRemodulin::class.java,
                        ),
                    )
                }
            }

            SettingsItemEnum.Pump -> {
                // Same pattern for pumps: without add access the screen waits for the pump list
                // LiveData, with add access it opens at once.
                if (!viewModelObj.hasPumpAddAccess()) {
                    observeLiveData(viewModelObj.getUserPumpsList(), onPumpsFromDb(this))
                } else {
                    startActivity(
                        Intent(requireActivity(), PumpActivityNonRemodulin::class.java),
                    )
                }
            }

            SettingsItemEnum.EligibleInsuredMembers -> {
                findNavController().navigate(
                    R.id.nav_settings_eligible_insured_members,
                    null,
                )
            }

            else -> {}
        }
    }

    override fun onSettingsItemToggle(
        settingsItemEnum: SettingsItemEnum,
        isChecked: Boolean?,
        position: Int,
    ) {
        // No toggle items are handled on this screen
    }

    /**
     * Handles results of the activities started from this screen.
     * - A result from the profile progress flow (result code 101 with `KEY_PROGRESS_STATUS`) recalculates the profile progress.
     * - Returning from `EditProfileActivity` reloads the policy progress when its card is visible.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        ElravoAnalytics().logDebugEvent("$TAG: onActivityResult requestCode:$requestCode")
        // All four conditions must hold; for example, a result from the health details screen with
        // result code 101 and KEY_PROGRESS_STATUS true calls calculateProfileProgress(true), which
        // plays the completion animation when every step is done.
        if ((requestCode == REQUEST_Prfoile_Progress) && resultCode == 101 && intent != null && intent.hasExtra("KEY_PROGRESS_STATUS")) {
            val boolean = intent.getBooleanExtra("KEY_PROGRESS_STATUS", false)
            calculateProfileProgress(boolean)
        }
        // Any result for request 400, whatever its result code, triggers the reload, but only
        // while the policy card is visible.
        if (requestCode == 400) {
            val clPolicyProgress = requireView().findViewById<ConstraintLayout>(R.id.clPolicyProgress)
            if (clPolicyProgress.isVisible) {
                observePolicyProgress()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A freshly created fragment treats its first animate-progress emission as the first
        // display.
        fragmentResumedForFirstTime = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Reports not-loaded on every visibility change before deciding what to refresh.
        callback?.onLoadingChanged(false)
        ElravoAnalytics().logDebugEvent("$TAG: onHiddenChanged hidden:$hidden")
        if (!hidden) {
            // Becoming visible asks the view model for a refresh with argument true; hiding
            // instead collapses the progress card, and view may already be null here, hence the
            // safe call.
            viewModelObj.refreshAfterDelay(true)
        } else {
            val clProfileProgress = view?.findViewById<ConstraintLayout>(R.id.clProfileProgress)
            if (clProfileProgress != null) {
                clProfileProgress.setGone()
            }
        }
    }

    /**
     * Updates the profile progress bars and texts for the current progress count.
     */
    private fun calculateProfileProgress(afterOnActivityResult: Boolean) {
        // The count picks the stage: 0 shows the three-steps text, 1 animates bar 1, 2 marks steps
        // 1 and 2 done and animates bar 2, and 3 or more either plays the completion animation or
        // hides the card.
        val count = getTotalProfileProgressCount()
        ElravoAnalytics().logDebugEvent("$TAG: calculateProfileProgress count:$count, afterOnActivityResult: $afterOnActivityResult")

        when (count) {
            0 -> {
                // Nothing is animated at zero, so loading is reported finished right away.
                callback?.onLoadingChanged(true)
                val progressText = getString(R.string.profile_progress_3_step)
                val progressTextDetail = getString(R.string.profile_progress_3_step_subtitle)
                setProgressText(progressText, progressTextDetail)
            }

            1 -> {
                // Bar 1 grows over 600 ms and its card pulses twice after 1000 ms; the delayed
                // lookup goes through view?, so a view destroyed by then skips the pulse.
                val view1 = requireView().findViewById<View>(R.id.progress1)
                animateProgressBar(view1)
                Handler().replaceDelayedCallback(nextAnimDelay) {
                    view?.findViewById<LinearLayout>(R.id.container1)?.let { animateScaleCard(it, true) }
                }
                val progressText = getString(R.string.profile_progress_2_step)
                val progressTextDetail = getString(R.string.profile_progress_2_step_subtitle)
                setProgressText(progressText, progressTextDetail)
            }

            2 -> {
                // Steps 1 and 2 are tinted done and step 3 pending before bar 2 animates; the let
                // blocks skip a missing container.
                val containerView1 = requireView().findViewById<LinearLayout>(R.id.container1)
                containerView1?.let {
                    setBackgroundTint(containerView1, R.color.profile_progress_step_done)
                }

                val view1 = requireView().findViewById<View>(R.id.progress1)
                setBackgroundTint(view1, R.color.profile_progress_step_done)

                val containerView2 = requireView().findViewById<LinearLayout>(R.id.container2)
                containerView2?.let {
                    setBackgroundTint(containerView2, R.color.profile_progress_step_done)
                }

                val view2 = requireView().findViewById<View>(R.id.progress2)
                setBackgroundTint(view2, R.color.profile_progress_step_done)

                val containerView3 = requireView().findViewById<LinearLayout>(R.id.container3)
                setBackgroundTint(containerView3, R.color.profile_progress_step_pending)

                val view3 = requireView().findViewById<View>(R.id.progress3)
                setBackgroundTint(view3, R.color.profile_progress_step_pending)

                // Bar 3 is hidden so only the finished bars show, while animateProgressBar makes
                // bar 2 visible.
                view3.setInvisible()
                animateProgressBar(view2)
                Handler().replaceDelayedCallback(nextAnimDelay) {
                    view?.findViewById<LinearLayout>(R.id.container2)?.let { animateScaleCard(it, true) }
                }
                val progressText = getString(R.string.profile_progress_1_step)
                val progressTextDetail = getString(R.string.profile_progress_1_step_subtitle)
                setProgressText(progressText, progressTextDetail)
            }

            else -> {
                // With all steps done, a call from onActivityResult tints every step, animates bar
                // 3 and pulses card 3; any other caller removes the card instead and reports
                // loaded.
                if (afterOnActivityResult) {
                    val containerView1 = requireView().findViewById<LinearLayout>(R.id.container1)
                    containerView1?.let {
                        setBackgroundTint(containerView1, R.color.profile_progress_all_done)
                    }

                    val view1 = requireView().findViewById<View>(R.id.progress1)
                    setBackgroundTint(view1, R.color.profile_progress_all_done)

                    val containerView2 = requireView().findViewById<LinearLayout>(R.id.container2)
                    containerView2?.let {
                        setBackgroundTint(containerView2, R.color.profile_progress_all_done)
                    }

                    val view2 = requireView().findViewById<View>(R.id.progress2)
                    setBackgroundTint(view2, R.color.profile_progress_all_done)

                    val view3 = requireView().findViewById<View>(R.id.progress3)
                    setBackgroundTint(view3, R.color.profile_progress_all_done)

                    animateProgressBar(view3)
                    Handler().replaceDelayedCallback(
                        nextAnimDelay,
                    ) {
                        view?.findViewById<LinearLayout>(R.id.container3)?.let { animateScaleCard(it, true) }
                    }
                    val progressText = getString(R.string.profile_progress_complete)
                    val progressTextDetail = getString(R.string.profile_progress_complete_subtitle)
                    setProgressText(progressText, progressTextDetail)
                } else {
                    // ALL STEPS ARE COMPLETED, SO THE PROFILE PROGRESS IS HIDDEN
                    val clProfileProgress =
                        requireView().findViewById<ConstraintLayout>(R.id.clProfileProgress)
                    clProfileProgress.setGone()
                    callback?.onLoadingChanged(true)
                }
            }
        }
    }

    /**
     * Method Name: animateProgressBar
     * Description: This function applies a scale animation to a given progress bar view, making it smoothly appear from zero width
    to full width. The animation lasts `animationDuration` (600 ms), scaling the view horizontally.
     * Parameters: view1 (the progress bar or any view we want to animate)
     * Return Type: Unit
     */
    private fun animateProgressBar(view1: View) {
        val anim =
            ScaleAnimation(
                0f,
                1f, // Scale horizontally from 0 to 1
                1f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0f, // Start anchoring from left
                Animation.RELATIVE_TO_SELF,
                0f,
            )
        anim.duration = animationDuration // 600ms to animate
        anim.fillAfter = true // Keep the final state after animation ends
        view1.startAnimation(anim)
        // Visibility is set after the animation starts, which also reveals a bar hidden earlier,
        // such as bar 3 in the two-step state.
        view1.setVisible() // Make sure it's visible
    }

    /**
     * Method Name: indexOfSettingsItem
     * Description: This helper searches a list of `SettingsItem` objects for a specific `SettingsItemEnum` and returns its index. If not found,
    it returns the size of the list.
     * Parameters:
    - `sie`: The SettingsItemEnum to find
    - `list`: An ArrayList of settings items
     * Return Type: Int (index where the SettingsItemEnum is found, or the list size if not found)

     * Important Logic:
    - Using `forEachIndexed`, we iterate over the list. When the SettingsItemEnum matches our target, we return its index.
    - If nothing is found, returning the size of the list means we don't interfere with the list structure, and we can safely add items later.
     */
    private fun indexOfSettingsItem(
        sie: SettingsItemEnum,
        list: ArrayList<SettingsItem>,
    ): Int {
        // Example: for [Heading, ProfileDetails, CareGiver], CareGiver gives 2, while Doctor gives
        // 3, the list size, which callers read as absent and append.
        list.forEachIndexed { i, item ->
            if (item.settingsItemEnum == sie) return i
        }
        return list.size
    }

    /**
     * Method Name: getTotalProfileProgressCount
     * Description: Determines how many profile progress steps are complete.
     * - With eligible insured members enabled the count is 2 or 3, depending on the stored records and medication count.
     * - Otherwise each completed check adds one; the Health Connect permission is checked in a coroutine on the main dispatcher.
     * Parameters: None
     * Return Type: Int (the count of completed profile progress tasks)
     */
    private fun getTotalProfileProgressCount(): Int {
        // With isApmEnabled, no stored patient and at least one medication gives 2, for example
        // with 2 medications; a stored patient or zero medications gives 3, which the
        // animate-progress observer treats as complete.
        var count = 0
        val model = viewModelObj
        if (AppFlagsUtil.isApmEnabled()) {
            count = if (!model.isPatientStored() && model.getMedicationCount() >= 1) 2 else 3
        } else {
            // runBlocking waits on the calling thread for the suspend permission check, so its
            // result is counted before the method returns.
            runBlocking {
                val requireSource = requireActivity()
                val found = isHealthConnectPermissionGranted(requireSource)
                if (found) {
                    count++
                }
            }

            // Without that flag the count is the number of true checks among the Health Connect
            // permission, isSyncPending and hasStoredItems, so it ranges from 0 to 3.
            if (model.isSyncPending()) {
                count++
            }

            if (model.hasStoredItems()) {
                count++
            }
        }
        return count
    }

    /**
     * setupViews() sets up the initial UI components and behavior for the ProfileYouFragment.
     * It defines what observers it uses and sets up profile progress elements.
     */
    private fun setupViews() {
        // Each new view starts over as the first display, so its first non-animated progress
        // emission still recalculates.
        fragmentResumedForFirstTime = true

        // Requires the host activity to be MainActivity; the cast throws ClassCastException
        // otherwise, as it also does in showCoachMarkProfile.
        if (AppFlagsUtil.isEcmEnabled() && !AppFlagsUtil.isProfileEnabled()) {
            (activity as MainActivity).closeCoachMarks()
        }

        callback?.onLoadingChanged(false)
        // Each emission rechecks the count: below 3 the card is shown and the branch decides
        // whether to redraw; for example, animate false on a later emission only reports loaded.
        viewModelObj.getAnimateProgress().observe(
            viewLifecycleOwner,
        ) { animate ->
            if (getTotalProfileProgressCount() < 3) {
                requireView().findViewById<ConstraintLayout>(R.id.clProfileProgress).setVisible()
                if (animate == true) {
                    calculateProfileProgress(false)
                } else {
                    if (fragmentResumedForFirstTime) {
                        calculateProfileProgress(false)
                    } else {
                        callback?.onLoadingChanged(true)
                    }
                    // Cleared only on the non-animated path, so an emission with true leaves the
                    // first-display recalculation still pending.
                    fragmentResumedForFirstTime = false
                }
                showCoachMarkProfile(false)
            } else {
                callback?.onLoadingChanged(true)
                showCoachMarkProfile(true)
            }
        }
        val clProfileProgress = requireView().findViewById<ConstraintLayout>(R.id.clProfileProgress)
        // A tap opens the progress flow: a navigation destination with isApmEnabled, otherwise
        // ProfileProgressActivity under request code 100, so its result feeds onActivityResult.
        clProfileProgress.setOnClickListener {
            if (AppFlagsUtil.isApmEnabled()) {
                ElravoAnalytics().logDebugEvent("$TAG: clProfileProgress clicked, isEligibleInsuredMembersEnabled: true")
                findNavController().navigate(R.id.nav_profile_progress_mchi, null, null)
            } else {
                ElravoAnalytics().logDebugEvent("$TAG: clProfileProgress clicked, isEligibleInsuredMembersEnabled: false")
                startActivityForResult(
                    Intent(requireActivity(), ProfileProgressActivity::class.java),
                    REQUEST_Prfoile_Progress,
                )
            }
        }
        // Initial refresh with argument false; onHiddenChanged passes true when the tab becomes
        // visible again.
        viewModelObj.refreshAfterDelay(false)
        ElravoAnalytics().logDebugEvent("$TAG: setEligibleMemberRecyclerView: isEligibleInsuredMembersEnabled: ${AppFlagsUtil.isApmEnabled()}")
        // With the flag on, progress cards scroll horizontally and the listener pulses the cards
        // on screen when scrolling stops.
        if (AppFlagsUtil.isApmEnabled()) {
            requireView().findViewById<RecyclerView>(R.id.rvProgressCard).layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.rvProgressCard)
                .addOnScrollListener(eligibleMemberScrollListener())
        }
        // Loads the policy progress once at setup; onActivityResult reloads it after the profile
        // edit screen.
        observePolicyProgress()
    }

    /**
     * Generates a scroll listener for the eligible member RecyclerView.
     * This listener animates the progress cards that are fully visible once scrolling stops.
     *
     * @return An instance of RecyclerView.OnScrollListener handling scroll events.
     */
    private fun eligibleMemberScrollListener(): RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)

                // Reacts only once scrolling has settled, not during drags or flings.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Only items fully on screen are considered, so partly visible edge cards are
                    // left unanimated; items whose view is not a LinearLayout are skipped.
                    val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()

                    for (i in firstVisible..lastVisible) {
                        val card = layoutManager.findViewByPosition(i) as? LinearLayout ?: continue

                        // The middle index gets the double pulse; for example, first 2 and last 5
                        // give (2 + 5) / 2 = 3, while cards 2, 4 and 5 pulse once.
                        val shouldEnlarge = (i == (firstVisible + lastVisible) / 2)
                        animateScaleCard(card, shouldEnlarge)
                    }
                }
            }
        }

    /**
     * Scales the card up to 1.2x over 300 ms, then resets it; when [enlarge] is true the pulse runs once more.
     *
     * @param card The view that needs to be animated.
     * @param enlarge Boolean indicating whether a second pulse follows.
     */
    private fun animateScaleCard(
        card: LinearLayout,
        enlarge: Boolean,
    ) {
        // ViewPropertyAnimator starts by itself on the next frame, so no start call is needed.
        card
            .animate()
            .scaleX(1.2f)
            .scaleY(1.2f)
            .setDuration(300)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction {
                // Snaps back to full size instead of animating down; the second pulse runs with
                // enlarge false, so the chain stops after two pulses.
                card.scaleX = 1f
                card.scaleY = 1f
                if (enlarge) {
                    animateScaleCard(card, false)
                }
            }
    }

    /**
     * Method Name: onMedicationsFromDb
     * Description: Opens the medication screen once the medications are loaded from the database.
     * Parameters:
     *   - parentFragment: Reference to the ProfileYouFragment
     * Return Type: Callback for the loaded medications.
     */
    private fun onMedicationsFromDb(parentFragment: ProfileYouFragment): (List<*>?) -> Unit =
        {
            parentFragment.startActivity(
                Intent(
                    parentFragment.requireActivity(),
                    MedicationActivityNonRemodulin::class.java,
                ),
            )
        }

    /**
     * Method Name: onPumpsFromDb
     * Description: Opens the pump screen once the pumps are loaded from the database.
     * Parameters:
     *   - parentFragment: Reference to the ProfileYouFragment
     * Return Type: Callback for the loaded pumps.
     */
    private fun onPumpsFromDb(parentFragment: ProfileYouFragment): (List<*>?) -> Unit =
        {
            parentFragment.startActivity(
                Intent(
                    parentFragment.requireActivity(),
                    PumpActivityNonRemodulin::class.java,
                ),
            )
        }

    /**
     * Hands the coach marks back to MainActivity when they are disabled or already handled,
     * otherwise reports the loaded state and hides the profile progress once it is complete.
     * @param is100 -> Whether the profile progress is completed
     */
    private fun showCoachMarkProfile(is100: Boolean) {
        // Either flag returns coach-mark control to MainActivity and skips the loading report and
        // card hiding below.
        if (!AppFlagsUtil.isEcmEnabled()) {
            (activity as MainActivity).hideCoachmarkInterceptor()
            return
        }

        if (AppFlagsUtil.isProfileEnabled()) {
            (activity as MainActivity).hideCoachmarkInterceptor()
            return
        }

        ElravoAnalytics().logDebugEvent("$TAG: showCoachMarkProfile profileProgressCompleted:$is100")
        // Posted to the user details list, so the loading report and hiding run after that list's
        // pending work on the main thread.
        requireView().findViewById<RecyclerView>(R.id.rvUserDetails).post {
            callback?.onLoadingChanged(true)
            if (is100) {
                requireView().findViewById<ConstraintLayout>(R.id.clProfileProgress).setGone()
            }
        }
    }

    /**
     * Sets up the RecyclerView to display user details.
     * Nothing is done until the observed list is available.
     * @param detailsData -> The observed list; whether it is empty decides the extra sections.
     * @param userName -> A String value representing the user’s name.
     * @param gender -> A String value representing the user’s gender.
     */
    private fun setRecyclerViewUserDetails(
        userName: String,
        gender: String,
        detailsData: List<*>?,
    ) {
        try {
            // A null list means policy members are not loaded yet, and nothing is drawn; an empty
            // list still builds the screen, but without the member-details heading or the policy
            // rows.
            detailsData?.let {
                // A new list and adapter are built on every call and replace the previous ones.
                settingsUserDetailsAdpater =
                    SettingsAdapter(buildSettingsItems(userName, gender, detailsData.isNotEmpty()), this)

                requireView().findViewById<RecyclerView>(R.id.rvUserDetails).apply {
                    layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                    // Halts any running scroll before the adapter is swapped.
                    stopScroll()
                    adapter = settingsUserDetailsAdpater
                }
            }
        } catch (ex: Exception) {
            // requireView throws when the view is gone; that and any other build error are logged
            // instead of crashing.
            logError(ex)
        }
    }

    /**
     * Observes the profile details and rebuilds the settings list from them.
     */
    private fun observeCareTeamDetails() {
        try {
            // Removing first keeps one observer per owner, even though this runs on every resume
            // and on each loading-flag emission.
            viewModelObj.getProfileDetails().removeObservers(viewLifecycleOwner)
            viewModelObj.getProfileDetails().observe(viewLifecycleOwner) { details: ProfileDetails? ->
                if (details != null) {
                    try {
                        ElravoAnalytics().logDebugEvent("$TAG: setRecyclerViewUserDetails name:${details.name}. gender: ${details.gender}")
                        val userName = details.name
                        val gender = details.gender
                        // Re-registered on each profile emission, so the name and gender captured
                        // in the lambda are always the latest ones.
                        viewModelObj.getPolicyMembers().removeObservers(viewLifecycleOwner)
                        viewModelObj.getPolicyMembers().observe(viewLifecycleOwner) { list ->
                            setRecyclerViewUserDetails(userName, gender, list)
                        }
                    } catch (ex: Exception) {
                        logError(ex)
                    }
                }
            }
        } catch (ex: Exception) {
            logError(ex)
        }
    }

    /**
     * Sets the text content for the progress message and its details.
     * @param progressMessages -> A String containing the main progress message.
     * @param progressDetails -> A String containing additional details or a follow-up message.
     */
    private fun setProgressText(
        progressMessages: String,
        progressDetails: String,
    ) {
        requireView().findViewById<TextView>(R.id.tvProfileProgress).text = progressMessages
        requireView().findViewById<TextView>(R.id.tvPPDetail).text = progressDetails
    }

    /**
     * Creates a list of SettingsItem objects for both personal and medical/caregiver information.
     * @param patientName -> The name of the patient.
     * @param genderValue -> A String indicating the patient’s gender (“m” for male, “f” for female, or any other value).
     * @param isUserProfileFilled -> Whether the observed member list is not empty.
     */
    private fun buildSettingsItems(
        patientName: String,
        genderValue: String,
        isUserProfileFilled: Boolean,
    ): ArrayList<SettingsItem> {
        // Built in display order; rows from the caregiver and doctor observers later replace their
        // placeholders in place or are appended at the end.
        val arrayList = ArrayList<SettingsItem>()
        try {
            ElravoAnalytics().logDebugEvent(
                "$TAG: pumpAccess ${viewModelObj.getPumpAccess()}, medicationAccess: ${viewModelObj.getMedicationAccess()}, showHistory: ${viewModelObj.checkHistoryFlag()}, showEligibleInsuredMembers: ${AppFlagsUtil.isApmEnabled()}",
            )
            // PUMP AND MEDICATION ARE SHOWN FOR "add" OR "view" ACCESS
            val showMedication = viewModelObj.getMedicationAccess().equals("add", ignoreCase = true) || viewModelObj.getMedicationAccess().equals("view", ignoreCase = true)
            val showPump = viewModelObj.getPumpAccess().equals("add", ignoreCase = true) || viewModelObj.getPumpAccess().equals("view", ignoreCase = true)
            val showHistory = viewModelObj.checkHistoryFlag()
            val showEligibleInsuredMembers = AppFlagsUtil.isApmEnabled()

            // A top heading appears only when a lower section exists; with isSpdEnabled it also
            // needs a non-empty member list, and that choice sets editProfileItemPosition to 1.
            if (showMedication || showHistory || showPump || showEligibleInsuredMembers) {
                if (AppFlagsUtil.isSpdEnabled()) {
                    if (isUserProfileFilled) {
                        editProfileItemPosition = 1
                        val headingItems = SettingsItem()
                        headingItems.title = getString(R.string.member_details).uppercase(Locale.getDefault())
                        headingItems.settingsItemEnum = SettingsItemEnum.Heading
                        arrayList.add(headingItems)
                    }
                } else {
                    editProfileItemPosition = 1
                    val headingItems = SettingsItem()
                    headingItems.title = getString(R.string.patient_details).uppercase(Locale.getDefault())
                    headingItems.settingsItemEnum = SettingsItemEnum.Heading
                    arrayList.add(headingItems)
                }
            }

            // The profile row always appears; its icon follows the gender code, so "f" gives the
            // female icon and any unknown code the generic one.
            val slots = SettingsItem()
            slots.title = patientName
            slots.subTitle = getString(R.string.profile_user_details_personal_profile)
            slots.icon =
                when (genderValue) {
                    "m" -> R.drawable.ic_profile_male
                    "f" -> R.drawable.ic_profile_female
                    else -> R.drawable.ic_profile_other
                }
            slots.settingsItemEnum = SettingsItemEnum.ProfileDetails
            arrayList.add(slots)

            // Each optional row depends on its own AppFlagsUtil flag; the caregiver and doctor
            // rows start as placeholders with the care team icon until their details arrive.
            if (AppFlagsUtil.isShdEnabled()) {
                val healthDetailsItems = SettingsItem()
                healthDetailsItems.title = getString(R.string.title_health_details)
                healthDetailsItems.subTitle = getString(R.string.profile_user_details_health)
                healthDetailsItems.icon = R.drawable.ic_health_details
                healthDetailsItems.settingsItemEnum = SettingsItemEnum.HealthDetails
                arrayList.add(healthDetailsItems)
            }
            if (AppFlagsUtil.isScgEnabled()) {
                val care_giver = SettingsItem()
                care_giver.title = getString(R.string.care_team_care_giver_title)
                care_giver.subTitle = getString(R.string.care_team_care_giver_sub)
                care_giver.icon = R.drawable.ic_care_team
                care_giver.settingsItemEnum = SettingsItemEnum.CareGiver
                arrayList.add(care_giver)
            }
            if (AppFlagsUtil.isDocEnabled()) {
                val doctor = SettingsItem()
                doctor.title = getString(R.string.care_team_title_doctor)
                doctor.subTitle = getString(R.string.care_team_doctor_sub)
                doctor.icon = R.drawable.ic_care_team
                doctor.settingsItemEnum = SettingsItemEnum.Doctor
                arrayList.add(doctor)
            }
            if (AppFlagsUtil.isSubEnabled()) {
                val subscription = SettingsItem()
                subscription.title = getString(R.string.title_subscription)
                subscription.subTitle = viewModelObj.getSubscriptionStatusText(requireContext())
                subscription.icon = R.drawable.ic_subscription
                subscription.settingsItemEnum = SettingsItemEnum.Subscription
                arrayList.add(subscription)
            }
            if (AppFlagsUtil.isAcaEnabled()) {
                val community = SettingsItem()
                community.title = "Community"
                community.icon = R.drawable.ic_community
                community.settingsItemEnum = SettingsItemEnum.Community
                community.showNotificationBadge = AppFlagsUtil.showAmityCommunityBadge
                arrayList.add(community)
            }

            /*Live Data Observables*/
            val liveDataOfCaregiverDetails = viewModelObj.getCaregiverDetails()
            // A fresh holder is made per build, so its observer only edits this call's list;
            // caregiver details are converted by onCaregiverDetailsChanged and posted into it.
            val livedataCaregiver = MutableLiveData<SettingsItem>()
            liveDataOfCaregiverDetails.observe(viewLifecycleOwner) { details: CareGiverDetails? ->
                onCaregiverDetailsChanged(this, liveDataOfCaregiverDetails, livedataCaregiver, details)
            }
            livedataCaregiver.observe(viewLifecycleOwner) { settingsItem ->
                ElravoAnalytics().logDebugEvent("$TAG: caregiverDetailsFromRealm name: ${settingsItem.title} ")
                // Replaces the CareGiver placeholder at its position, or appends when the flag
                // left no placeholder.
                val index = indexOfSettingsItem(SettingsItemEnum.CareGiver, arrayList)
                if (index < arrayList.size) {
                    arrayList.removeAt(index)
                    arrayList.add(index, settingsItem)
                } else {
                    arrayList.add(settingsItem)
                }
            }

            // Doctor updates use the same holder pattern, but only when the doctor row is enabled;
            // unlike the caregiver source, this observer stays registered.
            if (AppFlagsUtil.isDocEnabled()) {
                val liveDataOfDoctorDetails = viewModelObj.getDoctorDetails()
                val livedataDoctor = MutableLiveData<SettingsItem>()
                liveDataOfDoctorDetails.observe(
                    viewLifecycleOwner,
                ) { details: DoctorDetails? ->
                    if (details != null) {
                        ElravoAnalytics().logDebugEvent("$TAG: doctor, name: ${details.name}, gender: ${details.gender}")
                        // A named doctor with gender "m" gets the male icon and any other gender
                        // the female one; an empty name keeps the add prompt with the male icon.
                        if (details.name.isNotEmpty()) {
                            if (details.gender == "m") {
                                val doctorItem = SettingsItem()
                                doctorItem.subTitle = details.name
                                doctorItem.title = getString(R.string.care_team_title_doctor)
                                doctorItem.icon = R.drawable.ic_doctor_male
                                doctorItem.settingsItemEnum = SettingsItemEnum.Doctor
                                livedataDoctor.value = doctorItem
                            } else {
                                val doctorItem = SettingsItem()
                                doctorItem.subTitle = details.name
                                doctorItem.title = getString(R.string.care_team_title_doctor)
                                doctorItem.icon = R.drawable.ic_doctor_female
                                doctorItem.settingsItemEnum = SettingsItemEnum.Doctor
                                livedataDoctor.value = doctorItem
                            }
                        } else {
                            val doctorItem = SettingsItem()
                            doctorItem.title = getString(R.string.care_team_title_doctor)
                            doctorItem.subTitle = getString(R.string.care_team_doctor_sub)
                            doctorItem.icon = R.drawable.ic_doctor_male
                            doctorItem.settingsItemEnum = SettingsItemEnum.Doctor
                            livedataDoctor.value = doctorItem
                        }
                    }
                }
                livedataDoctor.observe(
                    viewLifecycleOwner,
                ) { settingsItem: SettingsItem? ->
                    if (settingsItem != null) {
                        // Replaces the Doctor placeholder in place, or appends if it is absent;
                        // null items are ignored.
                        val index = indexOfSettingsItem(SettingsItemEnum.Doctor, arrayList)
                        if (index < arrayList.size) {
                            arrayList.removeAt(index)
                            arrayList.add(index, settingsItem)
                        } else {
                            arrayList.add(settingsItem)
                        }
                    }
                }
            }

            // A medical heading appears when medication, history or pump is shown; otherwise, with
            // isApmEnabled and a non-empty member list, a policy heading and the eligible members
            // row appear.
            if (showMedication || showHistory || showPump) {
                val axes = SettingsItem()
                axes.title = getString(R.string.medical_details).uppercase(Locale.getDefault())
                axes.settingsItemEnum = SettingsItemEnum.Heading
                arrayList.add(axes)
            } else {
                if (showEligibleInsuredMembers && isUserProfileFilled) {
                    val headingItems = SettingsItem()
                    headingItems.title = getString(R.string.policy_details).uppercase(Locale.getDefault())
                    headingItems.settingsItemEnum = SettingsItemEnum.Heading
                    arrayList.add(headingItems)

                    val eligibleInsuredMember = SettingsItem()
                    eligibleInsuredMember.title = getString(R.string.eligible_insured_members)
                    eligibleInsuredMember.icon = R.drawable.ic_eligible_members
                    eligibleInsuredMember.settingsItemEnum = SettingsItemEnum.EligibleInsuredMembers
                    arrayList.add(eligibleInsuredMember)
                }
            }

            // The prescription row needs both the home flag and its own row flag.
            if (viewModelObj.isHomeFlagSet()) {
                if (AppFlagsUtil.isSprEnabled()) {
                    val prescription = SettingsItem()
                    prescription.title = getString(R.string.profile_sub_prescription)
                    prescription.icon = R.drawable.ic_prescription
                    prescription.settingsItemEnum = SettingsItemEnum.Prescription
                    arrayList.add(prescription)
                }
            }

            // Medical rows follow in the order pump, history, medication, after the heading and
            // the prescription row.
            if (showPump) {
                val pump = SettingsItem()
                pump.title = getString(R.string.pump)
                pump.icon = R.drawable.ic_pump
                pump.settingsItemEnum = SettingsItemEnum.Pump
                arrayList.add(pump)
            }

            if (showHistory) {
                val history = SettingsItem()
                history.title = getString(R.string.history)
                history.icon = R.drawable.ic_medical_history
                history.settingsItemEnum = SettingsItemEnum.History
                arrayList.add(history)
            }

            // medication is shown when medication access is "add" or "view"
            if (showMedication) {
                val medication = SettingsItem()
                medication.title = getString(R.string.medication)
                medication.icon = R.drawable.ic_medication
                medication.settingsItemEnum = SettingsItemEnum.Medication
                arrayList.add(medication)
            }
        } catch (ex: Exception) {
            // On an error the rows built so far are still returned.
            logError(ex)
        }
        return arrayList
    }

    /**
     * Observes policy progress data using RxJava.
     * This subscribes to the progress request and binds it to the fragment's dispose bag.
     */
    private fun observePolicyProgress() {
        // Runs only with isApmEnabled; otherwise the policy card is left untouched.
        if (AppFlagsUtil.isApmEnabled()) {
            val progressDisposable: Disposable =
                viewModelObj
                    .fetchOverallProgress()
                    .subscribe(
                        { response ->
                            if (response.isSuccessful) {
                                val list = response.body()?.data
                                ElravoAnalytics().logDebugEvent("$TAG: MCHI progress api success: $list")
                                // A non-empty list whose first entry has members swaps the profile
                                // card for the policy card and binds the cards; if the first entry
                                // has no members, nothing changes.
                                if (!list.isNullOrEmpty()) {
                                    if (list[0].policyMembers.isNotEmpty()) {
                                        requireView().findViewById<ConstraintLayout>(R.id.clProfileProgress).setGone()
                                        requireView().findViewById<ConstraintLayout>(R.id.clPolicyProgress).show()
                                        val adapter = MCHICardRvAdapter(list, requireContext())
                                        requireView().findViewById<RecyclerView>(R.id.rvProgressCard).adapter = adapter
                                    }
                                } else {
                                    // Null or empty data asks the view model for a refresh with
                                    // argument true.
                                    viewModelObj.refreshAfterDelay(true)
                                }
                            } else {
                                ElravoAnalytics().logDebugEvent("$TAG: MCHI progress api fail: ${response.body()}")
                            }
                        },
                        { e ->
                            Log.e("Profile Progress", e.message.toString())
                            ElravoAnalytics().logDebugEvent("$TAG: MCHI progress ex: ${e.message}")
                        },
                    )

            // Add disposable to the dispose bag so it gets cleared onStop
            disposable.add(progressDisposable)
        }
    }
}
