/*
 * Tells Hilt how to build the app's repositories, the system DownloadManager and the analytics
 * entry point. Each repository provider passes its arguments to a constructor, and singleton scope
 * means each is built once and shared. provideElravoAnalytics has no scope and works through
 * static state. It sets preferences, the CleverTap instance and a shared ElravoAnalyticManager on
 * ElravoAnalytics, then returns ElravoAnalytics.thisInstance, so that setup runs again on each
 * injection.
 */
package elravo.care.di

import android.app.DownloadManager
import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Objects
import javax.inject.Singleton
import elravo.care.ElravoApp
import elravo.care.analytics.ElravoAnalytics
import elravo.care.api.ApiInterface
import elravo.care.eventManager.ElravoAnalyticManager
import elravo.care.eventManager.EventsRepo
import elravo.care.features.chat.repo.ChatRepo
import elravo.care.features.diary.repo.DiaryRepo
import elravo.care.features.home.network.graphql.HomeFeedGraphQLConstants
import elravo.care.features.home.repo.HomeRepo
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.features.magazine.data.MagazineRepository
import elravo.care.features.onboarding.repo.OnboardingRepo
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppRxSchedulers
import elravo.care.utils.ErrorHandler
import elravo.care.utils.reportError

/**
 * Application-wide bindings. The AppModule_Provide*Factory classes call these methods, and the
 * singleton component keeps one instance of each.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

  /**
   * The parameters take rxSchedulers before crashLog, but ChatRepo is called with crashLog first.
   * The same swap appears in the diary, home, settings and magazine providers.
   */
  @Provides
  @Singleton
  fun provideChatRepo(api: ApiInterface, pref: ElravoPreferences, rxSchedulers: AppRxSchedulers,
      crashLog: ElravoCrashLog, errorHandler: ErrorHandler, analytics: ElravoAnalytics): ChatRepo =
      ChatRepo(api, pref, crashLog, rxSchedulers, errorHandler, analytics)

  /**
   * DiaryRepo gets the shared HomeFeedGraphQLConstants but, unlike HomeRepo, no ElravoAnalytics.
   */
  @Provides
  @Singleton
  fun provideDiaryRepo(api: ApiInterface, pref: ElravoPreferences, rxSchedulers: AppRxSchedulers,
      crashLog: ElravoCrashLog, homeFeedGraphQLConstants: HomeFeedGraphQLConstants): DiaryRepo =
      DiaryRepo(api, pref, crashLog, rxSchedulers, homeFeedGraphQLConstants)

  @Provides
  @Singleton
  fun provideHomeRepo(api: ApiInterface, pref: ElravoPreferences, rxSchedulers: AppRxSchedulers,
      crashLog: ElravoCrashLog, homeFeedGraphQLConstants: HomeFeedGraphQLConstants,
      analytics: ElravoAnalytics): HomeRepo =
      HomeRepo(api, pref, crashLog, rxSchedulers, homeFeedGraphQLConstants, analytics)

  /**
   * Here crashLog already comes before rxSchedulers, matching the LoggingRepo and OnboardingRepo
   * constructors, so the arguments pass straight through.
   */
  @Provides
  @Singleton
  fun provideLoggingRepo(api: ApiInterface, pref: ElravoPreferences, crashLog: ElravoCrashLog,
      rxSchedulers: AppRxSchedulers, analytics: ElravoAnalytics): LoggingRepo =
      LoggingRepo(api, pref, crashLog, rxSchedulers, analytics)

  @Provides
  @Singleton
  fun provideOnboardingRepo(api: ApiInterface, pref: ElravoPreferences, crashLog: ElravoCrashLog,
      rxSchedulers: AppRxSchedulers, analytics: ElravoAnalytics): OnboardingRepo =
      OnboardingRepo(api, pref, crashLog, rxSchedulers, analytics)

  /**
   * The DownloadManager comes from provideDownloadManager, which is also a singleton. SettingsRepo
   * and MagazineRepository therefore receive the same instance.
   */
  @Provides
  @Singleton
  fun provideSettingsRepo(api: ApiInterface, pref: ElravoPreferences, rxSchedulers: AppRxSchedulers,
      crashLog: ElravoCrashLog, downloadManager: DownloadManager, analytics: ElravoAnalytics): SettingsRepo =
      SettingsRepo(api, pref, crashLog, rxSchedulers, downloadManager, analytics)

  /**
   * Hilt resolves this binding by its return type, MagazineRepository. The method name plays no
   * part in injection.
   */
  @Provides
  @Singleton
  fun provideStudyRepo(api: ApiInterface, pref: ElravoPreferences, rxSchedulers: AppRxSchedulers,
      crashLog: ElravoCrashLog, downloadManager: DownloadManager,
      analytics: ElravoAnalytics): MagazineRepository =
      MagazineRepository(api, pref, crashLog, rxSchedulers, downloadManager, analytics)

  /**
   * The as cast is non-null. If the download service were null, injection would fail here with an
   * exception, before any repository received it.
   */
  @Provides
  @Singleton
  fun provideDownloadManager(application: ElravoApp): DownloadManager =
      application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

  /**
   * Sets up the CleverTap instance and the shared analytic manager that ElravoAnalytics reports
   * through, and returns the ElravoAnalytics instance.
   */
  @Provides
  fun provideElravoAnalytics(application: ElravoApp, pref: ElravoPreferences,
      eventsRepo: EventsRepo): ElravoAnalytics {
    // Set before the try, so the preference reference is in place even if CleverTap setup throws.
    ElravoAnalytics.elravoPref = pref
    try {
      // !! turns a null default instance into a NullPointerException. The catch below reports it,
      // and the lines after it are skipped.
      ElravoAnalytics.analyticsInstance = CleverTapAPI.getDefaultInstance(application.applicationContext, null)!!
      ElravoAnalytics.analyticsInstance.enablePersonalization()
      // Reuse the existing analytic manager or create the shared one
      val manager: ElravoAnalyticManager
      // Reusing the existing manager keeps repeated injections, which this unscoped provider
      // allows, from replacing the shared ElravoAnalyticManager with a new one.
      if (ElravoAnalyticManager.elravoAnalyticManager != null) {
        manager = ElravoAnalyticManager.elravoAnalyticManager!!
      } else {
        ElravoAnalyticManager.elravoAnalyticManager = ElravoAnalyticManager(pref, eventsRepo)
        manager = ElravoAnalyticManager.elravoAnalyticManager!!
      }
      ElravoAnalytics.wAnalyticsInstance = manager
      // Reached only if everything above succeeded. A throw earlier in the block leaves the debug
      // level unchanged.
      CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.OFF)
    } catch (e: Exception) {
      // The failure is reported and swallowed. The method goes on to the return with whatever
      // static fields were set before the throw.
      e.reportError()
    }
    // Returns the static thisInstance, not an object built in this method. If it is null,
    // requireNonNull throws a NullPointerException with this message, outside the try, so that
    // exception leaves the method.
    return Objects.requireNonNull(ElravoAnalytics.thisInstance, "Cannot return null from a non-@Nullable @Provides method")
  }
}
