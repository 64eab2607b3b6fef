// Stand-in for what the kotlin-android-extensions plugin generated for layout onboarding_summary_fragment (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.onboarding_summary_fragment

import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

val Fragment.cvPregnancyDetails: CardView
    get() = requireView().findViewById<CardView>(R.id.cvPregnancyDetails)!!

val Fragment.llHConditions: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.llHConditions)!!

val Fragment.rvProgramLogClient: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rvProgramLogClient)!!

val Fragment.tvClinicName: TextView
    get() = requireView().findViewById<TextView>(R.id.tvClinicName)!!

val Fragment.tvDailyGoals: TextView
    get() = requireView().findViewById<TextView>(R.id.tvDailyGoals)!!

val Fragment.tvDueDate: TextView
    get() = requireView().findViewById<TextView>(R.id.tvDueDate)!!

val Fragment.tvHConditions: TextView
    get() = requireView().findViewById<TextView>(R.id.tvHConditions)!!

val Fragment.tvLogNameClient: TextView
    get() = requireView().findViewById<TextView>(R.id.tvLogNameClient)!!

val Fragment.tvPregnancyDetails: TextView
    get() = requireView().findViewById<TextView>(R.id.tvPregnancyDetails)!!

val Fragment.tvStart: TextView
    get() = requireView().findViewById<TextView>(R.id.tvStart)!!

val Fragment.tvWeeksPregnantTitle: TextView
    get() = requireView().findViewById<TextView>(R.id.tvWeeksPregnantTitle)!!
