/*
 * Control starts in onCreate with fetchData, which loads the question fields and then, through
 * loadSavedReport, today's saved report before showAnswers builds the list. A tap on a row or on
 * the report text calls onSubQuestionClicked, which starts SolmeLiaActivity with the current
 * questions. Its OK result replaces questions, redraws the list and runs submit. Two pieces of
 * state are shared by these steps. questions is the list that is shown, sent and saved.
 * savedReportId picks between creating and updating, and also picks the button and dialog texts.
 */
package elravo.care.features.settings.view.detailed.solmeLia

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import org.joda.time.DateTime
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.detailed.solmeLia.adapter.AESubQuestionsListAdapter
import elravo.care.features.settings.view.detailed.solmeLia.data.AEFieldResponse
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.LottieType
import elravo.care.utils.logException
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showDialogSuccessorFailure

/**
 * The side-effect report of the day: loads the questions from the server and today's saved report,
 * lists the answers, opens [SolmeLiaActivity] to answer (from the start, or at a tapped question)
 * and saves what comes back, as a new report or as an update of today's one.
 */
@AndroidEntryPoint
class SolmeLiaSummaryActivity : Hilt_SolmeLiaSummaryActivity<SettingsViewModel>(),
    AESubQuestionsListAdapter.AESubQuestionItemClickListener {

    override fun getLayoutId() = R.layout.activity_solme_lia_summary

    private val viewModelObj: SettingsViewModel by viewModels()
    private val disposable = AndroidDisposable()
    /**
     * Replaced as a whole, never merged: first by the server's blank fields, then by today's saved
     * answers, then by each result from SolmeLiaActivity.
     */
    private var questions: ArrayList<AEFieldResponse.Data> = arrayListOf()

    /** Server id of today's saved report; 0 while there is none. */
    private var savedReportId: Long = 0

    /**
     * Registered as a field, so the launcher exists before the activity starts. A cancelled
     * result, or one without the "data" list, leaves questions and the server untouched.
     */
    private val reportLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            @Suppress("UNCHECKED_CAST")
            val answered = result.data?.getSerializableExtra("data") as ArrayList<AEFieldResponse.Data>?
            if (result.resultCode == RESULT_OK && answered != null) {
                // Showing the returned answers before submit lets the list reflect them while the
                // save request runs.
                questions = answered
                showAnswers()
                submit()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(SolmeLiaSummaryClickListener(this, 0))
        findViewById<TextView>(R.id.tvRetry).setOnClickListener(SolmeLiaSummaryClickListener(this, 1))
        // The report text starts the questions from the first one, index 0.
        findViewById<TextView>(R.id.tvReport).setOnClickListener { onSubQuestionClicked(0) }
        findViewById<RecyclerView>(R.id.rvAnswers).layoutManager = LinearLayoutManager(this)
        fetchData()
    }

    /** Loads the questions, then today's saved report; a failure shows the retry text. */
    fun fetchData() {
        // The retry text is hidden and the spinner shown on every load: at start, on retry and
        // after a save.
        findViewById<TextView>(R.id.tvRetry).setGone()
        findViewById<ProgressBar>(R.id.progress).setVisible()
        disposable.add(viewModelObj.fetchAeFields().subscribe({ response ->
            val fields = response.body()?.data?.fields
            // Both an HTTP success and a non-null fields list are needed. Anything else shows the
            // retry text.
            if (response.isSuccessful && fields != null) {
                questions = fields
                loadSavedReport()
            } else {
                showError()
            }
        }, {
            logException(it)
            showError()
        }))
    }

    /** Today's saved report, if any, replaces the blank questions with its answers. */
    private fun loadSavedReport() {
        // Today's date is formatted as yyyy-MM-dd in the device's default time zone. Only the last
        // report in the response is used. An empty response leaves savedReportId as it was and
        // keeps the blank questions.
        disposable.add(viewModelObj.fetchSolmeLia(DateTime.now().toString("yyyy-MM-dd")).subscribe({ response ->
            response.body()?.data?.lastOrNull()?.let { saved ->
                savedReportId = saved.id
                // A saved report with no answers keeps the blank questions but still records its
                // id, so the next save is an update.
                if (saved.data.isNotEmpty()) questions = saved.data
            }
            showAnswers()
        }, {
            logException(it)
            showError()
        }))
    }

    private fun showAnswers() {
        findViewById<ProgressBar>(R.id.progress).setGone()
        findViewById<TextView>(R.id.tvReport).setVisible()
        findViewById<TextView>(R.id.tvReport).text =
            getString(if (savedReportId > 0) R.string.ae_report_edit else R.string.utilities_report_adverse_event)
        // A new adapter is built on each call. A missing language code is passed as an empty
        // string.
        val adapter = AESubQuestionsListAdapter(questions, pref.getLanguageCode() ?: "")
        adapter.setAeSubQuestionItemClickListener(this)
        findViewById<RecyclerView>(R.id.rvAnswers).adapter = adapter
    }

    private fun showError() {
        findViewById<ProgressBar>(R.id.progress).setGone()
        findViewById<TextView>(R.id.tvRetry).setVisible()
    }

    /** Opens the questions at the tapped one. */
    override fun onSubQuestionClicked(index: Int) {
        // Taps before the questions have loaded do nothing.
        if (questions.isEmpty()) return
        reportLauncher.launch(
            Intent(this, SolmeLiaActivity::class.java)
                .putExtra("data", questions)
                .putExtra("startIndex", index)
        )
    }

    /** Saves the answers: a new report, or an update of the one saved today. */
    private fun submit() {
        // The view model gets the answers before either request is built.
        viewModelObj.setAeQuestionsData(questions)
        // With a saved id, that report is updated; with 0, a new one is submitted.
        val request = if (savedReportId > 0) viewModelObj.updateSolmeLia(savedReportId) else viewModelObj.submitAeQuestions()
        disposable.add(request.subscribe({ response: Response<Any> ->
            if (response.isSuccessful) {
                val message = if (savedReportId > 0) R.string.ae_report_updated else R.string.ae_report_saved
                // Closing the dialog runs fetchData again, so loadSavedReport can pick up the id
                // of a report created just now for the next save.
                showDialogSuccessorFailure(this, getString(message), LottieType.SUCCESS) { fetchData() }
            } else {
                showError()
            }
        }, {
            logException(it)
            showError()
        }))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the subscriptions added above when the activity is destroyed.
        disposable.clear()
    }
}
