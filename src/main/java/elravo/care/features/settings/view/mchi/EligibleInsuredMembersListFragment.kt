/*
 * Lists the insured members of one policy, supplied as the policyDetails Parcelable array
 * argument, and opens a different screen when a member is tapped, depending on whether they are
 * verified and whether they are DMP members. onViewCreated records the view model's reminder
 * count, and onResume compares it with the current value, popping this fragment off the navigation
 * stack once the count has changed. Taps arrive through the SettingsItemClickListener callbacks
 * passed to the adapter, and only the click callback acts.
 */
package elravo.care.features.settings.view.mchi

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.data.SettingsItem
import elravo.care.features.settings.view.data.SettingsItemEnum
import elravo.care.features.settings.view.listerners.SettingsItemClickListener
import elravo.care.features.settings.view.mchi.adapters.EligibleMembersAdapter
import elravo.care.features.settings.view.mchi.data.EligibleMemberItem
import elravo.care.utils.AndroidDisposable

/**
 * Eligible insured members under the particular policy
 */
@AndroidEntryPoint
class EligibleInsuredMembersListFragment :
    Hilt_EligibleInsuredMembersListFragment<SettingsViewModel>(), SettingsItemClickListener {

    companion object {
        const val defaultPosition: Int = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_eligible_insured_members_list

    /**
     * Snapshot of the reminder count taken in onViewCreated; it holds its initial 0 only until the
     * view exists.
     */
    private var unVerifiedUserCount: Int = 0
    private val viewModelObj by activityViewModels<SettingsViewModel>()

    private val disposable = AndroidDisposable()

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onViewCreated, when both values match, so this only fires
        // after returning from another screen. For example, a recorded count of 2 that is now 1
        // navigates up.
        if (viewModelObj.getReminderCount() != unVerifiedUserCount) {
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment must be started with a policyDetails array of SettingsItem elements; when
        // the argument is missing, the null value fails this cast and throws.
        val items = arguments?.getParcelableArray("policyDetails")?.toList() as List<SettingsItem>
        val adapter = EligibleMembersAdapter(items, this)

        view.findViewById<RecyclerView>(R.id.rvInsuredMembers).apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            hasFixedSize()
            this.adapter = adapter
        }

        // Saves the verification-success flag through the inherited pref each time the view is
        // created.
        pref.setMemberPolicyVerificationSuccess(true)

        view.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.eligible_insured_members)
        unVerifiedUserCount = viewModelObj.getReminderCount()
        // Back closes the whole hosting activity instead of popping this fragment.
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Only EligibleInsuredMembers is handled, and its item must be an EligibleMemberItem or the
     * cast throws; every other value is ignored.
     */
    override fun onSettingsItemClick(
        settingsItemEnum: SettingsItemEnum,
        item: SettingsItem?,
    ) {
        when (settingsItemEnum) {
            SettingsItemEnum.EligibleInsuredMembers -> {
                with(item as EligibleMemberItem) {
                    // Verified DMP members open the DMP screen with name and patient id, other
                    // verified members open the summary screen with their policy fields, and
                    // unverified members start the verification flow.
                    if (isVerified()) {
                        if (isDmp()) {
                            val intent = Intent(requireContext(), MCHIMemberDMPActivity::class.java)
                            intent.putExtra("memberName", this.title)
                            intent.putExtra("patientId", this.patientId)
                            startActivity(intent)
                        } else {
                            val intent = Intent(requireContext(), MCHIMemberSummaryActivity::class.java)
                            intent.putExtra("customerId", this.customerId)
                            intent.putExtra("memberName", this.title)
                            intent.putExtra("policyNumber", this.policyNumber)
                            intent.putExtra("therapyName", this.therapyName)
                            // A null phone number is sent as an empty string, so the summary
                            // screen always receives a string extra.
                            intent.putExtra("phoneNo", this.phoneNo ?: "")
                            intent.putExtra("patientId", this.patientId)
                            startActivity(intent)
                        }
                    } else
                        startActivity(
                            MemberVerificationActivity.createIntent(
                                context = requireContext(),
                                customerId = this.customerId,
                                memberName = this.title,
                                policyNumber = this.policyNumber,
                                therapyName = this.therapyName,
                                // The member's number is typed on the first verification step.
                                phoneNo = "",
                                countryCode = "",
                                verifyingSelfNumber = false
                            )
                        )
                }
            }

            else -> {
            }
        }
    }

    override fun onSettingsItemToggle(
        settingsItemEnum: SettingsItemEnum,
        isChecked: Boolean?,
        position: Int,
    ) {
        // no-op
    }

    /**
     * Clears anything still held by the disposable when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }
}
