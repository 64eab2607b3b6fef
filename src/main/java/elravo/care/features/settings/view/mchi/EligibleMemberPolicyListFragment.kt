/*
 * Lists the current user's insurance policies, with each policy number as one clickable entry.
 * While the fragment is resumed it observes the view model's policy-member LiveData. Each emission
 * turns the members into settings items and groups them by policy number. The grouped map and a
 * fresh adapter built from its keys are then stored on the fragment. A click on a policy number
 * looks up that group and navigates to the details screen with those members in a bundle.
 * Observation starts in onResume and is dropped in onPause, so updates only reach the list while
 * the screen is in front.
 */
package elravo.care.features.settings.view.mchi

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.onboarding.realm.entity.PolicyMemberEntity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.data.SettingsItem
import elravo.care.features.settings.view.data.SettingsItemEnum
import elravo.care.features.settings.view.listerners.PolicyItemClickListener
import elravo.care.features.settings.view.mchi.adapters.EligibleMembersPolicyAdapter
import elravo.care.features.settings.view.mchi.data.EligibleMemberItem
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.logException

@AndroidEntryPoint
class EligibleMemberPolicyListFragment : Hilt_EligibleMemberPolicyListFragment<SettingsViewModel>(), PolicyItemClickListener {

    private lateinit var policyMap: Map<String, List<SettingsItem>>
    private lateinit var adapter: EligibleMembersPolicyAdapter

    private val viewModelObj: SettingsViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_eligible_insured_members
    }

    private val disposable = AndroidDisposable()

    private var membersLiveData: LiveData<*>? = null

    override fun onResume() {
        super.onResume()
        // One buffer serves every emission of this subscription; it is cleared before each rebuild
        // so members from an earlier emission are not listed twice.
        val setting = ArrayList<SettingsItem>()
        val liveData = viewModelObj.getPolicyMembers()
        membersLiveData = liveData
        liveData.observe(
            this
        ) { list -> setting.clear(); populateMembers(setting, this, list) }
        // With medications present, the flag becomes false if any reminder exists and true
        // otherwise, so 3 medications and 0 reminders gives true. With no medications the flag is
        // left as it was.
        if (viewModelObj.getMedicationCount() > 0) {
            if (viewModelObj.getReminderCount() > 0) viewModelObj.setPreferenceFlag(false)
            else viewModelObj.setPreferenceFlag(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the observe call in onResume; without it, each return to the screen would add
        // another observer and rebuild the list once per observer.
        membersLiveData?.removeObservers(this)
        membersLiveData = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        this.requireView().findViewById<RecyclerView>(R.id.rvInsuredMembers).apply {
            layoutManager = LinearLayoutManager(
                requireActivity(), LinearLayoutManager.VERTICAL, false
            )
            this@EligibleMemberPolicyListFragment.requireView().findViewById<RecyclerView>(R.id.rvInsuredMembers).setHasFixedSize(true)
        }
        // Records through pref that the policy screen has been opened.
        pref.setPolicyScreenOpened(true)
        this.requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.eligible_members)
        this.requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            this.findNavController().navigateUp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

    /**
     * The key is a policy number from the adapter. An unknown key puts a null array in the bundle.
     * A click before the first emission touches the uninitialised lateinit map and throws; this
     * and any navigation failure are logged and the click is dropped.
     */
    override fun onPolicyItemClick(key: String) {
        try {
            val selectedMembers = policyMap[key]?.toTypedArray()
            val bundle = bundleOf("policyDetails" to selectedMembers)
            findNavController().navigate(R.id.navigateToEligibleInsuredDetails, bundle)
        } catch (e: Exception) {
            logException(e)
        }
    }

    companion object {
        const val defaultIndex = 0
        /**
         * Null entity fields become empty strings or false, so every item has non-null values. The
         * view lookup is safe because this only runs from the observer, which is active between
         * onResume and onPause.
         */
        internal fun populateMembers(
            setting: ArrayList<SettingsItem>,
            eligibleMemberPolicyListFragment: EligibleMemberPolicyListFragment,
            list: List<PolicyMemberEntity>
        ) {
            list.forEach { entity ->
                setting.add(EligibleMemberItem().apply {
                    title = entity.name ?: ""
                    settingsItemEnum = SettingsItemEnum.EligibleInsuredMembers
                    customerId = entity.customerId ?: ""
                    patientId = entity.patientId ?: ""
                    policyNumber = entity.policyNumber ?: ""
                    therapyName = entity.therapyName ?: ""
                    phoneNo = entity.phoneNumber ?: ""
                    isVerified = entity.isVerified ?: false
                    isDmp = entity.isDmp ?: false
                })
            }
            // One list entry per policy number, each holding the members insured under it
            val policies = setting.groupBy { (it as EligibleMemberItem).policyNumber }
            eligibleMemberPolicyListFragment.policyMap = policies
            eligibleMemberPolicyListFragment.adapter = EligibleMembersPolicyAdapter(
                policies.keys.toList(),
                eligibleMemberPolicyListFragment
            )
            eligibleMemberPolicyListFragment.requireView().findViewById<RecyclerView>(R.id.rvInsuredMembers).adapter =
                eligibleMemberPolicyListFragment.adapter
        }
    }
}
