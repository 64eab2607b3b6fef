/*
 * Holds the application-wide Hilt component. Each singleton binding is a caching provider wrapped
 * around a SwitchingProvider, and the provider's numeric id picks the matching construction branch
 * in a single when expression. Nothing is built until the first get(). Each binding then resolves
 * its dependencies through the same provider fields, so a DoubleCheck-backed object is shared for
 * the component's lifetime. The inject methods give ElravoApp its worker factory and give both
 * reminder receivers the shared SettingsRepo. The service and activity-retained builders receive
 * this instance, so child components reach the same providers.
 */
package elravo.care

import android.app.DownloadManager
import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.ListenableWorker
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import java.util.Objects
import javax.inject.Provider
import okhttp3.Cache
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import elravo.care.analytics.ElravoAnalytics
import elravo.care.api.ApiInterface
import elravo.care.di.ApiModule
import elravo.care.di.ApiModule_ProvideAPIFactory
import elravo.care.di.ApiModule_ProvideOkHttpCacheFactory
import elravo.care.di.ApiModule_ProvideRetrofitFactory
import elravo.care.di.AppModule_ProvideChatRepoFactory
import elravo.care.di.AppModule_ProvideDiaryRepoFactory
import elravo.care.di.AppModule_ProvideDownloadManagerFactory
import elravo.care.di.AppModule_ProvideHomeRepoFactory
import elravo.care.di.AppModule_ProvideLoggingRepoFactory
import elravo.care.di.AppModule_ProvideOnboardingRepoFactory
import elravo.care.di.AppModule_ProvideSettingsRepoFactory
import elravo.care.di.AppModule_ProvideStudyRepoFactory
import elravo.care.di.AppModule_ProvideElravoAnalyticsFactory
import elravo.care.di.ContextModule
import elravo.care.di.GraphQLModule
import elravo.care.eventManager.EventSyncWorker
import elravo.care.eventManager.EventsRepo
import elravo.care.features.chat.repo.ChatRepo
import elravo.care.features.diary.repo.DiaryRepo
import elravo.care.features.diary.view.workmanager.CleanUpWorker
import elravo.care.features.diary.view.workmanager.MealDownloadWorker
import elravo.care.features.diary.view.workmanager.MealSaveWorker
import elravo.care.features.home.network.graphql.HomeFeedGraphQLConstants
import elravo.care.features.home.repo.HomeRepo
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.features.magazine.data.MagazineRepository
import elravo.care.features.onboarding.repo.OnboardingRepo
import elravo.care.features.reminders.ReminderAlarmsBroadcastReceiver
import elravo.care.features.reminders.ReminderNotificationReceiver
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.inAppNotifications.ReminderActionWorker
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppRxSchedulers
import elravo.care.utils.ErrorHandler

/**
 * The four modules are kept as fields. apiModule is passed into ApiModule factory methods, and the
 * other modules are read or null-checked inside bindings. applicationContextModule is internal, so
 * other classes in this package can read it.
 */
internal class `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`(
  private val apiModule: ApiModule,
  internal val applicationContextModule: ApplicationContextModule,
  private val contextModule: ContextModule,
  private val graphQLModule: GraphQLModule,
) : ElravoApp_HiltComponents.SingletonC() {
  /**
   * A plain alias of this. It is handed to every SwitchingProvider and child builder, which reach
   * the provider fields through it.
   */
  private val singletonCImpl: `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl` = this

  /**
   * DoubleCheck caches the first result behind a lock, so each binding wrapped this way is built
   * at most once per component. Declaration order does not drive creation, because no get() runs
   * while these fields are initialized. Every field is therefore set before any SwitchingProvider
   * reads it.
   */
  private val provideGsonProvider: Provider<Gson> = DoubleCheck.provider(
      SwitchingProvider<Gson>(singletonCImpl, 4))

  private val provideApplicationProvider: Provider<ElravoApp> = DoubleCheck.provider(
      SwitchingProvider<ElravoApp>(singletonCImpl, 6))

  private val provideOkHttpCacheProvider: Provider<Cache> = DoubleCheck.provider(SwitchingProvider<Cache>(
      singletonCImpl, 5))

  private val provideRetrofitProvider: Provider<Retrofit> = DoubleCheck.provider(
      SwitchingProvider<Retrofit>(singletonCImpl, 3))

  /**
   * Internal providers like this one can be read by other classes in the package. The private ones
   * are reached only from inside this class, including SwitchingProvider.
   */
  internal val provideAPIProvider: Provider<ApiInterface> = DoubleCheck.provider(
      SwitchingProvider<ApiInterface>(singletonCImpl, 2))

  private val provideElravoCrashLogProvider: Provider<ElravoCrashLog> = DoubleCheck.provider(
      SwitchingProvider<ElravoCrashLog>(singletonCImpl, 7))

  internal val provideRxSchedulersProvider: Provider<AppRxSchedulers> = DoubleCheck.provider(
      SwitchingProvider<AppRxSchedulers>(singletonCImpl, 8))

  /**
   * One EventsRepo is shared by EventSyncWorker (id 10) and by every ElravoAnalytics that
   * buildAnalytics creates.
   */
  private val eventsRepoProvider: Provider<EventsRepo> = DoubleCheck.provider(SwitchingProvider<EventsRepo>(
      singletonCImpl, 9))

  /**
   * The first get() here pulls in a chain: ApiInterface (2) needs Retrofit (3), which needs Gson
   * (4), Cache (5) and the context taken from ElravoApp (6).
   */
  internal val provideLoggingRepoProvider: Provider<LoggingRepo> = DoubleCheck.provider(
      SwitchingProvider<LoggingRepo>(singletonCImpl, 1))

  /**
   * SingleCheck caches without locking, so two threads racing on the first get() could each build
   * a factory. Either factory only holds a lambda over singletonCImpl, so both produce workers
   * from the same cached providers.
   */
  private val cleanUpWorker_AssistedFactoryProvider: Provider<Any> = SingleCheck.provider(
      SwitchingProvider<Any>(singletonCImpl, 0))

  private val eventSyncWorker_AssistedFactoryProvider: Provider<Any> = SingleCheck.provider(
      SwitchingProvider<Any>(singletonCImpl, 10))

  private val mealDownloadWorker_AssistedFactoryProvider: Provider<Any> = SingleCheck.provider(
      SwitchingProvider<Any>(singletonCImpl, 11))

  private val mealSaveWorker_AssistedFactoryProvider: Provider<Any> = SingleCheck.provider(
      SwitchingProvider<Any>(singletonCImpl, 12))

  /**
   * DownloadManager (id 15) is shared by SettingsRepo (14) and MagazineRepository (22).
   */
  private val provideDownloadManagerProvider: Provider<DownloadManager> = DoubleCheck.provider(
      SwitchingProvider<DownloadManager>(singletonCImpl, 15))

  internal val provideSettingsRepoProvider: Provider<SettingsRepo> = DoubleCheck.provider(
      SwitchingProvider<SettingsRepo>(singletonCImpl, 14))

  private val reminderActionWorker_AssistedFactoryProvider: Provider<Any> = SingleCheck.provider(
      SwitchingProvider<Any>(singletonCImpl, 13))

  /**
   * A single HomeFeedGraphQLConstants is shared by DiaryRepo (16) and HomeRepo (20).
   */
  private val provideHomeFeedGraphQLProvider: Provider<HomeFeedGraphQLConstants> =
      DoubleCheck.provider(SwitchingProvider<HomeFeedGraphQLConstants>(singletonCImpl, 17))

  internal val provideDiaryRepoProvider: Provider<DiaryRepo> = DoubleCheck.provider(
      SwitchingProvider<DiaryRepo>(singletonCImpl, 16))

  /**
   * Among the bindings here, only ChatRepo (18) takes ErrorHandler.
   */
  private val provideErrorHandlerProvider: Provider<ErrorHandler> = DoubleCheck.provider(
      SwitchingProvider<ErrorHandler>(singletonCImpl, 19))

  internal val provideChatRepoProvider: Provider<ChatRepo> = DoubleCheck.provider(SwitchingProvider<ChatRepo>(singletonCImpl, 18))

  internal val provideHomeRepoProvider: Provider<HomeRepo> = DoubleCheck.provider(SwitchingProvider<HomeRepo>(singletonCImpl, 20))

  internal val provideOnboardingRepoProvider: Provider<OnboardingRepo> = DoubleCheck.provider(SwitchingProvider<OnboardingRepo>(singletonCImpl, 21))

  /**
   * Like SettingsRepo, this binding takes DownloadManager (15) and its own ElravoAnalytics.
   */
  internal val provideStudyRepoProvider: Provider<MagazineRepository> = DoubleCheck.provider(SwitchingProvider<MagazineRepository>(singletonCImpl, 22))

  internal companion object {
    // This builds a new ElravoAnalytics on every call, so each repo that takes one gets its own.
    // All of them draw on eventsRepoProvider.
    internal fun buildAnalytics(singletonCImpl: `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`): ElravoAnalytics =
        AppModule_ProvideElravoAnalyticsFactory.provideElravoAnalytics(singletonCImpl.provideApplicationProvider.get(),
        ElravoPreferences(), singletonCImpl.eventsRepoProvider.get())

    // This returns the application context of the ElravoApp binding, not the app object itself.
    internal fun applicationContextOf(singletonCImpl: `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`): Context {
      val contextModule = singletonCImpl.contextModule
      val context: Context = singletonCImpl.provideApplicationProvider.get()
      Objects.requireNonNull(contextModule)
      return context.applicationContext
    }
  }

  /**
   * After this call, ElravoApp.workerFactory maps the five worker classes to their assisted
   * factories.
   */
  override fun inject(elravoApp: ElravoApp) {
    injectElravoApp(elravoApp)
  }

  override fun inject(reminderAlarmsBroadcastReceiver: ReminderAlarmsBroadcastReceiver) {
    injectReminderAlarmsBroadcastReceiver(reminderAlarmsBroadcastReceiver)
  }

  override fun inject(reminderNotificationReceiver: ReminderNotificationReceiver) {
    injectReminderNotificationReceiver(reminderNotificationReceiver)
  }

  // NetworkChangeReceiver and ReminderActionBroadcastReceiver have no injected fields.
  override fun inject() {
  }

  /**
   * Child service components get this instance, so their bindings reuse these singletons.
   */
  override fun serviceComponentBuilder(): ServiceComponentBuilder =
      `DaggerElravoApp_HiltComponents_SingletonC$ServiceCBuilder`(singletonCImpl)

  // NotificationReceiver has no injected fields.
  override fun inject2() {
  }

  /**
   * Activity-retained components receive this instance the same way, and the ViewModel builder
   * later carries it down again.
   */
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
      `DaggerElravoApp_HiltComponents_SingletonC$ActivityRetainedCBuilder`(singletonCImpl)

  /**
   * No module contributes to this set, so it is always empty.
   */
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

  /**
   * Map keys are the workers' fully qualified class names. Guava's ImmutableMap.of rejects
   * duplicate keys with IllegalArgumentException. The cast is unchecked because of erasure, so a
   * provider of the wrong type would only fail when its factory is used. Each call builds a new
   * factory object over the same cached providers.
   */
  private fun injectElravoApp(instance: ElravoApp): ElravoApp {
    instance.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of(
        CleanUpWorker::class.java.name, cleanUpWorker_AssistedFactoryProvider,
        EventSyncWorker::class.java.name, eventSyncWorker_AssistedFactoryProvider,
        MealDownloadWorker::class.java.name, mealDownloadWorker_AssistedFactoryProvider,
        MealSaveWorker::class.java.name, mealSaveWorker_AssistedFactoryProvider,
        ReminderActionWorker::class.java.name, reminderActionWorker_AssistedFactoryProvider,
    ) as Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>)
    return instance
  }

  private fun injectReminderAlarmsBroadcastReceiver(instance: ReminderAlarmsBroadcastReceiver):
      ReminderAlarmsBroadcastReceiver {
    // Both reminder receivers get the same cached SettingsRepo that ReminderActionWorker (id 13)
    // also uses.
    instance.settingsRepo = provideSettingsRepoProvider.get()
    return instance
  }

  private fun injectReminderNotificationReceiver(instance: ReminderNotificationReceiver):
      ReminderNotificationReceiver {
    instance.settingsRepo = provideSettingsRepoProvider.get()
    return instance
  }

  // Creates the binding selected by id; caching is left to the DoubleCheck/SingleCheck wrappers.
  private class SwitchingProvider<T : Any>(
    private val singletonCImpl: `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`,
    private val id: Int,
  ) : Provider<T> {
    /**
     * For example, calling provideSettingsRepoProvider.get() on a fresh component runs id 14. That
     * calls get() on 2 (which pulls in 3, 4, 5 and 6), then 8, 7 and 15, and through
     * buildAnalytics also 6 and 9. A second get() returns the cached repo without entering this
     * method. An id with no branch throws AssertionError carrying that id.
     */
    override fun `get`(): T {
      when (id) {
        // The lambda defers its provider lookups until the factory creates a worker. Each worker
        // is a new object, but it shares the singleton LoggingRepo and schedulers.
        0 -> // CleanUpWorker assisted factory
        return (WorkerAssistedFactory<ListenableWorker> { appContext, params ->
          CleanUpWorker(appContext, params, singletonCImpl.provideLoggingRepoProvider.get(),
              singletonCImpl.provideRxSchedulersProvider.get(),)
        } as T)

        // The buildAnalytics and ElravoPreferences() arguments create new objects on every call,
        // unlike the provider-backed arguments.
        1 -> // elravo.care.features.logging.repo.LoggingRepo
        return (AppModule_ProvideLoggingRepoFactory.provideLoggingRepo(singletonCImpl.provideAPIProvider.get(),
            ElravoPreferences(), singletonCImpl.provideElravoCrashLogProvider.get(),
            singletonCImpl.provideRxSchedulersProvider.get(), buildAnalytics(singletonCImpl),) as
            T)

        // Built from the cached Retrofit, so ApiInterface and ErrorHandler (19) sit on the same
        // Retrofit instance.
        2 -> // elravo.care.api.ApiInterface
        return (ApiModule_ProvideAPIFactory.provideApi(singletonCImpl.apiModule,
            singletonCImpl.provideRetrofitProvider.get(),) as T)

        // A new HttpLoggingInterceptor is made on each pass through this branch. Because Retrofit
        // itself is DoubleCheck-cached, that happens once per component.
        3 -> // retrofit2.Retrofit
        return (ApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.apiModule,
            singletonCImpl.provideGsonProvider.get(), provideHttpLoggingInterceptor(singletonCImpl),
            singletonCImpl.provideOkHttpCacheProvider.get(), applicationContextOf(singletonCImpl),
            ElravoPreferences(),) as T)

        4 -> { // com.google.gson.Gson
          // The module is only null-checked here and not read; a null module fails with
          // NullPointerException before Gson is built.
          Objects.requireNonNull(singletonCImpl.apiModule)
          // A default Gson with no custom adapters or settings, cached as the single instance that
          // Retrofit uses.
          return (GsonBuilder().create() as T)
        }

        5 -> // okhttp3.Cache
        return (ApiModule_ProvideOkHttpCacheFactory.provideOkHttpCache(singletonCImpl.apiModule,
            applicationContextOf(singletonCImpl),) as T)

        // Serves the context held by ApplicationContextModule as the ElravoApp binding. Ids 9 and
        // 15 and buildAnalytics read it directly, and applicationContextOf unwraps it.
        6 -> // elravo.care.ElravoApp
        return (ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            as T)

        7 -> { // elravo.care.firebase.crashlytics.ElravoCrashLog
          val log = ElravoCrashLog.Companion.getInstance()
          // A null from getInstance() throws here with this message instead of reaching the repos
          // that take ElravoCrashLog.
          Objects.requireNonNull(log, "Cannot return null from a non-@Nullable @Provides method")
          return (log as T)
        }

        8 -> { // elravo.care.utils.AppRxSchedulers
          // Same module null-check as id 4. The schedulers object is then cached and shared by
          // every repo and worker that takes AppRxSchedulers.
          Objects.requireNonNull(singletonCImpl.apiModule)
          return (AppRxSchedulers() as T)
        }

        // EventsRepo receives the ElravoApp itself, while Retrofit (3) and Cache (5) receive its
        // application context.
        9 -> // elravo.care.eventManager.EventsRepo
        return (EventsRepo(singletonCImpl.provideAPIProvider.get(), singletonCImpl.provideApplicationProvider.get(),
            ElravoPreferences(), singletonCImpl.provideElravoCrashLogProvider.get(),
            singletonCImpl.provideRxSchedulersProvider.get(),) as T)

        // EventSyncWorker needs only the shared EventsRepo, beyond the app context and parameters
        // the factory supplies.
        10 -> // EventSyncWorker assisted factory
        return (WorkerAssistedFactory<ListenableWorker> { appContext, params ->
          EventSyncWorker(appContext, params, singletonCImpl.eventsRepoProvider.get(),)
        } as T)

        // Besides the shared LoggingRepo and schedulers, each MealDownloadWorker gets a new
        // ElravoPreferences.
        11 -> // MealDownloadWorker assisted factory
        return (WorkerAssistedFactory<ListenableWorker> { appContext, params ->
          MealDownloadWorker(appContext, params, singletonCImpl.provideLoggingRepoProvider.get(),
              singletonCImpl.provideRxSchedulersProvider.get(), ElravoPreferences(),)
        } as T)

        // Same dependencies as CleanUpWorker (id 0), resolved lazily when each worker is created.
        12 -> // MealSaveWorker assisted factory
        return (WorkerAssistedFactory<ListenableWorker> { appContext, params ->
          MealSaveWorker(appContext, params, singletonCImpl.provideLoggingRepoProvider.get(),
              singletonCImpl.provideRxSchedulersProvider.get(),)
        } as T)

        // This worker reuses the SettingsRepo that the reminder receivers are injected with.
        13 -> // ReminderActionWorker assisted factory
        return (WorkerAssistedFactory<ListenableWorker> { appContext, params ->
          ReminderActionWorker(appContext, params, singletonCImpl.provideSettingsRepoProvider.get(),)
        } as T)

        14 -> // elravo.care.features.settings.repo.SettingsRepo
        return (AppModule_ProvideSettingsRepoFactory.provideSettingsRepo(singletonCImpl.provideAPIProvider.get(),
            ElravoPreferences(), singletonCImpl.provideRxSchedulersProvider.get(),
            singletonCImpl.provideElravoCrashLogProvider.get(),
            singletonCImpl.provideDownloadManagerProvider.get(), buildAnalytics(singletonCImpl),) as
            T)

        // Takes the ElravoApp binding directly rather than going through applicationContextOf.
        15 -> // android.app.DownloadManager
        return (AppModule_ProvideDownloadManagerFactory.provideDownloadManager(singletonCImpl.provideApplicationProvider.get())
            as T)

        // Of the AppModule repos here, DiaryRepo is the only one built without an ElravoAnalytics
        // argument.
        16 -> // elravo.care.features.diary.repo.DiaryRepo
        return (AppModule_ProvideDiaryRepoFactory.provideDiaryRepo(singletonCImpl.provideAPIProvider.get(),
            ElravoPreferences(), singletonCImpl.provideRxSchedulersProvider.get(),
            singletonCImpl.provideElravoCrashLogProvider.get(),
            singletonCImpl.provideHomeFeedGraphQLProvider.get(),) as T)

        17 -> { // elravo.care.features.home.network.graphql.HomeFeedGraphQLConstants
          // Same module null-check pattern as ids 4 and 8, here on graphQLModule.
          Objects.requireNonNull(singletonCImpl.graphQLModule)
          return (HomeFeedGraphQLConstants() as T)
        }

        18 -> // elravo.care.features.chat.repo.ChatRepo
        return (AppModule_ProvideChatRepoFactory.provideChatRepo(singletonCImpl.provideAPIProvider.get(),
            ElravoPreferences(), singletonCImpl.provideRxSchedulersProvider.get(),
            singletonCImpl.provideElravoCrashLogProvider.get(),
            singletonCImpl.provideErrorHandlerProvider.get(), buildAnalytics(singletonCImpl),) as
            T)

        // Uses the cached Retrofit, so building ErrorHandler first would also create Gson, Cache
        // and the app binding.
        19 -> // elravo.care.utils.ErrorHandler
        return (ErrorHandler(singletonCImpl.provideRetrofitProvider.get()) as T)

        20 -> // elravo.care.features.home.repo.HomeRepo
        return (AppModule_ProvideHomeRepoFactory.provideHomeRepo(singletonCImpl.provideAPIProvider.get(),
            ElravoPreferences(), singletonCImpl.provideRxSchedulersProvider.get(),
            singletonCImpl.provideElravoCrashLogProvider.get(),
            singletonCImpl.provideHomeFeedGraphQLProvider.get(), buildAnalytics(singletonCImpl),) as
            T)

        // Crash log comes before schedulers in this argument list, the same order as LoggingRepo
        // (id 1) and the reverse of ids 14, 16, 18, 20 and 22.
        21 -> // elravo.care.features.onboarding.repo.OnboardingRepo
        return (AppModule_ProvideOnboardingRepoFactory.provideOnboardingRepo(singletonCImpl.provideAPIProvider.get(),
            ElravoPreferences(), singletonCImpl.provideElravoCrashLogProvider.get(),
            singletonCImpl.provideRxSchedulersProvider.get(), buildAnalytics(singletonCImpl),) as
            T)

        22 -> // elravo.care.features.magazine.data.MagazineRepository
        return (AppModule_ProvideStudyRepoFactory.provideStudyRepo(singletonCImpl.provideAPIProvider.get(),
            ElravoPreferences(), singletonCImpl.provideRxSchedulersProvider.get(),
            singletonCImpl.provideElravoCrashLogProvider.get(),
            singletonCImpl.provideDownloadManagerProvider.get(), buildAnalytics(singletonCImpl),) as
            T)

        else -> throw AssertionError(id)
      }
    }

    private companion object {
      /**
       * Called only from id 3, so it runs once per component while Retrofit stays cached.
       */
      private fun provideHttpLoggingInterceptor(singletonCImpl: `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`):
          HttpLoggingInterceptor {
        // The module is checked for null but is not used to build the interceptor.
        Objects.requireNonNull(singletonCImpl.apiModule)
        val interceptor = HttpLoggingInterceptor()
        // BASIC keeps auth headers and request/response bodies out of the log
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        return interceptor
      }
    }
  }
}
