/*
 * Supplies the onboarding repository. Each get resolves the API, preferences, crash log, Rx
 * schedulers and analytics from their providers and forwards them to
 * AppModule.provideOnboardingRepo. The argument order is the same as in the logging factory, with
 * the crash log before the schedulers.
 */
package elravo.care.di

import javax.inject.Provider
import elravo.care.analytics.ElravoAnalytics
import elravo.care.api.ApiInterface
import elravo.care.features.onboarding.repo.OnboardingRepo
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppRxSchedulers

/**
 * Holds providers only, so creating the factory resolves none of its five dependencies.
 */
class AppModule_ProvideOnboardingRepoFactory(
  apiProvider: Provider<ApiInterface>,
  prefProvider: Provider<ElravoPreferences>,
  crashLogProvider: Provider<ElravoCrashLog>,
  rxSchedulersProvider: Provider<AppRxSchedulers>,
  analyticsProvider: Provider<ElravoAnalytics>
  ) : Provider<OnboardingRepo> {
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
   * Each call asks every provider again; whether repositories are shared depends on those
   * providers and on AppModule.
   */
  override fun get(): OnboardingRepo {
    return provideOnboardingRepo(
        apiProvider.get(), prefProvider.get(), crashLogProvider.get(),
        rxSchedulersProvider.get(), analyticsProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideOnboardingRepo(
      api: ApiInterface,
      pref: ElravoPreferences,
      crashLog: ElravoCrashLog,
      rxSchedulers: AppRxSchedulers,
      analytics: ElravoAnalytics
    ): OnboardingRepo {
      // Forwards the arguments by position, so their order has to stay the same as
      // AppModule.provideOnboardingRepo's parameters.
      return AppModule.provideOnboardingRepo(api, pref, crashLog, rxSchedulers, analytics)
    }
  }
}
