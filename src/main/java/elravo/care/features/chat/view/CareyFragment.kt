/*
 * Shows the user's logged diary entries and opens an insight conversation for a tapped one. Each
 * resume calls refreshEntries, which reads the undeleted entries from Realm newest first and
 * copies them out. While the view exists, it then clears careyList and hands the entries to
 * EntitiesAppender. A tap goes through showSearch: chat scripts parsed from the entry's stored L1
 * JSON open the chat at once, and only when there are none is the view model asked, with both
 * outcomes going to CareyResultConsumer instances. Both openInsightChat and the failure path clear
 * isClick.
 */
package elravo.care.features.chat.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.CareyActionRunnable
import app.callbacks2.CareyClickListener
import app.callbacks2.CareyResultConsumer
import app.callbacks2.EditorActionListener
import app.chat.messageutils.UiHelpers
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.Sort
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Locale
import elravo.care.R
import elravo.care.features.chat.view.adapters.CareyHistoryAdapter
import elravo.care.features.chat.view.adapters.CareyHistoryModel
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.logging.insights.CareyInsightViewModel
import elravo.care.features.logging.insights.ChatScripts
import elravo.care.features.logging.insights.LoggingInsigntsResponse
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * The Carey tab: the user's logged entries, grouped by day and kind, searchable; tapping one plays
 * Carey's insight conversation about it (from the entry's stored insight, or fetched from the
 * coach service) in CareyInsightChatFragment.
 */
@AndroidEntryPoint
class CareyFragment : Hilt_CareyFragment<CareyInsightViewModel>() {

    /** Every group shown, before the search filter. */
    val careyList = ArrayList<CareyHistoryModel>()
    /**
     * Created in onViewCreated with a CareyHistoryInteraction bound to this fragment; reading it
     * before then throws.
     */
    lateinit var careyHistoryAdapter: CareyHistoryAdapter
    var loading = true

    /** Set while a tap is handled, so a second tap does not open a second conversation. */
    var isClick = false
    var isMealFluid = false
    var l1Json = ""

    /**
     * Holds the insight fetch, and onDestroyView clears it so a result arriving later is dropped;
     * clear, unlike dispose, leaves it usable for the next view.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getLayoutId(): Int = R.layout.fragment_carey

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UiHelpers.trackEvent("CareyFragment onViewCreated")
        careyHistoryAdapter = CareyHistoryAdapter(CareyHistoryInteraction(this))
        view.findViewById<RecyclerView>(R.id.rvCareyHistory).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = careyHistoryAdapter
        }
        val search = view.findViewById<EditText>(R.id.search)
        search.setOnEditorActionListener(EditorActionListener(this, 0))
        // Each edit filters with the current text, and a null Editable counts as an empty query;
        // this is why collapseToolbar emptying the box reruns the filter over everything.
        search.doAfterTextChanged { CareyFilter(this).filter(it?.toString() ?: "") }
        // "Search your logs" opens the search (CareyClickListener kind 1 would close it while this label shows).
        view.findViewById<TextView>(R.id.tvSearch).setOnClickListener { showSearchBar() }
        view.findViewById<View>(R.id.ivSearchClose).setOnClickListener(CareyClickListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so entries logged on other screens appear when
        // the tab comes back.
        refreshEntries(this)
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Null when the view is gone, so callers have to handle a missing view.
     */
    fun findCachedViewById(viewId: Int): View? = view?.findViewById(viewId)

    fun markClicked() {
        // The flag is set at once, and the kind 2 runnable follows one second later. With no view,
        // nothing is posted and the flag stays set until another path clears it.
        isClick = true
        view?.postDelayed(CareyActionRunnable(this, 2), 1000L)
    }

    fun showSearchBar() {
        // Does nothing before onViewCreated or after the view is destroyed.
        val root = view ?: return
        root.findViewById<View>(R.id.tvSearch).setGone()
        root.findViewById<View>(R.id.layoutSearch).setVisible()
        root.findViewById<EditText>(R.id.search).requestFocus()
    }

    /** Closes the search bar; the list shows every entry again. */
    fun collapseToolbar() {
        val root = view ?: return
        // Emptying the box fires the text listener, which filters with an empty query.
        root.findViewById<EditText>(R.id.search).setText("")
        root.findViewById<View>(R.id.layoutSearch).setGone()
        root.findViewById<View>(R.id.tvSearch).setVisible()
        root.post(CareyActionRunnable(this, 1))
    }

    /** The entries of one day and kind make one group, newest day first; each entry is a child. */
    fun groupByDate(entities: List<DiaryConsolidatedEntity>): List<CareyHistoryModel> {
        // Days are keyed in the default time zone, so grouping follows the local calendar day, and
        // entries without a date or type are dropped. groupBy keeps first-seen order, so groups
        // come out in input order, which loadEntries sorts newest first. For example, two weight
        // entries and one water entry on the same day give two groups.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        return entities.filter { it.log_date != null && !it.log_type.isNullOrEmpty() }
            .groupBy { day.format(it.log_date!!) + "|" + it.log_type }
            .map { (_, logs) ->
                val first = logs.first()
                CareyHistoryModel(first.log_type!!).apply group@{
                    // The id is the hash of the entry id string, so every entry without an id
                    // hashes the same empty string.
                    id = (first.id ?: "").hashCode().toLong()
                    // For example, a type of blood_sugar becomes the name Blood sugar.
                    name = first.log_type!!.replace("_", " ").replaceFirstChar { it.titlecase(Locale.getDefault()) }
                    log_date = first.log_date
                    color = R.color.app_color // the row's tint: its toggle, arrow and icon
                    logList.addAll(logs)
                    // For example, systolic 120 with diastolic 80 and unit mmHg reads 120/80 mmHg.
                    // With a blank measure and a quantity of 2 in L it reads 2 L, and trim removes
                    // the space left when the unit is missing.
                    desc = measureOf(first)
                    // Each child holds one entry and reuses the group's name, so expanded rows
                    // carry the group's title.
                    logs.forEach { log ->
                        careyHistoryList.add(CareyHistoryModel(log.log_type!!).apply {
                            id = (log.id ?: "").hashCode().toLong()
                            name = this@group.name
                            log_date = log.log_date
                            logList.add(log)
                            desc = measureOf(log)
                        })
                    }
                }
            }
    }

    /**
     * The logged amount with its unit: peak flow keeps it in `measure`, activity, weight and water in `quantity`,
     * blood sugar in `value` (the first one set); blood pressure reads systolic/diastolic.
     */
    private fun measureOf(log: DiaryConsolidatedEntity): String =
        if (!log.systolic.isNullOrBlank()) "${log.systolic}/${log.diastolic} ${log.diastolic_unit.orEmpty()}".trim()
        else "${listOf(log.measure, log.quantity, log.value).firstOrNull { !it.isNullOrBlank() }.orEmpty()} ${log.unit.orEmpty()}".trim()

    /** The insight stored with the entry (its L1 JSON) plays without asking the server. */
    fun showSearch(item: CareyHistoryModel) {
        // The group's first entry stands for it; groups built by groupByDate always hold at least
        // one entry.
        val stored = item.logList[0].l1_json ?: ""
        // Empty or malformed JSON yields no scripts, because Gson returns null for empty input and
        // parse errors are caught. The tap then falls through to the server fetch.
        val scripts = try {
            Gson().fromJson(stored, LoggingInsigntsResponse::class.java)?.getChatScript().orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
        if (scripts.isEmpty()) onLogItemClicked(item.logList[0], item) else openInsightChat(item.logList[0], item, scripts)
    }

    /** Asks the coach service for Carey's insights on the entry. */
    fun onLogItemClicked(log: DiaryConsolidatedEntity, item: CareyHistoryModel) {
        // Subscribes on the IO scheduler and delivers on the main thread, where the consumers may
        // touch the view. The type falls back to the group's type, and a missing id is sent as an
        // empty string.
        compositeDisposable.add(
            viewModel.fetchInsights(log.log_type ?: item.log_type, log.id ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CareyResultConsumer(this, item, 1), CareyResultConsumer(this, item, 0))
        )
    }

    private fun openInsightChat(log: DiaryConsolidatedEntity, item: CareyHistoryModel, scripts: List<ChatScripts>) {
        // Cleared before navigating, so that returning to this tab allows another tap.
        isClick = false
        // chatList is copied into an ArrayList for the bundle; l2_available is true only when more
        // than one script came back, so three scripts give true and one gives false.
        findNavController().navigate(
            R.id.careyInsightChatFragment,
            bundleOf(
                "title" to item.name,
                "actionLoggedData" to log,
                "chatList" to ArrayList(scripts),
                "l2_available" to (scripts.size > 1),
                "type" to (log.log_type ?: item.log_type).replace("_", " ")
            )
        )
    }

    private fun loadEntries() {
        // use closes the Realm after the query, and copyFromRealm detaches the results so they
        // stay readable after the close.
        val entries = Realm.getDefaultInstance().use { realm ->
            realm.copyFromRealm(
                realm.where(DiaryConsolidatedEntity::class.java)
                    .equalTo("is_deleted", false)
                    .sort("log_date", Sort.DESCENDING)
                    .findAll()
            )
        }
        onEntriesLoaded(this, entries)
    }

    companion object {
        @JvmStatic
        fun onEntriesLoaded(fragment: CareyFragment, entities: List<DiaryConsolidatedEntity>) {
            // A load that finishes after the view is gone changes nothing.
            if (fragment.view == null) return
            // Cleared first, so each reload replaces the groups instead of appending to them.
            fragment.careyList.clear()
            EntitiesAppender(fragment, entities).append()
        }

        @JvmStatic
        fun refreshEntries(fragment: CareyFragment) {
            // Realm is queried only while a view exists.
            if (fragment.view != null) fragment.loadEntries()
        }

        /**
         * This function and handleRealmChange only reload the entries.
         */
        @JvmStatic
        fun diaryProntoFeedViewModel(fragment: CareyFragment) = refreshEntries(fragment)

        @JvmStatic
        fun handleRealmChange(fragment: CareyFragment) = refreshEntries(fragment)

        @JvmStatic
        fun resetClickFlag(fragment: CareyFragment) {
            fragment.isClick = false
        }

        /**
         * The group's first entry is taken as the one the insight belongs to.
         */
        @JvmStatic
        fun handleHistoryResponse(fragment: CareyFragment, model: CareyHistoryModel, response: Response<*>) =
            onL1ResponseReceived(fragment, model.logList[0], model, response)

        @JvmStatic
        fun onL1ResponseReceived(
            fragment: CareyFragment,
            entity: DiaryConsolidatedEntity,
            model: CareyHistoryModel,
            response: Response<*>,
        ) {
            // A body of another type, or one without scripts, counts as empty.
            val scripts = (response.body() as? LoggingInsigntsResponse)?.getChatScript().orEmpty()
            // An unsuccessful reply, empty scripts or a destroyed view each end in the failure
            // toast, without navigating.
            if (!response.isSuccessful || scripts.isEmpty() || fragment.view == null) {
                handleHistoryFailure(fragment, model)
                return
            }
            fragment.openInsightChat(entity, model, scripts)
        }

        @JvmStatic
        fun handleHistoryError(fragment: CareyFragment, model: CareyHistoryModel, error: Throwable) {
            UiHelpers.trackEvent("CareyFragment insights failed: ${error.message}")
            handleHistoryFailure(fragment, model)
        }

        @JvmStatic
        fun handleHistoryFailure(fragment: CareyFragment, model: CareyHistoryModel) {
            fragment.isClick = false
            // The toast needs a context, so a detached fragment only clears the flag.
            fragment.context?.let {
                Toast.makeText(it, it.getString(R.string.carey_insights_unavailable), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
