// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_health_details_profile (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_health_details_profile

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import elravo.care.R

/**
 * In this stub each getter runs findViewById anew on every read, with no view cache, and !! makes
 * an id that is not in the current content view throw NullPointerException right at the property.
 * The plugin's generated code keeps found views in a per-activity cache and returns null for a
 * missing id, so with the plugin a failure would surface only where that null is later used.
 */
val Activity.dividerBelowGestationalAge: View
    get() = findViewById<View>(R.id.dividerBelowGestationalAge)!!

val Activity.dividerGestationalAge: View
    get() = findViewById<View>(R.id.dividerGestationalAge)!!

val Activity.dividerLMP: View
    get() = findViewById<View>(R.id.dividerLMP)!!

val Activity.etDiabeticSince: EditText
    get() = findViewById<EditText>(R.id.etDiabeticSince)!!

val Activity.etHypertensionSince: EditText
    get() = findViewById<EditText>(R.id.etHypertensionSince)!!

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.nsw: NestedScrollView
    get() = findViewById<NestedScrollView>(R.id.nsw)!!

val Activity.progressLoading: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressLoading)!!

val Activity.switchActivityRecognition: SwitchCompat
    get() = findViewById<SwitchCompat>(R.id.switchActivityRecognition)!!

val Activity.switchEyeBldSgrMonitor: SwitchCompat
    get() = findViewById<SwitchCompat>(R.id.switchEyeBldSgrMonitor)!!

val Activity.switchEyeProblem: SwitchCompat
    get() = findViewById<SwitchCompat>(R.id.switchEyeProblem)!!

val Activity.switchGoogleFit: SwitchCompat
    get() = findViewById<SwitchCompat>(R.id.switchGoogleFit)!!

val Activity.switchGymAccess: SwitchCompat
    get() = findViewById<SwitchCompat>(R.id.switchGymAccess)!!

val Activity.switchLocationAccess: SwitchCompat
    get() = findViewById<SwitchCompat>(R.id.switchLocationAccess)!!

val Activity.switchWorkingProfessional: SwitchCompat
    get() = findViewById<SwitchCompat>(R.id.switchWorkingProfessional)!!

val Activity.tvBldSgrMonitor: TextView
    get() = findViewById<TextView>(R.id.tvBldSgrMonitor)!!

val Activity.tvEddDate: TextView
    get() = findViewById<TextView>(R.id.tvEddDate)!!

val Activity.tvEddTitle: TextView
    get() = findViewById<TextView>(R.id.tvEddTitle)!!

val Activity.tvEyeProblem: TextView
    get() = findViewById<TextView>(R.id.tvEyeProblem)!!

val Activity.tvGestationalAgeDate: TextView
    get() = findViewById<TextView>(R.id.tvGestationalAgeDate)!!

val Activity.tvGestationalAgeTitle: TextView
    get() = findViewById<TextView>(R.id.tvGestationalAgeTitle)!!

val Activity.tvGymAccess: TextView
    get() = findViewById<TextView>(R.id.tvGymAccess)!!

val Activity.tvHighBPSince: TextView
    get() = findViewById<TextView>(R.id.tvHighBPSince)!!

val Activity.tvLMPDate: TextView
    get() = findViewById<TextView>(R.id.tvLMPDate)!!

val Activity.tvLMPTitle: TextView
    get() = findViewById<TextView>(R.id.tvLMPTitle)!!

val Activity.tvLocationAccess: TextView
    get() = findViewById<TextView>(R.id.tvLocationAccess)!!

val Activity.tvSave: TextView
    get() = findViewById<TextView>(R.id.tvSave)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val Activity.tvWorkingProfessional: TextView
    get() = findViewById<TextView>(R.id.tvWorkingProfessional)!!

val Activity.txtvDiabeticTitle: TextView
    get() = findViewById<TextView>(R.id.txtvDiabeticTitle)!!

val Activity.txtvHeightName: TextView
    get() = findViewById<TextView>(R.id.txtvHeightName)!!

val Activity.txtvWeightName: TextView
    get() = findViewById<TextView>(R.id.txtvWeightName)!!

val Activity.vwBldSgr: View
    get() = findViewById<View>(R.id.vwBldSgr)!!

val Activity.vwDiabeticSinceDivider: View
    get() = findViewById<View>(R.id.vwDiabeticSinceDivider)!!

val Activity.vwEyeProblem: View
    get() = findViewById<View>(R.id.vwEyeProblem)!!

val Activity.vwGymAccess: View
    get() = findViewById<View>(R.id.vwGymAccess)!!

val Activity.vwHypertentensionSince: View
    get() = findViewById<View>(R.id.vwHypertentensionSince)!!

val Activity.vwLocationAccess: View
    get() = findViewById<View>(R.id.vwLocationAccess)!!
