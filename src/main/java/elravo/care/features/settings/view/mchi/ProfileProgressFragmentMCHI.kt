/*
 * Builds two lists of profile setup tasks, one for what is left and one for what is completed,
 * each time the fragment resumes, and shows each section only while its list has items. When the
 * APM flag is on, the items are fixed. Otherwise the caregiver and prescription items depend on
 * the shared SettingsViewModel, and the Google Fit item is added later by a coroutine that checks
 * the Health Connect permission. onViewCreated attaches the adapters and the tap listener, and
 * onResume then fills them. A tap on an item opens the matching activity or navigation target.
 */
package elravo.care.features.settings.view.mchi

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import elravo.care.R
import elravo.care.features.home.view.homefeed.fragments.HomeParentFragment
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.settings.ProfileFragmentWithNavGraph
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.adapter.ProfileProgressAdapter
import elravo.care.features.settings.view.data.ProfileProgressItem
import elravo.care.features.settings.view.data.ProfileProgressItemEnum
import elravo.care.features.settings.view.detailed.careTeam.caregiver.EditCaregiverActivity
import elravo.care.features.settings.view.detailed.googlefit.GoogleFitConnectionActivity
import elravo.care.features.settings.view.detailed.prescription.UploadPrescriptionActivity
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.isHealthConnectPermissionGranted
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.widgets.customnavigation.CustomNavControl

class ProfileProgressFragmentMCHI : Hilt_ProfileProgressFragmentMCHI<SettingsViewModel>(),
    ProfileProgressAdapter.WhatLeftListener,
        View.OnClickListener{

    private val KEY_PROGRESS_STATUS = "KEY_PROGRESS_STATUS"
    /**
     * activityViewModels returns the SettingsViewModel owned by the host activity, so its state is
     * shared with other fragments of that activity.
     */
    private val viewModelObj by activityViewModels<SettingsViewModel>()
    override fun getLayoutId() = R.layout.fragment_profile_progress_mchi

    /**
     * Two separate adapter instances are used, and each one is given this fragment as its
     * WhatLeftListener in onViewCreated.
     */
    private val whatLeftAdapter by lazy { ProfileProgressAdapter() }
    private val completedAdapter by lazy { ProfileProgressAdapter() }

    /**
     * Both lists are rebuilt from empty on every resume, and after each add the whole list is
     * passed to its adapter again.
     */
    private val whatLeftsList = ArrayList<ProfileProgressItem>()
    private val completedList = ArrayList<ProfileProgressItem>()

    /**
     * Holds the pending Health Connect check, so it can be cancelled before a new check starts or
     * when the fragment pauses.
     */
    private var googleFitJob: Job? = null

    override fun onPause() {
        // Cancelling on pause stops a late result from adding a Google Fit item after the lists
        // are rebuilt on the next resume.
        googleFitJob?.cancel()
        googleFitJob = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Clearing first keeps repeated resumes from adding duplicate items.
        completedList.clear()
        whatLeftsList.clear()

        // The APM branch adds one open item and two completed items and never starts the Google
        // Fit check.
        if (AppFlagsUtil.isApmEnabled()) {
            whatLeftsList.add(
                createProgressItem(
                    getString(R.string.add_eligible_insured_members),
                    getString(R.string.add_eligible_insured_members_subtitle),
                    false,
                    ProfileProgressItemEnum.EligibleMembers
                )
            )
            whatLeftAdapter.setItems(whatLeftsList)

            completedList.add(
                createProgressItem(
                    getString(R.string.therapy_activation),
                    getString(R.string.therapy_activation_subtitle),
                    true,
                    ProfileProgressItemEnum.TherapyActivation
                )
            )
            completedAdapter.setItems(completedList)


            completedList.add(
                createProgressItem(
                    getString(R.string.rewarded_by_being_healthy),
                    getString(R.string.rewarded_by_being_healthy_subtitle),
                    true,
                    ProfileProgressItemEnum.Rewarded
                )
            )
            completedAdapter.setItems(completedList)
        } else {
            // When isSyncPending() returns true, the caregiver item is listed as completed;
            // otherwise it is listed as still to do.
            if (viewModelObj.isSyncPending()) {
                completedList.add(
                    createProgressItem(
                        getString(R.string.profile_progress_add_caregiver),
                        getString(R.string.profile_progress_completed_caregiver_subtitle),
                        true,
                        ProfileProgressItemEnum.Caregiver
                    )
                )
                completedAdapter.setItems(completedList)
            } else {
                whatLeftsList.add(
                    createProgressItem(
                        getString(R.string.profile_progress_completed_caregiver),
                        getString(R.string.profile_progress_add_caregiver_subtitle),
                        false,
                        ProfileProgressItemEnum.Caregiver
                    )
                )
                whatLeftAdapter.setItems(whatLeftsList)
            }

            // Cancelling the previous job keeps two checks from both adding a Google Fit item.
            googleFitJob?.cancel()
            // The job runs on the main thread. If the fragment has no activity, nothing is added.
            // Because it finishes after the visibility checks below, addGoogleFitItem makes its
            // own section visible.
            googleFitJob = CoroutineScope(Dispatchers.Main).launch {
                activity?.let { context ->
                    val isGoogleFitConnected = isHealthConnectPermissionGranted(context)
                    addGoogleFitItem(isGoogleFitConnected)
                }
            }

            // Whether the view model holds stored items decides if the prescription step counts as
            // done.
            if (viewModelObj.hasStoredItems()) {
                completedList.add(
                    createProgressItem(
                        getString(R.string.profile_progress_add_prescription),
                        getString(R.string.profile_progress_add_prescription_subtitle_complete),
                        true,
                        ProfileProgressItemEnum.Prescriptions
                    )
                )
                completedAdapter.setItems(completedList)
            } else {
                whatLeftsList.add(
                    createProgressItem(
                        getString(R.string.profile_progress_completed_prescription),
                        getString(R.string.profile_progress_completed_prescription_subtitle),
                        false,
                        ProfileProgressItemEnum.Prescriptions
                    )
                )
                whatLeftAdapter.setItems(whatLeftsList)
            }
        }

        // This only counts items added synchronously. For example, with no sync pending and no
        // stored items, completed is empty and clCompleted is gone until a connected Google Fit
        // result adds an item.
        if (completedList.isNotEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.clCompleted).setVisible()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clCompleted).setGone()
        }

        if (whatLeftsList.isNotEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.clWhatLeft).setVisible()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clWhatLeft).setGone()
        }
    }

    companion object

    /**
     * Called from the Google Fit coroutine. It uses the nullable view because the view may already
     * be destroyed when the check finishes.
     */
    private fun addGoogleFitItem(completed: Boolean) {
        if (completed) {
            completedList.add(
                createProgressItem(
                    getString(R.string.profile_progress_add_google_fit),
                    getString(R.string.profile_progress_add_google_fit_subtitle),
                    true,
                    ProfileProgressItemEnum.Googlefit
                )
            )
            completedAdapter.setItems(completedList)
            // The section may have been hidden before this item arrived
            view?.findViewById<ConstraintLayout>(R.id.clCompleted)?.setVisible()
        } else {
            whatLeftsList.add(
                createProgressItem(
                    getString(R.string.profile_progress_add_google_fit),
                    getString(R.string.profile_progress_add_google_fit_subtitle),
                    false,
                    ProfileProgressItemEnum.Googlefit
                )
            )
            whatLeftAdapter.setItems(whatLeftsList)
            view?.findViewById<ConstraintLayout>(R.id.clWhatLeft)?.setVisible()
        }
    }

    /**
     * Read from the fragment arguments and false when the key is missing. It decides both the
     * toolbar visibility and how EligibleMembers navigates.
     */
    private var fromMainActivity = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            fromMainActivity = it.getBoolean("fromMainActivity")
        }

        // When the fragment is embedded from MainActivity, its own toolbar is hidden.
        if(fromMainActivity){
            requireView().findViewById<View>(R.id.toolbarView).setGone()
        }else{
            requireView().findViewById<View>(R.id.toolbarView).setVisible()
        }

        requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.title_profile_progress)
        requireView().findViewById<RecyclerView>(R.id.rvCompleted).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = completedAdapter
        }
        // Taps from both lists go to onItemSelected, so completed items also open their target
        // screens.
        completedAdapter.setWhatLeftListener(this@ProfileProgressFragmentMCHI)

        requireView().findViewById<RecyclerView>(R.id.rvWhatLeft).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = whatLeftAdapter
        }
        whatLeftAdapter.setWhatLeftListener(this@ProfileProgressFragmentMCHI)

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(this@ProfileProgressFragmentMCHI)
    }

    /**
     * Maps the tapped item to a destination. TherapyActivation and Rewarded fall into the else
     * branch and do nothing.
     */
    override fun onItemSelected(profileProgressItemEnum: ProfileProgressItemEnum) {
        when (profileProgressItemEnum) {
            ProfileProgressItemEnum.Googlefit -> {
                startActivity(GoogleFitConnectionActivity.newIntent(requireContext(), true))
            }
            ProfileProgressItemEnum.Prescriptions -> {
                startActivity(UploadPrescriptionActivity.newIntent(requireContext(), ""))
            }
            ProfileProgressItemEnum.Caregiver -> {
                startActivity(EditCaregiverActivity.createIntent(requireContext()))
            }
            ProfileProgressItemEnum.EligibleMembers->{
                // This path requires the host to be MainActivity, its current fragment to be
                // ProfileFragmentWithNavGraph and the parent fragment to be HomeParentFragment;
                // otherwise a cast throws ClassCastException.
                if (fromMainActivity) {
                    (activity as MainActivity).findViewById<CustomNavControl>(R.id.navBarBottom).selectAndNotify(R.id.nav_profile)
                    (((activity as MainActivity).getCurrentFragment()) as ProfileFragmentWithNavGraph).navigateToDestination()
                    (parentFragment as HomeParentFragment).setupViewPager()
                }else{
                    // Outside MainActivity, the item navigates to the sharing fragment through
                    // this fragment's own nav graph.
                    findNavController().navigate(R.id.action_to_mchi_sharing_fragment, null, null)
                }
            }

            else -> {}
        }
    }

    /**
     * Builds an item by setting properties on a default ProfileProgressItem. The completed flag
     * must match the list the item is added to.
     */
    fun createProgressItem(
        title: String, subTitle: String, completed: Boolean,
        mprogressEnum: ProfileProgressItemEnum
    ): ProfileProgressItem {
        val profileProgressItem = ProfileProgressItem()
        profileProgressItem.title = title
        profileProgressItem.subTitle = subTitle
        profileProgressItem.isCompleted = completed
        profileProgressItem.progressItemEnum = mprogressEnum
        return profileProgressItem
    }

    /**
     * The clicked view's id is compared with the back icon's id, so only ivBack triggers
     * navigateUp. A null view throws because of the !! operator.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            requireView().findViewById<ImageView>(R.id.ivBack).id -> {
                findNavController().navigateUp()
            }
        }
    }
}
