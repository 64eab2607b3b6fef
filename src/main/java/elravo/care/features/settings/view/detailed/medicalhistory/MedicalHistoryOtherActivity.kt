/*
 * Edit screen for the allergies and general symptoms parts of the medical history. onCreate
 * observes the view model's history LiveData to fill both fields, and the Save button copies the
 * text back into the held entity and sends it with saveMedicalHistory. A successful response
 * stores the entity on the device and closes the screen; an error response or a thrown error shows
 * a toast instead. onDestroy logs the close and clears the save subscription.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.os.Bundle
import android.widget.Toast
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.realm.entity.MedicalHistoryEntity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.reportError

@AndroidEntryPoint
class MedicalHistoryOtherActivity : Hilt_MedicalHistoryOtherActivity<SettingsViewModel>() {

    /**
     * Scoped to this activity with viewModels, so it is a separate instance from the one the
     * medical history fragment uses.
     */
    val viewModelObj: SettingsViewModel by viewModels()

    /**
     * Starts empty and is replaced by populateFields; a save before any data arrives sends a fresh
     * entity holding only the typed text.
     */
    private var medicalHistoryEntity = MedicalHistoryEntity()

    private var disposable = AndroidDisposable()

    /**
     * The try/catch reports any exception from the logging call, so the disposable is still
     * cleared and super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            viewModelObj.updateUserSettings("Other History Closed", null)
        } catch (exception: Exception) {
            exception.reportError()
        }
        disposable.clear()
        super.onDestroy()
    }

    /**
     * Only allergies and general symptoms are overwritten; the other fields keep the values last
     * loaded into the entity. Both outcomes go to the overloaded onFinishActivity.
     */
    fun saveDataOnServer() {
        medicalHistoryEntity.allergies = findViewById<EditText>(R.id.etAllergies).text.toString()
        medicalHistoryEntity.general_symptoms =
            findViewById<EditText>(R.id.etGeneralSymptoms).text.toString()
        val disposableSave = viewModelObj.saveMedicalHistory(medicalHistoryEntity).subscribe(
            { onFinishActivity(it) },
            { onFinishActivity(it) }
        )
        disposable.add(disposableSave)
    }

    /**
     * Keeps a reference to the delivered entity so that saving preserves its other sections; a
     * null value leaves the fields unchanged.
     */
    internal fun populateFields(entity: MedicalHistoryEntity?) {
        entity?.let {
            medicalHistoryEntity = entity
            findViewById<EditText>(R.id.etAllergies).setText(it.allergies)
            findViewById<EditText>(R.id.etGeneralSymptoms).setText(it.general_symptoms)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.other)
        viewModelObj.getMedicalHistoryLiveData().observe(this, Observer(::populateFields))
        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            saveDataOnServer()
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        viewModelObj.updateUserSettings("Other History Viewed", null)
    }

    /**
     * Shows the raw error body text when the server returns one, else the generic message.
     */
    private fun onFinishActivity(response: Response<*>) {
        if (response.isSuccessful) {
            viewModelObj.saveMedicalHistoryOnDevice(medicalHistoryEntity)
            finish()
        } else {
            val errorBody = response.errorBody()?.string() ?: getString(R.string.unknown_error_occurred)
            Toast.makeText(this, errorBody, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The throwable is not shown; the user sees only the generic message and the screen stays
     * open.
     */
    private fun onFinishActivity(error: Throwable) {
        Toast.makeText(this, getString(R.string.unknown_error_occurred), Toast.LENGTH_LONG).show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_other_medical_history
    }

    companion object
}
