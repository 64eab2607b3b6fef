/*
 * Supplies a MagazineRepository to the injector through provideStudyRepo, fetching the API,
 * preferences, schedulers, crash log, download manager and analytics from their providers and
 * passing them on to AppModule.provideStudyRepo.
 */
package elravo.care.di

import android.app.DownloadManager
import javax.inject.Provider
import elravo.care.analytics.ElravoAnalytics
import elravo.care.api.ApiInterface
import elravo.care.features.magazine.data.MagazineRepository
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppRxSchedulers

class AppModule_ProvideStudyRepoFactory(
  private val apiProvider: Provider<ApiInterface>,
  private val prefProvider: Provider<ElravoPreferences>,
  private val rxSchedulersProvider: Provider<AppRxSchedulers>,
  private val crashLogProvider: Provider<ElravoCrashLog>,
  private val downloadManagerProvider: Provider<DownloadManager>,
  private val analyticsProvider: Provider<ElravoAnalytics>
) : Provider<MagazineRepository> {

  override fun get(): MagazineRepository {
    // Providers are resolved on every call; any caching lives in the providers or in AppModule.
    return provideStudyRepo(apiProvider.get(), prefProvider.get(), rxSchedulersProvider.get(), crashLogProvider.get(), downloadManagerProvider.get(), analyticsProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideStudyRepo(api: ApiInterface, pref: ElravoPreferences,
        rxSchedulers: AppRxSchedulers, crashLog: ElravoCrashLog, downloadManager: DownloadManager,
        analytics: ElravoAnalytics): MagazineRepository {
      // Callable statically with ready-made arguments, skipping the providers entirely.
      return AppModule.provideStudyRepo(api, pref, rxSchedulers, crashLog, downloadManager, analytics)
    }
  }
}
