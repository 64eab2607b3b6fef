/*
 * Shows one care-team doctor's details from the view model's doctorDetails live data, filling the
 * name, email, code, hospital, speciality and degree views and logging a view event. onCreate sets
 * the title and wires the back and edit buttons. onResume subscribes to the data; each non-null
 * value fills the screen and stores the doctor's id in doctorCode. onClick later passes that id to
 * AddDoctorActivity. Sections with no data are hidden rather than shown blank.
 */
package elravo.care.features.settings.view.detailed.careTeam.doctor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.settings.network.response.DoctorInfoResponse
import elravo.care.features.settings.view.detailed.careTeam.CareTeamViewModel
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.setGone

@AndroidEntryPoint
class DoctorActivity : Hilt_DoctorActivity<CareTeamViewModel>(), View.OnClickListener {
    /**
     * Holds the id of the doctor last shown, not its code field; it stays empty until the observer
     * has delivered a non-null value, so pressing edit earlier passes an empty string.
     */
    private var doctorCode = ""
    private val viewModelObj: CareTeamViewModel by viewModels()
    override fun onClick(view: View?) {
        // Comparing with the ids of the views found in the layout gives the same result as
        // comparing with R.id.ivBack and R.id.fabEdit directly.
        if (view!!.id == findViewById<View>(R.id.ivBack).id) {
            finish()
        } else if (view.id == findViewById<View>(R.id.fabEdit).id) {
            startActivity(AddDoctorActivity.createIntent(this, doctorCode))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set page title
        findViewById<TextView>(R.id.tvTitle)
            .text = getString(R.string.doctor)

        findViewById<ImageView>(R.id.ivBack)
            .setOnClickListener(this)
        findViewById<FloatingActionButton>(R.id.fabEdit)
            .setOnClickListener(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_settings_detailed_doctor

    override fun getViewModel(): CareTeamViewModel =
        viewModelObj

    override fun onResume() {
        super.onResume()
        // Registration happens on every resume, and the callback rebuilds the whole screen from
        // each value it receives; a null value leaves the views unchanged.
        observeLiveData(viewModelObj.doctorDetails) {
            if (it != null) {
                doctorCode = it.id
                findViewById<TextView>(R.id.tvName).text = it.name
                findViewById<TextView>(R.id.tvEmail).text = it.email
                findViewById<TextView>(R.id.tvCode).text = it.code


                // hospital
                if (it.hospitalName?.isNotEmpty() == true) {
                    val hospitalTitle = it.type
                    // Name and address are shown on two lines; a null address is rendered by
                    // string concatenation as the text "null".
                    findViewById<TextView>(R.id.tvDoctorHospital).text =
                        it.hospitalName + "\n" + it.hospitalAddress

                    val prefLanguage = pref.getLanguageId()
                    // A missing language id falls back to 0, so the lookup below then matches a
                    // translation whose id is 0.
                    val defaultChoice = prefLanguage?.toInt() ?: 0

                    // Parses typeLocalisations as a JSON list of translations and takes the title
                    // of the first entry whose id equals the language id. For example, with
                    // language "2" and entries with ids 1 and 2, the title of entry 2 is used; an
                    // empty string results when nothing matches.
                    val hospitalTitleLocalised =
                        Gson().fromJson<ArrayList<DoctorInfoResponse.LanguageTranslation>>(
                            it.typeLocalisations,
                            object :
                                TypeToken<ArrayList<DoctorInfoResponse.LanguageTranslation>>() {}.type
                        )!!.firstOrNull { it1 -> it1.id == defaultChoice }?.title ?: ""

                    // When no translation is found, the untranslated type is shown as the hospital
                    // heading.
                    if (hospitalTitleLocalised.isNotEmpty()) {
                        findViewById<TextView>(R.id.tvDoctorHospitalTitle).text =
                            hospitalTitleLocalised
                    } else {
                        findViewById<TextView>(R.id.tvDoctorHospitalTitle).text = hospitalTitle
                    }
                } else {
                    findViewById<TextView>(R.id.tvDoctorHospitalTitle).setGone()
                    findViewById<TextView>(R.id.tvDoctorHospital).setGone()
                    findViewById<View>(R.id.vwDoctorHospital).setGone()
                }

                // speciality
                if (TextUtils.isEmpty(it.speciality)) {
                    findViewById<View>(R.id.vwDoctorSpec).setGone()
                    findViewById<TextView>(R.id.txtvDoctorSpec).setGone()
                    findViewById<TextView>(R.id.tvSpeciality).setGone()
                } else {
                    findViewById<TextView>(R.id.tvSpeciality).text = it.speciality
                }


                // degree
                if (TextUtils.isEmpty(it.degree)) {
                    findViewById<View>(R.id.vwDoctorQual).setGone()
                    findViewById<TextView>(R.id.txtvDoctorQual).setGone()
                    findViewById<TextView>(R.id.tvQualification).setGone()
                } else {
                    findViewById<TextView>(R.id.tvQualification).text = it.degree
                }

                // Logging is wrapped so that a failure there is only recorded and never interrupts
                // showing the details.
                try {
                    val propertiesMap = HashMap<String, String?>()
                    propertiesMap["id"] = it.id
                    propertiesMap["email"] = it.email
                    propertiesMap["code"] = it.code
                    getViewModel().logDoctorViewed("Doctor Viewed", propertiesMap)
                } catch (e: Exception) {
                    logException(e)
                }
            }
        }
    }

    companion object {
        /**
         * No extras are attached; the screen gets its data from the view model, not from the
         * intent.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, DoctorActivity::class.java)
        }
    }
}
