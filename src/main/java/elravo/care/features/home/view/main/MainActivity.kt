package elravo.care.features.home.view.main

import elravo.care.features.magazine.entity.MagazineTrendingDataRealm
import elravo.care.features.magazine.view.MagazineAllArticleSeeAllExercise
import elravo.care.features.magazine.view.MagazineAllArticlesFragment
import elravo.care.features.magazine.view.MagazineArticleView
import elravo.care.features.magazine.view.MagazineHostNavigator
import elravo.care.features.magazine.view.MagazineLikedFragment
import elravo.care.features.magazine.view.MagazineTrendingFragment
import android.Manifest
import android.app.AlarmManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.standin.StandInLocationProvider
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import retrofit2.Response
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.coachmarks.library.CoachmarkTarget
import elravo.care.coachmarks.library.OnSpotlightListener
import elravo.care.coachmarks.library.OnTargetListener
import elravo.care.coachmarks.library.Spotlight
import elravo.care.coachmarks.library.shape.RoundedRectangle
import elravo.care.features.chat.repo.ChatManager
import elravo.care.features.chat.view.ChatFragmentWithNavGraph
import elravo.care.features.diary.view.DiaryFragmentWithNavGraph
import elravo.care.features.home.view.HomeFragmentWithNavGraph
import elravo.care.features.home.view.aqi.GeAQIResponse
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.medication_survey.MedicationSurveyActivity
import elravo.care.features.home.view.medication_survey.model.MedicationNextSurveyResponse
import elravo.care.features.magazine.view.MagazineFragmentWithNavGraph
import elravo.care.features.onboarding.data.MasterDataStatus
import elravo.care.features.settings.ProfileFragmentWithNavGraph
import elravo.care.features.settings.data.CompleteProfileResult
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.DialogActionClickListener
import elravo.care.utils.PermissionType
import elravo.care.utils.createMessageDialog
import elravo.care.utils.isPermissionGranted
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.postDelayedTask
import elravo.care.utils.requestPermissionDefaultMessage
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.widgets.customnavigation.CustomNavControl
import elravo.care.widgets.customnavigation.NavBarItem

/**
 * The main screen. It starts as the splash (SplashActivity routes the user); for an onboarded
 * user SplashActivity calls initMain, which turns the same screen into the bottom bar with its
 * five tabs (home, diary, chat, magazine, profile), each a fragment kept in R.id.container and
 * shown or hidden by tag. It also hosts what belongs to the whole app session: deep links, the
 * coachmark tour over the tabs, the chat badge, the medication survey card, and the start-up
 * permission, location and Health Connect flows.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), CustomNavControl.IOnNavigationItemSelectedListener,
    MagazineTrendingFragment.MagazineTrendingItem, MagazineAllArticlesFragment.MagazineAllArticleItem,
    MagazineLikedFragment.MagazineLikedItem, MagazineAllArticleSeeAllExercise.BackToMagazineArticle,
    MagazineArticleView.SourceMagazineArticle {

    val requestCodePrescription = 1201
    val requestCodePrescription7 = 1207
    private val requestCodeMedicationSurvey = 1208
    private val requestCodeLocationSettings = 1209

    @JvmField
    var notifPermissionDialog: Dialog? = null

    /** The tab fragment on show in R.id.container. */
    @JvmField
    var currentFragment: Fragment? = null

    private val homeViewModelLazy = ViewModelLazy(
        HomeViewModel::class,
        ActivityViewModelStoreProvider(this) as () -> ViewModelStore,
        ActivityViewModelFactoryProvider(this) as () -> ViewModelProvider.Factory,
        ActivityCreationExtrasProvider(this),
    )

    @get:JvmName("homeViewModel")
    val viewModelInstance: HomeViewModel
        get() = homeViewModelLazy.value

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private val disposable = AndroidDisposable()
    private var mainInitialised = false
    private var doubleBackToExitPressedOnce = false
    private var permissionGrantedStorage = false
    private var masterDataDialog: Dialog? = null
    private var spotlight: Spotlight? = null
    private val touredTabs = mutableSetOf<Int>()

    /** The day the medication survey card asks about: today, or yesterday when that was missed. */
    private var medSurveyDay: DateTime = DateTime.now()

    /** Set while the profile tab is opened on its settings after a theme change. */
    private var themeSettingsPending = false

    /** The "type" handed to a newly created home tab, so a home deep link reaches HomeFragment. */
    private var homeType = ""

    /** Tab menu ids in bar order, with the tag of the fragment each one shows. */
    private val tabTags: Map<Int, () -> Any> = linkedMapOf(
        R.id.nbi_home to MainActivityTagFragmentTarget,
        R.id.nbi_meals to MainActivityTagFragmentDiary,
        R.id.nbi_chat to MainActivityTagFragmentChat,
        R.id.nbi_insights to MainActivityTagFragmentMagazine,
        R.id.nbi_alerts to MainActivityTagFragmentProfile,
    )

    override fun getLayoutId(): Int = R.layout.activity_main

    fun getViewModelInstance(): HomeViewModel = homeViewModelLazy.value

    fun getNotifPermissionDialog(): Dialog? = notifPermissionDialog

    fun getCurrentFragment(): Fragment? = currentFragment

    fun findCachedView(viewResId: Int): View? = getCachedView(viewResId)

    fun findCachedViewById(viewResId: Int): View? = getCachedView(viewResId)

    fun setPermissionGrantedStorage2(granted: Boolean) {
        permissionGrantedStorage = granted
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainActivityApplyTheme(this).invoke()
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            MainActivityCallback(this) as ActivityResultCallback<Boolean>,
        )
    }

    /**
     * Called by SplashActivity once an onboarded user is routed here, and again for every new
     * intent. The first call builds the tabbed screen; every call then follows the intent's links.
     */
    fun initMain() {
        if (!mainInitialised) {
            mainInitialised = true
            findViewById<View>(R.id.layoutSplash)?.setGone()
            setupNavBar()
            onBackPressedDispatcher.addCallback(this, backCallback)
            registerObservers()
            // The chat connects for the signed-in patient, and its metadata brings the unread count. A
            // connection that the app's start made before the chat's store registered above is handed
            // to it now, so that it subscribes to the patient's topic.
            ChatManager.connect()
            if (ChatManager.isChatConnected()) ChatManager.getChatStatusListener()?.onConnected()
            viewModelInstance.refreshChat()
            // The patient's diary types (the log menu, symptom and lab lists) are kept up to date.
            viewModelInstance.homeRepo.get().fetchPriorityConditions(viewModelInstance.getPreferences().masterCondition2.toString())
            if (intent.getBooleanExtra("navigateToTheme", false)) {
                findViewById<View>(R.id.layThemeChange)?.setVisible()
                Handler(Looper.getMainLooper()).post(MainActivityDelayedTask(this, 8))
            } else {
                // A screen made anew (the phone turned) keeps the tab that was shown; a new start opens Home.
                val shown = supportFragmentManager.primaryNavigationFragment?.tag
                navBar().selectAndNotify(tabTags.entries.firstOrNull { it.value().toString() == shown }?.key ?: R.id.nbi_home)
            }
            askNotificationPermission()
            // The home's air quality card needs the location.
            if (viewModelInstance.isAppFlagEnabled()) checkLocationPermission()
            GoogleFitSyncAction(this).invoke()
            disposable.add(
                viewModelInstance.getMedicationNextSurvey()
                    .subscribeOn(Schedulers.io())
                    .subscribe(MainActivityCallback(this), ErrorConsumer.INSTANCE),
            )
            try {
                (FirebaseMessaging.getInstance().token as Task<Any>).addOnCompleteListener(MainActivityCallback(this))
            } catch (e: Exception) {
                logException(e)
            }
        }
        handleIntentLinks()
    }

    private fun navBar(): CustomNavControl = findViewById(R.id.navBarBottom)

    private fun setupNavBar() {
        val labels = mapOf(
            R.id.nbi_home to R.string.nav_home,
            R.id.nbi_meals to R.string.nav_diary,
            R.id.nbi_chat to R.string.nav_chat,
            R.id.nbi_insights to R.string.nav_magazine,
            R.id.nbi_alerts to R.string.nav_profile,
        )
        val items = ArrayList<NavBarItem>()
        for ((menuId, tag) in tabTags) {
            items.add(NavBarItem(menuId, getString(labels.getValue(menuId)), "nav_${tag().toString().removePrefix("fragment_")}.json", -1, -1, R.id.container))
        }
        navBar().setupItems(items, CustomNavControl.ItemLayoutType.VERTICAL_ALIGNED, R.color.brand_primary, this, true)
    }

    /** Shows the tab's fragment, adding it on first use, and hides the one shown before. */
    override fun onItemSelected(navBarItem: NavBarItem) {
        val menuId = navBarItem.menuId
        val tag = (tabTags[menuId] ?: MainActivityTagFragmentTarget)().toString()
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        val transaction = supportFragmentManager.beginTransaction()
        currentFragment?.let { if (it !== fragment) transaction.hide(it) }
        if (fragment == null) {
            fragment = newTabFragment(menuId)
            transaction.add(R.id.container, fragment, tag)
        } else {
            transaction.show(fragment)
        }
        // The shown tab's own navigation host takes Back first (an inner screen returns to the tab).
        transaction.setPrimaryNavigationFragment(fragment)
        transaction.commitNowAllowingStateLoss()
        currentFragment = fragment
        if (menuId == R.id.nbi_chat) showChatBadge(0)
    }

    private fun newTabFragment(menuId: Int): Fragment = when (menuId) {
        R.id.nbi_meals -> DiaryFragmentWithNavGraph()
        R.id.nbi_chat -> ChatFragmentWithNavGraph()
        R.id.nbi_insights -> MagazineFragmentWithNavGraph()
        R.id.nbi_alerts -> ProfileFragmentWithNavGraph().apply { if (themeSettingsPending) setNavigateToSettingAfterThemeChange() }
        else -> HomeFragmentWithNavGraph().apply { arguments = bundleOf("type" to homeType) }
    }

    /** Home with a deep link type: the home tab is built anew so that it reads the type. */
    private fun openHomeWithType(type: String) {
        supportFragmentManager.findFragmentByTag(MainActivityTagFragmentTarget().toString())?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
            if (currentFragment === it) currentFragment = null
        }
        homeType = type
        navBar().selectAndNotify(R.id.nbi_home)
        homeType = ""
    }

    /**
     * Follows the links SplashActivity put on the intent: a chat push, a deep link path (from a
     * dynamic link, a push "deeplink" extra or the intent data) and an external link.
     */
    private fun handleIntentLinks() {
        val data: Uri? = intent.data
        val link = intent.getStringExtra("deeplink").orEmpty().ifBlank {
            if (data != null && (data.scheme == null || data.path.orEmpty().contains("/deeplink/"))) data.toString() else ""
        }
        val chatLink = intent.getStringExtra("/deeplink/healthcoach")
        val externalLink = intent.getStringExtra("externalLink").orEmpty()
        intent.removeExtra("deeplink")
        intent.removeExtra("/deeplink/healthcoach")
        intent.removeExtra("externalLink")
        intent.data = null
        if (chatLink != null) {
            postDelayedTask(500L) { navBar().selectAndNotify(R.id.nbi_chat) }
        } else if (link.isNotBlank()) {
            openDeeplink(link)
        }
        if (externalLink.isNotBlank()) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(externalLink)))
            } catch (e: Exception) {
                logException(e)
            }
        }
    }

    /** Tab links switch tabs; any other link goes to the home tab, which opens its screen. */
    private fun openDeeplink(link: String) {
        when (val path = link.substringAfter("/deeplink/").trim('/')) {
            "profile" -> postDelayedTask(500L, MainActivityProfileDeeplink(this))
            "home" -> postDelayedTask(500L, MainActivityHomeDeeplink(this))
            "diary" -> postDelayedTask(500L, MainActivityDiaryDeeplink(this))
            "magazine", "new_article", "show_magazines_list" -> postDelayedTask(500L, MainActivityMagazineDeeplink(this))
            "terms" -> postDelayedTask(500L, MainActivityTermsDeeplink(this))
            "healthcoach", "healthcoach_chat" -> postDelayedTask(500L) { navBar().selectAndNotify(R.id.nbi_chat) }
            "" -> Unit
            "care_team", "care team" -> startActivity(elravo.care.features.settings.view.detailed.careTeam.caregiver.EditCaregiverActivity.createIntent(this))
            else -> openHomeWithType(path.removePrefix("log/"))
        }
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (navBar().getCurrentSelectedItem()?.menuId != R.id.nbi_home) {
                navBar().selectAndNotify(R.id.nbi_home)
            } else if (doubleBackToExitPressedOnce) {
                finish()
            } else {
                doubleBackToExitPressedOnce = true
                Toast.makeText(this@MainActivity, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT).show()
                Handler(Looper.getMainLooper()).postDelayed(MainActivityDelayedTask(this@MainActivity, 6), 2000L)
            }
        }
    }

    private fun registerObservers() {
        observeHomeData(this)
        viewModelInstance.profileLiveData().observe(this, MainActivityObserver(this, 1))
        viewModelInstance.diaryLiveData().observe(this, MainActivityObserver(this, 2))
        viewModelInstance.chatRepo.get().getProfileDetails().observe(this, MainActivityObserver(this, 3))
        viewModelInstance.homeRepo.get().getClientEntity().observe(this, AmpmFormatObserver.INSTANCE)
        observeLiveData(viewModelInstance.chatRepo.get().getDbChangeLiveData(), MainActivityUnreadCountObserver(this))
        observeLiveData(viewModelInstance.chatRepo.get().getUnreadCountLiveData(), MainActivityUnreadCountFromMetadata(this))
        observeChatMessages(this)
    }

    fun showChatBadge(count: Int) {
        if (count > 0 && navBar().getCurrentSelectedItem()?.menuId != R.id.nbi_chat) {
            navBar().showBadge(R.id.nbi_chat)
        } else {
            navBar().hideBadge(R.id.nbi_chat)
        }
    }

    // Start-up permissions: notifications (Android 13+), then exact alarms for the reminders.

    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            postDelayedTask(1000L, MainActivityNotificationPermission(this))
        } else {
            checkAlarmPermission()
        }
    }

    private fun checkAlarmPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            !getSystemService(AlarmManager::class.java).canScheduleExactAlarms()
        ) {
            MainActivityCheckAlarmPermission(this).invoke()
        }
    }

    /** Asks for the location (for the air quality card) and reads it once granted. */
    fun checkLocationPermission() {
        requestPermissionDefaultMessage(
            PermissionType.LOCATION,
            MainActivityLocationGranted(this),
            MainActivityLocationDenied(this),
            MainActivityLocationDeniedSilently(this),
            MainActivityLocationIgnored,
        )
    }

    /** Makes sure location is switched on (asking the user if not), then reads it. */
    fun fetchLocation() {
        if (!isPermissionGranted(PermissionType.LOCATION)) return
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 60_000L).build()
        // A device stand-in, where one is installed, takes Play services' place (stubs/android).
        (StandInLocationProvider.installed()?.getSettingsClient() ?: LocationServices.getSettingsClient(this))
            .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build())
            .addOnSuccessListener(this) { subscribeAqiStatic(this) }
            .addOnFailureListener(this) { e ->
                if (e is ResolvableApiException) {
                    try {
                        e.startResolutionForResult(this, requestCodeLocationSettings)
                    } catch (ex: Exception) {
                        onLocationFailed(this, ex)
                    }
                } else {
                    onLocationFailed(this, e)
                }
            }
    }

    /** Asks Health Connect for its permissions (from the sync popup's yes button). */
    suspend fun showHealthConnectPopupTask() {
        launchEnsureHealthConnect(this)
    }

    /**
     * Uploads a prescription from the camera, the gallery or a document (source is the
     * attachment type UploadPrescriptionActivity opens with). Storage is asked first; the camera
     * then needs its own permission.
     */
    fun uploadPrescription(source: String) {
        when (source) {
            "camera" -> requestPermissionDefaultMessage(
                PermissionType.STORAGE,
                CameraGrantedPrescriptionAction(this, source),
                CameraDeniedPrescriptionAction(this, source),
                CameraPermanentlyDeniedPrescriptionAction,
                CameraSkippedPrescriptionAction,
            )
            "gallery" -> requestPermissionDefaultMessage(
                PermissionType.STORAGE,
                GalleryGrantedPrescriptionAction(this, source),
                GalleryDeniedPrescriptionAction,
                GalleryPermanentlyDeniedPrescriptionAction,
                GallerySkippedPrescriptionAction,
            )
            else -> requestPermissionDefaultMessage(
                PermissionType.STORAGE,
                DocumentGrantedPrescriptionAction(this, source),
                DocumentDeniedPrescriptionAction,
                DocumentPermanentlyDeniedPrescriptionAction,
                DocumentSkippedPrescriptionAction,
            )
        }
    }

    // Medication survey card.

    /** Shows the survey card for today, or for yesterday when forToday is false. */
    fun showMedSurveyBottomLayout(forToday: Boolean) {
        medSurveyDay = if (forToday) DateTime.now() else DateTime.now().minusDays(1)
        val card = findViewById<View>(R.id.clMedicationSurvey) ?: return
        card.findViewById<TextView>(R.id.tvMedicationSurveyTitle)?.text =
            getString(if (forToday) R.string.medication_survey else R.string.medication_survey_past)
        card.setOnClickListener(MainActivityClickListener(this, 10))
        card.findViewById<View>(R.id.ivMedicationSurveyClose)?.setOnClickListener(MainActivityClickListener(this, 4))
        card.setVisible()
        card.post(MainActivityDelayedTask(this, 7))
    }

    /** Asked for by the health coach: opens today's survey. */
    fun setMedSurveyAskedFromHc() {
        medSurveyDay = DateTime.now()
        postDelayedTask(300L, MedSurveyBottomLayoutAction(this))
    }

    private fun openMedicationSurvey() {
        val intent = Intent(this, MedicationSurveyActivity::class.java)
            .putExtra("day", medSurveyDay.withTimeAtStartOfDay().toString())
        val card = findViewById<View>(R.id.clMedicationSurvey)
        val options = if (card != null && card.isShown) {
            ActivityOptionsCompat.makeSceneTransitionAnimation(this, card, "detail:header:layout").toBundle()
        } else {
            null
        }
        startActivityForResult(intent, requestCodeMedicationSurvey, options)
    }

    // Coachmarks: a tour over the tabs whose own coachmarks have not been shown yet. Tapping a
    // tab's highlight opens that tab, whose fragment runs its coachmarks and hands back here.

    private class TabTour(
        val menuId: Int,
        val done: () -> Boolean,
        val title: Int,
        val description: Int,
        val targetListener: OnTargetListener,
        val spotlightListener: OnSpotlightListener,
        val clickVariant: Int,
    )

    private val tabTours = listOf(
        TabTour(R.id.nbi_meals, { AppFlagsUtil.isDiaryEnabled() }, R.string.coach_mark_insights_title, R.string.coach_mark_insights_desc,
            MainActivityCoachmarkDiaryTargetListener(), MainActivityCoachmarkDiarySpotlightListener(), 3),
        TabTour(R.id.nbi_chat, { AppFlagsUtil.isCoachEnabled() }, R.string.coach_mark_coachchat_title, R.string.coach_mark_coachchat_desc,
            MainActivityCoachmarkChatTargetListener(), MainActivityCoachmarkChatSpotlightListener(), 5),
        TabTour(R.id.nbi_insights, { AppFlagsUtil.isMagazineEnabled() }, R.string.coach_mark_viewarticle_title, R.string.coach_mark_viewarticle_desc,
            MainActivityCoachmarkMagazineTargetListener(), MainActivityCoachmarkMagazineSpotlightListener(), 6),
        TabTour(R.id.nbi_alerts, { AppFlagsUtil.isProfileEnabled() }, R.string.coach_mark_personalprofile_title, R.string.coach_mark_personalprofile_desc,
            MainActivityCoachmarkProfileTargetListener(), MainActivityCoachmarkProfileSpotlightListener(), 7),
    )

    /**
     * Shows the tour of the next tab not yet toured. afterTour is true when a fragment's own
     * coachmarks have just ended, so their overlay is given time to go first.
     */
    fun showCoachmarks(afterTour: Boolean) {
        val next = tabTours.firstOrNull { !it.done() && it.menuId !in touredTabs }
        if (!AppFlagsUtil.isEcmEnabled() || next == null) {
            hideCoachmarkInterceptor()
            return
        }
        postDelayedTask(if (afterTour) 800L else 300L) { startTabTour(next) }
    }

    private fun startTabTour(tour: TabTour) {
        try {
            val index = tabTags.keys.indexOf(tour.menuId)
            val itemView = navBar().getChildAt(index) ?: return
            val overlay = layoutInflater.inflate(R.layout.layout_multi_dot_coachmark, FrameLayout(this))
            overlay.findViewById<TextView>(R.id.tvCoachMarkTitle)?.text = getString(tour.title)
            val target = CoachmarkTarget.Builder()
                .anchorToView(itemView)
                .setShape(RoundedRectangle(itemView.height.toFloat(), itemView.width.toFloat(), 0f))
                .setOverlay(overlay)
                .setListener(tour.targetListener)
                .build()
            target.title = getString(tour.title)
            target.description = getString(tour.description)
            spotlight?.finish()
            spotlight = Spotlight.Builder(this)
                .setTargets(listOf(target))
                .setAnimation(DecelerateInterpolator(2f))
                .setOnSpotlightListener(tour.spotlightListener)
                .build()
            touredTabs.add(tour.menuId)
            showCoachmarkInterceptor()
            spotlight?.start()
            overlay.setOnClickListener(MainActivityClickListener(this, tour.clickVariant))
        } catch (e: Exception) {
            logException(e)
        }
    }

    private fun openTabFromTour(menuId: Int) {
        spotlight?.finish()
        spotlight = null
        hideCoachmarkInterceptor()
        navBar().selectAndNotify(menuId)
    }

    fun closeCoachMarks() {
        spotlight?.finish()
        spotlight = null
        hideCoachmarkInterceptor()
    }

    /** Blocks touches on the screen (the bottom bar too) while a fragment shows a coachmark. */
    fun showCoachmarkInterceptor() {
        findViewById<View>(R.id.viewCoachmarkInterceptor)?.apply {
            setOnTouchListener(ConsumeTouchListener)
            setVisible()
        }
    }

    fun hideCoachmarkInterceptor() {
        findViewById<View>(R.id.viewCoachmarkInterceptor)?.setGone()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestCodeMedicationSurvey -> if (resultCode == RESULT_OK) {
                lifecycleScope.launch(block = MainActivityHideMedSurveyLayout(this))
                Handler(Looper.getMainLooper()).postDelayed(MainActivityDelayedTask(this, 7), 600L)
            }
            requestCodePrescription, requestCodePrescription7 -> if (resultCode == RESULT_OK) {
                viewModelInstance.refreshFeed()
            }
            requestCodeLocationSettings ->
                postDelayedTask(1000L, if (resultCode == RESULT_OK) MainActivityResultAqi(this) else MainActivityResultNoOp)
        }
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    companion object {

        /** Opens the main screen after onboarding. */
        @JvmStatic
        fun newIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        /**
         * Restarts the main screen; after a theme change it opens on the profile settings with the
         * splash hidden.
         */
        @JvmStatic
        fun createIntent(context: Context, fromThemeChange: Boolean): Intent {
            val intent = Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (fromThemeChange) intent.putExtra("navigateToTheme", true)
            return intent
        }

        @JvmStatic
        fun getRequestPermissionLauncher(activity: MainActivity): ActivityResultLauncher<String> =
            activity.requestPermissionLauncher

        @JvmStatic
        fun showChatBadge(activity: MainActivity, count: Int) = activity.showChatBadge(count)

        @JvmStatic
        fun showMedSurveyBottomLayout(activity: MainActivity, forToday: Boolean) =
            activity.showMedSurveyBottomLayout(forToday)

        /** Fetches the server's master data and reacts to its status. */
        @JvmStatic
        fun observeHomeData(activity: MainActivity) {
            activity.masterDataDialog?.dismiss()
            activity.masterDataDialog = null
            activity.viewModelInstance.fetchMasterData().observe(activity, MainActivityObserver(activity, 0))
        }

        @JvmStatic
        fun OnObserver1Visit0(activity: MainActivity, status: MasterDataStatus) {
            if (activity.isFinishing) return
            when {
                status.sessionExpired -> activity.logout(true)
                status.forceUpdate || status.needsUpdate -> {
                    val dialog = activity.createMessageDialog(
                        activity.getString(R.string.home_update_available),
                        activity.getString(R.string.update_available_version, status.updateVersion),
                        activity.getString(R.string.ok),
                    )
                    dialog.findViewById<View>(R.id.btnSubmit).setOnClickListener(DialogActionClickListener(activity, 1))
                    // A soft update can be put off with back.
                    dialog.setCancelable(!status.forceUpdate)
                    activity.masterDataDialog = dialog
                    dialog.show()
                }
                status.serverDown -> {
                    val dialog = activity.createMessageDialog(
                        activity.getString(R.string.server_down_title),
                        activity.getString(R.string.server_down_message),
                        activity.getString(R.string.retry),
                    )
                    dialog.findViewById<View>(R.id.btnSubmit).setOnClickListener(MainActivityClickListener(activity, 9))
                    activity.masterDataDialog = dialog
                    dialog.show()
                }
                status.showDateError -> {
                    val dialog = activity.createMessageDialog(
                        activity.getString(R.string.wrong_date_title),
                        activity.getString(R.string.wrong_date_message),
                        activity.getString(R.string.app_settings),
                    )
                    dialog.findViewById<View>(R.id.btnSubmit).setOnClickListener(DialogActionClickListener(activity, 0))
                    dialog.setCancelable(true)
                    activity.masterDataDialog = dialog
                    dialog.show()
                }
            }
        }

        /** A profile refresh that brought new theme data recolours the bars. */
        @JvmStatic
        fun OnObserver2Visit0(activity: MainActivity, result: CompleteProfileResult) {
            if (result.themeDataUpdated) {
                AppFlagsUtil.parseAppTheme(activity.pref.getAppThemeColor())
                MainActivityApplyTheme(activity).invoke()
            }
        }

        /** The health coach asked for the diary. */
        @JvmStatic
        fun OnObserver3Visit0(activity: MainActivity) {
            activity.navBar().selectAndNotify(R.id.nbi_meals)
        }

        @JvmStatic
        fun OnObserver4Visit0(activity: MainActivity, details: ProfileDetails) {
            AppFlagsUtil.isPhoneVerified = details.isPhoneVerified == true
        }

        /** Type 4 of MainActivityObserver; no list source is registered for it. */
        @JvmStatic
        fun OnObserver5Visit0(activity: MainActivity, list: List<*>) {
            ElravoAnalytics().logDebugEvent("MainActivity list update (4): ${list.size}")
        }

        /** Hands the fresh air quality to the home tab. */
        @JvmStatic
        fun OnObserver6Visit0(activity: MainActivity, response: GeAQIResponse) {
            activity.viewModelInstance.aqiResponse.value = response
        }

        /** Type 6 of MainActivityObserver; no list source is registered for it. */
        @JvmStatic
        fun OnObserver7Visit0(activity: MainActivity, list: List<*>) {
            ElravoAnalytics().logDebugEvent("MainActivity list update (6): ${list.size}")
        }

        @JvmStatic
        fun observeChatMessages(activity: MainActivity) {
            activity.observeLiveData(activity.viewModelInstance.chatRepo.get().getMessagesLiveData(), MainActivityChatMessagesObserver(activity))
        }

        @JvmStatic
        fun getUnreadMessageCount(activity: MainActivity) {
            // The count comes with the chat's metadata, fetched again as the messages change while another tab shows (the
            // open chat fetches its own; a fetch there would store the fetched rows over the messages the user selected).
            if (activity.navBar().getCurrentSelectedItem()?.menuId != R.id.nbi_chat) activity.viewModelInstance.refreshChat()
            activity.observeLiveData(activity.viewModelInstance.getUnreadMessageCount().map { it.peekContent() }, MainActivityUnreadMessageCount(activity))
        }

        @JvmStatic
        fun onNotifPermissionResult(activity: MainActivity, granted: Boolean) {
            activity.notifPermissionDialog?.dismiss()
            if (!granted) {
                Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.enable_notifications_message), Snackbar.LENGTH_LONG)
                    .setAction(activity.getString(R.string.app_settings), MainActivityClickListener(activity, 8))
                    .show()
            }
            activity.checkAlarmPermission()
        }

        /** Reads the last known location; a missing one counts as a failure. */
        @JvmStatic
        fun subscribeAqiStatic(activity: MainActivity) {
            try {
                val callback = MainActivityCallback(activity)
                ((StandInLocationProvider.installed()?.getFusedLocationProviderClient() ?: LocationServices.getFusedLocationProviderClient(activity)).lastLocation
                    .continueWith { it.result ?: throw IllegalStateException("no location known") } as Task<Any>)
                    .addOnSuccessListener(activity, callback)
                    .addOnFailureListener(activity, callback)
            } catch (e: SecurityException) {
                onLocationFailed(activity, e)
            }
        }

        /** Stores the location and fetches the air quality there. */
        @JvmStatic
        fun onLocationUpdated(activity: MainActivity, location: Location) {
            activity.pref.setLatitude(location.latitude.toString())
            activity.pref.setLongitude(location.longitude.toString())
            activity.viewModelInstance.locationStatusData().value = Pair(true, true)
            activity.viewModelInstance.fetchAqi().observe(activity, MainActivityObserver(activity, 5))
        }

        @JvmStatic
        fun onLocationFailed(activity: MainActivity, e: Exception) {
            ElravoAnalytics().logDebugEvent("location not available: ${e.message}")
            activity.viewModelInstance.locationStatusData().value = Pair(false, false)
        }

        /** Sends a new push token to the server. */
        @JvmStatic
        fun onFcmTokenResult(activity: MainActivity, task: Task<Any>) {
            if (!task.isSuccessful) return
            val token = task.result as? String ?: return
            if (token != activity.pref.getDeviceToken()) {
                activity.pref.setFcm_token(token)
                activity.viewModelInstance.homeRepo.get().sendFcmToken(token)
            }
        }

        // Health Connect: synced by the foreground service when granted, otherwise offered.

        @JvmStatic
        fun syncGoogleFitData(activity: MainActivity) {
            if (activity.pref.getShowGoogleFitPopup() && activity.isHealthConnectAvailable()) {
                HealthConnectPopupAction(activity, AppFlagsUtil.healthConnectPermissionGranted).invoke()
            }
        }

        @JvmStatic
        fun requestCameraForPrescription(activity: MainActivity, path: String) {
            activity.requestPermissionDefaultMessage(
                PermissionType.CAMERA,
                MainActivityCameraPermissionUpload(activity, path),
                MainActivityCameraPermissionDeniedIgnored,
                MainActivityCameraPermissionPermanentlyDeniedIgnored,
                MainActivityCameraPermissionSkippedIgnored,
            )
        }

        // Medication survey.

        @JvmStatic
        suspend fun medicationSurveyCheck(response: Response<*>, activity: MainActivity) {
            // Runs in a scope of its own, where an uncaught failure (a missing start date, say)
            // would end the app.
            try {
                checkMedicationSurvey(response as Response<MedicationNextSurveyResponse>, activity)
            } catch (e: Exception) {
                logException(e)
            }
        }

        /** Number of medication reminders the survey asks about on that day. */
        @JvmStatic
        fun getMedicationSurveyCountStatic(activity: MainActivity, dayOfWeek: Int, date: DateTime): Single<Int> =
            activity.viewModelInstance.getMedicationSurveyCount(dayOfWeek, date)

        /** Runs off the main thread (the survey check's coroutine). */
        @JvmStatic
        fun checkForCurrentDaySurvey(activity: MainActivity, currentDaySurveysFilled: Boolean?) {
            if (currentDaySurveysFilled != false) return
            val today = DateTime.now()
            if (getMedicationSurveyCountStatic(activity, today.dayOfWeek().get(), today).blockingGet() > 0) {
                activity.lifecycleScope.launch(Dispatchers.Main, block = MainActivityShowMedSurveyBottom(activity))
            }
        }

        @JvmStatic
        fun openMedicationSurveyStatic(activity: MainActivity) = activity.openMedicationSurvey()

        @JvmStatic
        fun openMedicationSurveyFromCallback(activity: MainActivity) = activity.openMedicationSurvey()

        /** The card was put off: it comes back after the server's survey delay (minutes), if any. */
        @JvmStatic
        fun medicationSurveyTask(activity: MainActivity) {
            updateMedSurveyHeight(activity)
            val delayMinutes = activity.pref.getMedSurveyDelayTime().toLongOrNull() ?: 0L
            if (delayMinutes > 0) {
                activity.postDelayedTask(delayMinutes * 60_000L, MainActivityShowMedSurveyBottomLater(activity))
            }
        }

        /** Keeps the tab content clear of the survey card while the card shows. */
        @JvmStatic
        fun updateMedSurveyHeight(activity: MainActivity) {
            val card = activity.findViewById<View>(R.id.clMedicationSurvey) ?: return
            val container = activity.findViewById<View>(R.id.container) ?: return
            val bottom = if (card.visibility == View.VISIBLE) card.height else 0
            container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, bottom)
        }

        // Tabs.

        @JvmStatic
        fun resetDoubleBackExit(activity: MainActivity) {
            activity.doubleBackToExitPressedOnce = false
        }

        /** Opens the profile tab on its settings (after a theme change). */
        @JvmStatic
        fun showProfileTab(activity: MainActivity) {
            activity.themeSettingsPending = true
            (activity.supportFragmentManager.findFragmentByTag(MainActivityTagFragmentProfile().toString()) as? ProfileFragmentWithNavGraph)
                ?.setNavigateToSettingAfterThemeChange()
            activity.navBar().selectAndNotify(R.id.nbi_alerts)
            activity.themeSettingsPending = false
        }

        @JvmStatic
        fun refreshOverlaysOnAction(activity: MainActivity) = activity.openTabFromTour(R.id.nbi_meals)

        @JvmStatic
        fun refreshNavBarAfterResume(activity: MainActivity) = activity.openTabFromTour(R.id.nbi_chat)

        @JvmStatic
        fun refreshOverlays(activity: MainActivity) = activity.openTabFromTour(R.id.nbi_insights)

        @JvmStatic
        fun resetOverlaysFromCallback(activity: MainActivity) = activity.openTabFromTour(R.id.nbi_alerts)
    }

    // The magazine tab's screens hand their selections to the activity that holds them.
    override fun onTrendingSelected(item: MagazineTrendingDataRealm) =
        MagazineHostNavigator.openArticle(this, item, MagazineHostNavigator.TYPE_TRENDING)

    override fun onWeeklyFeaturedClick(weeklyFeatured: MagazineTrendingDataRealm) =
        MagazineHostNavigator.openArticle(this, weeklyFeatured, MagazineHostNavigator.TYPE_ALL_ARTICLES)

    override fun onTrendingClick(trending: MagazineTrendingDataRealm) =
        MagazineHostNavigator.openArticle(this, trending, MagazineHostNavigator.TYPE_TRENDING)

    override fun onCategoryClick(position: Int, category: String) =
        MagazineHostNavigator.openCategory(this, position, category)

    override fun onItemSelected(item: MagazineTrendingDataRealm) =
        MagazineHostNavigator.openArticle(this, item, MagazineHostNavigator.TYPE_ALL_ARTICLES)

    override fun onBackPressed2() = MagazineHostNavigator.back(this)

    override fun onArticleSelected(article: MagazineTrendingDataRealm, header: String) =
        MagazineHostNavigator.openArticle(this, article, MagazineHostNavigator.TYPE_ALL_ARTICLES, header)

    override fun onTypeChanged(type: Int) = MagazineHostNavigator.back(this)

    override fun onCategoryChanged(sd: String) = MagazineHostNavigator.back(this)
}
