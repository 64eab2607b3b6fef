/*
 * Supplies the logging repository. Each get resolves the API, preferences, crash log, Rx
 * schedulers and analytics from their providers and forwards them to AppModule.provideLoggingRepo.
 * In this factory the crash log comes before the schedulers, the reverse of the chat, diary and
 * home factories.
 */
package elravo.care.di

import javax.inject.Provider
import elravo.care.analytics.ElravoAnalytics
import elravo.care.api.ApiInterface
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppRxSchedulers

/**
 * Stores the five providers and resolves none of them until get runs.
 */
class AppModule_ProvideLoggingRepoFactory(
  apiProvider: Provider<ApiInterface>,
  prefProvider: Provider<ElravoPreferences>,
  crashLogProvider: Provider<ElravoCrashLog>,
  rxSchedulersProvider: Provider<AppRxSchedulers>,
  analyticsProvider: Provider<ElravoAnalytics>
  ) : Provider<LoggingRepo> {
  private val apiProvider: Provider<ApiInterface>

  private val prefProvider: Provider<ElravoPreferences>

  private val crashLogProvider: Provider<ElravoCrashLog>

  private val rxSchedulersProvider: Provider<AppRxSchedulers>

  private val analyticsProvider: Provider<ElravoAnalytics>

  init {
    this.apiProvider = apiProvider
    this.prefProvider = prefProvider
    this.crashLogProvider = crashLogProvider
    this.rxSchedulersProvider = rxSchedulersProvider
    this.analyticsProvider = analyticsProvider
  }

  /**
   * The crash log is passed third and the schedulers fourth, matching the order of the static
   * method below.
   */
  override fun get(): LoggingRepo {
    return provideLoggingRepo(
        apiProvider.get(), prefProvider.get(), crashLogProvider.get(),
        rxSchedulersProvider.get(), analyticsProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideLoggingRepo(
      api: ApiInterface,
      pref: ElravoPreferences,
      crashLog: ElravoCrashLog,
      rxSchedulers: AppRxSchedulers,
      analytics: ElravoAnalytics
    ): LoggingRepo {
      // Forwards the arguments by position, so reordering them here without changing
      // AppModule.provideLoggingRepo would pass them to the wrong parameters.
      return AppModule.provideLoggingRepo(api, pref, crashLog, rxSchedulers, analytics)
    }
  }
}
