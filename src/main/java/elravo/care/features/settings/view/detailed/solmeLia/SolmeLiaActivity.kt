/*
 * Hosts a navigation graph that opens on fragmentSolmeLia. onCreate loads the question list from
 * the intent into SettingsViewModel, where it is shared state for the hosted screens, and keeps
 * the start index that getStartIndex exposes. On back press it hands the view model's current list
 * back to the caller.
 */
package elravo.care.features.settings.view.detailed.solmeLia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import elravo.care.R
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.detailed.solmeLia.data.AEFieldResponse

@AndroidEntryPoint
class SolmeLiaActivity : Hilt_SolmeLiaActivity<SettingsViewModel>() {

    override fun getLayoutId() = R.layout.activity_report_adverse_events_base

    private val viewModelObj: SettingsViewModel by viewModels()

    private var startIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        viewModelObj.setAeQuestionsData(intent.getSerializableExtra("data") as ArrayList<AEFieldResponse.Data>?)
        startIndex = intent.getIntExtra("startIndex", 0)
        val navHostFragment = Navigation.findNavController(this, R.id.navHostFragment)
        val navGraph =
            navHostFragment.navInflater.inflate(R.navigation.navigate_adv_events_report_graph)
        // The start destination is set before setGraph, so the graph opens on fragmentSolmeLia
        // whatever start the navigation resource declares.
        navGraph.setStartDestination(R.id.fragmentSolmeLia)
        navHostFragment.setGraph(navGraph, null)
    }

    /**
     * Back always reports RESULT_OK with whatever list the view model holds at that moment, so the
     * caller receives any changes stored there.
     */
    override fun onBackPressed() {
        val resultIntent: Intent = Intent().putExtra("data", viewModelObj.getAeQuestionsData())
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    fun getStartIndex(): Int {
        return startIndex
    }

    enum class AEQuestionType(val value: String) {
        SINGLE_SELECT("SINGLE_SELECT"),
        TEXT("TEXT"),
        DATE("DATE"),
        SINGLE_SELECT_WITH_PICKER("SINGLE_SELECT_WITH_PICKER"),
        PARENT_FIELD("PARENT_FIELD"),
    }
}
