/*
 * Supplies a SettingsRepo to the injector by fetching six dependencies from their providers and
 * handing them to AppModule.provideSettingsRepo.
 */
package elravo.care.di

import android.app.DownloadManager
import javax.inject.Provider
import elravo.care.analytics.ElravoAnalytics
import elravo.care.api.ApiInterface
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppRxSchedulers

class AppModule_ProvideSettingsRepoFactory(
  private val apiProvider: Provider<ApiInterface>,
  private val prefProvider: Provider<ElravoPreferences>,
  private val rxSchedulersProvider: Provider<AppRxSchedulers>,
  private val crashLogProvider: Provider<ElravoCrashLog>,
  private val downloadManagerProvider: Provider<DownloadManager>,
  private val analyticsProvider: Provider<ElravoAnalytics>
) : Provider<SettingsRepo> {

  override fun get(): SettingsRepo {
    // Each get resolves every provider afresh, so whether the result is shared or new depends on
    // AppModule and on how the providers are scoped, not on this class.
    return provideSettingsRepo(apiProvider.get(), prefProvider.get(), rxSchedulersProvider.get(), crashLogProvider.get(), downloadManagerProvider.get(), analyticsProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideSettingsRepo(api: ApiInterface, pref: ElravoPreferences,
        rxSchedulers: AppRxSchedulers, crashLog: ElravoCrashLog, downloadManager: DownloadManager,
        analytics: ElravoAnalytics): SettingsRepo {
      // Static entry point that skips the providers; the arguments go through in the same order.
      return AppModule.provideSettingsRepo(api, pref, rxSchedulers, crashLog, downloadManager, analytics)
    }
  }
}
