/*
 * Supplies the app's view models to the view-model-scoped Hilt component by mapping each view
 * model's full class name to a provider that can build it. Each provider field is a
 * SwitchingProvider tagged with a fixed integer id. getHiltViewModelMap places those fields into
 * an immutable map, and a caller that takes a provider from the map and calls get() lands in
 * SwitchingProvider.get, where a when on the id picks the constructor to run. Constructor
 * arguments come from repository providers held by singletonCImpl, passed either as an instance
 * fetched at once or wrapped in DoubleCheck.lazy. The id in each field and the branch number in
 * get() must agree for the right type to come back.
 */
package elravo.care

import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import elravo.care.features.chat.view.ChatViewModel
import elravo.care.features.diary.view.DiaryViewModel
import elravo.care.features.diary.view.infusionsite.InfusionSiteViewModel
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.quiz.QuizViewModel
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.insights.CareyInsightViewModel
import elravo.care.features.magazine.view.MagazineViewModel
import elravo.care.features.onboarding.repo.OnboardingRepo
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.features.onboarding.view.detailedView.activation.OnboardingActivationCodeViewModel
import elravo.care.features.onboarding.view.detailedView.splash.SplashViewModel
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.detailed.careTeam.CareTeamViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.bai.BAIViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.capsule.CapsuleViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi.DPIViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler.DPIMULTIHALERViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer.DPIREVOLIZERViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler.DPIROTAHALERViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.injectable.InjectableViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.insulin.InsulinViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.mdi.MDIViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray.NasalSprayViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer.NebulizerViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.ointment.OintmentViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.syrup.SyrupViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.tablet.TabletViewModel
import elravo.care.features.settings.view.detailed.prescription.PrescriptionViewModel
import elravo.care.features.settings.view.detailed.profile.ProfileViewModel
import elravo.care.features.settings.view.detailed.reminder.ReminderViewModel

/**
 * Both parent components are handed to every SwitchingProvider; the repository providers and the
 * application context module that the view model constructors need are all read from
 * singletonCImpl.
 */
internal class `DaggerElravoApp_HiltComponents_SingletonC$ViewModelCImpl` internal constructor(
  private val singletonCImpl: `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`,

  private val activityRetainedCImpl: `DaggerElravoApp_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : ElravoApp_HiltComponents.ViewModelC() {
  /**
   * Self reference used by the field initializers below. It is declared before them, and Kotlin
   * runs property initializers in declaration order, so it is already set when each
   * SwitchingProvider is created; declared after them, it would still be null at that point.
   */
  private val viewModelCImpl: `DaggerElravoApp_HiltComponents_SingletonC$ViewModelCImpl` = this

  /**
   * Each provider field is created once per component and reused by every map that
   * getHiltViewModelMap builds. The last argument is the id that SwitchingProvider.get switches
   * on, so id 0 must match branch 0, which builds BAIViewModel. Ids run from 0 to 29 with none
   * repeated. No field is wrapped in a caching provider, so each get() on one builds a new view
   * model.
   */
  private val bAIViewModelProvider: Provider<BAIViewModel>
    = SwitchingProvider<BAIViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0)
  private val capsuleViewModelProvider: Provider<CapsuleViewModel>
    = SwitchingProvider<CapsuleViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1)
  private val careTeamViewModelProvider: Provider<CareTeamViewModel>
    = SwitchingProvider<CareTeamViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2)
  private val careyInsightViewModelProvider: Provider<CareyInsightViewModel>
    = SwitchingProvider<CareyInsightViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3)
  private val chatViewModelProvider: Provider<ChatViewModel>
    = SwitchingProvider<ChatViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4)
  private val dPIMULTIHALERViewModelProvider: Provider<DPIMULTIHALERViewModel>
    = SwitchingProvider<DPIMULTIHALERViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5)
  private val dPIREVOLIZERViewModelProvider: Provider<DPIREVOLIZERViewModel>
    = SwitchingProvider<DPIREVOLIZERViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6)
  private val dPIROTAHALERViewModelProvider: Provider<DPIROTAHALERViewModel>
    = SwitchingProvider<DPIROTAHALERViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7)
  private val dPIViewModelProvider: Provider<DPIViewModel>
    = SwitchingProvider<DPIViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8)
  private val diaryViewModelProvider: Provider<DiaryViewModel>
    = SwitchingProvider<DiaryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9)
  private val homeViewModelProvider: Provider<HomeViewModel>
    = SwitchingProvider<HomeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10)
  private val infusionSiteViewModelProvider: Provider<InfusionSiteViewModel>
    = SwitchingProvider<InfusionSiteViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11)
  private val injectableViewModelProvider: Provider<InjectableViewModel>
    = SwitchingProvider<InjectableViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12)
  private val insulinViewModelProvider: Provider<InsulinViewModel>
    = SwitchingProvider<InsulinViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13)
  private val loggingViewModelProvider: Provider<LoggingViewModel>
    = SwitchingProvider<LoggingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14)
  private val mDIViewModelProvider: Provider<MDIViewModel>
    = SwitchingProvider<MDIViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15)
  private val magazineViewModelProvider: Provider<MagazineViewModel>
    = SwitchingProvider<MagazineViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16)
  private val nasalSprayViewModelProvider: Provider<NasalSprayViewModel>
    = SwitchingProvider<NasalSprayViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17)
  private val nebulizerViewModelProvider: Provider<NebulizerViewModel>
    = SwitchingProvider<NebulizerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18)
  private val ointmentViewModelProvider: Provider<OintmentViewModel>
    = SwitchingProvider<OintmentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19)
  private val onboardingActivationCodeViewModelProvider: Provider<OnboardingActivationCodeViewModel>
    = SwitchingProvider<OnboardingActivationCodeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20)
  private val onboardingViewModelProvider: Provider<OnboardingViewModel>
    = SwitchingProvider<OnboardingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21)
  private val prescriptionViewModelProvider: Provider<PrescriptionViewModel>
    = SwitchingProvider<PrescriptionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22)
  private val profileViewModelProvider: Provider<ProfileViewModel>
    = SwitchingProvider<ProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23)
  private val quizViewModelProvider: Provider<QuizViewModel>
    = SwitchingProvider<QuizViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24)
  private val reminderViewModelProvider: Provider<ReminderViewModel>
    = SwitchingProvider<ReminderViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25)
  private val settingsViewModelProvider: Provider<SettingsViewModel>
    = SwitchingProvider<SettingsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26)
  private val splashViewModelProvider: Provider<SplashViewModel>
    = SwitchingProvider<SplashViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27)
  private val syrupViewModelProvider: Provider<SyrupViewModel>
    = SwitchingProvider<SyrupViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28)
  /**
   * Id 29 is the highest in use. Adding a view model needs all three of these: a field with the
   * next id (30), a branch with that number in get(), and a key in getHiltViewModelMap.
   */
  private val tabletViewModelProvider: Provider<TabletViewModel>
    = SwitchingProvider<TabletViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29)

  /**
   * A fresh map is built on every call from the same provider fields, so repeated calls share
   * providers but not map objects. Each key is spelled as the view model's fully qualified class
   * name, matching the imports. A key spelled any other way would leave that view model
   * unreachable by a lookup on its class name.
   */
  override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
    // The builder's value type is Provider<*> so that providers of different view model types can
    // go into one map. Guava's build() throws IllegalArgumentException on duplicate keys, so each
    // class name may appear only once. The insertion order below becomes the map's iteration
    // order.
    val builder = ImmutableMap.builder<String, Provider<*>>()
    // Entries follow the provider ids, from 0 for BAIViewModel to 29 for TabletViewModel, which
    // makes it quick to check that each key is paired with the field of the same type.
    builder.put("elravo.care.features.settings.view.detailed.medicine.detailed.bai.BAIViewModel", bAIViewModelProvider)
    builder.put("elravo.care.features.settings.view.detailed.medicine.detailed.capsule.CapsuleViewModel", capsuleViewModelProvider)
    builder.put("elravo.care.features.settings.view.detailed.careTeam.CareTeamViewModel", careTeamViewModelProvider)
    builder.put("elravo.care.features.logging.insights.CareyInsightViewModel", careyInsightViewModelProvider)
    builder.put("elravo.care.features.chat.view.ChatViewModel", chatViewModelProvider)
    builder.put("elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler.DPIMULTIHALERViewModel", dPIMULTIHALERViewModelProvider)
    builder.put("elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer.DPIREVOLIZERViewModel", dPIREVOLIZERViewModelProvider)
    builder.put("elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler.DPIROTAHALERViewModel", dPIROTAHALERViewModelProvider)
    builder.put("elravo.care.features.settings.view.detailed.medicine.detailed.dpi.DPIViewModel", dPIViewModelProvider)
    builder.put("elravo.care.features.diary.view.DiaryViewModel", diaryViewModelProvider)
    builder.put("elravo.care.features.home.view.homefeed.HomeViewModel", homeViewModelProvider)
    builder.put("elravo.care.features.diary.view.infusionsite.InfusionSiteViewModel", infusionSiteViewModelProvider)
    builder.put("elravo.care.features.settings.view.detailed.medicine.detailed.injectable.InjectableViewModel", injectableViewModelProvider)
    builder.put("elravo.care.features.settings.view.detailed.medicine.detailed.insulin.InsulinViewModel", insulinViewModelProvider)
    builder.put("elravo.care.features.logging.LoggingViewModel", loggingViewModelProvider)
    builder.put("elravo.care.features.settings.view.detailed.medicine.detailed.mdi.MDIViewModel", mDIViewModelProvider)
    builder.put("elravo.care.features.magazine.view.MagazineViewModel", magazineViewModelProvider)
    builder.put("elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray.NasalSprayViewModel", nasalSprayViewModelProvider)
    builder.put("elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer.NebulizerViewModel", nebulizerViewModelProvider)
    builder.put("elravo.care.features.settings.view.detailed.medicine.detailed.ointment.OintmentViewModel", ointmentViewModelProvider)
    builder.put("elravo.care.features.onboarding.view.detailedView.activation.OnboardingActivationCodeViewModel", onboardingActivationCodeViewModelProvider)
    builder.put("elravo.care.features.onboarding.view.OnboardingViewModel", onboardingViewModelProvider)
    builder.put("elravo.care.features.settings.view.detailed.prescription.PrescriptionViewModel", prescriptionViewModelProvider)
    builder.put("elravo.care.features.settings.view.detailed.profile.ProfileViewModel", profileViewModelProvider)
    builder.put("elravo.care.features.home.view.quiz.QuizViewModel", quizViewModelProvider)
    builder.put("elravo.care.features.settings.view.detailed.reminder.ReminderViewModel", reminderViewModelProvider)
    builder.put("elravo.care.features.settings.view.SettingsViewModel", settingsViewModelProvider)
    builder.put("elravo.care.features.onboarding.view.detailedView.splash.SplashViewModel", splashViewModelProvider)
    builder.put("elravo.care.features.settings.view.detailed.medicine.detailed.syrup.SyrupViewModel", syrupViewModelProvider)
    builder.put("elravo.care.features.settings.view.detailed.medicine.detailed.tablet.TabletViewModel", tabletViewModelProvider)
    // Only the Map type is checked at runtime, because the generic arguments are erased. The cast
    // holds because every value put in is a Provider whose get() returns a ViewModel subclass.
    return builder.build() as Map<String, Provider<ViewModel>>
  }

  /**
   * One class serves all thirty view models: the id picks the branch in get(), so no separate
   * provider class per view model is needed. It holds the components rather than individual
   * repository providers and reads singletonCImpl's provider fields only when get() runs.
   */
  private class SwitchingProvider<T>(
    private val singletonCImpl: `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`,
    private val activityRetainedCImpl: `DaggerElravoApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
    private val viewModelCImpl: `DaggerElravoApp_HiltComponents_SingletonC$ViewModelCImpl`,
    private val id: Int
  ) : Provider<T> {
    /**
     * Each call runs the constructor again, so two calls with the same id return two distinct view
     * model objects. DoubleCheck.lazy(p) creates a new Lazy on each call; that Lazy calls p.get()
     * on its own first get() and returns the cached result after that. Repositories wrapped this
     * way are therefore not fetched until the view model first asks for them.
     */
    override fun `get`(): T {
      // The result is cast to T without a runtime check because T is erased. If a field's id
      // pointed at the wrong branch, the mismatch would surface as a ClassCastException only where
      // the caller uses the value as its expected type.
      val result = when (id) {
        // This branch calls get() on the settings repository provider while the view model is
        // being built, so the repository is fetched right away. Branches that pass
        // DoubleCheck.lazy(...) hand over the provider itself instead of calling its get().
        0 -> BAIViewModel(singletonCImpl.provideSettingsRepoProvider.get() as SettingsRepo) as T
        // Ids 1 and 2 have the same shape as id 0: one SettingsRepo fetched from
        // provideSettingsRepoProvider and cast before the constructor runs. If the provider yields
        // something that is not a SettingsRepo, the checked cast throws ClassCastException.
        1 -> CapsuleViewModel(singletonCImpl.provideSettingsRepoProvider.get() as SettingsRepo) as T
        2 -> CareTeamViewModel(singletonCImpl.provideSettingsRepoProvider.get() as SettingsRepo) as T
        // Ids 3 and 4 each take one Lazy: CareyInsightViewModel wraps the logging repository
        // provider, and ChatViewModel wraps the chat one.
        3 -> CareyInsightViewModel(DoubleCheck.lazy(singletonCImpl.provideLoggingRepoProvider)) as T
        4 -> ChatViewModel(DoubleCheck.lazy(singletonCImpl.provideChatRepoProvider)) as T
        5 -> DPIMULTIHALERViewModel(singletonCImpl.provideSettingsRepoProvider.get() as SettingsRepo) as T
        6 -> DPIREVOLIZERViewModel(singletonCImpl.provideSettingsRepoProvider.get() as SettingsRepo) as T
        7 -> DPIROTAHALERViewModel(singletonCImpl.provideSettingsRepoProvider.get() as SettingsRepo) as T
        8 -> DPIViewModel(singletonCImpl.provideSettingsRepoProvider.get() as SettingsRepo) as T
        // Arguments are positional and must follow DiaryViewModel's constructor: diary, home,
        // chat, then logging. All four are Lazy, so building a DiaryViewModel fetches none of
        // these repositories.
        9 -> DiaryViewModel(DoubleCheck.lazy(singletonCImpl.provideDiaryRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideHomeRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideChatRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideLoggingRepoProvider)) as T
        // HomeViewModel takes eight arguments: seven Lazy wrappers and, last, the Application that
        // ApplicationContextModule_ProvideApplicationFactory obtains from
        // singletonCImpl.applicationContextModule, resolved at once rather than lazily. The sixth
        // and seventh arguments both wrap provideLoggingRepoProvider, each in its own
        // DoubleCheck.lazy, so each Lazy does its own first fetch.
        10 -> HomeViewModel(DoubleCheck.lazy(singletonCImpl.provideHomeRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideChatRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideSettingsRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideOnboardingRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideDiaryRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideLoggingRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideLoggingRepoProvider),
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)) as T
        // Order is logging, diary, settings, each passed as a separate Lazy.
        11 -> InfusionSiteViewModel(DoubleCheck.lazy(singletonCImpl.provideLoggingRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideDiaryRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideSettingsRepoProvider)) as T
        12 -> InjectableViewModel(singletonCImpl.provideSettingsRepoProvider.get() as SettingsRepo) as T
        13 -> InsulinViewModel(singletonCImpl.provideSettingsRepoProvider.get() as SettingsRepo) as T
        // Order is logging, home, diary, settings, matching LoggingViewModel's constructor
        // positions.
        14 -> LoggingViewModel(DoubleCheck.lazy(singletonCImpl.provideLoggingRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideHomeRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideDiaryRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideSettingsRepoProvider)) as T
        15 -> MDIViewModel(singletonCImpl.provideSettingsRepoProvider.get() as SettingsRepo) as T
        // MagazineViewModel is the only branch that reads provideStudyRepoProvider. It is passed
        // ahead of the chat repository, both as Lazy.
        16 -> MagazineViewModel(DoubleCheck.lazy(singletonCImpl.provideStudyRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideChatRepoProvider)) as T
        // Unlike the other medicine view models, NasalSprayViewModel receives the settings
        // provider through DoubleCheck.lazy(...) rather than a repository already fetched with get().
        // Its constructor parameter type has to stay in line with that.
        17 -> NasalSprayViewModel(DoubleCheck.lazy(singletonCImpl.provideSettingsRepoProvider)) as T
        // Ids 18 and 19 go back to the fetched-and-cast SettingsRepo form used by most medicine
        // view models.
        18 -> NebulizerViewModel(singletonCImpl.provideSettingsRepoProvider.get() as SettingsRepo) as T
        19 -> OintmentViewModel(singletonCImpl.provideSettingsRepoProvider.get() as SettingsRepo) as T
        // The onboarding repository is fetched with get() and cast while this view model is built,
        // not passed through DoubleCheck.lazy(...).
        20 -> OnboardingActivationCodeViewModel(singletonCImpl.provideOnboardingRepoProvider.get() as OnboardingRepo) as T
        // Onboarding, home, settings, all Lazy: the same three repositories in the same order as
        // SplashViewModel at id 27.
        21 -> OnboardingViewModel(DoubleCheck.lazy(singletonCImpl.provideOnboardingRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideHomeRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideSettingsRepoProvider)) as T
        // This branch mixes both forms: the settings repository is fetched and cast now, while the
        // chat repository provider is passed through DoubleCheck.lazy(...). Swapping these two
        // arguments would not fit the constructor.
        22 -> PrescriptionViewModel(singletonCImpl.provideSettingsRepoProvider.get() as SettingsRepo,
            DoubleCheck.lazy(singletonCImpl.provideChatRepoProvider)) as T
        // Order is settings, logging, diary, each as its own Lazy.
        23 -> ProfileViewModel(DoubleCheck.lazy(singletonCImpl.provideSettingsRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideLoggingRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideDiaryRepoProvider)) as T
        // QuizViewModel needs only the home repository, as one Lazy.
        24 -> QuizViewModel(DoubleCheck.lazy(singletonCImpl.provideHomeRepoProvider)) as T
        // Order is settings, home, chat.
        25 -> ReminderViewModel(DoubleCheck.lazy(singletonCImpl.provideSettingsRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideHomeRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideChatRepoProvider)) as T
        // SettingsViewModel gets four Lazy wrappers with home first and settings second, an order
        // unlike ReminderViewModel's. Each constructor has to be checked on its own when its
        // arguments change.
        26 -> SettingsViewModel(DoubleCheck.lazy(singletonCImpl.provideHomeRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideSettingsRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideChatRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideOnboardingRepoProvider)) as T
        // Order is onboarding, home, settings, so nothing is fetched while the splash view model
        // is being built.
        27 -> SplashViewModel(DoubleCheck.lazy(singletonCImpl.provideOnboardingRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideHomeRepoProvider),
            DoubleCheck.lazy(singletonCImpl.provideSettingsRepoProvider)) as T
        // Ids 28 and 29 are the last of the branches that take a SettingsRepo fetched and cast
        // right away.
        28 -> SyrupViewModel(singletonCImpl.provideSettingsRepoProvider.get() as SettingsRepo) as T
        29 -> TabletViewModel(singletonCImpl.provideSettingsRepoProvider.get() as SettingsRepo) as T
        else -> throw AssertionError(id)
      }
      // Reached only for ids 0 to 29. Any other id throws AssertionError carrying that id before
      // this line is reached.
      return result
    }
  }
}
