/*
 * Lists lab-report categories from Realm condition entities: the constructor copies the given
 * RealmList into the adapter's own ArrayList, and that list alone drives item count and binding.
 * Each row shows a title picked in three tiers: a translation whose languageId matches this
 * adapter's, else a string resource for a known LabReportType title, else the raw stored title.
 * Its icon is picked separately, by matching substrings in the lowercased stored title. Call
 * setItemClickListener before any rows are created, because each ViewHolder keeps the listener it
 * was given at creation.
 */
package elravo.care.features.logging.logs.labreport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.realm.RealmList
import elravo.care.R
import elravo.care.features.diary.network.DiaryConsolidatedResponse
import elravo.care.features.home.realm.entity.DiaryConditionChildEntity
import elravo.care.features.logging.data.LabReportType
import elravo.care.utils.RVAdapterItemClickListener

/**
 * languageId is compared by plain string equality with each translation's languageId, so its
 * format must match the one stored in the JSON.
 */
class LogReportCategoryRVAdapter(list: RealmList<DiaryConditionChildEntity>, val languageId: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only in onCreateViewHolder. Holders created before setItemClickListener keep a null
     * listener, and their clicks do nothing.
     */
    private var rvAdapterItemClickListener: RVAdapterItemClickListener? = null
    /**
     * Declared nullable but assigned in the init block at the end of the class. Kotlin runs
     * property initializers and init blocks in textual order, so this null is replaced before any
     * adapter callback can run, and the later !! uses depend on that.
     */
    private var mutableBloodSugarCategories: MutableList<DiaryConditionChildEntity>? = null

    /**
     * Replacing the listener later does not reach holders that already exist. Only new holders get
     * it.
     */
    fun setItemClickListener(rvAdapterItemClickListener: RVAdapterItemClickListener) {
        this.rvAdapterItemClickListener = rvAdapterItemClickListener
    }

    /**
     * Declared inner so that bind can read the adapter's languageId.
     */
    inner class ViewHolder(itemView: View, listener: RVAdapterItemClickListener?) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        /**
         * The icon lives in the view with id ivMeal in the shared rv_row_log_main layout.
         */
        private val ivItemIcon: ImageView = itemView.findViewById(R.id.ivMeal)

        init {
            // adapterPosition is read at click time, not bind time, so it reflects the current
            // position. RecyclerView returns NO_POSITION (-1) for a holder that is no longer
            // bound, and the listener then receives -1.
            itemView.setOnClickListener { listener?.onItemChildClick(adapterPosition, itemView) }
        }

        /**
         * Sets every view in the row on every call, because holders are recycled and any view left
         * unset would still show the previous row's data.
         */
        fun bind(diaryConditionChildEntity: DiaryConditionChildEntity) {
            // An anonymous TypeToken subclass keeps the generic element type, which erasure would
            // otherwise drop, so Gson builds LanguageTranslation objects rather than generic maps.
            val typeLanguageTranslation =
                object : TypeToken<ArrayList<DiaryConsolidatedResponse.Data.LogData.LanguageTranslation>>() {}.type
            // The translations are stored on the entity as a JSON string, and they are parsed
            // again each time a row is bound. A null string skips parsing and leaves the list
            // null.
            val languageTransList = if (diaryConditionChildEntity.languageTranslation != null) {
                Gson().fromJson<ArrayList<DiaryConsolidatedResponse.Data.LogData.LanguageTranslation>>(diaryConditionChildEntity.languageTranslation, typeLanguageTranslation)
            } else {
                null
            }
            // Starts empty. The loop has no break, so the last matching entry wins: with entries
            // for languageId "2" holding "A" and then "B", the title becomes "B".
            var langTitle: String? = ""
            languageTransList?.let {
                for (languageTranslation in it) {
                    if (languageTranslation.languageId == languageId) {
                        langTitle = languageTranslation.value
                    }
                }
            }

            // Trimmed and lowercased: for example, " Haemoglobin " becomes "haemoglobin". A
            // LabReportType title matches below only if it equals this normalized form exactly. A
            // null title stays null.
            val formattedTitle = diaryConditionChildEntity.title?.trim()?.toLowerCase()
            // The click listener receives itemView, so it can read this normalized title back from
            // the tag to know which category was tapped.
            itemView.tag = formattedTitle

            // Fallback is used when no translation matched, when the JSON was absent, and also
            // when the matching translation's value is null or empty.
            if (langTitle.isNullOrEmpty()) {
                // Branches are tested top to bottom and the first equal title wins. A title
                // matching none of them is shown as stored, untrimmed and in its original case.
                tvTitle.text = when {
                    formattedTitle == LabReportType.URINE_PROTEIN.title -> tvTitle.context.getString(R.string.urineProtein)
                    formattedTitle == LabReportType.URINE_GLUCOSE.title -> tvTitle.context.getString(R.string.urineGlucose)
                    formattedTitle == LabReportType.FREE_BETA_HCG.title -> tvTitle.context.getString(R.string.free_beta)
                    formattedTitle == LabReportType.PAPPA.title -> tvTitle.context.getString(R.string.pappa)
                    formattedTitle == LabReportType.ALPHAFETOPROTEIN_AFP.title -> tvTitle.context.getString(R.string.alphafeto)
                    formattedTitle == LabReportType.ESTRIOL_FREE.title -> tvTitle.context.getString(R.string.estriol)
                    formattedTitle == LabReportType.INHIBIN_A.title -> tvTitle.context.getString(R.string.inhibiin)
                    formattedTitle == LabReportType.HAEMOGLOBIN.title -> tvTitle.context.getString(R.string.haemoGlobin)
                    formattedTitle == LabReportType.URINEALBUMIN.title -> tvTitle.context.getString(R.string.urineAlbumin)
                    formattedTitle == LabReportType.THYROIDFUNCTION.title -> tvTitle.context.getString(R.string.thyroidFunction)
                    formattedTitle == LabReportType.BLOODUREA.title -> tvTitle.context.getString(R.string.bloodurea)
                    formattedTitle == LabReportType.CHOLESTROL.title -> tvTitle.context.getString(R.string.cholestrol)
                    formattedTitle == LabReportType.SERUMCREATININE.title -> tvTitle.context.getString(R.string.serumCreatinine)
                    formattedTitle == LabReportType.URINECREATININE.title -> tvTitle.context.getString(R.string.urineCreatinine)
                    formattedTitle == LabReportType.SERUMURICACID.title -> tvTitle.context.getString(R.string.serumuric)
                    formattedTitle == LabReportType.URINEURICACID.title -> tvTitle.context.getString(R.string.urineUricAcid)
                    formattedTitle == LabReportType.COMPLETEBLOODCOUNT.title -> tvTitle.context.getString(R.string.completeBloodCount)
                    formattedTitle == LabReportType.SERUMELECTROLYTE.title -> tvTitle.context.getString(R.string.serumElectrolytes)
                    formattedTitle == LabReportType.PULSEOXIMETRY.title -> tvTitle.context.getString(R.string.pulseOximetry)
                    formattedTitle == LabReportType.EXHALEDNITRICOXIDE.title -> tvTitle.context.getString(R.string.nitricOxide)
                    // Both nitric-oxide report types show the same string resource.
                    formattedTitle == LabReportType.EXHALEDNITRICOXIDEFENO.title -> tvTitle.context.getString(R.string.nitricOxide)
                    formattedTitle == LabReportType.SPIROMETRY.title -> tvTitle.context.getString(R.string.spirometry)
                    formattedTitle == LabReportType.EOSINOPHILCOUNT.title -> tvTitle.context.getString(R.string.eosinophil)
                    formattedTitle == LabReportType.COAGULATIONFACTOR.title -> tvTitle.context.getString(R.string.coagulationFactor)
                    formattedTitle == LabReportType.LIVER_ENZYMES.title -> tvTitle.context.getString(R.string.livenz)
                    formattedTitle == LabReportType.BILIRUBIN.title -> tvTitle.context.getString(R.string.bili)
                    formattedTitle == LabReportType.SIX_MWT.title -> tvTitle.context.getString(R.string.sixmwt)
                    formattedTitle == LabReportType.CARDIAC_TROPONIN.title -> tvTitle.context.getString(R.string.troponin)
                    formattedTitle == LabReportType.IRON_STATUS.title -> tvTitle.context.getString(R.string.ferritin)
                    formattedTitle == LabReportType.INTERNATIONAL_NORMALISED_RATIO.title -> tvTitle.context.getString(R.string.inr)
                    formattedTitle == LabReportType.FSH.title -> tvTitle.context.getString(R.string.fsh)
                    formattedTitle == LabReportType.AMH.title -> tvTitle.context.getString(R.string.amh)
                    formattedTitle == LabReportType.ESTRADIOL.title -> tvTitle.context.getString(R.string.estradiol)
                    formattedTitle == LabReportType.INHIBIN_B.title -> tvTitle.context.getString(R.string.inhibib)
                    formattedTitle == LabReportType.ANTRAL_FOLLICULAR_COUNT.title -> tvTitle.context.getString(R.string.afc)
                    formattedTitle == LabReportType.BNP.title -> tvTitle.context.getString(R.string.bnp)
                    formattedTitle == LabReportType.ELECTROLYTES.title -> tvTitle.context.getString(R.string.electrolytes)
                    formattedTitle == LabReportType.BLOOD_UREA_NITROGEN.title -> tvTitle.context.getString(R.string.bun)
                    formattedTitle == LabReportType.CRP.title -> tvTitle.context.getString(R.string.crp)
                    formattedTitle == LabReportType.ALBUMIN.title -> tvTitle.context.getString(R.string.alb)
                    formattedTitle == LabReportType.EGFR.title -> tvTitle.context.getString(R.string.egfr)
                    formattedTitle == LabReportType.RF.title -> tvTitle.context.getString(R.string.rf)
                    formattedTitle == LabReportType.AntiCCP.title -> tvTitle.context.getString(R.string.anticcp)
                    formattedTitle == LabReportType.ANA.title -> tvTitle.context.getString(R.string.ana)
                    else -> diaryConditionChildEntity.title
                }
            } else {
                // A non-empty translation takes precedence over both the resource lookup and the
                // raw title.
                tvTitle.text = langTitle
            }

            when {
                // The icon depends on the stored title, not on the displayed text, so translated
                // rows get the same icon as untranslated ones. The title is lowercased here but
                // not trimmed. A null title takes this first branch, so the later !! branches are
                // reached only with a non-null title. Clearing the drawable here and in else keeps
                // a recycled view from showing the previous row's icon.
                diaryConditionChildEntity.title == null -> ivItemIcon.setImageDrawable(null)
                // These are substring tests, so any title containing "complete blood count",
                // including longer names, gets this icon. Earlier branches shadow later ones.
                diaryConditionChildEntity.title!!.toLowerCase().contains("complete blood count") -> ivItemIcon.setImageResource(R.drawable.ic_blood_drop)
                diaryConditionChildEntity.title!!.toLowerCase().contains("hba1c") -> ivItemIcon.setImageResource(R.drawable.ic_report_hba)
                diaryConditionChildEntity.title!!.toLowerCase().contains("blood urea") -> ivItemIcon.setImageResource(R.drawable.ic_b_urea)
                diaryConditionChildEntity.title!!.toLowerCase().contains("egfr") -> ivItemIcon.setImageResource(R.drawable.ic_egfr)
                diaryConditionChildEntity.title!!.toLowerCase().contains("haemoglobin") -> ivItemIcon.setImageResource(R.drawable.ic_report_hemoglobin)
                diaryConditionChildEntity.title!!.toLowerCase().contains("serum creatinine") -> ivItemIcon.setImageResource(R.drawable.ic_s_creatinine)
                diaryConditionChildEntity.title!!.toLowerCase().contains("serum uric acid") -> ivItemIcon.setImageResource(R.drawable.ic_s_uric_acid)
                diaryConditionChildEntity.title!!.toLowerCase().contains("urine albumin") -> ivItemIcon.setImageResource(R.drawable.ic_u_albumin)
                diaryConditionChildEntity.title!!.toLowerCase().contains("urine creatinine") -> ivItemIcon.setImageResource(R.drawable.ic_u_creatinine)
                diaryConditionChildEntity.title!!.toLowerCase().contains("urine uric acid") -> ivItemIcon.setImageResource(R.drawable.ic_u_uric_acid)
                // Matches any title containing "pulse", not only pulse oximetry.
                diaryConditionChildEntity.title!!.toLowerCase().contains("pulse") -> ivItemIcon.setImageResource(R.drawable.ic_pulse_oximetry)
                // The specific phrase and the broader "exhaled" test further down both give the
                // lung icon, so any title containing "exhaled" ends up with it.
                diaryConditionChildEntity.title!!.toLowerCase().contains("exhaled nitric oxide") -> ivItemIcon.setImageResource(R.drawable.ic_lung)
                diaryConditionChildEntity.title!!.toLowerCase().contains("ige") -> ivItemIcon.setImageResource(R.drawable.ic_immune)
                // Must stay above the "bnp" test. "probnp" contains "bnp", so with the order
                // swapped a title like "nt-probnp" would get the BNP icon instead of the heart
                // monitor.
                diaryConditionChildEntity.title!!.toLowerCase().contains("probnp") -> ivItemIcon.setImageResource(R.drawable.ic_heart_monitor)
                diaryConditionChildEntity.title!!.toLowerCase().contains("bnp") -> ivItemIcon.setImageResource(R.drawable.ic_bnp)
                diaryConditionChildEntity.title!!.toLowerCase().contains("cholesterol") -> ivItemIcon.setImageResource(R.drawable.ic_cholesterol)
                // The next three checks use exact equality, not substring: "serum electrolytes"
                // fails here and falls through to the later tests.
                diaryConditionChildEntity.title!!.toLowerCase() == "electrolytes" -> ivItemIcon.setImageResource(R.drawable.ic_electrolytes)
                diaryConditionChildEntity.title!!.toLowerCase() == "thyroid function" -> ivItemIcon.setImageResource(R.drawable.ic_thyroid_gland)
                diaryConditionChildEntity.title!!.toLowerCase() == "coagulation factor" -> ivItemIcon.setImageResource(R.drawable.ic_blood_test)
                diaryConditionChildEntity.title!!.toLowerCase().contains("exhaled") -> ivItemIcon.setImageResource(R.drawable.ic_lung)
                diaryConditionChildEntity.title!!.toLowerCase().contains("spirometry") -> ivItemIcon.setImageResource(R.drawable.ic_spriometry)
                diaryConditionChildEntity.title!!.toLowerCase().contains("eosinophil") -> ivItemIcon.setImageResource(R.drawable.ic_magnify_scan)
                // From here on, LabReportType titles are used as substrings of the lowercased
                // stored title, so they can match only if they contain no uppercase letters.
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.LIVER_ENZYMES.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_liver_enzyme)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.BILIRUBIN.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_bilrbin)
                diaryConditionChildEntity.title!!.toLowerCase().contains("6mwt") -> ivItemIcon.setImageResource(R.drawable.ic_six_mwt)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.CARDIAC_TROPONIN.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_cardiac)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.IRON_STATUS.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_ferritin)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.INTERNATIONAL_NORMALISED_RATIO.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_inr)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.URINE_PROTEIN.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_urine_protein)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.URINE_GLUCOSE.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_u_glucose)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.FREE_BETA_HCG.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_free_beta_hcg)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.PAPPA.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_paap)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.ALPHAFETOPROTEIN_AFP.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_afp)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.ESTRIOL_FREE.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_estriol)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.INHIBIN_A.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_inhibin_a)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.FSH.title) -> ivItemIcon.setImageResource(R.drawable.ic_medical_doctor_with_tablet)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.AMH.title) -> ivItemIcon.setImageResource(R.drawable.ic_blood_test_anemia)
                // Estradiol reuses the estriol icon.
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.ESTRADIOL.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_estriol)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.INHIBIN_B.title) -> ivItemIcon.setImageResource(R.drawable.ic_network)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.ANTRAL_FOLLICULAR_COUNT.title) -> ivItemIcon.setImageResource(R.drawable.ic_abdomen)
                // Ordering matters where one type's title is contained in another's. Whichever
                // branch comes first decides the icon.
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.BLOOD_UREA_NITROGEN.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_bun)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.CRP.title) -> ivItemIcon.setImageResource(R.drawable.ic_crpt)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.ALBUMIN.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_alb)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.RF.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_rf)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.AntiCCP.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_anti_cp)
                diaryConditionChildEntity.title!!.toLowerCase().contains(LabReportType.ANA.title) -> ivItemIcon.setImageResource(R.drawable.ic_report_ana)
                else -> ivItemIcon.setImageDrawable(null)
            }
        }
    }

    /**
     * The cast assumes every holder is this adapter's ViewHolder, which holds because
     * onCreateViewHolder creates only that type. Clearing the animation stops a reused row from
     * carrying a running animation into its next position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).itemView.clearAnimation()
    }

    /**
     * Counts the copied list fixed at construction. The class has no method that changes it
     * afterwards, so the count stays the same for the adapter's lifetime.
     */
    override fun getItemCount(): Int {
        return mutableBloodSugarCategories!!.size
    }

    /**
     * The adapter has a single view type, so viewType is ignored. The listener is captured at this
     * point, which is why setItemClickListener must come first.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        val base = LayoutInflater.from(parent.context).inflate(R.layout.rv_row_log_main, parent, false)
        return ViewHolder(base, rvAdapterItemClickListener)
    }

    /**
     * position indexes the copied list directly. It matches getItemCount because both read the
     * same list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewItem = holder as ViewHolder
        viewItem.bind(mutableBloodSugarCategories!![position])
    }

    /**
     * Copies the RealmList's elements into a new ArrayList once. Adding or removing items in the
     * RealmList afterwards does not change what the adapter lists, but the entity objects
     * themselves are shared.
     */
    init {
        mutableBloodSugarCategories = ArrayList()
        mutableBloodSugarCategories!!.addAll(list)
    }
}
