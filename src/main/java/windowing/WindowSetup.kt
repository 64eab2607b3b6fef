package windowing

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * Window set-up of full-screen dialogs.
 */
object WindowSetup {
    /**
     * Type 0: a loading dialog drawn on a see-through window.
     */
    fun applyScreenDialogType(type: Int, window: Window) {
        when (type) {
            0 -> window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
