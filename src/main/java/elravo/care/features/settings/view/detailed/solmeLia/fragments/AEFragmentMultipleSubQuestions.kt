/*
 * Lists the sub-fields of one question taken from the shared view model's question list, collects
 * an answer for each, and copies the updated question back into the parent pager's list. A tapped
 * field is routed by its type: text and single-select fields open a separate activity whose result
 * comes back through a launcher, while picker and date fields open a bottom sheet that reports
 * back to this fragment. Every answer path writes into the field, refreshes that row and then
 * calls syncCurrentQuestion. onViewCreated must set position and currentQuestion before any of
 * these callbacks run, and the next and back buttons sync once more before handing control to the
 * parent fragment.
 */
package elravo.care.features.settings.view.detailed.solmeLia.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.synthetic.main.layout_ae_sub_questions_list.*
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.data.medication.NumberPickerDataModel
import elravo.care.features.settings.view.detailed.solmeLia.AEEditableQuestionActivity
import elravo.care.features.settings.view.detailed.solmeLia.AEMultipleOptionQuestionActivity
import elravo.care.features.settings.view.detailed.solmeLia.SolmeLiaActivity
import elravo.care.features.settings.view.detailed.solmeLia.adapter.AESubQuestionsListAdapter
import elravo.care.features.settings.view.detailed.solmeLia.data.AEFieldResponse
import elravo.care.utils.formatDateDashed
import elravo.care.utils.observeLiveData
import elravo.care.utils.reportError
import elravo.care.widgets.bottomsheet.BottomSheetData
import elravo.care.widgets.bottomsheet.BottomSheetEventsListener
import elravo.care.widgets.bottomsheet.BottomSheetGeneric
import app.solmelia.click.AEQuestionClickListener2
import app.solmelia.click.AEResultCallback
import androidx.activity.result.ActivityResult

@AndroidEntryPoint
class AEFragmentMultipleSubQuestions :
    Hilt_AEFragmentMultipleSubQuestions<SettingsViewModel>(),
    AESubQuestionsListAdapter.AESubQuestionItemClickListener, BottomSheetEventsListener {

    /**
     * Holds the element read from the view model's list at position itself, not a copy, so edits
     * to its fields are also visible through that list entry.
     */
    private var currentQuestion: AEFieldResponse.Data? = null
    /**
     * Index into the view model's question list, read from the "position" argument and reused when
     * syncing and when advancing.
     */
    private var position = 0
    private var aeSubQuestionsListAdapter: AESubQuestionsListAdapter? = null
    /**
     * Lower bound for every date picker; it stays 0 until the profile observer fires, then becomes
     * the parsed birth date or a point 100 years back.
     */
    private var minDateForStartEndDate: Long = 0L
    private var titleOfFragment = ""
    /**
     * Kept so that onNextClicked and onEndDateSelected can refill the sheet that is already open
     * instead of creating a second one.
     */
    private var bottomSheet: BottomSheetGeneric? = null
    private var isFirstFragment = false
    /**
     * Decides whether the forward button reads submit or next.
     */
    private var isLastFragment = false
    private val viewModelObj: SettingsViewModel by activityViewModels()

    override fun getViewModel(): SettingsViewModel {
        return viewModelObj
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_ae_sub_questions_list
    }

    fun setMinDateForStartEndDate(minDateForStartEndDate: Long) {
        this.minDateForStartEndDate = minDateForStartEndDate
    }

    /**
     * Marks the list entry as added only when no mandatory field has a blank selectedOption;
     * otherwise its selectedOptionText keeps whatever it held before. Example: fields A
     * (mandatory, "5") and B (mandatory, "") leave the text unchanged; once B gets "3", it becomes
     * the added string.
     */
    private fun syncCurrentQuestion() {
        try {
            var allMandatoryFilled = true

            // The question counts as added once every mandatory field has an answer
            currentQuestion?.fields!!.forEach {
                if (it.mandatory == true && it.selectedOption.isNullOrBlank()) {
                    allMandatoryFilled = false
                }
            }

            if (allMandatoryFilled) {
                viewModel!!.getAeQuestionsData()!![position].selectedOptionText = getString(R.string.added)
            }

            // Copy the updated question into the parent's list at the pager's current page
            val parent = parentFragment as reportAEMainFragment
            // Two different indexes are used here: position reads from this fragment's view model,
            // while the write goes to the slot of the pager's currently shown page in the parent's
            // list.
            val updatedQuestion = viewModel!!.getAeQuestionsData()!![position]
            try {
                parent.viewModel.getAeQuestionsData()!![parent.view?.findViewById<ViewPager2>(R.id.vpAEQuestions)!!.currentItem] =
                    updatedQuestion
            } catch (e: Exception) {
                reportError(e)
            }
        } catch (e: Exception) {
            reportError(e)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to the first question.
        position = arguments?.getInt("position") ?: 0

         isFirstFragment = arguments?.getBoolean("isFirstFragment") ?: false
         isLastFragment = arguments?.getBoolean("isLastFragment") ?: false


        // The !! throws if no language code is stored, so a code must exist before this view is
        // created.
        val currentLanguageCode = pref.getLanguageCode()!!

        observeLiveData(viewModel.getProfileInfo()) {
            if (it != null) {
                try {
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    // A birth date such as "1990-05-12" is parsed with the device locale to the
                    // millis of that local midnight; an empty birth date, or a parse that returns
                    // null, uses now minus 100 years.
                    setMinDateForStartEndDate(if (it.dob.isNotEmpty()) { format.parse(it.dob)?.time ?: DateTime.now().minusYears(100).millis } else { DateTime.now().minusYears(100).millis })
                } catch (e: Exception) {
                    // Any parse exception falls back to the same 100-year bound.
                    setMinDateForStartEndDate(DateTime.now().minusYears(100).millis)
                }
            }
        }

        // B) Prepare Adapter
        currentQuestion = viewModel.getAeQuestionsData()?.get(position)

        // With no question at this position, the list stays empty and no rows are shown.
        val fieldsList = currentQuestion?.fields ?: arrayListOf()
        // The adapter gets the same list object as currentQuestion.fields, so edits made in place
        // show up after notifyItemChanged.
        aeSubQuestionsListAdapter = AESubQuestionsListAdapter(fieldsList, pref.getLanguageCode()!!)
        rvAEFields?.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        aeSubQuestionsListAdapter!!.setAeSubQuestionItemClickListener(this)
        rvAEFields?.setHasFixedSize(true)
        rvAEFields?.adapter = aeSubQuestionsListAdapter

        titleOfFragment = currentQuestion?.title ?: ""
        // When several translations match the language, the last one wins; a matching translation
        // with null text keeps the title already chosen.
        currentQuestion?.languageTranslation?.forEach { translation ->
            if (translation.id == currentLanguageCode) {
                titleOfFragment = translation.text ?: titleOfFragment
            }
        }

        // Show NEXT Button
        tvTitle.text = titleOfFragment
        if (isLastFragment) {
            tvNext.text = getString(R.string.submit)
        } else {
            tvNext.text = getString(R.string.next)
        }
        // Both buttons use the same listener class, and the integer selects the action it calls
        // back into.
        tvNext.setOnClickListener(AEQuestionClickListener2(this, 1))

        // Show Back Button
        tvBack.setOnClickListener(AEQuestionClickListener2(this, 0))
    }

    override fun onSheetCancelled() {
    }

    /**
     * Builds a BottomSheetData for the field at index: a value list for picker fields, a bounded
     * date picker for date fields, and the default data for any other type. With isUpdate, the
     * open sheet is refilled; otherwise a new sheet is created and shown.
     */
    private fun showBottomSheet(index: Int, isUpdate: Boolean) {
        //WHEN NEXT PREVIOUS BUTTON PRESSED BY USER IT WILL COME HERE

        val currentLanguageCode = pref.getLanguageCode()!!
        val data = BottomSheetData()

        if (currentQuestion?.fields?.get(index)?.type == SolmeLiaActivity.AEQuestionType.SINGLE_SELECT_WITH_PICKER.value) {
            data.title = currentQuestion?.fields?.get(index)?.title ?: ""

            data.inputType = BottomSheetData.InputType.ValueList
            val pickerModels = arrayListOf<NumberPickerDataModel>()
            // Each sub-field becomes one picker row, labelled with its translated title when one
            // matches and tagged with its own index.
            currentQuestion?.fields?.get(index)?.fields?.let { subFields ->
                subFields.forEachIndexed { i, field ->
                    pickerModels.add(NumberPickerDataModel().apply {
                        this.valueToShow = field.title
                        field.languageTranslation?.forEach { translation ->
                            if (translation.id == currentLanguageCode) {
                                this.valueToShow = translation.text
                            }
                        }

                        this.position = i
                    })
                }
                currentQuestion?.fields?.get(index)?.let {
                    // selectedOptionIndex must be a valid index into the sub-field list; this
                    // lookup sits outside any try, so an index outside that list throws here.
                    data.selectedValue = pickerModels[it.selectedOptionIndex]
                }
                data.arrValues = pickerModels
            }


        } else if (currentQuestion?.fields?.get(index)?.type == SolmeLiaActivity.AEQuestionType.DATE.value) {
            data.title = currentQuestion?.fields?.get(index)?.title ?: ""

            data.inputType = BottomSheetData.InputType.DatePicker
            try {
                val optionSelected = currentQuestion?.fields?.get(index)?.selectedOption
                if (!optionSelected.isNullOrBlank()) {
                    // Dates are stored as millis strings by applyBottomSheetData; a value that is
                    // not a number jumps to the empty catch, which skips the title translation and
                    // leaves previousTimeStamp at its default.
                    data.previousTimeStamp = optionSelected.toLong()
                } else {
                    data.previousTimeStamp = DateTime.now().millis
                }
                currentQuestion?.fields?.get(index)?.languageTranslation?.forEach { translation ->
                    if (translation.id == currentLanguageCode) {
                        data.title = translation.text ?: data.title
                    }
                }
            } catch (e: Exception) {
            }

            // Dates run from the profile's lower bound up to now and may be narrowed below.
            data.minDate = minDateForStartEndDate
            data.maxDate = DateTime.now().millis

            // Fields 0 and 1 are treated as a start and an end date: an end date earlier than now
            // becomes the start picker's maximum, and a start date later than the lower bound
            // becomes the end picker's minimum, so the chosen range cannot be reversed.
            when (index) {
                0 -> {
                    try {
                        val endDate = currentQuestion?.fields?.get(1)?.selectedOption
                        if (!endDate.isNullOrBlank()) {
                            if (DateTime(endDate.toLong()).isBefore(data.maxDate)) {
                                data.maxDate = endDate.toLong()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                1 -> {
                    try {
                        val startDate = currentQuestion?.fields?.get(0)?.selectedOption
                        if (!startDate.isNullOrBlank()) {
                            if (DateTime(startDate.toLong()).isAfter(data.minDate)) {
                                data.minDate = startDate.toLong()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }

        }
        if (isUpdate) {
            bottomSheet?.updateSheet(index, data, false, false)
        } else {
            bottomSheet = BottomSheetGeneric(requireContext(), this, data, index, false, -1, false, false)
            bottomSheet?.show()
        }
    }

    /**
     * Answers from the text and single-select activities return through the companion result
     * handlers with the same index that was sent as "position".
     */
    override fun onSubQuestionClicked(index: Int) {
        //WHEN LIST ITEM CLICKED BY USER IT WILL COME HERE
        if (currentQuestion?.fields?.get(index)?.type == SolmeLiaActivity.AEQuestionType.TEXT.value) {
            val intent = Intent(requireContext(), AEEditableQuestionActivity::class.java).apply {
                putExtra("position", index)
                putExtra("question", currentQuestion?.fields?.get(index))
            }
            resultLauncherForTextType.launch(intent)
        } else if (currentQuestion?.fields?.get(index)?.type == SolmeLiaActivity.AEQuestionType.SINGLE_SELECT.value) {
            val intent = Intent(requireContext(), AEMultipleOptionQuestionActivity::class.java).apply {
                putExtra("position", index)
                putExtra("parentQuestionTitle", titleOfFragment)
                putExtra("question", currentQuestion?.fields?.get(index))
            }
            resultLauncherForMultipleOptionType.launch(intent)
        } else {
            showBottomSheet(index, false)
        }
    }

    /**
     * A sheet closed with a value still saves that value for its field.
     */
    override fun onSheetDismissed(index: Int, nextIndex: Int, bottomSheetData: BottomSheetData) {
        applyBottomSheetData(index, bottomSheetData)
    }

    override fun onNextClicked(index: Int, bottomSheetData: BottomSheetData) {
        applyBottomSheetData(index, bottomSheetData)
        // Moves the open sheet on to the following field; index + 1 must exist in the fields list.
        showBottomSheet(index + 1, true)
        // We should check whether next index is valid or not
    }

    override fun onEndDateSelected(index: Int, bottomSheetData: BottomSheetData) {
        applyBottomSheetData(index, bottomSheetData)
        // After the end date is chosen, the sheet goes back to the start-date field so both bounds
        // are shown again.
        showBottomSheet(index - 1, true)
    }

    fun onBottomSheetCancelled(bottomSheetData: BottomSheetData) {

    }

    /**
     * Writes the sheet's result into the field at index and refreshes that row. Dates are stored
     * as millis with a dashed display text. For a value list, selectedOption keeps the
     * untranslated title, selectedOptionText takes the translation when one matches, and
     * selectedOptionIndex records the row so the picker can preselect it next time.
     */
    private fun applyBottomSheetData(index: Int, bottomSheetData: BottomSheetData) {
        if (bottomSheetData.inputType == BottomSheetData.InputType.DatePicker) {
            currentQuestion?.fields?.get(index)?.selectedOption = bottomSheetData.selectDateMillis.toString()
            currentQuestion?.fields?.get(index)?.selectedOptionText = formatDateDashed(DateTime(bottomSheetData.selectDateMillis), requireContext())
            aeSubQuestionsListAdapter?.notifyItemChanged(index)
        } else if (bottomSheetData.inputType == BottomSheetData.InputType.ValueList) {
            currentQuestion?.fields?.get(index)?.let {
                it.selectedOption = currentQuestion?.fields?.get(index)?.fields?.get(bottomSheetData.selectedItemIndex)?.title ?: ""
            }
            currentQuestion?.fields?.get(index)?.let {
                it.selectedOptionText = currentQuestion?.fields?.get(index)?.fields?.get(bottomSheetData.selectedItemIndex)?.title ?: ""
            }
            currentQuestion?.fields?.get(index)?.fields?.get(bottomSheetData.selectedItemIndex)?.languageTranslation?.forEach { translation ->
                if (translation.id == pref.getLanguageCode()) {
                    translation.text?.let { currentQuestion?.fields?.get(index)?.selectedOptionText = it }
                }
            }

            currentQuestion?.fields?.get(index)?.let {
                it.selectedOptionIndex = bottomSheetData.selectedItemIndex
            }
            aeSubQuestionsListAdapter?.notifyItemChanged(index)
        }
        // Runs for every input type, so the added state and the parent's copy are recalculated
        // after each answer.
        syncCurrentQuestion()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Declared as property initializers so that registration happens while the fragment is being
     * constructed, which the AndroidX result API requires before the fragment is created.
     */
    private val resultLauncherForTextType: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AEResultCallback(this, 0),
        )
    private val resultLauncherForMultipleOptionType: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AEResultCallback(this, 1),
        )

    /**
     * These static handlers take the fragment as a parameter, and with(fragment) lets them use its
     * private state, because a companion object can reach the private members of its class.
     */
    companion object {
        /** Next (AEQuestionClickListener2 1). */
        @JvmStatic
        fun onNextClicked(fragment: AEFragmentMultipleSubQuestions) = with(fragment) {
            syncCurrentQuestion() // sync before leaving
            val parent = parentFragment as reportAEMainFragment
            // Passes an empty first argument and the question's display text, which is the added
            // string once all mandatory fields are filled and otherwise its earlier value.
            parent.saveAnswerAndAdvance("", viewModel!!.getAeQuestionsData()!![position].selectedOptionText ?: "")
        }

        /** Back (AEQuestionClickListener2 0). */
        @JvmStatic
        fun onBackClicked(fragment: AEFragmentMultipleSubQuestions) = with(fragment) {
            syncCurrentQuestion() // sync before going back
            val parent = parentFragment as reportAEMainFragment
            parent.goToPreviousQuestion()
        }

        /** The text editor returned (AEResultCallback 0). */
        @JvmStatic
        fun onTextResult(fragment: AEFragmentMultipleSubQuestions, result: ActivityResult) = with(fragment) {
            try {
                // A result without a position becomes -1; the get call then fails, and the empty
                // catch leaves every field unchanged.
                val index = result.data?.getIntExtra("position", -1) ?: -1
                val textAnswer = result.data?.getStringExtra("value") ?: ""

                // For text answers, the stored value and the displayed text are the same string.
                currentQuestion?.fields?.get(index)?.selectedOption = textAnswer
                currentQuestion?.fields?.get(index)?.selectedOptionText = textAnswer
                aeSubQuestionsListAdapter?.notifyItemChanged(index)
                syncCurrentQuestion()
            } catch (e: Exception) {
            }
        }

        /** The option editor returned (AEResultCallback 1). */
        @JvmStatic
        fun onMultipleOptionResult(fragment: AEFragmentMultipleSubQuestions, result: ActivityResult) = with(fragment) {
            try {
                val index = result.data?.getIntExtra("position", -1) ?: -1
                // The activity returns the whole edited field object, which replaces the old one,
                // so the adapter's shared list shows it without being rebuilt.
                val selectedField = result.data?.getSerializableExtra("question") as AEFieldResponse.Fields?


                currentQuestion?.fields?.let {
                    if (selectedField != null) {
                        it[index] = selectedField
                    }
                }
                aeSubQuestionsListAdapter?.notifyItemChanged(index)
                syncCurrentQuestion()

            } catch (e: Exception) {
            }
        }
    }
}
