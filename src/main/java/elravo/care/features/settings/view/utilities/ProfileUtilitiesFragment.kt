/*
 * Builds the Utilities list from feature flags and sends each tap to its screen. buildItems keeps
 * only rows whose flag is on, in a fixed order, and SettingsAdapter gets that list with this
 * fragment as its click listener. Most rows start an activity straight away. The FAQ row instead
 * observes the client from the shared view model, and openFaq then builds the FAQ address from
 * preferences and the client id. Each time the view is created, the screen opening is recorded
 * through the view model.
 */
package elravo.care.features.settings.view.utilities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.TaggedObserver
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.home.view.faq.FAQActivity
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.adapter.SettingsAdapter
import elravo.care.features.settings.view.data.SettingsItem
import elravo.care.features.settings.view.data.SettingsItemEnum
import elravo.care.features.settings.view.detailed.googlefit.GoogleFitConnectionActivity
import elravo.care.features.settings.view.detailed.reminder.ReminderListActivity
import elravo.care.features.settings.view.detailed.solmeLia.SolmeLiaSummaryActivity
import elravo.care.features.settings.view.detailed.triggers.TriggersActivity
import elravo.care.features.settings.view.listerners.SettingsItemClickListener
import elravo.care.utils.AppFlagsUtil

/**
 * The Utilities tab of the profile: reminders, triggers, FAQ, side-effect reports and Health
 * Connect, each shown when its feature code is on (SRM, STR, SFQ, RAE, SGR).
 */
@AndroidEntryPoint
class ProfileUtilitiesFragment : Hilt_ProfileUtilitiesFragment<SettingsViewModel>(), SettingsItemClickListener {

    /**
     * Scoped to the host activity, so this fragment and the activity's other fragments share one
     * SettingsViewModel. The companion's openFaq can reach it because a companion object may use
     * its class's private members.
     */
    private val viewModelObj: SettingsViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_profile_utilities

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvUtilities = view.findViewById<RecyclerView>(R.id.rvUtilities)
        rvUtilities.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The flags are read only here, so a flag that changes while the view exists shows only
        // after the view is created again.
        rvUtilities.adapter = SettingsAdapter(buildItems(), this)
        viewModelObj.updateUserSettings("Utilities Opened", null)
    }

    private fun buildItems(): ArrayList<SettingsItem> {
        val items = ArrayList<SettingsItem>()
        // Skipped rows leave no gap, and the order of the add calls is the list order. For
        // example, with only SRM and SGR on, the list is Reminders then GoogleFit.
        fun add(enabled: Boolean, title: Int, icon: Int?, itemEnum: SettingsItemEnum) {
            if (!enabled) return
            items.add(SettingsItem().apply {
                // The title is resolved to a string now, so the row keeps the text of the language
                // active when the view was built.
                this.title = getString(title)
                this.icon = icon
                settingsItemEnum = itemEnum
            })
        }
        add(AppFlagsUtil.isSrmEnabled(), R.string.reminders, R.drawable.ic_reminders_v2, SettingsItemEnum.Reminders)
        add(AppFlagsUtil.isStrEnabled(), R.string.triggers, R.drawable.ic_settings_option_chevron, SettingsItemEnum.Triggers)
        add(AppFlagsUtil.isSfqEnabled(), R.string.utilities_faq, R.drawable.ic_settings_option_chevron, SettingsItemEnum.Faq)
        add(AppFlagsUtil.isRaeEnabled(), R.string.utilities_report_adverse_event, R.drawable.ic_settings_option_chevron,
            SettingsItemEnum.SolmeLia)
        add(AppFlagsUtil.isSgrEnabled(), R.string.utilities_google_fit, R.drawable.ic_health_connect, SettingsItemEnum.GoogleFit)
        return items
    }

    /**
     * Only itemEnum decides the target; item is not read, and unlisted kinds do nothing.
     */
    override fun onSettingsItemClick(itemEnum: SettingsItemEnum, item: SettingsItem?) {
        when (itemEnum) {
            SettingsItemEnum.Reminders -> startActivity(Intent(requireContext(), ReminderListActivity::class.java))
            SettingsItemEnum.Triggers -> startActivity(Intent(requireContext(), TriggersActivity::class.java))
            // The summary loads the report's fields and opens SolmeLiaActivity with them.
            SettingsItemEnum.SolmeLia -> startActivity(Intent(requireContext(), SolmeLiaSummaryActivity::class.java))
            SettingsItemEnum.GoogleFit ->
                startActivity(GoogleFitConnectionActivity.newIntent(requireContext(), false))
            SettingsItemEnum.Faq ->
                // The FAQ address names the client, so it is built once the client is loaded.
                viewModelObj.getClientLiveData().observe(viewLifecycleOwner, TaggedObserver(this, "", 23))
            else -> {}
        }
    }

    /**
     * Toggle events get no handling here; the body is empty.
     */
    override fun onSettingsItemToggle(itemEnum: SettingsItemEnum, enable: Boolean?, position: Int) {
    }

    companion object {
        /**
         * Opens the FAQ pages for this patient and client; key is appended to the client id (a
         * topic path, or "" for the FAQ home).
         */
        @JvmStatic
        fun openFaq(fragment: ProfileUtilitiesFragment, key: String, client: ClientEntity?) {
            // Without a client there is no id for the address, and a detached fragment has no
            // context to start an activity from.
            if (client == null || !fragment.isAdded) return
            val pref = fragment.pref
            // Segments come in this order: user id, therapy id, then client id with key joined on
            // directly (no slash), then language code and analytics. With key "", the client id is
            // followed directly by the language segment.
            val url = "https://www.healthportal.example/#/faq/faqhome/v2/android/" +
                pref.getUserId() + "/" + pref.getTherapyId() + "/" + client.id + key +
                "/" + pref.getLanguageCode() + "/" + pref.getAnalytics()
            fragment.startActivity(FAQActivity.createIntent(fragment.requireContext(), url))
            fragment.viewModelObj.updateUserSettings("FAQ Opened", null)
        }
    }
}
