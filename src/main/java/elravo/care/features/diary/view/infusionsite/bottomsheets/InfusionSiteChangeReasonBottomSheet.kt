/*
 * Shows a bottom sheet with three tappable reason options, Scheduled, Pain and Reaction, and
 * reports the tapped one through InfusionSiteChangeReasonChangedListener as the enum's string
 * value. The init block inflates the layout into this FrameLayout and makes it the dialog content.
 * It wires each option to InfusionSiteReasonClickListener with codes 0 to 2 and highlights the
 * option whose value equals the previous reason. A tap routes through the companion's select,
 * which moves the highlight, stores the reason and calls notifyReasonSelected; that method reports
 * the reason and dismisses the dialog 500 ms later. showSheet displays the dialog.
 */
package elravo.care.features.diary.view.infusionsite.bottomsheets

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.bottomsheet_infusion_site_change_reason.view.*
import elravo.care.R
import elravo.care.features.diary.data.InfusionSiteChangeReasonEnum
import app.infusion.sheets.InfusionSiteReasonClickListener

/**
 * Bottom sheet that lets the user pick an infusion site change reason.
 */
@SuppressLint("ViewConstructor")
class InfusionSiteChangeReasonBottomSheet(
    context: Context,
    private val previousChangeReason: String,
    private val listener: InfusionSiteChangeReasonChangedListener
) : FrameLayout(context), DialogInterface.OnCancelListener {

    private val mBottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context)

    /**
     * Read only by notifyReasonSelected, which is called only from select after it assigns this,
     * so the PAIN set in init is never the value reported.
     */
    private var selectedReson: InfusionSiteChangeReasonEnum

    init {
        inflate(context, R.layout.bottomsheet_infusion_site_change_reason, this)

        mBottomSheetDialog.setContentView(this)

        if (mBottomSheetDialog.window != null) {
            @SuppressLint("ResourceType") val layoutBottomSheet: View? =
                mBottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            layoutBottomSheet?.setBackgroundResource(android.R.color.transparent)
        }

        mBottomSheetDialog.setOnCancelListener(this)

        tvScheduled.setOnClickListener(InfusionSiteReasonClickListener(this, 0))
        tvPain.setOnClickListener(InfusionSiteReasonClickListener(this, 1))
        tvReaction.setOnClickListener(InfusionSiteReasonClickListener(this, 2))

        // All three are reset to the plain style first, so a previous reason matching none of the
        // three values leaves nothing highlighted.
        highlightOption(tvScheduled, false)
        highlightOption(tvPain, false)
        highlightOption(tvReaction, false)

        // previousChangeReason is compared with the same enum values that onReasonSelected later
        // receives.
        when (previousChangeReason) {
            InfusionSiteChangeReasonEnum.SCHEDULED.value -> {
                highlightOption(tvScheduled, true)
            }
            InfusionSiteChangeReasonEnum.PAIN.value -> {
                highlightOption(tvPain, true)
            }
            InfusionSiteChangeReasonEnum.REACTION.value -> {
                highlightOption(tvReaction, true)
            }
        }

        selectedReson = InfusionSiteChangeReasonEnum.PAIN
    }

    fun showSheet() {
        mBottomSheetDialog.show()
    }

    /**
     * Cancelling reports no reason to the listener.
     */
    override fun onCancel(dialog: DialogInterface?) {

    }

    private fun notifyReasonSelected(){
        listener.onReasonSelected(selectedReson.value)

        // The dismiss is posted on this view 500 ms after the listener call, so the new highlight
        // stays on screen for that time before the dialog closes.
        postDelayed({
            mBottomSheetDialog.dismiss()
        }, 500)
    }
    /**
     * A highlighted option gets the yellow background and light text style; any other option gets
     * white and grey.
     */
    private fun highlightOption(tv: TextView, highlight: Boolean) {
        val style = if (highlight) R.style.Body_Txt_Medium_Light else R.style.Body_Txt_Medium_Grey
        val background = if (highlight) R.drawable.cell_shape_solid_yellow_rounded_4dp else R.drawable.cell_shape_solid_white_rounded_4dp

        tv.setBackgroundResource(background)
        tv.setTextAppearance(style)
    }

    companion object {
        /** An option was tapped: it alone is highlighted, and its reason is reported. */
        private fun select(sheet: InfusionSiteChangeReasonBottomSheet, reason: InfusionSiteChangeReasonEnum) = with(sheet) {
            // Each option is switched on or off, so exactly one is highlighted after a tap; e.g.
            // tapping Pain turns Scheduled and Reaction off.
            highlightOption(tvScheduled, reason == InfusionSiteChangeReasonEnum.SCHEDULED)
            highlightOption(tvPain, reason == InfusionSiteChangeReasonEnum.PAIN)
            highlightOption(tvReaction, reason == InfusionSiteChangeReasonEnum.REACTION)
            selectedReson = reason
            notifyReasonSelected()
        }

        /** "Scheduled" was tapped (InfusionSiteReasonClickListener 0). */
        @JvmStatic
        fun selectScheduled(sheet: InfusionSiteChangeReasonBottomSheet) = select(sheet, InfusionSiteChangeReasonEnum.SCHEDULED)

        /** "Pain" was tapped (InfusionSiteReasonClickListener 1). */
        @JvmStatic
        fun selectPain(sheet: InfusionSiteChangeReasonBottomSheet) = select(sheet, InfusionSiteChangeReasonEnum.PAIN)

        /** "Reaction" was tapped (InfusionSiteReasonClickListener 2). */
        @JvmStatic
        fun selectReaction(sheet: InfusionSiteChangeReasonBottomSheet) = select(sheet, InfusionSiteChangeReasonEnum.REACTION)
    }

    interface InfusionSiteChangeReasonChangedListener {
        fun onReasonSelected(reason:String)
    }

}
