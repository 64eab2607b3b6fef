/*
 * Shows a bottom sheet dialog whose content is filled in by an outside
 * BottomSheetInteractionListener. The listener must be handed in through setInteractionListener
 * before the view is created. onViewCreated then passes the inflated bottom_sheet_dialog layout to
 * that listener. onStart runs after that, sizes the sheet and makes it open at its full height,
 * and the close button dismisses it.
 */
package elravo.care.widgets.countrycodepicker

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import elravo.care.R
import elravo.care.utils.theming.applyBackgroundTint
import elravo.care.widgets.countrycodepicker.listeners.BottomSheetInteractionListener

class BottomSheetDialogView : BottomSheetDialogFragment() {

    /**
     * Set only through setInteractionListener and kept for the fragment's life; onViewCreated
     * reads it to choose between filling the sheet and dismissing it.
     */
    private var listener: BottomSheetInteractionListener?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why the sheet theme is
        // applied here in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragmentStyle)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val metrics = DisplayMetrics()
            // If the dialog has no owner activity, the metrics keep their default of zero, so the
            // sheet height below becomes 0.
            dialog.ownerActivity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            val height = metrics.heightPixels
            // The sheet takes 95% of the screen height
            val heightOfBottomSheet = (0.95 * height).toInt()
            // The !! throws if the inflated layout has no view with the id root.
            val bottomSheet = dialog.findViewById<View>(R.id.root)!!
            bottomSheet.layoutParams.height = heightOfBottomSheet
            dialog.window?.setWindowAnimations(R.style.BottomSheetDialogFragmentAnimation)
            val dialogView = view
            if (dialogView != null) {
                // The fragment's view sits inside the library's sheet container;
                // BottomSheetBehavior.from throws if that parent carries no BottomSheetBehavior.
                val bottomSheetBehavior = BottomSheetBehavior.from(dialogView.parent as View)
                // With the peek height equal to the sheet height, the collapsed state already
                // shows the whole sheet, for example 1900 px on a 2000 px display.
                bottomSheetBehavior.setPeekHeight(heightOfBottomSheet)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialog = dialog
        dialog?.window?.setWindowAnimations(R.style.BottomSheetDialogFragmentAnimation)
        // setInteractionListener is called before the view is created. A sheet the system made
        // anew (after a turn, say) has no listener, so it is closed rather than left empty.
        // The four steps always run in this order: bind, setup, ready, finish.
        if (listener == null) {
            dismiss()
            return
        }
        listener!!.bindViews(view)
        listener!!.setupViews(view)
        listener!!.onViewsReady()
        listener!!.finishViewSetup(view)
        // The close button only dismisses the sheet; nothing is reported back to the listener.
        view.findViewById<ImageView>(R.id.btnClose).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.rootView).applyBackgroundTint(R.color.grey_appSearch)

    }

    fun setInteractionListener(listener: BottomSheetInteractionListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return  inflater.inflate(R.layout.bottom_sheet_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val BUNDLE_KEY_THEME = "theme"
    }
}
