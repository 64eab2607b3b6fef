package elravo.care.features.settings.view.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import elravo.care.R
import elravo.care.features.settings.view.data.Option
import elravo.care.features.settings.view.listerners.BottomSheetItemListListener
import app.bottomsheet2.BottomSheetLayoutListener
import elravo.care.utils.screenHeight
import elravo.care.utils.theming.applyBackgroundTint

/**
 * Reads the arguments "type" and "value" (both required) and "isFerrer" (default false).
 */
class SettingsItemListBottomSheet : BottomSheetDialogFragment(), OptionListener, View.OnClickListener {
    private var callBackListener: BottomSheetItemListListener? = null
    private lateinit var optionAdapter: CheckOptionItemListAdapter
    private var type: String = ""
    private var itemValue: String = ""
    private var isFerrer: Boolean = false
    private val mutableLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_settings_item_list, container, false)
    }

    /**
     * Configures the dialog and sets specific settings for the bottom sheet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every exception in this setup is swallowed, including a missing argument or the
        // unknown-type exception from updateTitleText. The sheet then stays partly configured.
        try {
            // Apply the window animation to the dialog
            dialog?.window?.setWindowAnimations(R.style.BottomSheetWindowAnimation)

            // Retrieve type and value from arguments
            type = requireArguments().getString("type")!!
            // The !! throws when "value" is absent, and the catch below handles it.
            itemValue = requireArguments().getString("value")!!
            isFerrer = requireArguments().getBoolean("isFerrer", false)

            updateTitleText() // Update the title based on type

            // Size the bottom sheet relative to the screen height once laid out
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this, 4))

            // Set up click listeners for the save button and close button
            requireView().findViewById<TextView>(R.id.btnSave).setOnClickListener(this)
            requireView().findViewById<ImageView>(R.id.ivArrowDown).setOnClickListener(this)

            // Initialize and configure the RecyclerView with the appropriate options
            setupOptionList(buildOptions())
            updateSaveButton() // Enable/disable the save button based on current state

            // Observe changes to the selected option and enable/disable the save button
            mutableLiveData.observe(
                viewLifecycleOwner,
                Observer<Boolean> {
                    updateSaveButton()
                }
            )

            // This overrides the updateSaveButton call above. Save starts disabled even when a
            // value was passed in, and stays disabled until an option is selected.
            requireView().findViewById<TextView>(R.id.btnSave).alpha = 0.3f
            requireView().findViewById<TextView>(R.id.btnSave).isEnabled = false
            val parentLayout = view.findViewById<View>(R.id.clParent)
            parentLayout.applyBackgroundTint(R.color.app_background)
        } catch (e: Exception) {
            // Setup failures are ignored
        }
    }

    // Stores the selected option and toggles the live data to refresh the save button
    override fun onOptionSelected(title: String, key: String) {
        // Stores the option title, not its key, and that title is what save reports.
        itemValue = title
        // The first selection sets false and each later one flips the value. Every assignment
        // makes the observer refresh the save button.
        if (mutableLiveData.value != null) {
            mutableLiveData.value = !mutableLiveData.value!!
        } else {
            mutableLiveData.value = false
        }
    }

    /**
     * Handles click events for the save button and close button.
     */
    override fun onClick(view: View?) {
        // Only btnSave and ivArrowDown register this listener.
        when (view!!.id) {
            R.id.btnSave -> {
                callBackListener?.onItemSelected(type, itemValue)
                dismiss()
            }
            R.id.ivArrowDown -> {
                dismiss()
            }
        }
    }

    // Registers the listener that receives the saved selection
    fun setCallBackListener(bottomSheetItemListListener: BottomSheetItemListListener) {
        callBackListener = bottomSheetItemListListener
    }

    // Updates the save button state based on the selected option
    internal fun updateSaveButton() {
        if (itemValue.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.btnSave).alpha = 1f
            requireView().findViewById<TextView>(R.id.btnSave).isEnabled = true
        } else {
            requireView().findViewById<TextView>(R.id.btnSave).alpha = 0.3f
            requireView().findViewById<TextView>(R.id.btnSave).isEnabled = false
        }
    }

    // Builds the list of options based on the type of bottom sheet (language or diet)
    private fun buildOptions(): ArrayList<Option> {
        val options = ArrayList<Option>()

        // Diet options are built only when type equals the resolved diet type string. Any other type
        // gets the language list.
        if (type == getString(BottomSheetItemType.Diet.value)) {
            options.add(
                Option().apply {
                    title = getString(BottomSheetItemTypeDiet.Veg.value)
                    // An option is pre-checked when its title equals the current value, so the
                    // checked option depends on exact string equality.
                    checked = itemValue == getString(BottomSheetItemTypeDiet.Veg.value)
                }
            )
            options.add(
                Option().apply {
                    title = getString(BottomSheetItemTypeDiet.NonVeg.value)
                    checked = itemValue == getString(BottomSheetItemTypeDiet.NonVeg.value)
                }
            )
            options.add(
                Option().apply {
                    title = getString(BottomSheetItemTypeDiet.Jain.value)
                    checked = itemValue == getString(BottomSheetItemTypeDiet.Jain.value)
                }
            )
            options.add(
                Option().apply {
                    title = getString(BottomSheetItemTypeDiet.Vegan.value)
                    checked = itemValue == getString(BottomSheetItemTypeDiet.Vegan.value)
                }
            )
        } else {
            // Build language options list
            if (isFerrer) {
                options.add(
                    Option().apply {
                        title = getString(BottomSheetItemTypeLanguage.Spanish.value)
                        checked = itemValue == getString(BottomSheetItemTypeLanguage.Spanish.value)
                    }
                )
            } else {
                options.add(
                    Option().apply {
                        title = getString(BottomSheetItemTypeLanguage.Hindi.value)
                        checked = itemValue == getString(BottomSheetItemTypeLanguage.Hindi.value)
                    }
                )
                options.add(
                    Option().apply {
                        title = getString(BottomSheetItemTypeLanguage.English.value)
                        checked = itemValue == getString(BottomSheetItemTypeLanguage.English.value)
                    }
                )

                options.add(
                    Option().apply {
                        title = getString(BottomSheetItemTypeLanguage.Kannada.value)
                        checked = itemValue == getString(BottomSheetItemTypeLanguage.Kannada.value)
                    }
                )
                options.add(
                    Option().apply {
                        title = getString(BottomSheetItemTypeLanguage.Tamil.value)
                        checked = itemValue == getString(BottomSheetItemTypeLanguage.Tamil.value)
                    }
                )

                options.add(
                    Option().apply {
                        title = getString(BottomSheetItemTypeLanguage.Other.value)
                        checked = itemValue == getString(BottomSheetItemTypeLanguage.Other.value)
                    }
                )
            }
        }

        return options
    }

    // Setup and configure the RecyclerView with options
    private fun setupOptionList(optionList: ArrayList<Option>) {
        // type is passed on to the adapter along with this sheet, which acts as the selection
        // listener.
        optionAdapter = CheckOptionItemListAdapter(optionList, this, type)
        requireView().findViewById<RecyclerView>(R.id.rvOptionList).layoutManager = LinearLayoutManager(
            context
        )
        requireView().findViewById<RecyclerView>(R.id.rvOptionList).adapter =
            optionAdapter
    }

    // Update the title text based on the type of bottom sheet
    private fun updateTitleText() {
        // requireView() makes this valid only once the view exists, which is why it is called from
        // onViewCreated.
        val titleText = requireView().findViewById<TextView>(R.id.txtvTitleBelow)
        when (type) {
            // type is matched against the resolved string resources here, not against enum names.
            getString(BottomSheetItemType.Diet.value) -> {
                titleText.text = getString(R.string.title_diet_preference)
            }
            getString(BottomSheetItemType.Language.value) -> {
                titleText.text = getString(R.string.title_select_language)
            }
            else -> {
                // Throw a runtime exception if the type is not supported
                throw RuntimeException("Unknown bottom sheet type!")
            }
        }
    }

    companion object {
        // Sizes the sheet on each layout pass (BottomSheetLayoutListener 4).
        fun onSheetGlobalLayout(sheet: SettingsItemListBottomSheet) = with(sheet) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            bottomSheetDialog.window?.setWindowAnimations(R.style.BottomSheetWindowAnimation)
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(
                bottomSheet!!
            )
            val param = bottomSheet.layoutParams
            // When isFerrer is set, the layout params are reassigned unchanged and the sheet
            // keeps its default height.
            if (!isFerrer) {
                // Diet uses 0.75 of the screen height and other types use 0.85. On a 2000 px
                // screen that is 1500 or 1700. The peek height below gets the same value, so
                // the sheet opens at full height.
                param.height =
                    (requireActivity().screenHeight() *
                        (if (type == getString(BottomSheetItemType.Diet.value)) 0.75f else 0.85f)).toInt()
                behavior.peekHeight =
                    (requireActivity().screenHeight() *
                        (if (type != getString(BottomSheetItemType.Diet.value)) 0.85f else 0.75f)).toInt()
            }
            bottomSheet.layoutParams = param
        }
    }
}
