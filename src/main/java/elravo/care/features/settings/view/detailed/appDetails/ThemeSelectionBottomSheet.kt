/*
 * A bottom-sheet dialog lets the user pick the app theme with two switches, one for following the
 * device setting and one for dark mode. During construction the view inflates its layout into
 * itself and becomes the dialog's content. It then sets the switches from currentTheme and only
 * afterwards registers itself as their listener. Each switch change is reported through
 * IThemeSelection, and for the device switch the callback's answer decides whether the sheet
 * closes.
 */
package elravo.care.features.settings.view.detailed.appDetails

import androidx.appcompat.widget.SwitchCompat
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.bottomsheetview_theme_selection.view.*
import elravo.care.R
import elravo.care.utils.ThemeEnum
import elravo.care.utils.findActivity
import elravo.care.utils.theming.applyBackgroundTint

@SuppressLint("ViewConstructor")
class ThemeSelectionBottomSheet(
    context: Context,
    private val callback: IThemeSelection,
    currentTheme: String,
    islightmode: Boolean
) : FrameLayout(context), DialogInterface.OnCancelListener, CompoundButton.OnCheckedChangeListener {

    private val mBottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context)

    // "Follow the device setting" switch of the sheet's layout.
    private val switchDeviceSettings: SwitchCompat
        get() = findViewById(R.id.switchDeviceSettings)

        
       /**
        * Any failure while inflating or styling is caught and ignored, so the switch setup below
        * still runs.
        */
       init {
           try {
        inflate(context, R.layout.bottomsheetview_theme_selection, this)
        mBottomSheetDialog.setContentView(this)
        mBottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        mBottomSheetDialog.setOnCancelListener(this)
        adjustPeekHeight()
        clMain.applyBackgroundTint(R.color.card_background)

        } catch (_: Exception) {
           
       }
        // With Auto, the dark switch mirrors islightmode; a currentTheme that matches no ThemeEnum
        // value leaves both switches as the layout defines them.
        when (currentTheme){
            ThemeEnum.Auto.value -> {
                switchDeviceSettings.isChecked = true
                switchDarkMode.isChecked = islightmode
            }
            ThemeEnum.Dark.value -> {
                switchDarkMode.isChecked = true
            }
            ThemeEnum.Light.value -> {
                switchDarkMode.isChecked = false
            }
        }

        // Listeners are attached after the initial states are set, so setting those states above
        // does not call back into IThemeSelection.
        switchDarkMode.setOnCheckedChangeListener(this)
        switchDeviceSettings.setOnCheckedChangeListener(this)
    }

    //change the peek height Screen height - 40%
    private fun adjustPeekHeight() {
        // The parent exists only after setContentView; when it is not a View the peek height stays
        // unchanged. For a display 2000 px tall the peek becomes 1200 px.
        val view = parent as? View
        if (view != null) {
            val behavior = BottomSheetBehavior.from(view)
            val metrics = DisplayMetrics()
            (context.findActivity() as Activity).windowManager.defaultDisplay.getMetrics(metrics)
            behavior.peekHeight = (metrics.heightPixels * 0.6f).toInt()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        when (buttonView) {
            switchDeviceSettings -> {
                // The callback's return value decides whether the sheet closes and is also passed
                // on as isKeepCurrentTheme; Auto is reported whether the switch was turned on or
                // off.
                val isKeepCurrentTheme = callback.onThemeSelectionRequested(ThemeEnum.Auto.value, isChecked)
                if (isKeepCurrentTheme) dismissDialog()
                if (isChecked) callback.onThemeSelected(ThemeEnum.Auto.value, isKeepCurrentTheme) else callback.onThemeSelected(ThemeEnum.Auto.value,isKeepCurrentTheme)
            }
            else -> {
                // Any other switch is the dark-mode switch: on selects Dark, off selects Light,
                // and the sheet closes in both cases.
                if (isChecked) {
                    callback.onThemeSelected(ThemeEnum.Dark.value,true)
                    dismissDialog()
                } else{
                    callback.onThemeSelected(ThemeEnum.Light.value,true)
                    dismissDialog()
                }
            }
        }
    }

    fun dismissDialog() = mBottomSheetDialog.dismiss()

    fun showDialog() = mBottomSheetDialog.show()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCancel(dialog: DialogInterface?) {
    }

    interface IThemeSelection {
        fun onThemeSelected(theme: String, isKeepCurrentTheme: Boolean)
        /**
         * Returning true makes the sheet close after a device-setting change.
         */
        fun onThemeSelectionRequested(theme: String,isKeepCurrentTheme: Boolean): Boolean
    }
}
