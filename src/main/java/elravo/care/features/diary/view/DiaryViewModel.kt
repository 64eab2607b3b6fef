/*
 * ViewModel for the diary screens: most members hand off to the lazily resolved diary, home, chat
 * or logging repositories, or open the default Realm for one DAO query and return the LiveData it
 * builds. It holds two LiveData of its own. One is the page list, filled by searchDiaryWithLimit
 * on the IO dispatcher. The other is the diary repo's update flag, which the companion's
 * notifyDiaryUpdated sets to true. Preferences and analytics events go through homeRepo, and the
 * disposable holder is cleared in onCleared.
 */
package elravo.care.features.diary.view

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.Lazy

import io.reactivex.Single
import io.realm.Realm

import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.chat.repo.ChatRepo
import elravo.care.features.diary.data.DiaryEntityData
import elravo.care.features.diary.realm.dao.DiaryDao
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.diary.realm.entity.MealEntity
import elravo.care.features.diary.realm.entity.StreakEntity
import elravo.care.features.diary.repo.DiaryRepo
import elravo.care.features.home.realm.entity.DiaryConditionEntity
import elravo.care.features.home.repo.HomeRepo
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.features.onboarding.data.TargetData
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Event
import elravo.care.utils.createDiaryDao
import elravo.care.utils.formatIsoDate
import elravo.care.utils.logError
import elravo.care.utils.nowUtcIso

/**
 * Each dependency is a dagger Lazy, so a repository is built on its first get() and that one
 * instance is reused after that.
 */
class DiaryViewModel(
    private var repo: Lazy<DiaryRepo>,
    private var homeRepo: Lazy<HomeRepo>,
    private var chatRepo: Lazy<ChatRepo>,
    private val loggingRepo: Lazy<LoggingRepo>
) : ViewModel() {

    /**
     * These two calls run during construction, so DiaryRepo is resolved as soon as the ViewModel
     * is created, unlike the other Lazy repositories.
     */
    private val updateDiaryDataObservable = repo.get().getUpdateDiaryDataObservable()
    private val streakDataObservable = repo.get().getStreakDataObservable()
    /**
     * Backing list for the diary page. getDiaryPageMutable and getDiaryPage both return this same
     * object, one as mutable and one read-only.
     */
    private val _careyPage = MutableLiveData<List<DiaryConsolidatedEntity>>()
    private var deleteTriggered = MutableLiveData<Pair<Boolean, Int>>()
    private var disposable = AndroidDisposable()

    fun getPassiveActivityTotal(): LiveData<Long> {
        // The exact type labels passed to the DAO as the filter for the timestamp query.
        val passiveTypes = arrayOf(
            "Steps passive",
            "Walking passive",
            "Running passive",
            "Cycling passive",
            "Yoga passive",
            "Swimming passive",
            "Workout passive"
        )
        // use closes the Realm when the block returns, so the DAO has to build its LiveData while
        // the instance is still open. getMealsByIds, getEntryCount, getStreaks and getDiaryById
        // follow the same pattern.
        return Realm.getDefaultInstance().use { realm ->
            createDiaryDao(realm).getEarliestActivityTimestamp(passiveTypes)
        }
    }

    fun getDiaryWithFilter(
        entityId: String,
        loadAll: Boolean
    ): MutableLiveData<List<DiaryConsolidatedEntity>> =
        repo.get().queryDiaryEntries(entityId, loadAll)

    fun getClientPhone(): String? = homeRepo.get().getPref().getSelectedTheme()

    fun getDiaryForPeriod(
        year: String,
        month: String
    ): MutableLiveData<List<DiaryConsolidatedEntity>> =
        repo.get().getDiaryConsolidatedEntries(year, month)

    fun getMealsByIds(ids: List<Int>): LiveData<List<MealEntity>> =
        Realm.getDefaultInstance().use { realm ->
            DiaryDao(realm).getMealsByIds(ids)
        }

    fun getDiaryForTypes(
        startDate: String,
        endDate: String,
        arrayOf: Array<String>
    ): MutableLiveData<List<DiaryConsolidatedEntity>> =
        repo.get().getDiaryEntriesByTypes(startDate, endDate, arrayOf)

    fun getDiaryPageMutable(): MutableLiveData<List<DiaryConsolidatedEntity>> =
        _careyPage

    fun getEntryCount(): MutableLiveData<Long> =
        Realm.getDefaultInstance().use { realm ->
            createDiaryDao(realm).countActiveEntries()
        }

    fun searchDiaryWithLimit(
        beforeDate: String,
        search: String
    ) {
        // The query runs on the IO dispatcher, so the result is handed over with postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // An empty beforeDate falls back to nowUtcIso(), for example "" becomes the current
            // UTC time in ISO form. The search text and the other two arguments go to the DAO
            // unchanged.
            getDiaryPageMutable().postValue(
                Realm.getDefaultInstance().use { realm ->
                    createDiaryDao(realm).getRecentEntriesBefore(
                        beforeDate.takeIf { it.isNotEmpty() } ?: nowUtcIso(),
                        500,
                        search,
                        0
                    )
                }
            )
        }
    }

    /**
     * Hands off to fetchStreaksData and returns the LiveData that call gives back.
     */
    fun isLoading(): MutableLiveData<Boolean?> = repo.get().fetchStreaksData()
    fun getUpdateDiaryDataObservable(): MutableLiveData<Boolean> = updateDiaryDataObservable
    fun getChatMessages(): LiveData<Event<MessageEntity>> =
        chatRepo.get().getObservePermissionMessages()

    fun getTargets(): LiveData<List<TargetData>> = homeRepo.get().getTargets()
    fun getStreakDataObservable(): MutableLiveData<Boolean> = streakDataObservable
    fun isStreakTrackingEnabled(): Boolean = homeRepo.get().getPref().isStreakTrackingEnabled()
    fun getStreaks(): MutableLiveData<List<StreakEntity>> =
        Realm.getDefaultInstance().use { realm ->
            createDiaryDao(realm).getAllStreaks()
        }

    fun setReminderInterval(interval: Int) {
        homeRepo.get().getPref().setReminderInterval(interval)
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        homeRepo.get().getPref().setNotificationsEnabled(enabled)
    }

    fun isOnboardingComplete(): Boolean = homeRepo.get().getPref().isOnboardingComplete()
    fun getSessionToken(): String? = homeRepo.get().getPref().getSessionToken()
    /**
     * Drops any subscriptions held in the AndroidDisposable when the ViewModel is destroyed.
     */
    override fun onCleared() {
        disposable.clear()
    }

    fun getClientName(): String? = homeRepo.get().getPref().getClientName()
    fun getRepo() = repo
    fun getClient(): MutableLiveData<ClientEntity?> = homeRepo.get().getClientEntity()
    fun getDiaryPage(): LiveData<List<DiaryConsolidatedEntity>> = _careyPage
    fun getDiaryConditions(): List<DiaryConditionEntity> = homeRepo.get().getDiaryConditions()
    fun refreshChatMessages() {
        chatRepo.get().getCoachMarkProgress()
    }

    /**
     * The type map is sent as the event properties just as received, null included.
     */
    fun trackStreaksViewed(title: String, type: Map<String, Any>?) {
        homeRepo.get().trackEvent("Streaks Viewed", type)
    }

    /**
     * Any exception while building or sending the event is caught and dropped, so tracking never
     * reaches the caller.
     */
    fun trackInsightsViewed(title: String, interval: String, source: String) {
        try {
            val type = HashMap<String, String>()
            // A title with no mapping gives "", so the event is still sent with an empty Graph
            // Type.
            val graphtype = getGraphTypeName(title)
            type["Graph Type"] = graphtype
            type["Screen"] = source
            type["Interval"] = interval
            Log.e("graph_position", type.toString())
            homeRepo.get().trackEvent("Insights Viewed", type)
        } catch (e: Exception) {
        }
    }

    /**
     * Matching is exact and case-sensitive. For example "Water" maps to "fluid intake", and "Blood
     * Sugar,Post" must include the comma with no space after it.
     */
    fun getGraphTypeName(title: String): String {
        return when (title) {
            "Weight" -> "weight"
            "Blood Sugar,Post" -> "blood sugar post meal"
            "Blood Sugar,Fasting" -> "blood sugar fasting"
            "Meal" -> "meal"
            "Activity" -> "activity"
            "Blood Pressure" -> "blood pressure"
            "Water" -> "fluid intake"
            else -> ""
        }
    }

    /**
     * A null date or meal type leaves that key out. For example, a null mealType sends only date,
     * source and type. Errors go to logError instead of being thrown.
     */
    fun trackMacronutrientSuggestion(date: Date?, mealType: String?) {
        try {
            val properties = HashMap<String, Any>()
            date?.let { properties["date"] = formatIsoDate(it) }
            mealType?.let { properties["meal type"] = it }
            properties["source"] = "diary"
            properties["type"] = "suggestion"
            homeRepo.get().trackEvent("Meal macronutrients", properties)

        } catch (e: Exception) {
            logError(e)
        }
    }

    fun saveDiaryNote(
        date: String?,
        context: String?,
        isActivityLog: Boolean
    ) {
        // The note is stored through the repo's updateL1Response, with isActivityLog passed along
        // to it.
        repo.get().updateL1Response(date, context, isActivityLog)
    }

    fun updateL2Response(note: String?, date: String?) {
        repo.get().updateL2Response(note, date)
    }

    fun fetchDiaryForDate(
        date: Date?,
        loadAll: String
    ) {
        // Both arguments go straight to updateAllMealItemsAfterDelete; loadAll travels as a String
        // here.
        repo.get().updateAllMealItemsAfterDelete(date, loadAll)
    }

    /**
     * DiaryRepo is passed in so the logging repo can use it during submission. Nothing runs until
     * the caller subscribes to the Single.
     */
    fun submitLoggedItem(
        logItem: LoggingItem,
        category: String
    ): Single<retrofit2.Response<LoggedItemResponse>> =
        loggingRepo.get().submitLogItem(logItem, category, repo.get())

    fun fetchLoggedItem(
        type: String,
        id: String,
        labReportServerPath: String,
        itemType: String
    ): MutableLiveData<Boolean?> {
        // The repo takes id before type, which is the reverse of this method's parameter order.
        val data = loggingRepo.get().deleteLogEntry(id, type, labReportServerPath, itemType)
        // observeForever needs no lifecycle owner, so this FragmentObserver receives every value
        // the delete result emits, in addition to whatever the caller observes on the returned
        // LiveData.
        data.observeForever(FragmentObserver(this, 2))
        return data
    }

    fun getDiaryById(id: String): MutableLiveData<DiaryConsolidatedEntity> {
        return Realm.getDefaultInstance().use { realm ->
            DiaryDao(realm).getConsolidatedById(id)
        }
    }

    fun getDiaryEntity(date: String): MutableLiveData<DiaryEntityData> = repo.get().fetchDiaryData(date)

    /**
     * Static entry points that let FragmentObserver and Java callers reach private members of a
     * given instance.
     */
    companion object {
        /** A log was deleted: the diary is told to reload (FragmentObserver, other kinds). */
        @JvmStatic
        fun onFlagChanged(viewModel: DiaryViewModel) = notifyDiaryUpdated(viewModel)

        // Same as calling getDiaryEntity with an empty date string.
        @JvmStatic
        fun getDefaultDiaryData(fragment: DiaryViewModel): MutableLiveData<DiaryEntityData> = fragment.repo.get().fetchDiaryData("")

        @JvmStatic
        fun notifyDiaryUpdated(fragment: DiaryViewModel) {
            // postValue can be called from any thread. If it is posted several times before the
            // main thread runs, observers get one true.
            fragment.updateDiaryDataObservable.postValue(true)
        }
    }
}
