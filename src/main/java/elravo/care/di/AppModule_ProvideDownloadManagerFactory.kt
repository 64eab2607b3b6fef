/*
 * Dagger provider for the single DownloadManager: get() takes the app from applicationProvider and
 * passes it to AppModule.provideDownloadManager, and the static helper makes that same call
 * without a factory instance.
 */
package elravo.care.di

import android.app.DownloadManager
import javax.inject.Provider
import elravo.care.ElravoApp

class AppModule_ProvideDownloadManagerFactory(
  private val applicationProvider: Provider<ElravoApp>
) : Provider<DownloadManager> {

  override fun get(): DownloadManager {
    return provideDownloadManager(applicationProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideDownloadManager(application: ElravoApp): DownloadManager {
      return AppModule.provideDownloadManager(application)
    }
  }
}
