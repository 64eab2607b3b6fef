/*
 * Supplies the chat repository. Each get pulls the API, preferences, Rx schedulers, crash log,
 * error handler and analytics from their providers and passes them, in that order, to
 * AppModule.provideChatRepo. The static provideChatRepo lets code that already holds these objects
 * skip the providers, and it only forwards them.
 */
package elravo.care.di

import javax.inject.Provider
import elravo.care.analytics.ElravoAnalytics
import elravo.care.api.ApiInterface
import elravo.care.features.chat.repo.ChatRepo
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppRxSchedulers
import elravo.care.utils.ErrorHandler

/**
 * Stores providers rather than instances, so nothing is resolved until get is called.
 */
class AppModule_ProvideChatRepoFactory(
  apiProvider: Provider<ApiInterface>,
  prefProvider: Provider<ElravoPreferences>,
  rxSchedulersProvider: Provider<AppRxSchedulers>,
  crashLogProvider: Provider<ElravoCrashLog>,
  errorHandlerProvider: Provider<ErrorHandler>,
  analyticsProvider: Provider<ElravoAnalytics>
  ) : Provider<ChatRepo> {
  private val apiProvider: Provider<ApiInterface>

  private val prefProvider: Provider<ElravoPreferences>

  private val rxSchedulersProvider: Provider<AppRxSchedulers>

  private val crashLogProvider: Provider<ElravoCrashLog>

  private val errorHandlerProvider: Provider<ErrorHandler>

  private val analyticsProvider: Provider<ElravoAnalytics>

  init {
    this.apiProvider = apiProvider
    this.prefProvider = prefProvider
    this.rxSchedulersProvider = rxSchedulersProvider
    this.crashLogProvider = crashLogProvider
    this.errorHandlerProvider = errorHandlerProvider
    this.analyticsProvider = analyticsProvider
  }

  /**
   * All six providers are asked again on every call, so whether two calls share a repository
   * depends on those providers and on AppModule.
   */
  override fun get(): ChatRepo {
    return provideChatRepo(
        apiProvider.get(), prefProvider.get(), rxSchedulersProvider.get(),
        crashLogProvider.get(), errorHandlerProvider.get(), analyticsProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideChatRepo(
      api: ApiInterface,
      pref: ElravoPreferences,
      rxSchedulers: AppRxSchedulers,
      crashLog: ElravoCrashLog,
      errorHandler: ErrorHandler,
      analytics: ElravoAnalytics
    ): ChatRepo {
      // The argument order must match AppModule.provideChatRepo, because several parameters are
      // forwarded by position.
      return AppModule.provideChatRepo(api, pref, rxSchedulers, crashLog, errorHandler, analytics)
    }
  }
}
