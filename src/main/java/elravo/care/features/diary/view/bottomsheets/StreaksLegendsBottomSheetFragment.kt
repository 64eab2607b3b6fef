package elravo.care.features.diary.view.bottomsheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bottomsheet2.BottomSheetLayoutListener
import app.callbacks.ClickDispatchListener
import app.callbacks.KeyDispatchListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import elravo.care.R

/**
 * Explains the marks of the streaks calendar. When it goes away the registered callback hears of
 * it (the diary then plays the streaks intro).
 */
class StreaksLegendsBottomSheetFragment : BottomSheetDialogFragment() {

    interface LegendsBottomSheetCallbacks {
        fun onDismissed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_streaks_legends, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivCloseLegends).setOnClickListener(ClickDispatchListener(this, 7))
        view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this, 1))
        dialog?.setOnKeyListener(KeyDispatchListener(this, 2))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismissed()
    }

    companion object {
        private var callback: LegendsBottomSheetCallbacks? = null

        @JvmStatic
        fun setCallback(callbacks: LegendsBottomSheetCallbacks) {
            callback = callbacks
        }

        /** The close button: the sheet goes, and onDismiss tells the callback. */
        @JvmStatic
        fun dismissAndNotify(sheet: StreaksLegendsBottomSheetFragment) {
            sheet.dismiss()
        }
    }
}
