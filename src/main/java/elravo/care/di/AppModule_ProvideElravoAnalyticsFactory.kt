package elravo.care.di

import com.clevertap.android.sdk.CleverTapAPI
import java.util.Objects
import javax.inject.Provider
import elravo.care.ElravoApp
import elravo.care.analytics.ElravoAnalytics
import elravo.care.eventManager.EventsRepo
import elravo.care.eventManager.ElravoAnalyticManager
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.reportError

class AppModule_ProvideElravoAnalyticsFactory(
  private val applicationProvider: Provider<ElravoApp>,
  private val prefProvider: Provider<ElravoPreferences>,
  private val eventsRepoProvider: Provider<EventsRepo>
) : Provider<ElravoAnalytics> {

  override fun get(): ElravoAnalytics {
    return provideElravoAnalytics(applicationProvider.get(), prefProvider.get(), eventsRepoProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideElravoAnalytics(application: ElravoApp,
        pref: ElravoPreferences, eventsRepo: EventsRepo): ElravoAnalytics {
      // Set before the try, so preferences are in place even when the setup below throws.
      ElravoAnalytics.pref = pref
      try {
        // The !! throws when the call returns null; that is caught and reported below.
        ElravoAnalytics.analyticsInstance = CleverTapAPI.u(application.applicationContext, null)!!
        ElravoAnalytics.analyticsInstance.l()
        // Reuse the existing analytic manager or create the shared one
        val manager: ElravoAnalyticManager
        // One manager is shared across calls; once it exists, a later eventsRepo argument is
        // ignored.
        if (ElravoAnalyticManager.elravoAnalyticManager != null) {
          manager = ElravoAnalyticManager.elravoAnalyticManager!!
        } else {
          ElravoAnalyticManager.elravoAnalyticManager = ElravoAnalyticManager(pref, eventsRepo)
          manager = ElravoAnalyticManager.elravoAnalyticManager!!
        }
        ElravoAnalytics.analyticManager = manager
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.OFF)
      } catch (e: Exception) {
        // A setup failure is only reported; execution still reaches the null check below.
        e.reportError()
      }
      // Throws NullPointerException with this message when ElravoAnalytics.instance is null.
      return Objects.requireNonNull(ElravoAnalytics.instance, "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
