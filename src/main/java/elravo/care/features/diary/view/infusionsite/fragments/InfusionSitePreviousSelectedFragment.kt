/*
 * Shows the infusion site used last time and asks the user why they are changing it, then goes
 * back to the previous screen. The view model is shared with the host activity, so this fragment
 * reads the previous site and writes the chosen reason on the same instance that other screens
 * use. onViewCreated fills the site image and label and wires the three reason tabs. Each tab
 * click restyles the tabs, stores the reason, and schedules a back navigation half a second later.
 */
package elravo.care.features.diary.view.infusionsite.fragments

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_previously_infusion_selected_site.*
import elravo.care.R
import elravo.care.features.diary.data.InfusionSiteChangeReasonEnum
import elravo.care.features.diary.view.infusionsite.InfusionSiteViewModel

@AndroidEntryPoint
class InfusionSitePreviousSelectedFragment : Hilt_InfusionSitePreviousSelectedFragment<InfusionSiteViewModel>() {

    /**
     * Scoped to the host activity, so the reason set here is still there after this fragment is
     * popped.
     */
    protected val viewModelObj: InfusionSiteViewModel by activityViewModels()

    companion object {
        const val DEFAULT_VALUE = 0
        private const val TAG = "InfusionSitePreviousSelectedFragment"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_previously_infusion_selected_site
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle.text = getString(R.string.label_are_you_sure)
        lateinit var siteName: String
        var bodySide: String
        var bodySideKey: String
        tvScheduled.setOnClickListener { onScheduledClick() }
        tvPain.setOnClickListener { onPainClick() }
        tvReaction.setOnClickListener { onReactionClick() }
        ivBack.setOnClickListener { requireActivity().onBackPressed() }


        val previousSiteToLoad = viewModelObj.previousInfusionSiteDetails
        viewModelObj.previousInfusionSiteDetails?.let {
            ivCurrentInfusionSite.setImageResource(it.roundDrawable)
        }
        // If no previous site is stored, Kotlin's nullable toString turns each of these three
        // values into the text "null".
        siteName = previousSiteToLoad?.siteName.toString()
        bodySide = previousSiteToLoad?.bodySide.toString()
        bodySideKey = previousSiteToLoad?.siteSide?.toLowerCase().toString()


        // Glutes sites also show the body side before the side key
        tvCurrentSelectedSite.text = if (previousSiteToLoad?.siteName.equals(
                requireContext().getString(R.string.glutes), ignoreCase = false)) {
            "$siteName: $bodySide $bodySideKey"
        } else {
            "$siteName: $bodySideKey"
        }

    }

    /**
     * Writes the reason to both the view model and its current item, then schedules going back.
     * Clearing pending callbacks first means a tap at 0 ms followed by another at 300 ms leads to
     * one back press at 800 ms, with the last reason kept. The isAdded and isRemoving check keeps
     * requireActivity from running once the fragment has been detached.
     */
    private fun applyReasonDelayed(reason: String) {
            viewModelObj.siteChangeReason = reason
            viewModelObj.infusionSiteItemObject?.siteChangeReason = reason // the summary reads it from the item
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                if (isAdded && !isRemoving) requireActivity().onBackPressed()
            }, 500L)
    }

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment.
     */
    private val handler = Handler()

    /**
     * Swaps both the background and the text appearance so a tab's look matches its selected
     * state.
     */
    private fun styleTab(view: TextView, selected: Boolean) {
        val bgRes = if (selected) R.drawable.bg_infusion_site_tab_selected
        else R.drawable.bg_infusion_site_tab_unselected
        val textStyle = if (selected) R.style.InfusionEducationTabTextActive
        else R.style.InfusionEducationTabTextInactive

        view.setBackgroundResource(bgRes)
        view.setTextAppearance(textStyle)
    }

    /**
     * Each click handler marks exactly one tab as selected and passes the matching enum value.
     */
    internal fun onScheduledClick() {
        styleTab(tvScheduled, true)
        styleTab(tvPain, false)
        styleTab(tvReaction, false)
        applyReasonDelayed(InfusionSiteChangeReasonEnum.SCHEDULED.value)
    }

    internal fun onPainClick() {
        styleTab(tvScheduled, false)
        styleTab(tvPain, true)
        styleTab(tvReaction, false)
        applyReasonDelayed(InfusionSiteChangeReasonEnum.PAIN.value)
    }

    internal fun onReactionClick() {
        styleTab(tvScheduled, false)
        styleTab(tvPain, false)
        styleTab(tvReaction, true)
        applyReasonDelayed(InfusionSiteChangeReasonEnum.REACTION.value)
    }


}
