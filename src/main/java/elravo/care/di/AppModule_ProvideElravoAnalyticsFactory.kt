/*
 * Supplies ElravoAnalytics for dependency injection: get pulls the app, preferences and events
 * repository from their providers on each call and passes them to
 * AppModule.provideElravoAnalytics, which the static helper also exposes for direct use.
 */
package elravo.care.di

import javax.inject.Provider
import elravo.care.ElravoApp
import elravo.care.analytics.ElravoAnalytics
import elravo.care.eventManager.EventsRepo
import elravo.care.preferences.ElravoPreferences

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
      return AppModule.provideElravoAnalytics(application, pref, eventsRepo)
    }
  }
}
