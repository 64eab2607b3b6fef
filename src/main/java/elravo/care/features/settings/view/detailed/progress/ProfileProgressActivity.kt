/*
 * Shows the user's profile setup progress as two lists, completed steps and steps still left, and
 * reports a progress flag to the calling screen. onResume rebuilds both lists from scratch on
 * every resume. The entries depend on a feature flag and on view-model checks, and the Google Fit
 * entry depends on a Health Connect permission check in a coroutine. Both lists feed a shared
 * `ProfileProgressAdapter` listener, so a tap on any row goes to onItemSelected. onItemSelected
 * opens the matching setup screen, and the list is rebuilt when the user returns.
 */
package elravo.care.features.settings.view.detailed.progress

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_profile_progress.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import elravo.care.R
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

/**
 * One activity acts both as the back-button click listener and as the row-selection listener for
 * both adapters.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint
class ProfileProgressActivity :
    Hilt_ProfileProgressActivity<SettingsViewModel>(),
    View.OnClickListener,
    ProfileProgressAdapter.WhatLeftListener {
    /**
     * Supplies `isSyncPending` and `hasStoredItems`, which decide whether the caregiver and
     * prescription entries count as completed.
     */
    private val viewModelObj: SettingsViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.activity_profile_progress

    /**
     * Lazily created so the adapter exists only once onCreate attaches it to `rvWhatLeft`.
     */
    private val whatLeftAdapter: ProfileProgressAdapter by lazy {
        ProfileProgressAdapter()
    }
    private val completedAdapter: ProfileProgressAdapter by lazy {
        ProfileProgressAdapter()
    }

    /**
     * Kept in the companion so the coroutine in onResume can call it with the activity passed
     * explicitly.
     */
    companion object {
        /**
         * Adds the Google Fit item to the completed or what's left list.
         * @param activity The ProfileProgressActivity instance.
         * @param fitEnabled Whether Google Fit is enabled.
         */
        @Suppress("ktlint:standard:max-line-length")
        internal fun addGoogleFitItem(
            activity: ProfileProgressActivity,
            fitEnabled: Boolean,
        ) {
            // This runs after onResume has already set section visibility, so each branch must
            // make its own section visible, or a lone Google Fit entry would stay hidden.
            if (fitEnabled) {
                activity.completedList.add(
                    activity.createItem(
                        activity.getString(R.string.profile_progress_add_google_fit),
                        activity.getString(R.string.profile_progress_add_google_fit_subtitle),
                        true,
                        ProfileProgressItemEnum.Googlefit,
                    ),
                )
                // Because this runs last, its flag usually decides the result, overriding the
                // value set earlier in onResume.
                activity.setResult(
                    101,
                    activity.createResultIntent(true),
                )
                activity.completedAdapter.setItems(activity.completedList)
                activity.clCompleted.setVisible()
            } else {
                activity.whatLeftsList.add(
                    activity.createItem(
                        activity.getString(R.string.profile_progress_add_google_fit),
                        activity.getString(R.string.profile_progress_add_google_fit_subtitle),
                        false,
                        ProfileProgressItemEnum.Googlefit,
                    ),
                )
                activity.setResult(
                    101,
                    activity.createResultIntent(false),
                )
                activity.whatLeftAdapter.setItems(activity.whatLeftsList)
                activity.clWhatLeft.setVisible()
            }
        }
    }

    /**
     * Both lists are cleared at the start of onResume, so entries never pile up across resumes.
     */
    private val whatLeftsList = arrayListOf<ProfileProgressItem>()
    private val completedList = arrayListOf<ProfileProgressItem>()

    /**
     * Only Google Fit, prescription and caregiver rows open a screen; other kinds, such as
     * EligibleMembers, TherapyActivation and Rewarded, are ignored.
     */
    override fun onItemSelected(profileProgressItemEnum: ProfileProgressItemEnum) {
        when (profileProgressItemEnum) {
            ProfileProgressItemEnum.Googlefit -> {
                startActivity(GoogleFitConnectionActivity.newIntent(this, true))
            }

            ProfileProgressItemEnum.Prescriptions -> {
                startActivity(UploadPrescriptionActivity.newIntent(this, ""))
            }

            ProfileProgressItemEnum.Caregiver -> {
                startActivity(EditCaregiverActivity.createIntent(this))
            }

            else -> Unit
        }
    }

    /**
     * Builds a row model from the given texts, its completed flag and the enum that onItemSelected
     * later uses for routing.
     */
    @Suppress("ktlint:standard:max-line-length")
    fun createItem(
        title: String,
        subTitle: String,
        completed: Boolean,
        mprogressEnum: ProfileProgressItemEnum,
    ): ProfileProgressItem {
        val item = ProfileProgressItem()
        item.title = title
        item.subTitle = subTitle
        item.isCompleted = completed
        item.progressItemEnum = mprogressEnum

        return item
    }

    /**
     * The back button is the only view registered here, so any other view is ignored.
     */
    override fun onClick(v: View?) {
        if (v!!.id == ivBack.id) {
            finish()
        }
    }

    /**
     * Only wires the views; the list contents are filled in onResume, so they refresh after
     * returning from a setup screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tvTitle.text = getString(R.string.label_profile_progress)

        rvCompleted.layoutManager = LinearLayoutManager(this)
        rvCompleted.adapter = completedAdapter
        // Both adapters report taps to this activity, so a completed row can also be tapped to
        // reopen its screen.
        completedAdapter.setWhatLeftListener(this)

        rvWhatLeft.layoutManager = LinearLayoutManager(this)
        rvWhatLeft.adapter = whatLeftAdapter
        whatLeftAdapter.setWhatLeftListener(this)

        ivBack.setOnClickListener(this)
    }

    /**
     * The caller reads the boolean under `KEY_PROGRESS_STATUS`; with result code 101, each later
     * `setResult` call replaces the earlier one.
     */
    private fun createResultIntent(progressStatus: Boolean): Intent {
        return Intent().putExtra("KEY_PROGRESS_STATUS", progressStatus)
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()

        // Clearing first rebuilds the lists from current state, so a step finished on another
        // screen moves between sections.
        completedList.clear()
        whatLeftsList.clear()
        // With the flag on, the entries are fixed: one left (eligible members) and two completed
        // (therapy activation, rewarded). The final result flag is true.
        if (AppFlagsUtil.isApmEnabled()) {
            whatLeftsList.add(
                createItem(
                    getString(R.string.add_eligible_insured_members),
                    getString(R.string.add_eligible_insured_members_subtitle),
                    false,
                    ProfileProgressItemEnum.EligibleMembers,
                ),
            )
            // Each `setResult` call replaces the previous one; only the last call before finish
            // counts.
            setResult(101, createResultIntent(false))
            whatLeftAdapter.setItems(whatLeftsList)
            completedList.add(
                createItem(
                    getString(R.string.therapy_activation),
                    getString(R.string.therapy_activation_subtitle),
                    true,
                    ProfileProgressItemEnum.TherapyActivation,
                ),
            )
            setResult(101, createResultIntent(true))
            completedAdapter.setItems(completedList)
            completedList.add(
                createItem(
                    getString(R.string.rewarded_by_being_healthy),
                    getString(R.string.rewarded_by_being_healthy_subtitle),
                    true,
                    ProfileProgressItemEnum.Rewarded,
                ),
            )
            setResult(101, createResultIntent(true))
            completedAdapter.setItems(completedList)
        } else {
            // When `isSyncPending` is true, the caregiver entry is listed as completed; otherwise
            // it is listed as left.
            if (viewModelObj.isSyncPending()) {
                completedList.add(
                    createItem(
                        getString(R.string.profile_progress_add_caregiver),
                        getString(R.string.profile_progress_completed_caregiver_subtitle),
                        true,
                        ProfileProgressItemEnum.Caregiver,
                    ),
                )
                setResult(101, createResultIntent(true))
                completedAdapter.setItems(completedList)
            } else {
                whatLeftsList.add(
                    createItem(
                        getString(R.string.profile_progress_completed_caregiver),
                        getString(R.string.profile_progress_add_caregiver_subtitle),
                        false,
                        ProfileProgressItemEnum.Caregiver,
                    ),
                )
                setResult(101, createResultIntent(false))
                whatLeftAdapter.setItems(whatLeftsList)
            }

            // `Dispatchers.Main` dispatches this block to run later, after onResume returns. So
            // the Google Fit row is appended after the visibility checks below and after the
            // prescription entry.
            CoroutineScope(Dispatchers.Main).launch {
                // Initial check for Google Fit permissions
                val fitEnabled = isHealthConnectPermissionGranted(this@ProfileProgressActivity)
                addGoogleFitItem(this@ProfileProgressActivity, fitEnabled)
            }

            // When `hasStoredItems` is true, the prescription step counts as completed; otherwise
            // it is listed as left.
            if (viewModelObj.hasStoredItems()) {
                completedList.add(
                    createItem(
                        getString(R.string.profile_progress_add_prescription),
                        getString(R.string.profile_progress_add_prescription_subtitle_complete),
                        true,
                        ProfileProgressItemEnum.Prescriptions,
                    ),
                )
                setResult(101, createResultIntent(true))
                completedAdapter.setItems(completedList)
            } else {
                whatLeftsList.add(
                    createItem(
                        getString(R.string.profile_progress_completed_prescription),
                        getString(R.string.profile_progress_completed_prescription_subtitle),
                        false,
                        ProfileProgressItemEnum.Prescriptions,
                    ),
                )
                setResult(101, createResultIntent(false))
                whatLeftAdapter.setItems(whatLeftsList)
            }
        }

        // Hides a section when its list is empty. For example, with the flag off, sync pending and
        // stored items present, only Completed is shown until the Google Fit result arrives.
        if (completedList.isNotEmpty()) {
            clCompleted.setVisible()
        } else {
            clCompleted.setGone()
        }

        if (whatLeftsList.isNotEmpty()) {
            clWhatLeft.setVisible()
        } else {
            clWhatLeft.setGone()
        }
    }
}
