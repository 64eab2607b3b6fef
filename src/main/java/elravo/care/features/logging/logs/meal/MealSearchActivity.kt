/*
 * Runs the screen where the user searches for meals and picks items to log for one meal type and
 * date. Typed text is debounced and then searched in one of two ways, chosen by
 * mealDataDownloaded: a local query through performSearch, with results arriving in
 * onLocalSearchResult, or a paged remote search fed through publishSubject. With an empty query, a
 * server-paged frequently-logged list is shown instead. Picked items are kept both in
 * mealItem.foodData, which is submitted, and in mealItemSet, which marks them as checked again in
 * fresh results. Saving submits mealItem through the view model and opens LogSuccessActivity with
 * request code 100, whose result code onActivityResult uses to finish, refocus or continue adding.
 */
package elravo.care.features.logging.logs.meal

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.forEach
import androidx.core.util.set
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.realm.RealmList
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import android.text.TextUtils
import elravo.care.R
import elravo.care.features.diary.realm.entity.MealEntity
import elravo.care.features.diary.realm.entity.MealLanguageTranslation
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.adapter.MealFrequentAdapter
import elravo.care.features.logging.adapter.MealResultClickListener
import elravo.care.features.logging.adapter.MealSearchResultAdapter
import elravo.care.features.logging.data.FrequentListChecked
import elravo.care.features.logging.data.LoggedMealItem
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.data.MealItems
import elravo.care.features.logging.listener.EndlessRecyclerViewScrollListener
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.logging.network.LoggedItemResponseBatchAPI
import elravo.care.features.logging.network.MealSearchResponse
import elravo.care.features.logging.success.LogSuccessActivity
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.LanguageEnum
import elravo.care.utils.capitalizeWords
import elravo.care.utils.currentCalendar
import elravo.care.utils.currentDateString
import elravo.care.utils.gone
import elravo.care.utils.invisible
import elravo.care.utils.preventDoubleClick
import elravo.care.utils.reportException
import elravo.care.utils.visible
import app.callbacks2.SwitchingObserver

@AndroidEntryPoint
class MealSearchActivity : Hilt_MealSearchActivity<LoggingViewModel>(), View.OnClickListener,
    MealResultClickListener, MealLogBottomSheet.MealLogClickListener {

    /**
     * Static entry points take the activity as a parameter and forward into its private handlers,
     * so callbacks built outside this class can reach them.
     */
    companion object {
        private const val TAG = "MealSearchActivity"

        /** Local search results for [query] (MealSearchResultsObserver); nulls in the list are skipped. */
        @JvmStatic
        fun onLocalSearchResult(page: Int, activity: MealSearchActivity, query: String, isEnglish: Boolean, mealList: List<*>?) =
            activity.onLocalSearchResult(page, query, isEnglish, mealList?.filterIsInstance<MealEntity>())

        /** A meal page arrived (MealSearchConsumer 1). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onFrequentListLoaded(activity: MealSearchActivity, response: retrofit2.Response<*>) =
            activity.onFrequentListLoaded(response as retrofit2.Response<MealSearchResponse>)

        /** A meal page could not be loaded (MealSearchConsumer 2). */
        @JvmStatic
        fun onFrequentListError(activity: MealSearchActivity, error: Throwable) = activity.onFrequentListError(error)

        /** A search that failed (MealSearchConsumer 0): the loading view gives way to "no results". */
        @JvmStatic
        fun onSearchError(activity: MealSearchActivity, error: Throwable) {
            Log.e(TAG, "Error $error")
            // Hiding the loading view first, then switching to the no-results state, also hides
            // the search results list through setNoResultsVisible.
            activity.setLoadingVisible(false)
            activity.setNoResultsVisible(true)
        }
    }

    /* Global Variables */
    private var selectedDateTime: DateTime? = null
    /**
     * Holds the localized label set in onCreate and passed to the success screen; mealSubType
     * holds the raw intent extra that is written into every logged item.
     */
    private var mealType = ""
    /**
     * The first onLoadMore of the frequent list only clears this flag, because onCreate has
     * already requested page 1.
     */
    private var firstTime = true
    private var mealSearchLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
    private var frequentLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
    private var compositeDisposable: AndroidDisposable = AndroidDisposable()
    private val saveDisposable: AndroidDisposable = AndroidDisposable()
    private var mealFrequentListAdapter: MealFrequentAdapter? = null
    private var mealSearchResultAdapter: MealSearchResultAdapter? = null
    private var mealSearchResultList: ArrayList<MealSearchResponse.Data> = ArrayList()
    /**
     * Server responses shown on the success screen; in the add-more flow earlier responses are
     * kept and each new save is appended.
     */
    private var responseList: ArrayList<LoggedItemResponse> = ArrayList()
    private var mealFrequentList: ArrayList<FrequentListChecked> = ArrayList()
    private var mealSubType: String? = ""
    /**
     * Set when the success screen returns result code 13, so the next save appends to responseList
     * instead of replacing it.
     */
    private var isAddMoreFlow = false
    private lateinit var progressDialog: Dialog
    private var isEditEnabled = false
    private var mealItem: LoggedMealItem = LoggedMealItem()
    /**
     * Picked items keyed by numeric meal id. It mirrors mealItem.foodData and lets results be
     * re-checked after a new search.
     */
    private var mealItemSet: SparseArray<MealItems> = SparseArray()
    val viewModelObj: LoggingViewModel by viewModels()
    /**
     * Carries (query, page) pairs into the remote search chain built in onStart.
     */
    private val publishSubject: PublishSubject<Pair<String, Int>> = PublishSubject.create()
    private lateinit var loggingBroadcastManager: LocalBroadcastManager
    /**
     * LiveData of the latest local search, kept so performSearch can detach its observers before
     * starting a new query.
     */
    private var searchRequest: MutableLiveData<MutableList<MealEntity?>?>? = null
    /**
     * True routes typed queries to the local search, false to the remote one; updated by
     * onDownloadCountChanged.
     */
    private var mealDataDownloaded = true
    /**
     * Cancelled before each new local result is processed, so an older result cannot overwrite the
     * list after a newer one.
     */
    private var jobMealDataProcessing: Job? = null
    /**
     * Read once when the activity is constructed and stamped on mealItem in every onMealLogged
     * call.
     */
    private val trackId: String = AppFlagsUtil.getTrackId()

    /* Scroll listener for search result list */
    private val mealSearchEndlessListener =
        object : EndlessRecyclerViewScrollListener(mealSearchLayoutManager) {
            override fun onLoadMore(page: Int, view: RecyclerView?) {
                // Less than a full page of results: reset the paging state
                if (mealSearchResultList.size <= 19) {
                    resetState()
                }
            }
        }

    /* Scroll listener for frequent list*/
    private val frequentEndlessListener =
        object : EndlessRecyclerViewScrollListener(frequentLayoutManager) {
            override fun onLoadMore(page: Int, view: RecyclerView?) {
                // The first call only clears firstTime; each later scroll-triggered call loads
                // page n, and that page is appended in onFrequentListLoaded.
                if (!firstTime) {
                    // Triggered only when new data needs to be appended to the list
                    loadMealPage(page)
                }
                firstTime = false
            }
        }

    /* Function to save the logged meal */
    private fun saveMealItem(mealItem: LoggedMealItem, type: String) {
        // Sums each item's value, which onMealLogged sets to its calories: items of 120 and 80
        // give mealItem.value = 200, replacing the single-item value written earlier. If summing
        // throws, the dialog is dismissed but the submission still goes ahead.
        var totalQuantity = 0.0f
        try {
            mealItem.foodData.forEach { mealItem1 ->
                totalQuantity += mealItem1.value
            }
            mealItem.value = totalQuantity
        } catch (e: Exception) {
            dismissProgressDialog()
        }
        // Uses saveDisposable rather than compositeDisposable, so clearing in onStop does not drop
        // a pending save; it is cleared only in onDestroy.
        saveDisposable.add(
            viewModelObj.submitLoggingItem(mealItem, type).subscribe(
                { response -> onMealLogResponse(mealItem, type, response) },
                { error -> onMealLoggingError(error) }
            )
        )
    }

    /* Updates the meal quantity view */
    private fun updateMealQuantityView(totalQuantity: Float) {
        // Picks plural or singular text from the count: 3 shows items_added with 3, 1 shows
        // item_added with 1, and 0 hides the bar that starts the save.
        when {
            totalQuantity > 1.0f -> {
                findViewById<View>(R.id.layoutMealItems).visible()
                findViewById<TextView>(R.id.txtvMealQuantityAdded).text =
                    getString(
                        R.string.items_added,
                        totalQuantity.toInt()
                    )
            }

            totalQuantity == 1.0f -> {
                findViewById<View>(R.id.layoutMealItems).visible()
                findViewById<TextView>(R.id.txtvMealQuantityAdded).text =
                    getString(
                        R.string.item_added,
                        totalQuantity.toInt()
                    )
            }

            else -> {
                findViewById<View>(R.id.layoutMealItems).gone()
            }
        }
    }


    /* Shows the clear button, or hides it and shows the empty-state views */
    private fun setEmptyViewsVisible(isVisible: Boolean) {
        // True only shows the clear button. False also resets the screen to the idle empty state,
        // with the header and animation and without the suggestion views.
        if (isVisible) {
            // Show the clear button
            findViewById<ImageView>(R.id.ivClear).visibility =
                View.VISIBLE
        } else {
            // Hide various views when the boolean is false
            findViewById<ImageView>(R.id.ivClear).visibility =
                View.INVISIBLE
            findViewById<LottieAnimationView>(R.id.ivBgEmpty).invisible()
            findViewById<TextView>(R.id.tvSearchTextMissed).gone()
            findViewById<ConstraintLayout>(R.id.clSuggestNow).gone()

            // Show empty header and empty lottie animation
            findViewById<TextView>(R.id.tvEmpty).visible()
            findViewById<LottieAnimationView>(R.id.lottieEmpty).visible()
        }
    }

    /* Makes search empty views visible or invisible based on the provided boolean value */
    private fun setSearchEmptyVisible(isVisible: Boolean) {
        // The header is hidden while the empty container shows and shown again when it hides.
        if (isVisible) {
            setHeaderVisible(false)
            findViewById<ConstraintLayout>(R.id.clSearchEmpty).visible()
        } else {
            setHeaderVisible(true)
            findViewById<ConstraintLayout>(R.id.clSearchEmpty).gone()
        }
    }

    /* Makes frequent results view visible or invisible based on the provided boolean value */
    private fun setFrequentResultsVisible(isVisible: Boolean) {
        // Showing the frequent list also sets its header text and hides the search list and the
        // empty container; hiding it touches only this list.
        if (isVisible) {
            setHeaderText(false)
            findViewById<View>(R.id.rvFrequentResult).visible()
            findViewById<View>(R.id.rvSearchResult).gone()
            findViewById<View>(R.id.clSearchEmpty).gone()
        } else {
            findViewById<View>(R.id.rvFrequentResult).gone()
        }
    }

    /* Makes the header view visible or invisible based on the provided boolean value */
    private fun setHeaderVisible(isVisible: Boolean) {
        if (isVisible) {
            findViewById<TextView>(R.id.tvHeader).visible()
        } else {
            findViewById<TextView>(R.id.tvHeader).gone()
        }
    }

    /* Sets the header text for the search results or the frequent list */
    private fun setHeaderText(isSearch: Boolean) {
        if (isSearch) {
            findViewById<TextView>(R.id.tvHeader).text = getString(R.string.search_results)
        } else {
            findViewById<TextView>(R.id.tvHeader).text = getString(R.string.frequently_logged)
        }
    }


    /* Makes the loading view visible or invisible based on the provided boolean value */
    private fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            findViewById<View>(R.id.incLoading).visible()
        } else {
            findViewById<View>(R.id.incLoading).gone()
        }
    }

    /* Makes the search results view visible or invisible based on the provided boolean value */
    private fun setSearchResultsVisible(isVisible: Boolean) {
        // Mirrors setFrequentResultsVisible: showing search results sets the header and hides the
        // frequent list and the empty container.
        if (isVisible) {
            setHeaderText(true)
            findViewById<View>(R.id.rvSearchResult).visible()
            findViewById<View>(R.id.rvFrequentResult).gone()
            findViewById<View>(R.id.clSearchEmpty).gone()
        } else {
            findViewById<View>(R.id.rvSearchResult).gone()
        }
    }

    /* Makes the no results view visible or invisible based on the provided boolean value */
    private fun setNoResultsVisible(isVisible: Boolean) {
        // True switches the empty container to the "missed" state, with the background animation,
        // missed text and suggest button, and hides the results. False restores the idle empty
        // views and shows the results list.
        if (isVisible) {
            setSearchEmptyVisible(true)
            findViewById<LottieAnimationView>(R.id.ivBgEmpty).visible()
            findViewById<TextView>(R.id.tvSearchTextMissed).visible()
            findViewById<TextView>(R.id.tvEmpty).gone()
            findViewById<LottieAnimationView>(R.id.lottieEmpty).gone()
            findViewById<ConstraintLayout>(R.id.clSuggestNow).visible()
            setSearchResultsVisible(false)
        } else {
            setSearchEmptyVisible(false)
            findViewById<LottieAnimationView>(R.id.ivBgEmpty).invisible()
            findViewById<TextView>(R.id.tvSearchTextMissed).gone()
            findViewById<ConstraintLayout>(R.id.clSuggestNow).gone()
            findViewById<TextView>(R.id.tvEmpty).visible()
            findViewById<LottieAnimationView>(R.id.lottieEmpty).visible()
            setSearchResultsVisible(true)
        }
    }

    private fun onLocalSearchResult(
        page: Int,
        query: String,
        isEnglish: Boolean,
        mealList: List<MealEntity>?
    ) {
        // A null list leaves the screen untouched, including the loading view.
        if (mealList != null) {
            if (mealList.isNotEmpty()) {
                if (page == 1) {
                    setNoResultsVisible(false)
                }

                // Cancelling first means a result for an older query still being converted cannot
                // land after this one.
                jobMealDataProcessing?.cancel()?.also {
                    jobMealDataProcessing = null
                }
                // Entities are converted on the IO dispatcher. The list and adapter are changed
                // only on Main, because the adapter reads mealSearchResultList on the UI thread.
                jobMealDataProcessing = lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val newList = buildSearchResults(mealList, isEnglish)
                        // Update the list and adapter on the main thread
                        launch(Dispatchers.Main) {
                            // Local results replace the whole list, whereas remote pages in
                            // onStart are appended.
                            mealSearchResultList.clear()
                            mealSearchResultList.addAll(newList)
                            setLoadingVisible(false)
                            mealSearchResultAdapter?.notifyDataSetChanged()
                        }
                    } catch (_: CancellationException) {
                        //Coroutine was cancelled, ignore
                    }
                }
            } else {
                // An empty result clears the list; the no-results state is shown only for page 1.
                mealSearchResultList.clear()
                setLoadingVisible(false)
                if (page == 1) {
                    setNoResultsVisible(true)
                }
                mealSearchResultAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun onFrequentListLoaded(response: retrofit2.Response<MealSearchResponse>) {
        setLoadingVisible(false)
        // An unsuccessful response only hides the loading view and leaves the frequent list as it
        // was.
        if (response.isSuccessful) {
            val mealSearchResponse = response.body()
            val itemsList: ArrayList<MealSearchResponse.Data> = mealSearchResponse?.data!!
            // An empty page leaves the current frequent items in place. A non-empty page is
            // appended to the list.
            if (itemsList.isNotEmpty()) {
                // Each item is wrapped in FrequentListChecked and appended, so pages build up in
                // the order they load.
                mealFrequentList.apply {
                    addAll(itemsList.map { FrequentListChecked(it) })
                }
            }
            // Chooses between the frequent list and the empty container from the list's current
            // size.
            updateFrequentVisibility()
            mealFrequentListAdapter?.notifyDataSetChanged()

        }
    }

    private fun onFrequentListError(error: Throwable) {
        Log.e(TAG, "Error $error")
        setLoadingVisible(false)
        // On error the empty container is shown; the frequent list's own visibility is left
        // unchanged.
        findViewById<ConstraintLayout>(R.id.clSearchEmpty).visible()
    }

    internal fun onMealLogResponse(
        item: LoggedMealItem,
        type: String,
        response: retrofit2.Response<LoggedItemResponseBatchAPI>
    ) {
        try {
            // The progress dialog is dismissed before anything else, whether the request succeeded
            // or not.
            dismissProgressDialog()
            if (response.isSuccessful) {
                val loggedItemResponse = response.body().toLoggedItemResponse()
                loggedItemResponse.data?.logDate = item.logDate
                // The add-more flow keeps earlier responses and appends; otherwise the list holds
                // only this save's response.
                if (isAddMoreFlow) {
                    responseList.add(loggedItemResponse)
                } else {
                    responseList.clear()
                    responseList.add(loggedItemResponse)
                }

                //Sending to Success Activity
                loggedItemResponse.data?.mealData?.forEachIndexed { itemPosition, _ ->
                    loggedItemResponse.data?.mealData?.get(itemPosition)?.also {
                        // Show the name and unit of the translation that matches the app language,
                        // falling back to the values received from the API
                        val englishData =
                            item.foodData[itemPosition].languageTranslation
                        it.displayName = it.foodItem
                        it.displayUnit = it.unit
                        englishData.forEach { translationEn ->
                            if (pref.getLanguage() == translationEn.id) {
                                it.displayName = translationEn.foodName
                                it.displayUnit = translationEn.unit
                            }
                        }
                    }
                }
                val loggedItemResponseWrapper = LoggedItemResponseWrapper().apply {
                    responses = responseList
                }

                //Logging analytics
                try {
                    // Sends one analytics event per picked food item, so a save of three items
                    // sends three events.
                    for (items in item.foodData) {
                        val eventParams = HashMap<String, Any>()
                        eventParams["type"] = item.mealType
                        eventParams["quantity"] = items.quantity
                        eventParams["itemName"] = items.foodItem
                        eventParams["itemUnit"] = items.unit
                        eventParams["date"] = item.logDate
                        viewModelObj.trackEvent(
                            "Meal log completed",
                            eventParams
                        )
                    }
                    // MEAL opens the success screen with request code 100, which onActivityResult
                    // handles. MEAL_SUGGESTION stays here and sets tvSuggestionText to
                    // suggested_button, the text onClick checks to recognise a second tap.
                    when (type) {
                        LoggingType.MEAL.value -> {
                            startActivityForResult(
                                LogSuccessActivity.newIntent(
                                    this,
                                    loggedItemResponseWrapper,
                                    LoggingType.MEAL.value,
                                    mealType
                                ), 100
                            )
                        }
                        LoggingType.MEAL_SUGGESTION.value -> {
                            findViewById<LottieAnimationView>(R.id.ivBgEmpty)?.playAnimation()
                            findViewById<TextView>(R.id.tvSearchTextMissed)?.text =
                                getString(R.string.missed_text)
                            findViewById<TextView>(R.id.tvSuggestionText)
                                ?.text = getString(R.string.suggested_button)
                        }
                    }

                } catch (e: Exception) {
                    // Any exception from analytics or navigation is logged only; the outer catch
                    // reports the other failures.
                    Log.e(TAG, "Error logging analytics -> $e")
                }
            }
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /**
     * A failed save only closes the dialog and logs; mealItem keeps its picked items, so the user
     * can retry.
     */
    private fun onMealLoggingError(e: Throwable) {
        dismissProgressDialog()
        Log.e(TAG, "Error -> $e")
    }

    private fun buildSearchResults(
        mealList: List<MealEntity>,
        isEnglish: Boolean
    ): ArrayList<MealSearchResponse.Data> {
        // Non-English builds one row per entity. English builds one row per alias, all sharing the
        // entity id: an entity with id 7 and three aliases gives three rows with id "7", and one
        // with a null alias list gives none.
        val data = ArrayList<MealSearchResponse.Data>()
        mealList.forEach {
            if (!isEnglish) {
                val dataObj = MealSearchResponse.Data()
                dataObj.id = it.id.toString()
                dataObj.foodName = it.food_name
                dataObj.unit = it.unit
                addDataItem(it, dataObj, data)
            } else {
                it.aliasList?.forEach { alias ->
                    val dataObj = MealSearchResponse.Data()
                    dataObj.id = it.id.toString()
                    dataObj.foodName = alias.alias
                    dataObj.unit = it.unit
                    addDataItem(it, dataObj, data)
                }
            }
        }
        return data
    }

    private fun addDataItem(
        it: MealEntity,
        dataObj: MealSearchResponse.Data,
        data: ArrayList<MealSearchResponse.Data>
    ) {
        try {
            // Missing nutrition data counts as 0 calories. An exception here is swallowed, and the
            // row is still added without nutritionData.
            dataObj.nutritionData =
                MealSearchResponse.Data.NutritionData(
                    (it.nutrition_data?.calories_kcal ?: 0).toFloat()
                )
        } catch (_: Exception) {

        }
        try {
            dataObj.languageTranslation =
                it.language_translation.toTranslationList()
            // Runs on the IO dispatcher, so it locks mealItemSet as onMealLogged and
            // onMealResultClick do on the main thread. A row is checked when its id equals a key,
            // so key 42 checks row "42".
            synchronized(mealItemSet) {
                mealItemSet.forEach { k: Int, v: MealItems ->
                    if (dataObj.id == k.toString()) {
                        dataObj.checked = true
                    }
                }
            }
            data.add(dataObj)
        } catch (e: CancellationException) {
            // Rethrown so a cancelled job stops; onLocalSearchResult catches it and ignores it.
            throw e
        }
    }

    /* Sets search empty visible or invisible based on the provided boolean value */
    private fun setSearchState(isEmpty: Boolean) {
        // An empty query returns to the idle state and clears the results. A non-empty query shows
        // the results list and the clear button.
        if (isEmpty) {
            setEmptyViewsVisible(false)
            setSearchResultsVisible(false)
            clearSearchResults()
        } else {
            setSearchResultsVisible(true)
            setEmptyViewsVisible(true)
        }
    }

    /* Hides empty and frequent views */
    private fun hideEmptyAndFrequent() {
        setSearchEmptyVisible(false)
        setFrequentResultsVisible(false)
    }

    /**
     * Detaching the previous LiveData first means only the latest query's results reach
     * onLocalSearchResult. isEnglish also selects alias rows in buildSearchResults.
     */
    fun performSearch(query: String) {
        searchRequest?.removeObservers(this@MealSearchActivity)
        val isEnglish = pref.getLanguage() == LanguageEnum.ENGLISH.value
        searchRequest =
            viewModelObj.searchMealEntities(
                query,
                isEnglish
            )
        searchRequest?.observe(this, MealSearchResultsObserver(this, query, isEnglish))
    }

    /* Loads meal page data */
    private fun loadMealPage(page: Int) {
        // Shows the loading view, then subscribes the page request with a MealSearchConsumer
        // tagged 1 for success and one tagged 2 for failure. The subscription sits in
        // compositeDisposable, so onStop clears it.
        setLoadingVisible(true)
        compositeDisposable.add(
            viewModelObj.getMealPage(page).subscribe(MealSearchConsumer(this, 1), MealSearchConsumer(this, 2))
        )
    }

    /* Clears the search results */
    private fun clearSearchResults() {
        mealSearchResultList.clear()
        mealSearchResultAdapter?.notifyDataSetChanged()
        // Resetting the scroll listener makes the next query's paging start fresh.
        mealSearchEndlessListener.resetState()
    }

    /* Updates the frequent visibility */
    private fun updateFrequentVisibility() {
        // An empty frequent list falls back to the empty container; otherwise the list replaces
        // it.
        if (mealFrequentList.isEmpty()) {
            setFrequentResultsVisible(false)
            setSearchEmptyVisible(true)
        } else {
            setFrequentResultsVisible(true)
            setSearchEmptyVisible(false)
        }

    }

    private fun dismissProgressDialog() {
        // Skips dismissing while the activity is finishing or destroyed, when its window is being
        // torn down.
        if (!isFinishing && !isDestroyed) {
            progressDialog.dismiss()
        }
    }

    /* Converts translations to LanguageTranslation Data class */
    private fun RealmList<MealLanguageTranslation>.toTranslationList(): ArrayList<LoggedItemResponse.Data.MealData.LanguageTranslation> {
        // A null food name or unit becomes an empty string in the copied translation.
        val translationList = ArrayList<LoggedItemResponse.Data.MealData.LanguageTranslation>()
        this.forEach {
            translationList.add(
                LoggedItemResponse.Data.MealData.LanguageTranslation(
                    it.id,
                    it.food_name ?: "",
                    it.unit ?: ""
                )
            )
        }
        return translationList
    }

    /* Converts a LoggedItemResponseBatchAPI object to LoggedItemResponse */
    private fun LoggedItemResponseBatchAPI?.toLoggedItemResponse(): LoggedItemResponse {
        val loggedItemResponse = LoggedItemResponse()

        try {
            // Only the first data entry and its first additional log are read. A null receiver or
            // missing parts leave defaults: empty list, 0, "" or null meal type. An exception is
            // reported, and the partly filled object is still returned.
            val loggedData = this?.data?.get(0)

            loggedItemResponse.data?.mealData =
                loggedData?.additionalLogs?.get(0)?.foodData ?: ArrayList()

            loggedItemResponse.data?.id =
                loggedData?.logId ?: 0L

            loggedItemResponse.data?.logDate =
                loggedData?.additionalLogs?.get(0)?.logDate ?: ""

            loggedItemResponse.data?.value =
                loggedData?.additionalLogs?.get(0)?.value?.toFloat() ?: 0f

            loggedItemResponse.data?.mealType =
                loggedData?.additionalLogs?.get(0)?.mealType
        } catch (e: Exception) {
            reportException(e)
        }

        return loggedItemResponse
    }

    /* Click listener for meal results */
    override fun onMealResultClick(
        item: MealSearchResponse.Data,
        isLog: Boolean,
        adapterPosition: Int
    ) {
        // isLog true opens the bottom sheet, which adds the item through onMealLogged. False is an
        // uncheck that removes the item from the selection.
        if (isLog) {
            MealLogBottomSheet(
                context = this@MealSearchActivity,
                parent = this@MealSearchActivity,
                data = item,
                position = adapterPosition
            ).showSheet()
        } else {
            // The id is parsed as an int to match the key that onMealLogged stored.
            val mealItems = mealItemSet[item.id!!.toInt()]
            if (mealItems != null) {
                mealItem.foodData.remove(mealItems)
                synchronized(mealItemSet) { mealItemSet.remove(item.id!!.toInt()) }
            }

            // The adapter that owns adapterPosition is whichever list is visible. The count is
            // recomputed from foodData's size, so removing one of three items shows 2.
            if (findViewById<View>(R.id.rvFrequentResult).visibility == View.VISIBLE) {
                mealFrequentListAdapter?.setItemChecked(false, adapterPosition)
                updateMealQuantityView(mealItem.foodData.size.toFloat())
            } else {
                mealSearchResultAdapter?.setItemChecked(false, adapterPosition)
                updateMealQuantityView(mealItem.foodData.size.toFloat())
            }
        }
    }

    override fun onMealLogged(
        item: MealSearchResponse.Data,
        adapterPosition: Int
    ) {
        // The checkmark goes on whichever list is visible, as in onMealResultClick.
        if (findViewById<View>(R.id.rvFrequentResult).visibility == View.VISIBLE) {
            mealFrequentListAdapter?.setItemChecked(true, adapterPosition)
        } else {
            mealSearchResultAdapter?.setItemChecked(true, adapterPosition)
        }
        mealItem.apply {
            // These header fields are rewritten on every pick from the selected date and meal
            // type. value is replaced by the sum in saveMealItem.
            logDate = selectedDateTime.toString()
            setCreatedAt(selectedDateTime.toString())
            isSuggestion = false
            setUnit(item.unit!!)
            mealType = mealSubType!!
            value = item.nutritionData?.caloriesKcal!!
        }

        val itemData = MealItems().also {
            it.foodItem = item.foodName!!
            it.unit = item.unit!!
            it.quantity = item.quantity!!.toFloat()
            it.value = item.nutritionData?.caloriesKcal!!
            it.trackId = item.id ?: ""
            // id must be numeric because it also keys mealItemSet; trackId keeps the original
            // string.
            it.id = item.id!!.toInt()
            it.languageTranslation = item.languageTranslation
        }
        // mealItemSet and foodData are updated together so that unchecking can find the exact
        // object to remove from foodData.
        synchronized(mealItemSet) { mealItemSet[item.id!!.toInt()] = itemData }
        mealItem.foodData.add(itemData)
        mealItem.trackId = trackId
        // The count comes from the number of picked items, not quantities, so a second pick shows
        // "2 items".
        updateMealQuantityView(mealItem.foodData.size.toFloat())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code used when the success screen is opened from onMealLogResponse.
        if (requestCode == 100) {
            when (resultCode) {
                // Result 10 is passed on to this screen's caller before finishing.
                10 -> {
                    setResult(10)
                    finish()
                }

                // Result 11 puts focus back in the search box without changing responseList.
                11 -> {
                    isEditEnabled = true
                    findViewById<EditText>(R.id.etSearch).requestFocus()
                }

                // Result 12 finishes with RESULT_OK.
                12 -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                // Result 13 starts the add-more flow and focuses the search box.
                13 -> {
                    findViewById<EditText>(R.id.etSearch).requestFocus()
                    isAddMoreFlow = true
                    val tempList =
                        data?.getSerializableExtra("EXTRA_MEAL_RESPONSE") as LoggedItemResponseWrapper
                    responseList.clear()
                    responseList.addAll(tempList.responses)
                }
            }
        }
    }

    /* Click listener for the screen's views */
    override fun onClick(view: View?) {
        view?.let {
            when (view) {
                findViewById<ImageView>(R.id.ivBack) -> {
                    onBackPressed()
                }

                findViewById<ImageView>(R.id.ivClear) -> {
                    findViewById<EditText>(R.id.etSearch)?.setText("")
                    clearSearchResults()
                    updateFrequentVisibility()
                }

                findViewById<ConstraintLayout>(R.id.clSuggestNow) -> {
                    // If the suggestion was already sent, reset the empty state, else send the entered text as a suggestion
                    if (findViewById<TextView>(R.id.tvSuggestionText)?.text.toString() == getString(
                            R.string.suggested_button
                        )
                    ) {
                        findViewById<EditText>(R.id.etSearch)?.setText("")
                        findViewById<ConstraintLayout>(R.id.clSuggestNow)?.gone()
                        findViewById<LottieAnimationView>(R.id.ivBgEmpty)?.setProgress(0.0f)
                        findViewById<TextView>(R.id.tvSuggestionText)
                            ?.text = getString(R.string.suggested_button_changed)
                        findViewById<LottieAnimationView>(R.id.ivBgEmpty).invisible()
                        findViewById<TextView>(R.id.tvEmpty).visible()
                        findViewById<LottieAnimationView>(R.id.lottieEmpty).visible()
                        findViewById<TextView>(R.id.tvSearchTextMissed)?.gone()
                        findViewById<TextView>(R.id.tvSearchTextMissed)?.text =
                            getString(R.string.missed_edit_text)

                        // Refreshes the diary both through a local broadcast and through the view
                        // model.
                        loggingBroadcastManager.sendBroadcast(Intent("intent_diary_refresh_receiver"))

                        viewModelObj.notifyDiaryUpdated()
                    } else {
                        // A suggestion holds only the typed text, with the current time in
                        // milliseconds as its trackId, and is dated now rather than with
                        // selectedDateTime.
                        val mealSuggestionItem = LoggedMealItem()
                        val mealItems =
                            MealItems().also {
                                it.foodItem = findViewById<EditText>(R.id.etSearch).text.toString()
                                it.trackId = currentCalendar().timeInMillis.toString()
                            }
                        val tempList = ArrayList<MealItems>().also {
                            it.add(mealItems)
                        }
                        mealSuggestionItem.apply {
                            mealType = mealSubType!!
                            setCreatedAt(currentDateString())
                            logDate = currentDateString()
                            this.foodData = tempList
                            isSuggestion = true
                        }
                        saveMealItem(mealSuggestionItem, LoggingType.MEAL_SUGGESTION.value)
                    }
                }

                findViewById<View>(R.id.layoutMealItems) -> {
                    // Blocks repeat taps for 2000 ms. The dialog shown here is closed in
                    // onMealLogResponse or onMealLoggingError.
                    findViewById<View>(R.id.layoutMealItems).preventDoubleClick(2000L)
                    if (!isFinishing && !isDestroyed) {
                        progressDialog.show()
                    }
                    saveMealItem(mealItem, LoggingType.MEAL.value)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are read first, because later setup and every picked item use them;
        // EXTRA_SELECTED_DATE is cast to DateTime.
        mealSubType = intent.getStringExtra("EXTRA_MEAL_TYPE")
        selectedDateTime = intent.getSerializableExtra("EXTRA_SELECTED_DATE") as DateTime

        /* Setting up listeners */
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClear).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clSuggestNow).setOnClickListener(this)
        findViewById<View>(R.id.layoutMealItems).setOnClickListener(this)

        /* Frequent list setup */
        mealFrequentListAdapter = MealFrequentAdapter(LoggingType.MEAL.value, mealFrequentList).also {
            it.setMealResultClickListener(this@MealSearchActivity)
        }
        findViewById<RecyclerView>(R.id.rvFrequentResult).also {
            it.adapter = mealFrequentListAdapter
            it?.layoutManager = frequentLayoutManager
            it?.addOnScrollListener(frequentEndlessListener)
        }

        /* Search list setup */
        mealSearchResultAdapter =
            MealSearchResultAdapter(LoggingType.MEAL.value, mealSearchResultList)
        findViewById<RecyclerView>(R.id.rvSearchResult).also {
            it?.itemAnimator = DefaultItemAnimator()
            it?.adapter = mealSearchResultAdapter
            mealSearchResultAdapter?.setMealResultClickListener(this@MealSearchActivity)
            it?.layoutManager = mealSearchLayoutManager
            it?.addOnScrollListener(mealSearchEndlessListener)
        }

        /* Load the first meal page */
        loadMealPage(1)

        // Both lower-case and capitalized names are matched; anything else, including null, falls
        // back to breakfast, so "Supper" shows the breakfast label and icon.
        val mealTypeLabel = when (mealSubType) {
            "lunch", "Lunch" -> R.string.lunch
            "snacks", "Snacks" -> R.string.snacks
            "dinner", "Dinner" -> R.string.dinner
            else -> R.string.breakfast
        }

        mealType = getString(mealTypeLabel)
        val loggingOptionIcon = when (mealSubType) {
            "lunch", "Lunch" -> R.drawable.icon_lunch
            "snacks", "Snacks" -> R.drawable.icon_snacks
            "dinner", "Dinner" -> R.drawable.icon_dinner
            else -> R.drawable.icon_breakfast
        }

        /* Setting up text views for meal type before entering search text */
        findViewById<EditText>(R.id.etSearch).hint =
            getString(R.string.searchable_text, mealType.lowercase(Locale.getDefault()))
        findViewById<TextView>(R.id.txtvMealType).text =
            mealType.capitalizeWords()
        findViewById<ImageView>(R.id.imgvMealTypeIcon).setImageResource(
            loggingOptionIcon
        )
        /* Loading dialog initialization */
        progressDialog = Dialog(this@MealSearchActivity, R.style.FullScreenDialog).also {
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setContentView(layoutInflater.inflate(R.layout.progress_dialog, null))
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }

        viewModelObj.getMealCount().observe(this, SwitchingObserver(this, 8))
    }

    internal fun onDownloadCountChanged(count: Int?) {
        // A null count keeps the previous choice; 0 switches typed queries to remote search, and
        // any positive count, such as 1500, to local search.
        if (count != null) {
            mealDataDownloaded = count > 0
        }
    }

    /**
     * Both subscriptions below are created on each start and go into compositeDisposable, which
     * onStop clears.
     */
    override fun onStart() {
        super.onStart()

        /* Remote meal search subscription */
        compositeDisposable.add(
            publishSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMapSingle { pair ->
                    val query = pair.first
                    val page = pair.second
                    viewModelObj.searchMeals(query, page)
                }
                .subscribeWith(
                    object :
                        DisposableObserver<Any>() {
                        override fun onError(e: Throwable) {
                            Log.e(TAG, "disposableObserver() --> $e")
                            setLoadingVisible(false)
                        }

                        override fun onNext(t: Any) {
                            // Each emission is a Pair of Retrofit response and page number; a null
                            // body or data list changes nothing.
                            val pair = t as Pair<*, *>
                            val response = pair.first as retrofit2.Response<*>
                            val page = pair.second as Int
                            val mealSearchResponse = response.body() as MealSearchResponse?
                            mealSearchResponse?.data?.also { list ->
                                setLoadingVisible(false)
                                // Non-empty pages are appended, with rows whose id matches a
                                // picked key marked checked. An empty page 1 shows no-results and
                                // clears the list; an empty later page keeps the rows already
                                // shown.
                                if (list.isNotEmpty()) {
                                    if (page == 1) {
                                        setNoResultsVisible(false)
                                    }
                                    list.forEach {
                                        mealItemSet.forEach { k, v ->
                                            if (it.id == k.toString()) {
                                                it.checked = true
                                            }
                                        }
                                        mealSearchResultList.add(it)
                                    }
                                } else {
                                    if (page == 1) {
                                        setNoResultsVisible(true)
                                        mealSearchResultList.clear()
                                    }
                                }
                                mealSearchResultAdapter?.notifyDataSetChanged()
                            }
                        }

                        override fun onComplete() {
                        }
                    }
                )
        )

        /* Meal search text watcher & search trigger logic */
        compositeDisposable.add(
            RxTextView.textChangeEvents(findViewById<EditText>(R.id.etSearch)).skipInitialValue()
                .debounce(
                    300,
                    TimeUnit.MILLISECONDS
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<TextViewTextChangeEvent>() {
                    override fun onError(e: Throwable) {
                        Log.e(
                            TAG,
                            "searchMealTextWatcher() --> $e"
                        )
                    }

                    override fun onNext(s: TextViewTextChangeEvent) {
                        s.text().toString().let { query ->
                            mealSearchResultAdapter?.setSearchString(query)
                            // An empty query restores the frequent list. Otherwise old results are
                            // cleared, the loading view is shown and the query goes to the local
                            // or remote path.
                            if (TextUtils.isEmpty(query)) {
                                updateFrequentVisibility()
                                setSearchState(true)
                            } else {
                                hideEmptyAndFrequent()
                                setSearchState(false)
                                clearSearchResults()
                                setLoadingVisible(true)
                                if (!mealDataDownloaded) {
                                    publishSubject.onNext(Pair(query, 1))
                                } else {
                                    performSearch(query)
                                }
                            }
                        }
                    }

                    override fun onComplete() {
                    }
                })
        )

        // Obtained in onStart and used only when a suggestion-reset tap broadcasts the diary
        // refresh.
        loggingBroadcastManager =
            LocalBroadcastManager.getInstance(this)
    }

    override fun onStop() {
        super.onStop()
        // Clears the search, text-watcher and page subscriptions added to compositeDisposable;
        // save subscriptions live in saveDisposable and are untouched here.
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so a save still in flight delivers no result once the
        // activity is being destroyed.
        saveDisposable.clear()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_meal_search
    }

    /**
     * Returns the same list instance the search adapter displays.
     */
    fun getMealSearchResultList() = mealSearchResultList
}
