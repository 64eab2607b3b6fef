/*
 * Service-scoped component that fills a GoogleFitSyncingService's loggingRepo and diaryRepo fields
 * from the singleton component's providers.
 */
package elravo.care

import elravo.care.features.diary.repo.DiaryRepo
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.services.GoogleFitSyncingService

internal class `DaggerElravoApp_HiltComponents_SingletonC$ServiceCImpl`(
    private val singletonCImpl: `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`) :
    ElravoApp_HiltComponents.ServiceC() {
    private val serviceCImpl: `DaggerElravoApp_HiltComponents_SingletonC$ServiceCImpl` = this

    /**
     * Both fields are overwritten on every call; each get result is cast to its repo type, which
     * throws ClassCastException if a provider yields another type.
     */
    override fun inject(service: GoogleFitSyncingService) {
        service.loggingRepo = singletonCImpl.provideLoggingRepoProvider.get() as LoggingRepo
        service.diaryRepo = singletonCImpl.provideDiaryRepoProvider.get() as DiaryRepo
    }
}
