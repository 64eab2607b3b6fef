/*
 * Supplies the home repository. Each get resolves the API, preferences, Rx schedulers, crash log,
 * home feed GraphQL constants and analytics from their providers and passes them, in that order,
 * to AppModule.provideHomeRepo. Its inputs are the diary factory's set plus analytics, and the
 * static method lets code that already holds these objects call it without providers.
 */
package elravo.care.di

import javax.inject.Provider
import elravo.care.analytics.ElravoAnalytics
import elravo.care.api.ApiInterface
import elravo.care.features.home.network.graphql.HomeFeedGraphQLConstants
import elravo.care.features.home.repo.HomeRepo
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppRxSchedulers

/**
 * Only keeps the six providers; no dependency is looked up while the factory is being built.
 */
class AppModule_ProvideHomeRepoFactory(
  apiProvider: Provider<ApiInterface>,
  prefProvider: Provider<ElravoPreferences>,
  rxSchedulersProvider: Provider<AppRxSchedulers>,
  crashLogProvider: Provider<ElravoCrashLog>,
  homeFeedGraphQLConstantsProvider: Provider<HomeFeedGraphQLConstants>,
  analyticsProvider: Provider<ElravoAnalytics>
  ) : Provider<HomeRepo> {
  private val apiProvider: Provider<ApiInterface>

  private val prefProvider: Provider<ElravoPreferences>

  private val rxSchedulersProvider: Provider<AppRxSchedulers>

  private val crashLogProvider: Provider<ElravoCrashLog>

  private val homeFeedGraphQLConstantsProvider: Provider<HomeFeedGraphQLConstants>

  private val analyticsProvider: Provider<ElravoAnalytics>

  init {
    this.apiProvider = apiProvider
    this.prefProvider = prefProvider
    this.rxSchedulersProvider = rxSchedulersProvider
    this.crashLogProvider = crashLogProvider
    this.homeFeedGraphQLConstantsProvider = homeFeedGraphQLConstantsProvider
    this.analyticsProvider = analyticsProvider
  }

  /**
   * Each call asks every provider again, so any sharing of the repository or its parts depends on
   * them and on AppModule.
   */
  override fun get(): HomeRepo {
    return provideHomeRepo(
        apiProvider.get(), prefProvider.get(), rxSchedulersProvider.get(),
        crashLogProvider.get(), homeFeedGraphQLConstantsProvider.get(), analyticsProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideHomeRepo(
      api: ApiInterface,
      pref: ElravoPreferences,
      rxSchedulers: AppRxSchedulers,
      crashLog: ElravoCrashLog,
      homeFeedGraphQLConstants: HomeFeedGraphQLConstants,
      analytics: ElravoAnalytics
    ): HomeRepo {
      // Only forwards its arguments by position, so their order must match
      // AppModule.provideHomeRepo's parameter list.
      return AppModule.provideHomeRepo(api, pref, rxSchedulers, crashLog, homeFeedGraphQLConstants, analytics)
    }
  }
}
