/*
 * Shows one question's options as a vertical list and sends the question back with the chosen
 * option. onCreate reads the position, parent title and question from the intent. It builds the
 * options adapter only when the question has sub-fields, and applies the matching translation to
 * the subtitle. The adapter reports each pick through onOptionSelected, which writes it into the
 * held question. Save then returns that whole question with its position, while back closes
 * without a result.
 */
package elravo.care.features.settings.view.detailed.solmeLia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_report_adverse_events_question_multiple_option.*
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.detailed.solmeLia.adapter.AEFieldsQuestionOptionsAdapter
import elravo.care.features.settings.view.detailed.solmeLia.data.AEFieldResponse

@AndroidEntryPoint
class AEMultipleOptionQuestionActivity : Hilt_AEMultipleOptionQuestionActivity<SettingsViewModel>(),
    AEFieldsQuestionOptionsAdapter.AEOptionChangeListener {

    companion object {}

    override fun getLayoutId() = R.layout.activity_report_adverse_events_question_multiple_option

    private val viewModelObj: SettingsViewModel by viewModels()

    private var question: AEFieldResponse.Fields? = null
    private var position: Int = 0
    private var aeFieldsAdapter: AEFieldsQuestionOptionsAdapter? = null
    private var parentQuestionTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = intent.getIntExtra("position", -1)
        // The parent question's title heads the screen, and this question's own title sits below
        // it as the subtitle.
        parentQuestionTitle = intent.getStringExtra("parentQuestionTitle") ?: ""
        question = intent.getSerializableExtra("question") as AEFieldResponse.Fields?
        tvTitle.text = parentQuestionTitle
        tvSubTitle.text = question?.title
        // Without sub-fields no adapter is set, so the list shows nothing and save returns the
        // question without a new selection.
        if (question?.fields != null) {
            val options = question?.fields
            val locale = pref.getLanguage()!!
            aeFieldsAdapter = AEFieldsQuestionOptionsAdapter(
                options,
                locale,
                this
            )
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            rvAEFields?.layoutManager = layoutManager
            rvAEFields?.setHasFixedSize(true)
            rvAEFields?.adapter = aeFieldsAdapter
        }
        // pref.getLanguage() must be non-null. Only the subtitle is translated here, and with
        // several matching ids the last one wins.
        val language = pref.getLanguage()!!
        question?.languageTranslation?.forEach { translation ->
            if (translation.id == language) {
                tvSubTitle.text = translation.text
            }
        }
        // Back button click listener
        ivBack.setOnClickListener(AEMultipleOptionClickListener(this, 0))
        // Save button click listener
        tvSave.setOnClickListener(AEMultipleOptionClickListener(this, 1))
    }

    /**
     * Each call overwrites both fields, so only the latest pick is kept, and that is the one
     * returnResult sends back.
     */
    override fun onOptionSelected(optionId: String, optionText: String) {
        question?.selectedOptionText = optionText
        question?.selectedOption = optionId
    }

    fun returnResult() {
        val resultIntent: Intent = Intent().putExtra("position", position)
        resultIntent.putExtra("question", question)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
