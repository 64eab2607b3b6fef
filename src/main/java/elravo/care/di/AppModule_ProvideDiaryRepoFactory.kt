/*
 * Supplies the diary repository. Each get resolves the API, preferences, Rx schedulers, crash log
 * and home feed GraphQL constants from their providers and forwards them, in that order, to
 * AppModule.provideDiaryRepo. Unlike the chat factory, no error handler or analytics is involved.
 */
package elravo.care.di

import javax.inject.Provider
import elravo.care.api.ApiInterface
import elravo.care.features.diary.repo.DiaryRepo
import elravo.care.features.home.network.graphql.HomeFeedGraphQLConstants
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppRxSchedulers

/**
 * Takes no module instance; the forward goes to AppModule by name.
 */
class AppModule_ProvideDiaryRepoFactory(
  apiProvider: Provider<ApiInterface>,
  prefProvider: Provider<ElravoPreferences>,
  rxSchedulersProvider: Provider<AppRxSchedulers>,
  crashLogProvider: Provider<ElravoCrashLog>,
  homeFeedGraphQLConstantsProvider: Provider<HomeFeedGraphQLConstants>
  ) : Provider<DiaryRepo> {
  private val apiProvider: Provider<ApiInterface>

  private val prefProvider: Provider<ElravoPreferences>

  private val rxSchedulersProvider: Provider<AppRxSchedulers>

  private val crashLogProvider: Provider<ElravoCrashLog>

  private val homeFeedGraphQLConstantsProvider: Provider<HomeFeedGraphQLConstants>

  init {
    this.apiProvider = apiProvider
    this.prefProvider = prefProvider
    this.rxSchedulersProvider = rxSchedulersProvider
    this.crashLogProvider = crashLogProvider
    this.homeFeedGraphQLConstantsProvider = homeFeedGraphQLConstantsProvider
  }

  /**
   * Every call resolves all five providers again, so whether the results are shared is decided by
   * those providers and by AppModule.
   */
  override fun get(): DiaryRepo {
    return provideDiaryRepo(
        apiProvider.get(), prefProvider.get(), rxSchedulersProvider.get(),
        crashLogProvider.get(), homeFeedGraphQLConstantsProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideDiaryRepo(
      api: ApiInterface,
      pref: ElravoPreferences,
      rxSchedulers: AppRxSchedulers,
      crashLog: ElravoCrashLog,
      homeFeedGraphQLConstants: HomeFeedGraphQLConstants
    ): DiaryRepo {
      // Forwards the arguments by position, so their order must stay the same as
      // AppModule.provideDiaryRepo expects.
      return AppModule.provideDiaryRepo(api, pref, rxSchedulers, crashLog, homeFeedGraphQLConstants)
    }
  }
}
