/*
 * Shows one free-text question passed in the launching intent and sends the edited answer back.
 * onCreate reads the question and its list position, then fills the title, subtitle, hint and any
 * existing answer. It then swaps in the translation that matches the stored language. The back
 * button closes the screen without a result, while the save button calls returnResult, which sends
 * the position and the typed text back with RESULT_OK.
 */
package elravo.care.features.settings.view.detailed.solmeLia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_report_adverse_events_question_editable.*
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.detailed.solmeLia.data.AEFieldResponse
import elravo.care.utils.AndroidDisposable

@AndroidEntryPoint
class AEEditableQuestionActivity : Hilt_AEEditableQuestionActivity<SettingsViewModel>() {

    companion object {}

    override fun getLayoutId() = R.layout.activity_report_adverse_events_question_editable

    private val viewModelObj: SettingsViewModel by viewModels()

    private var disposable = AndroidDisposable()

    private var question: AEFieldResponse.Fields? = null
    private var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to -1 when the extra is absent; the value is only echoed back in the result so
        // the caller can tell which question was edited.
        position = intent.getIntExtra("position", -1)
        question = intent.getSerializableExtra("question") as AEFieldResponse.Fields?
        tvTitle.text = question?.title
        tvSubTitle.text = question?.subtitle
        etAdditionalInfo.hint = question?.hint
        etAdditionalInfo.setText(question?.selectedOptionText ?: "")

        // pref.getLanguage() must return non-null here. Every translation whose id equals it
        // overwrites the defaults, so with several matches the last one wins.
        val language = pref.getLanguage()!!
        question?.languageTranslation?.forEach { translation ->
            if (translation.id == language) {
                tvTitle.text = translation.text
                tvSubTitle.text = translation.subtitle
                etAdditionalInfo.hint = translation.hint
            }
        }

        // Back button click listener
        ivBack.setOnClickListener(AEEditableQuestionClickListener(this, 0))
        // Save button click listener
        tvSave.setOnClickListener(AEEditableQuestionClickListener(this, 1))
    }

    fun returnResult() {
        val resultIntent: Intent = Intent().putExtra("position", position)
        resultIntent.putExtra("value", etAdditionalInfo.text.toString())
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
