/*
 * Gives each fragment of the app its three fields: a preferences object, a scheduler holder and an
 * API object. A preferences object is constructed on every call, while rxSchedulers and api both
 * come from providers held by the singleton component. rxSchedulers is always wrapped with
 * DoubleCheck.lazy, whereas api is resolved at once with get() for most fragments and wrapped
 * lazily for a fixed set of chat, infusion-site, magazine, mchi and medical screens. No inject
 * method reads a field that another one writes, so fragments can be injected in any order and any
 * number of times. Four overrides take no argument and do nothing, and the ViewModel factory
 * lookup is passed straight through to the activity component.
 */
package elravo.care

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.internal.DoubleCheck

import elravo.care.features.chat.view.CareyFragment
import elravo.care.features.chat.view.CareyInsightChatFragment
import elravo.care.features.chat.view.ChatFragmentWithNavGraph
import elravo.care.features.chat.view.ChatNewMainFragment
import elravo.care.features.chat.view.camera.ChatCameraFragment
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.features.chat.view.document.ChatDocumentFragment
import elravo.care.features.chat.view.favourites.ChatFavouritesFragment
import elravo.care.features.chat.view.gallery.ChatGalleryFragment
import elravo.care.features.chat.view.media.ChatMediaFragment
import elravo.care.features.chat.view.preview.ChatGalleryPreviewFragment
import elravo.care.features.chat.view.preview.ChatMediaPreviewFragment
import elravo.care.features.chat.view.preview.ChatPdfRendererFragment
import elravo.care.features.chat.view.search.ChatSearchFragment
import elravo.care.features.diary.view.DiaryFragmentNew
import elravo.care.features.diary.view.DiaryFragmentWithNavGraph
import elravo.care.features.diary.view.DiaryMainFragment
import elravo.care.features.diary.view.InsightFragment
import elravo.care.features.diary.view.StreaksFragment
import elravo.care.features.diary.view.infusionsite.fragments.FragmentInfusionSiteDescription
import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteGalleryPreviewFragment
import elravo.care.features.diary.view.infusionsite.fragments.InfusionSitePreviousSelectedFragment
import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteReactionCameraFragment
import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteSelectedFragment
import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteSelectionFragment
import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteSummaryFragment
import elravo.care.features.home.view.HomeFragmentWithNavGraph
import elravo.care.features.home.view.homefeed.fragments.HomeFragment
import elravo.care.features.home.view.homefeed.fragments.HomeParentFragment
import elravo.care.features.home.view.homefeed.fragments.JourneyFragment
import elravo.care.features.magazine.view.MagazineAllArticleSeeAllExercise
import elravo.care.features.magazine.view.MagazineAllArticlesFragment
import elravo.care.features.magazine.view.MagazineArticleView
import elravo.care.features.magazine.view.MagazineFragmentWithNavGraph
import elravo.care.features.magazine.view.MagazineLikedFragment
import elravo.care.features.magazine.view.MagazineNewMainFragment
import elravo.care.features.magazine.view.MagazineTrendingFragment
import elravo.care.features.onboarding_new.view.fragments.OnboardingActivationStepOneFragment
import elravo.care.features.onboarding_new.view.fragments.OnboardingActivationStepThreeFragment
import elravo.care.features.onboarding_new.view.fragments.OnboardingActivationStepTwoFragment
import elravo.care.features.onboarding_new.view.fragments.OnboardingHealthConditionsFragment
import elravo.care.features.onboarding_new.view.fragments.OnboardingOTPFragment
import elravo.care.features.onboarding_new.view.fragments.OnboardingPersonalDetailsFragment
import elravo.care.features.onboarding_new.view.fragments.OnboardingPhoneNoFragment
import elravo.care.features.onboarding_new.view.fragments.OnboardingPregnancyFragment
import elravo.care.features.onboarding_new.view.fragments.OnboardingRewardsFragment
import elravo.care.features.onboarding_new.view.fragments.OnboardingSocialLoginFragment
import elravo.care.features.onboarding_new.view.fragments.OnboardingStepOneChildFragment
import elravo.care.features.onboarding_new.view.fragments.OnboardingStepOneFragment
import elravo.care.features.onboarding_new.view.fragments.OnboardingStepTwoFragment
import elravo.care.features.onboarding_new.view.fragments.OnboardingSummaryFragment
import elravo.care.features.settings.ProfileFragmentWithNavGraph
import elravo.care.features.settings.view.ProfileNavigationFragment
import elravo.care.features.settings.view.detailed.solmeLia.fragments.AEFragmentEditableOptionQuestion
import elravo.care.features.settings.view.detailed.solmeLia.fragments.AEFragmentMultipleSubQuestions
import elravo.care.features.settings.view.detailed.solmeLia.fragments.aeFragmentMultipleOptionsQuestion
import elravo.care.features.settings.view.detailed.solmeLia.fragments.reportAEMainFragment
import elravo.care.features.settings.view.detailed.medicalhistory.MedicalHistoryFragment
import elravo.care.features.settings.view.detailed.medication.RemodulinNoMedicationFragment
import elravo.care.features.settings.view.detailed.prescription.detailed.camera.CameraFileSelectedImagesFragment
import elravo.care.features.settings.view.detailed.prescription.detailed.camera.CameraFileSelectionFragment
import elravo.care.features.settings.view.detailed.prescription.detailed.camera.CameraFragment
import elravo.care.features.settings.view.detailed.prescription.detailed.document.DocumentFileSelectedFragment
import elravo.care.features.settings.view.detailed.prescription.detailed.document.DocumentFileSelectionFragment
import elravo.care.features.settings.view.detailed.prescription.detailed.gallery.GalleryFileSelectedImageFragment
import elravo.care.features.settings.view.detailed.prescription.detailed.gallery.GalleryFileSelectionFragment
import elravo.care.features.settings.view.detailed.prescription.detailed.preview.DocumentPreviewFragment
import elravo.care.features.settings.view.detailed.prescription.detailed.preview.PreviewFragment
import elravo.care.features.settings.view.detailed.prescription.detailed.upload.UploadPrescriptionFragment
import elravo.care.features.settings.view.detailed.pump.RemodulinNoPumpFragment
import elravo.care.features.settings.view.mchi.EligibleInsuredMembersListFragment
import elravo.care.features.settings.view.mchi.EligibleMemberPolicyListFragment
import elravo.care.features.settings.view.mchi.ProfileProgressFragmentMCHI
import elravo.care.features.settings.view.mchi.fragments.VerificationOTPFragment
import elravo.care.features.settings.view.mchi.fragments.VerificationPhoneNoFragment
import elravo.care.features.settings.view.settings.ProfileSettingsFragment
import elravo.care.features.settings.view.utilities.ProfileUtilitiesFragment
import elravo.care.features.settings.view.you.ProfileYouFragment
import elravo.care.preferences.ElravoPreferences

/**
 * Keeps the three enclosing components it is built with for its whole life and stores nothing per
 * fragment, so one instance can inject any number of fragments. What each call hands out depends
 * only on the providers singletonCImpl holds at that moment.
 */
internal class `DaggerElravoApp_HiltComponents_SingletonC$FragmentCImpl` internal constructor(
    private val singletonCImpl: `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`,
    private val activityRetainedCImpl: `DaggerElravoApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
    private val activityCImpl: `DaggerElravoApp_HiltComponents_SingletonC$ActivityCImpl`,
) : ElravoApp_HiltComponents.FragmentC() {
    /**
     * Set to this same object at construction and, being a val, never reassigned, so fragmentCImpl
     * and this always refer to the same instance.
     */
    private val fragmentCImpl: `DaggerElravoApp_HiltComponents_SingletonC$FragmentCImpl` = this

    /**
     * Building this fragment never runs the API provider. The provider first runs when the
     * fragment calls get() on its api wrapper, and any later get() on that wrapper returns the
     * same cached result.
     */
    override fun inject(
        remodulinNoMedicationFragment: RemodulinNoMedicationFragment,
    ): Unit {
        // A new ElravoPreferences is built on every inject call, so no two fragments share a
        // preferences object through this class. The same is true of every other inject method
        // here.
        remodulinNoMedicationFragment.pref = ElravoPreferences()
        // rxSchedulers is never resolved here. It receives DoubleCheck.lazy applied to the provider,
        // and every inject method in this class uses that same form for it.
        remodulinNoMedicationFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        // api uses the same DoubleCheck.lazy form as rxSchedulers here, unlike the many methods that
        // call get(). A fragment's api field must accept whichever of the two expressions is
        // assigned, so moving a fragment from one form to the other means checking its declared
        // field type.
        remodulinNoMedicationFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * The onboarding, profile, home, diary, magazine, prescription and AE screens mostly take api
     * as an already-resolved object. A different set of fragments takes it in the DoubleCheck.lazy
     * form.
     */
    override fun inject(onboardingOTPFragment: OnboardingOTPFragment): Unit {
        onboardingOTPFragment.pref = ElravoPreferences()
        // Each call wraps the provider in a fresh Lazy. DoubleCheck caches the first value it
        // gets, so repeated rxSchedulers.get() calls within one fragment give one object, but two
        // fragments hold separate wrappers that each call the provider once.
        onboardingOTPFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        // get() runs the API provider on this line, so api already holds an object when inject
        // returns. Any exception thrown while building it leaves this call after pref and
        // rxSchedulers have already been assigned.
        onboardingOTPFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Like most chat screens, this one takes api in the DoubleCheck.lazy form. ChatFragment,
     * CareyFragment, ChatNewMainFragment and ChatFragmentWithNavGraph are the exceptions and
     * resolve it with get().
     */
    override fun inject(chatMediaFragment: ChatMediaFragment): Unit {
        chatMediaFragment.pref = ElravoPreferences()
        chatMediaFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        // If the user opens this screen and leaves before anything reads api, the API provider is
        // called 0 times for it. A get()-style screen such as OnboardingOTPFragment costs 1 call
        // on every injection, whether or not it uses api.
        chatMediaFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * Every screen in the prescription package, from camera, gallery and document selection
     * through the two previews to upload, takes api through get(). None uses the lazy form, so a
     * change to their api field type touches all of those methods together.
     */
    override fun inject(uploadPrescriptionFragment: UploadPrescriptionFragment):
            Unit {
        uploadPrescriptionFragment.pref = ElravoPreferences()
        uploadPrescriptionFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        uploadPrescriptionFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The diary screens outside the infusionsite package (this host, DiaryFragmentNew,
     * DiaryMainFragment, InsightFragment and StreaksFragment) all resolve api with get(). Only
     * some infusion-site screens differ.
     */
    override fun injectDiaryFragmentWithNavGraph(diaryFragmentWithNavGraph: DiaryFragmentWithNavGraph): Unit
            {
        diaryFragmentWithNavGraph.pref = ElravoPreferences()
        diaryFragmentWithNavGraph.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        diaryFragmentWithNavGraph.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * None of the three right-hand sides reads the fragment, and each depends only on
     * singletonCImpl. Their order therefore matters only for which fields are already set if a
     * later line throws.
     */
    override fun inject(chatFavouritesFragment: ChatFavouritesFragment): Unit {
        chatFavouritesFragment.pref = ElravoPreferences()
        chatFavouritesFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        chatFavouritesFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * Two gallery previews opened one after the other get two separate Lazy wrappers for api. Each
     * wrapper calls the API provider at most once, so the two previews cause at most two provider
     * calls, and only if both read api.
     */
    override fun inject(chatGalleryPreviewFragment: ChatGalleryPreviewFragment):
            Unit {
        chatGalleryPreviewFragment.pref = ElravoPreferences()
        chatGalleryPreviewFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        chatGalleryPreviewFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * Same pattern as the other nav-graph host fragments: a new preferences object, rxSchedulers
     * in the DoubleCheck.lazy form, and api resolved immediately.
     */
    override fun injectHomeFragmentWithNavGraph(homeFragmentWithNavGraph: HomeFragmentWithNavGraph): Unit {
        // This preferences object is distinct from the ones given to HomeFragment,
        // HomeParentFragment and JourneyFragment, because each of their inject calls constructs
        // its own.
        homeFragmentWithNavGraph.pref = ElravoPreferences()
        homeFragmentWithNavGraph.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        homeFragmentWithNavGraph.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The profile screens outside the detailed and mchi packages are ProfileYou,
     * ProfileNavigation, ProfileSettings, ProfileUtilities and ProfileFragmentWithNavGraph. All of
     * them take api through get() and otherwise match this body line for line.
     */
    override fun inject(profileYouFragment: ProfileYouFragment): Unit {
        profileYouFragment.pref = ElravoPreferences()
        profileYouFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        profileYouFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * MedicalHistoryFragment and RemodulinNoMedicationFragment are the only screens from the
     * detailed package that get api lazily. RemodulinNoPumpFragment and every prescription and AE
     * screen there resolve it during inject.
     */
    override fun injectMedicalHistoryFragment(medicalHistoryFragment: MedicalHistoryFragment): Unit {
        medicalHistoryFragment.pref = ElravoPreferences()
        medicalHistoryFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        medicalHistoryFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * Because get() runs eagerly, whatever time the API provider takes is spent inside this call
     * each time a DiaryFragmentNew is injected. Lazy-form fragments spend it only on their first
     * read of api.
     */
    override fun injectDiaryFragmentNew(diaryFragmentNew: DiaryFragmentNew): Unit {
        diaryFragmentNew.pref = ElravoPreferences()
        diaryFragmentNew.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        diaryFragmentNew.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Resolves api once per injection. A second instance of this screen triggers a second provider
     * call, and what that call returns is decided by provideAPIProvider, not by this class.
     */
    override fun inject(profileNavigationFragment: ProfileNavigationFragment): Unit
            {
        profileNavigationFragment.pref = ElravoPreferences()
        profileNavigationFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        profileNavigationFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Among the infusion-site fragments, only some take api in the DoubleCheck.lazy form. These are
     * the gallery preview, summary, selected and reaction camera screens. Selection,
     * previous-selected and description call get().
     */
    override fun injectInfusionSiteGalleryPreviewFragment(infusionSiteGalleryPreviewFragment: InfusionSiteGalleryPreviewFragment):
            Unit {
        infusionSiteGalleryPreviewFragment.pref = ElravoPreferences()
        infusionSiteGalleryPreviewFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        infusionSiteGalleryPreviewFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * CareyFragment resolves api here, while CareyInsightChatFragment receives the lazy wrapper.
     * The two names share a prefix, but their api fields are assigned different kinds of value.
     */
    override fun injectCareyFragment(careyFragment: CareyFragment): Unit {
        careyFragment.pref = ElravoPreferences()
        careyFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        careyFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * All four AE screens (multiple options, multiple sub-questions, editable option and the
     * report main screen) take api through get(). A change to how AE screens receive api therefore
     * applies to those four methods together.
     */
    override fun injectMultipleOptionsQuestion(aeFragmentMultipleOptionsQuestion:
            aeFragmentMultipleOptionsQuestion): Unit {
        aeFragmentMultipleOptionsQuestion.pref = ElravoPreferences()
        aeFragmentMultipleOptionsQuestion.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        aeFragmentMultipleOptionsQuestion.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * This prescription camera screen resolves api during inject, unlike ChatCameraFragment and
     * InfusionSiteReactionCameraFragment, which take it lazily. The three camera screens therefore
     * differ in when the API provider first runs.
     */
    override fun inject(cameraFragment: CameraFragment): Unit {
        cameraFragment.pref = ElravoPreferences()
        cameraFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        cameraFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Search follows the lazy pattern of the other chat screens. If no search is made before the
     * fragment is gone, its api wrapper is never asked for a value.
     */
    override fun inject(chatSearchFragment: ChatSearchFragment): Unit {
        chatSearchFragment.pref = ElravoPreferences()
        chatSearchFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        chatSearchFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * All fourteen onboarding_new fragments take api through get(). A pass from phone number
     * through OTP to summary injects three fragments and makes three provider calls, one per
     * inject, whether or not each screen uses api.
     */
    override fun inject(onboardingPhoneNoFragment: OnboardingPhoneNoFragment):
            Unit {
        onboardingPhoneNoFragment.pref = ElravoPreferences()
        onboardingPhoneNoFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        onboardingPhoneNoFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Both list screens in the mchi package take api in the DoubleCheck.lazy form, unlike the rest of
     * that package. ProfileProgressFragmentMCHI and the two verification fragments call get().
     */
    override fun inject(eligibleMemberPolicyListFragment:
            EligibleMemberPolicyListFragment): Unit {
        eligibleMemberPolicyListFragment.pref = ElravoPreferences()
        eligibleMemberPolicyListFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        eligibleMemberPolicyListFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * Uses the same three assignments as every other onboarding step. This summary screen gets no
     * data from earlier steps through this class, since each inject call constructs its own
     * preferences object.
     */
    override fun inject(onboardingSummaryFragment: OnboardingSummaryFragment):
            Unit {
        onboardingSummaryFragment.pref = ElravoPreferences()
        onboardingSummaryFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        onboardingSummaryFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The three activation steps are injected identically, so the order in which steps one, two
     * and three are shown does not change what any of them receives.
     */
    override fun inject(onboardingActivationStepOneFragment:
            OnboardingActivationStepOneFragment): Unit {
        onboardingActivationStepOneFragment.pref = ElravoPreferences()
        onboardingActivationStepOneFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        onboardingActivationStepOneFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * A selected-image screen gets the same kinds of value as the gallery selection screen before
     * it, but a separate preferences object and a separate api result from its own get() call.
     */
    override fun inject(galleryFileSelectedImageFragment:
            GalleryFileSelectedImageFragment): Unit {
        galleryFileSelectedImageFragment.pref = ElravoPreferences()
        galleryFileSelectedImageFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        galleryFileSelectedImageFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * ChatNewMainFragment is one of four chat screens that resolve api at inject time. Any failure
     * building api shows up when this screen is injected, not later when a chat action first needs
     * it.
     */
    override fun injectChatNewMainFragment(chatNewMainFragment: ChatNewMainFragment): Unit {
        chatNewMainFragment.pref = ElravoPreferences()
        chatNewMainFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        chatNewMainFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Resolves api immediately, like most magazine screens. Only the see-all exercise screen and
     * the article view hold a lazy wrapper instead.
     */
    override fun injectMagazineAllArticlesFragment(magazineAllArticlesFragment:
            MagazineAllArticlesFragment): Unit {
        magazineAllArticlesFragment.pref = ElravoPreferences()
        magazineAllArticlesFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        magazineAllArticlesFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Takes api from get() like every other onboarding fragment, so an exception from the API
     * provider leaves this screen with pref and rxSchedulers set but api unassigned.
     */
    override fun inject(onboardingSocialLoginFragment:
            OnboardingSocialLoginFragment): Unit {
        onboardingSocialLoginFragment.pref = ElravoPreferences()
        onboardingSocialLoginFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        onboardingSocialLoginFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Receives exactly what the other onboarding steps do. Any form state kept between steps must
     * live in objects this class does not touch.
     */
    override fun inject(onboardingHealthConditionsFragment:
            OnboardingHealthConditionsFragment): Unit {
        onboardingHealthConditionsFragment.pref = ElravoPreferences()
        onboardingHealthConditionsFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        onboardingHealthConditionsFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Liked articles take api with get(), the same as the main, trending, all-articles and
     * nav-graph magazine screens.
     */
    override fun injectMagazineLikedFragment(magazineLikedFragment: MagazineLikedFragment): Unit {
        magazineLikedFragment.pref = ElravoPreferences()
        magazineLikedFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        magazineLikedFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * ImageQuestionFragment has no injected fields, so the body is empty.
     */
    override
        /**
         * Takes no parameter, so it has no object to assign fields on. A call returns at once and
         * touches none of the three components.
         */
        fun injectFragment() {
    }

    /**
     * The summary screen takes the lazy form, so its first api read, not its injection, is when
     * the API provider runs for it.
     */
    override fun injectInfusionSiteSummaryFragment(infusionSiteSummaryFragment:
            InfusionSiteSummaryFragment): Unit {
        infusionSiteSummaryFragment.pref = ElravoPreferences()
        infusionSiteSummaryFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        infusionSiteSummaryFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * Personal details receives an API object resolved here. Swapping this line to the
     * DoubleCheck.lazy form needs the fragment's api field type to accept a Lazy.
     */
    override fun inject(onboardingPersonalDetailsFragment:
            OnboardingPersonalDetailsFragment): Unit {
        onboardingPersonalDetailsFragment.pref = ElravoPreferences()
        onboardingPersonalDetailsFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        onboardingPersonalDetailsFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * JourneyFragment takes api with get(), as HomeFragment and HomeParentFragment do, so every
     * screen in the home package gets its API object during injection.
     */
    override fun injectJourneyFragment(journeyFragment: JourneyFragment): Unit {
        journeyFragment.pref = ElravoPreferences()
        journeyFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        journeyFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Returns the activity component's factory instead of building one, so fragments here use
     * whatever ViewModel factory setup the activity has. This is the only member that reads
     * activityCImpl.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

    /**
     * A settings screen opened twice gets two preferences objects and two api results from two
     * get() calls. Whatever they share must come from the objects the providers return.
     */
    override fun inject(profileSettingsFragment: ProfileSettingsFragment): Unit {
        profileSettingsFragment.pref = ElravoPreferences()
        profileSettingsFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        profileSettingsFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The utilities screen keeps the common get() pattern, so injecting it costs one API provider
     * call even if the user never triggers a network action there.
     */
    override fun inject(profileUtilitiesFragment: ProfileUtilitiesFragment):
            Unit {
        profileUtilitiesFragment.pref = ElravoPreferences()
        profileUtilitiesFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        profileUtilitiesFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Selection resolves api here while the selected screen that may follow it gets a lazy
     * wrapper, so the two neighbouring infusion-site screens hold api as different kinds of value.
     */
    override fun injectInfusionSiteSelectionFragment(infusionSiteSelectionFragment:
            InfusionSiteSelectionFragment): Unit {
        infusionSiteSelectionFragment.pref = ElravoPreferences()
        infusionSiteSelectionFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        infusionSiteSelectionFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Document selected and document selection both call get(), so moving through the two screens
     * runs the API provider once for each.
     */
    override fun inject(documentFileSelectedFragment:
            DocumentFileSelectedFragment): Unit {
        documentFileSelectedFragment.pref = ElravoPreferences()
        documentFileSelectedFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        documentFileSelectedFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The magazine host resolves api on injection. The magazine screens injected after it make
     * their own calls or hold their own wrappers, because no value passes from host to child
     * through this class.
     */
    override fun injectMagazineFragmentWithNavGraph(magazineFragmentWithNavGraph:
            MagazineFragmentWithNavGraph): Unit {
        magazineFragmentWithNavGraph.pref = ElravoPreferences()
        magazineFragmentWithNavGraph.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        magazineFragmentWithNavGraph.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Of the mchi package, this progress screen and the two verification screens call get(), while
     * the two list screens take the lazy form.
     */
    override fun inject(profileProgressFragmentMCHI:
            ProfileProgressFragmentMCHI): Unit {
        profileProgressFragmentMCHI.pref = ElravoPreferences()
        profileProgressFragmentMCHI.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        profileProgressFragmentMCHI.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * HomeParentFragment gets its own preferences object and its own api result, separate from
     * those given to HomeFragment even when both are injected one after the other.
     */
    override fun injectHomeParentFragment(homeParentFragment: HomeParentFragment): Unit {
        homeParentFragment.pref = ElravoPreferences()
        homeParentFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        homeParentFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Resolving api here means an exception from the API provider is raised while HomeFragment is
     * being injected, after pref and rxSchedulers are already set on it.
     */
    override fun injectHomeFragment(homeFragment: HomeFragment): Unit {
        homeFragment.pref = ElravoPreferences()
        homeFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        homeFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The selected screen holds api lazily. Injecting it and leaving before any read means 0 API
     * provider calls, while reading api three times still means only 1 call, because the wrapper
     * caches.
     */
    override fun injectInfusionSiteSelectedFragment(infusionSiteSelectedFragment:
            InfusionSiteSelectedFragment): Unit {
        infusionSiteSelectedFragment.pref = ElravoPreferences()
        infusionSiteSelectedFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        infusionSiteSelectedFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * The report main screen and the three AE question screens follow the same get() pattern, so
     * they all hold an already-built API object from the moment inject returns.
     */
    override fun injectReportAEMainFragment(reportAEMainFragmentt: reportAEMainFragment): Unit {
        reportAEMainFragmentt.pref = ElravoPreferences()
        reportAEMainFragmentt.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        reportAEMainFragmentt.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * api is handed over in the DoubleCheck.lazy form, not resolved, the same as the other chat
     * media, gallery and document screens.
     */
    override fun injectChatCameraFragment(chatCameraFragment: ChatCameraFragment): Unit {
        chatCameraFragment.pref = ElravoPreferences()
        chatCameraFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        chatCameraFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * The description screen resolves api here, one of three infusion-site screens that call
     * get(), the others being selection and previous-selected.
     */
    override fun injectFragmentInfusionSiteDescription(fragmentInfusionSiteDescription:
            FragmentInfusionSiteDescription): Unit {
        fragmentInfusionSiteDescription.pref = ElravoPreferences()
        fragmentInfusionSiteDescription.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        fragmentInfusionSiteDescription.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The profile nav-graph host resolves api like the profile screens it sits beside, so they all
     * hold an already-built object rather than a wrapper.
     */
    override fun inject(profileFragmentWithNavGraph:
            ProfileFragmentWithNavGraph): Unit {
        profileFragmentWithNavGraph.pref = ElravoPreferences()
        profileFragmentWithNavGraph.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        profileFragmentWithNavGraph.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Camera file selection gets api from get(). Its sibling CameraFileSelectedImagesFragment does
     * the same, so the two camera-file screens always receive api in the same form.
     */
    override fun inject(cameraFileSelectionFragment:
            CameraFileSelectionFragment): Unit {
        cameraFileSelectionFragment.pref = ElravoPreferences()
        cameraFileSelectionFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        cameraFileSelectionFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * DocumentPreviewFragment and PreviewFragment both call get(). The two preview screens in the
     * prescription flow therefore hold api in the same form.
     */
    override fun inject(documentPreviewFragment: DocumentPreviewFragment): Unit {
        documentPreviewFragment.pref = ElravoPreferences()
        documentPreviewFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        documentPreviewFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * PdfRendererFragment has no injected fields, so the body is empty.
     */
    override
        /**
         * Like injectFragment, it has no parameter and an empty body, so calling it sets nothing
         * and reads none of the component fields.
         */
        fun injector() {
    }

    /**
     * The chat nav-graph host resolves api at once, while most of the chat screens it sits beside
     * get lazy wrappers. A failure building api therefore surfaces when this host is injected.
     */
    override fun injectChatFragmentWithNavGraph(chatFragmentWithNavGraph: ChatFragmentWithNavGraph): Unit
            {
        chatFragmentWithNavGraph.pref = ElravoPreferences()
        chatFragmentWithNavGraph.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        chatFragmentWithNavGraph.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Sub-questions receive the same three kinds of value as the other AE screens, and none of the
     * AE methods shares an object with another through this class.
     */
    override fun injectMultipleSubQuestions(aEFragmentMultipleSubQuestions:
            AEFragmentMultipleSubQuestions): Unit {
        aEFragmentMultipleSubQuestions.pref = ElravoPreferences()
        aEFragmentMultipleSubQuestions.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        aEFragmentMultipleSubQuestions.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The PDF renderer takes api in the DoubleCheck.lazy form, matching the other chat preview
     * screens.
     */
    override fun inject(chatPdfRendererFragment: ChatPdfRendererFragment): Unit {
        chatPdfRendererFragment.pref = ElravoPreferences()
        chatPdfRendererFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        chatPdfRendererFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * Step three is injected exactly like steps one and two, so nothing from those earlier
     * injections reaches it through this class.
     */
    override fun inject(onboardingActivationStepThreeFragment:
            OnboardingActivationStepThreeFragment): Unit {
        onboardingActivationStepThreeFragment.pref = ElravoPreferences()
        onboardingActivationStepThreeFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        onboardingActivationStepThreeFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The main diary screen resolves api here. An exception from the provider is raised during
     * this screen's injection, not on its first API use.
     */
    override fun injectDiaryMainFragment(diaryMainFragment: DiaryMainFragment): Unit {
        diaryMainFragment.pref = ElravoPreferences()
        diaryMainFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        diaryMainFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * ResultFragment has no injected fields, so the body is empty.
     */
    override
        /**
         * No parameter and no body, so a call has no effect on any fragment or component.
         */
        fun injectResultFragment() {
    }

    /**
     * The insight chat screen holds api as a lazy wrapper, so the API provider runs for it only if
     * it reads api, and at most once however many reads follow.
     */
    override fun injectCareyInsightChatFragment(careyInsightChatFragment: CareyInsightChatFragment): Unit {
        careyInsightChatFragment.pref = ElravoPreferences()
        careyInsightChatFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        careyInsightChatFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * The OTP verification screen calls get(), like the phone-number verification screen before
     * it, so each of the two injections makes one API provider call.
     */
    override fun inject(verificationOTPFragment: VerificationOTPFragment): Unit {
        verificationOTPFragment.pref = ElravoPreferences()
        verificationOTPFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        verificationOTPFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Step two receives a preferences object of its own. Nothing step one stored on its own
     * preferences object reaches step two through this class.
     */
    override fun inject(onboardingStepTwoFragment: OnboardingStepTwoFragment): Unit
            {
        onboardingStepTwoFragment.pref = ElravoPreferences()
        onboardingStepTwoFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        onboardingStepTwoFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Trending resolves api with get() in the same way as the liked, main and all-articles
     * magazine screens.
     */
    override fun injectMagazineTrendingFragment(magazineTrendingFragment: MagazineTrendingFragment): Unit
            {
        magazineTrendingFragment.pref = ElravoPreferences()
        magazineTrendingFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        magazineTrendingFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The rewards screen ends up with the same field set as every onboarding fragment, a new
     * preferences object, a lazy scheduler wrapper and a resolved API object, in that order.
     */
    override fun inject(onboardingRewardsFragment:
            OnboardingRewardsFragment): Unit {
        onboardingRewardsFragment.pref = ElravoPreferences()
        onboardingRewardsFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        onboardingRewardsFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Step two of activation is injected like steps one and three, so swapping the activation step
     * order does not change what any step receives.
     */
    override fun inject(onboardingActivationStepTwoFragment:
            OnboardingActivationStepTwoFragment): Unit {
        onboardingActivationStepTwoFragment.pref = ElravoPreferences()
        onboardingActivationStepTwoFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        onboardingActivationStepTwoFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Of the magazine fragments, only this one and MagazineArticleView take api in the
     * DoubleCheck.lazy form. The other magazine screens resolve it with get() at inject time.
     */
    override fun injectMagazineAllArticleSeeAllExercise(magazineAllArticleSeeAllExercise:
            MagazineAllArticleSeeAllExercise): Unit {
        magazineAllArticleSeeAllExercise.pref = ElravoPreferences()
        magazineAllArticleSeeAllExercise.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        magazineAllArticleSeeAllExercise.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * The selected-images screen resolves api here. A user going through selection, selected
     * images and upload runs the API provider three times, once per injection.
     */
    override fun inject(cameraFileSelectedImagesFragment:
            CameraFileSelectedImagesFragment): Unit {
        cameraFileSelectedImagesFragment.pref = ElravoPreferences()
        cameraFileSelectedImagesFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        cameraFileSelectedImagesFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Step one calls get() like every other onboarding fragment. A failure in the API provider
     * therefore stops injection of the very first step.
     */
    override fun inject(onboardingStepOneFragment: OnboardingStepOneFragment):
            Unit {
        onboardingStepOneFragment.pref = ElravoPreferences()
        onboardingStepOneFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        onboardingStepOneFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Receives an API object at inject time, like every other prescription screen.
     */
    override fun inject(documentFileSelectionFragment:
            DocumentFileSelectionFragment): Unit {
        documentFileSelectionFragment.pref = ElravoPreferences()
        documentFileSelectionFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        documentFileSelectionFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The new magazine main screen takes the resolved form, so the article view and see-all
     * screens reached from it are the only magazine screens left holding a wrapper.
     */
    override fun injectMagazineNewMainFragment(magazineNewMainFragment: MagazineNewMainFragment): Unit
            {
        magazineNewMainFragment.pref = ElravoPreferences()
        magazineNewMainFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        magazineNewMainFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * This list screen takes api lazily, like the policy list. Both list screens in mchi therefore
     * defer the API provider call until they first read api.
     */
    override fun inject(eligibleInsuredMembersListFragment:
            EligibleInsuredMembersListFragment): Unit {
        eligibleInsuredMembersListFragment.pref = ElravoPreferences()
        eligibleInsuredMembersListFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        eligibleInsuredMembersListFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * The insight screen resolves api on injection, matching the other diary screens outside the
     * infusionsite package.
     */
    override fun injectInsightFragment(insightFragment: InsightFragment): Unit {
        insightFragment.pref = ElravoPreferences()
        insightFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        insightFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Previous-selected calls get(), so it holds a resolved API object while the neighbouring
     * selected and summary screens hold lazy wrappers.
     */
    override fun injectInfusionSitePreviousSelectedFragment(infusionSitePreviousSelectedFragment:
            InfusionSitePreviousSelectedFragment): Unit {
        infusionSitePreviousSelectedFragment.pref = ElravoPreferences()
        infusionSitePreviousSelectedFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        infusionSitePreviousSelectedFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The document picker in chat gets a lazy wrapper, so picking nothing and leaving never runs
     * the API provider for this screen.
     */
    override fun injectChatDocumentFragment(chatDocumentFragment: ChatDocumentFragment): Unit {
        chatDocumentFragment.pref = ElravoPreferences()
        chatDocumentFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        chatDocumentFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * Gallery and gallery preview in chat both take the lazy form, so opening the gallery and then
     * a preview can cost 0, 1 or 2 provider calls, depending on which of them reads api.
     */
    override fun inject(chatGalleryFragment: ChatGalleryFragment): Unit {
        chatGalleryFragment.pref = ElravoPreferences()
        chatGalleryFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        chatGalleryFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * TextQuestionFragment has no injected fields, so the body is empty.
     */
    override
        /**
         * With no parameter and an empty body, this call leaves every fragment and every component
         * field unchanged.
         */
        fun injectTextQuestionFragment() {
    }

    /**
     * Pregnancy follows the onboarding get() pattern, so its api is ready before the fragment does
     * any work of its own.
     */
    override fun inject(onboardingPregnancyFragment:
            OnboardingPregnancyFragment): Unit {
        onboardingPregnancyFragment.pref = ElravoPreferences()
        onboardingPregnancyFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        onboardingPregnancyFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The child step of step one is injected on its own, with its own preferences object, even
     * though it shares a prefix with OnboardingStepOneFragment.
     */
    override fun inject(onboardingStepOneChildFragment:
            OnboardingStepOneChildFragment): Unit {
        onboardingStepOneChildFragment.pref = ElravoPreferences()
        onboardingStepOneChildFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        onboardingStepOneChildFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Gallery file selection resolves api here, matching the selected-image screen that may follow
     * it in the prescription flow.
     */
    override fun inject(galleryFileSelectionFragment:
            GalleryFileSelectionFragment): Unit {
        galleryFileSelectionFragment.pref = ElravoPreferences()
        galleryFileSelectionFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        galleryFileSelectionFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The media preview takes the lazy form like the other chat preview screens, so its provider
     * call, if any, happens on its first read of api.
     */
    override fun inject(chatMediaPreviewFragment: ChatMediaPreviewFragment): Unit {
        chatMediaPreviewFragment.pref = ElravoPreferences()
        chatMediaPreviewFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        chatMediaPreviewFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * api is given in the DoubleCheck.lazy form, the same as MagazineAllArticleSeeAllExercise. The
     * other magazine fragments receive an already-resolved object.
     */
    override fun injectMagazineArticleView(magazineArticleView: MagazineArticleView): Unit {
        magazineArticleView.pref = ElravoPreferences()
        magazineArticleView.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        magazineArticleView.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * The editable-option AE screen resolves api during inject, the same way as the other three AE
     * methods.
     */
    override fun injectEditableOptionQuestion(aEFragmentEditableOptionQuestion:
            AEFragmentEditableOptionQuestion): Unit {
        aEFragmentEditableOptionQuestion.pref = ElravoPreferences()
        aEFragmentEditableOptionQuestion.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        aEFragmentEditableOptionQuestion.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The reaction camera gets a lazy wrapper, so taking a photo without reading api never runs
     * the API provider for this screen.
     */
    override fun injectInfusionSiteReactionCameraFragment(infusionSiteReactionCameraFragment:
            InfusionSiteReactionCameraFragment): Unit {
        infusionSiteReactionCameraFragment.pref = ElravoPreferences()
        infusionSiteReactionCameraFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        infusionSiteReactionCameraFragment.api = DoubleCheck.lazy(singletonCImpl.provideAPIProvider)
    }

    /**
     * Unlike RemodulinNoMedicationFragment, which takes the DoubleCheck.lazy form, this fragment
     * resolves api with get() during injection.
     */
    override fun injectRemodulinNoPumpFragment(remodulinNoPumpFragment: RemodulinNoPumpFragment): Unit
            {
        remodulinNoPumpFragment.pref = ElravoPreferences()
        remodulinNoPumpFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        remodulinNoPumpFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The main chat screen resolves api immediately, while most of its sibling chat fragments take
     * the DoubleCheck.lazy form. Moving it between forms requires its field type to accept the other
     * expression.
     */
    override fun injectChatFragment(chatFragment: ChatFragment): Unit {
        chatFragment.pref = ElravoPreferences()
        chatFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        chatFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The phone-number verification screen resolves api here. Together with
     * VerificationOTPFragment, that means one provider call per screen during the verification
     * pass.
     */
    override fun inject(verificationPhoneNoFragment:
            VerificationPhoneNoFragment): Unit {
        verificationPhoneNoFragment.pref = ElravoPreferences()
        verificationPhoneNoFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        verificationPhoneNoFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The final preview in the prescription flow gets its own resolved api. Nothing from
     * DocumentPreviewFragment or the selection screens carries over through this class.
     */
    override fun inject(previewFragment: PreviewFragment): Unit {
        previewFragment.pref = ElravoPreferences()
        previewFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        previewFragment.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * This is the last inject method and follows the common pattern. There is a new preferences
     * object, rxSchedulers in the DoubleCheck.lazy form, and api from get(), so a failure producing
     * api is thrown from this call.
     */
    override fun injectStreaksFragment(streaksFragment: StreaksFragment): Unit {
        streaksFragment.pref = ElravoPreferences()
        streaksFragment.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        streaksFragment.api = singletonCImpl.provideAPIProvider.get()
    }
}
