/*
 * A FrameLayout that places a language wheel picker in its own BottomSheetDialog and reports the
 * chosen language to a ProfileSettingsFragment. The init block builds the sheet, finds the index
 * of the current language and binds the picker to the list. The picker's value listener keeps
 * selectedLanguage in step with the wheel. The save button compares that choice with mLanguageId
 * before it calls back and dismisses. Callers build the view and then call show().
 */
package elravo.care.features.settings.view.detailed.appDetails

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import elravo.care.R
import elravo.care.features.onboarding.network.response.language.Language
import elravo.care.features.settings.view.settings.ProfileSettingsFragment
import elravo.care.utils.findActivity
import elravo.care.utils.logException
import elravo.care.utils.theming.applyBackgroundTint
import elravo.care.widgets.wheelpicker.LanguageAdapter
import elravo.care.widgets.wheelpicker.OnValueChangeListener
import elravo.care.widgets.wheelpicker.WheelPicker

/**
 * A custom view that displays a bottom sheet dialog for selecting a language.
 *
 * This view presents a list of languages and allows the user to select one.
 * It uses a [BottomSheetDialog] to display the selection interface and communicates
 * the selected language back to the parent fragment through a callback.
 *
 * @constructor Creates a new LanguageSelectionFragment instance.
 *
 * @param context The Android [Context] in which this view is created.
 * @param list The initial list of available languages to display.
 * @param settingsFragmentNew The parent fragment that implements [SelectedLanguageClick]
 *        to handle language selection.
 * @param mLanguageId The currently selected language ID.
 */
@SuppressLint("ViewConstructor")
class LanguageSelectionFragment(
    context: Context,
    list: MutableList<Language>,
    settingsFragmentNew: ProfileSettingsFragment,
    mLanguageId: String?
) : FrameLayout(context), DialogInterface.OnCancelListener, View.OnClickListener {
    /**
     * Owned by this view: init makes this view the dialog's content, so show() and dismiss() act
     * on this one dialog.
     */
    private val mBottomSheetDialog = BottomSheetDialog(context)
    private var selectedLanguage = Language()
    /**
     * Replaced in init by the constructor value, which may be null; the save button compares
     * against it.
     */
    private var mLanguageId: String? = "0"
    private var languageList: MutableList<Language> = mutableListOf()
    private var loadingAVD: AnimatedVectorDrawableCompat? = null
    private var onScroll: Boolean = false
    private var selectedLanguageClick: SelectedLanguageClick? = null

    /**
     * Sets the peek height to 80% of the screen height, e.g. 2400 px → 1920 px, and only when this
     * view has a View parent. BottomSheetBehavior.from throws when that parent has no bottom sheet
     * behavior; the catch in init swallows that throw.
     */
    private fun setSheetHeight() {
        val bottomSheetBehavior: BottomSheetBehavior<*>
        var parent = parent
        when (parent is View) {
            true -> {
                bottomSheetBehavior = BottomSheetBehavior.from<View>(
                    parent
                )
                val displayMetrics = DisplayMetrics()
                (context.findActivity() as Activity).windowManager.defaultDisplay.getMetrics(
                    displayMetrics
                )
                bottomSheetBehavior.peekHeight = (displayMetrics.heightPixels * 0.8f).toInt()
            }

            false -> {}
        }
    }

    /**
     * The settings fragment passed to the constructor implements this. It is called only when save
     * is pressed on a language whose id differs from mLanguageId.
     */
    interface SelectedLanguageClick {
        fun showLanguageConfirmDialog(selectedLanguage: Language)
    }

    init {
        selectedLanguageClick = settingsFragmentNew
        this.mLanguageId = mLanguageId
        try {
            inflate(context, R.layout.bs_select_language, this)
            mBottomSheetDialog.setContentView(this)

            mBottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.setBackgroundResource(
                    android.R.color.transparent
                )
            mBottomSheetDialog.setOnCancelListener(this)
            val cvSave = findViewById<TextView>(R.id.cvSave)
            cvSave.setOnClickListener(this)
            // Must come after setContentView, because only then does this view have the sheet
            // container as its parent.
            setSheetHeight()
            val clMain = findViewById<ConstraintLayout>(R.id.clMain)
            clMain.applyBackgroundTint(R.color.common_app_bg)
        } catch (ex: Exception) {
        }

        loadingAVD = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_progress_layered)

        languageList.addAll(list)

        try {
            var selectedPosition = 0

            // Counts the entries before the first one whose id equals mLanguageId. With no match
            // the count ends at the list size, e.g. 4 languages give 4, which is clamped below to
            // 3, the last entry.
            for (language in languageList) {
                if (language.id == this.mLanguageId) {
                    break
                }
                selectedPosition++
            }

            selectedPosition = when {
                selectedPosition >= languageList.size -> languageList.size - 1
                else -> selectedPosition
            }

            // An empty list gives index -1, so this throws. The catch logs it, and the picker is
            // left unbound.
            selectedLanguage = languageList[selectedPosition]

            val languageAdapter = LanguageAdapter(languageList)
            findViewById<WheelPicker>(R.id.languagePicker).setMinValue(0)
            // The range runs from 0 to size - 1, so each wheel position maps to one list entry.
            findViewById<WheelPicker>(R.id.languagePicker).setMaxValue(languageList.size - 1)
            findViewById<WheelPicker>(R.id.languagePicker).setAdapter(languageAdapter)
            findViewById<WheelPicker>(R.id.languagePicker).setSelectedItemPosition(selectedPosition)
            findViewById<WheelPicker>(R.id.languagePicker).setOnValueChangedListener(object : OnValueChangeListener {
                // Matching is by name, so when two languages share a name the first one wins.
                override fun onValueChanged(picker: WheelPicker, oldVal: String, newVal: String) {
                    // Falls back to an empty language when no entry matches the picked name
                    selectedLanguage = languageList.firstOrNull { it.name == newVal } ?: Language()
                }
            })

        } catch (exception: Exception) {
            logException(exception)
        }

        // A touch outside the picker lets the sheet intercept drags again. Both listeners return
        // false, so the touch is still handled as usual.
        findViewById<ConstraintLayout>(R.id.clMain).setOnTouchListener { _, _ ->
            findViewById<WheelPicker>(R.id.languagePicker).parent.requestDisallowInterceptTouchEvent(false)
            false
        }
        // Blocks interception while the wheel is touched, so scrolling the wheel does not drag the
        // sheet.
        findViewById<WheelPicker>(R.id.languagePicker).setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    /**
     * Cancelling the dialog does nothing, so no language is reported.
     */
    override fun onCancel(dialog: DialogInterface?) {}

    override fun onClick(view: View?) {
        when (view) {
            findViewById<TextView>(R.id.cvSave) -> {
                // Saving the language that is already current only dismisses the dialog and makes
                // no callback.
                if (mLanguageId != selectedLanguage.id) {
                    selectedLanguageClick?.showLanguageConfirmDialog(selectedLanguage)
                }

                mBottomSheetDialog.dismiss()
            }
        }
    }

    fun show() {
        mBottomSheetDialog.show()
    }
}
