package elravo.care

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import elravo.stubserver.StubServer
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The host's part for tests and the start command: the server replacement on free loopback ports, the app's hosts
 * pointed at it, and activities started as Android's activity manager would start them.
 */
object AppHarness {
    private var server: StubServer? = null

    private var process: Any? = null

    /** Starts the server replacement once per JVM and points the app at it. */
    fun server(): StubServer {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (app !== process) {
            process = app
            freshProcess(app)
        }
        return started()
    }

    /**
     * Each test is a new start of the app, but the JVM keeps statics from earlier tests (and their apps): what a new
     * process would hold is put back. The app's process-wide flags and holders get their initial values (a flag left
     * set by a call whose answer a test did not wait for, e.g. ChatRepo's sending flag, would block this start), the
     * chat connection of an earlier app is closed, and the library singletons bound to an earlier app are dropped, so
     * that they are built for this app on first use.
     */
    private fun freshProcess(app: android.app.Application) {
        // The process-wide preferences holder of AppFlagsUtil (feature flags) reads this start's preferences.
        val prefs = elravo.care.utils.SharedPrefDelegate::class.java.getDeclaredField("prefs\$delegate").apply { isAccessible = true }
        prefs.set(elravo.care.utils.AppFlagsUtil.pref, lazy { app.getSharedPreferences("elravo_pref", 0) })
        (elravo.care.utils.SharedPrefDelegate::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        // The earlier app's connection is closed; a connect of it still in flight reports to nobody (its "Connected"
        // would mark this start's chat open before it connected).
        elravo.care.features.chat.repo.ChatManager.getMqttManager()?.let {
            reset(it, "userStatusCallback" to null)
            runCatching { it.disconnect() }
        }
        reset(elravo.care.features.chat.repo.ChatManager::class.java, "mqttManager" to null, "keyStore" to null,
            "chatStatusListener" to null, "isChatConnected" to false, "isChatInitializing" to false)
        reset(elravo.care.features.chat.repo.ChatRepo::class.java, "sendingMessage" to false,
            "chatApiStatus" to elravo.care.features.chat.repo.ChatRepo.ChatApiStatus.NONE)
        reset(ElravoApp::class.java, "ampmFormat" to true, "isChatMenuSelected" to false, "isChatActivityVisible" to false)
        reset(elravo.care.features.chat.view.chat.ChatFragment::class.java, "isMediaAttached" to false, "selectedCount" to 0,
            "lastReadMessagePosition" to -1, "messageListItem" to null, "timerRunning" to false)
        reset(elravo.care.features.chat.view.chat.ChatGroupListingActivity::class.java, "selectedItemCount" to 0, "isLongPressed" to false)
        reset(elravo.care.features.chat.repo.AmazonS3TransferUtility::class.java, "sS3Client" to null,
            "cognitoCachingCredentialsS3Provider" to null, "sTransferUtility" to null)
        reset(elravo.care.utils.AppFlagsUtil::class.java, "healthConnectPermissionGranted" to false, "isPhoneVerified" to false, "diaryConsolidatedApiInProgress" to false)
        elravo.care.utils.AppFlagsUtil.googleFitSyncingStatus.apply { isSyncingInProgress = false; syncingType = elravo.care.utils.GoogleFitSyncingStatus.SyncingType.Current }
        reset(elravo.care.features.diary.view.InsightsDetailsActivity::class.java, "chartsModel" to null, "targetsMap" to null,
            "currentSelectGraphIntervalType" to elravo.care.features.settings.view.mchi.data.GraphIntervalType.Day, "limitMap" to LinkedHashMap<Any, Any>())
        reset(elravo.care.utils.theming.ThemeManager::class.java, "currentThemeData" to null)
        reset(elravo.care.utils.RootUtils::class.java, "is_device_rooted" to false)
        reset(elravo.care.features.reminders.ReminderNotificationReceiver::class.java, "notificationManager" to null)
        reset(elravo.care.eventManager.ElravoAnalyticManager::class.java, "elravoAnalyticManager" to null)
        reset(elravo.care.analytics.ElravoAnalytics::class.java, "analyticsInstance" to null, "elravoPref" to null, "wAnalyticsInstance" to null)
        reset(elravo.care.features.magazine.view.MagazineNewMainFragment::class.java, "magazineNewAdapter" to null)
        reset(elravo.care.features.settings.ProfileFragmentWithNavGraph::class.java, "navigateToSettingAfterThemeChange" to false)
        reset(elravo.care.features.settings.view.detailed.prescription.detailed.upload.UploadPrescriptionFragment::class.java, "maxPhotoAttachmentLimit" to 5)
        // The main thread's animation clock keeps the last time it read, which an earlier test left ahead of this start's
        // clock (a scroll started inside a frame would wait for it): a read outside a frame sets it to now.
        android.view.animation.AnimationUtils.currentAnimationTimeMillis()
        // Library singletons that keep the Application (or receivers of activities) of the start that built them.
        reset(androidx.localbroadcastmanager.content.LocalBroadcastManager::class.java, "mInstance" to null)
        reset(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java, "_instance" to null)
        reset(com.clevertap.android.sdk.CleverTapAPI::class.java, "instances" to null)
        reset(Class.forName("com.amazonaws.mobileconnectors.s3.transferutility.TransferDBUtil"), "transferDBBase" to null)
        reset(com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler::class.java, "transferNetworkLossHandler" to null)
        // The transfer status holder and its listeners: transfer ids start again at 1 in each start's database.
        val updater = Class.forName("com.amazonaws.mobileconnectors.s3.transferutility.TransferStatusUpdater")
        reset(updater, "transferStatusUpdater" to null)
        (updater.getDeclaredField("LISTENERS").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Glide is dropped, not shut down: a request of the earlier start still in flight finishes on its own executor.
        reset(com.bumptech.glide.Glide::class.java, "glide" to null)
        // WorkManager is built for this app at once: a job of an earlier app that asks for it later gets this one. It
        // schedules work only in the app's default process, named as Android names it (Robolectric leaves it null).
        if (app.applicationInfo.processName == null) app.applicationInfo.processName = app.packageName
        reset(androidx.work.impl.WorkManagerImpl::class.java, "sDelegatedInstance" to null, "sDefaultInstance" to null)
        androidx.work.WorkManager.getInstance(app)
        // What the manifest's androidx.startup provider does at process start (Robolectric installs no providers): the
        // process lifecycle, put back before onCreate (ProcessStart), is attached to this app.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    private fun reset(cls: Class<*>, vararg values: Pair<String, Any?>) = values.forEach { (name, value) ->
        cls.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }

    private fun reset(owner: Any, vararg values: Pair<String, Any?>) = values.forEach { (name, value) ->
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
    }

    private fun started(): StubServer = server ?: StubServer.start(0, 0).also {
        server = it
        bindFirebaseSessionService()
        // What the library manifests' FirebaseInitProvider does on a device at process start.
        if (com.google.firebase.FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<android.content.Context>())
        }
        System.setProperty("elravo.host", "http://127.0.0.1:${it.httpPort()}")
        System.setProperty("elravo.mqtt", "tcp://127.0.0.1:${it.mqttPort()}")
    }

    /** Lets Firebase Sessions bind to its own service, as the system does on a device (the library declares it). */
    private fun bindFirebaseSessionService() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<android.app.Service>
        val service = Robolectric.setupService(cls)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, cls), service.onBind(Intent(app, cls)))
    }

    /** What the server replacement logs (a line a request) while [block] runs. */
    fun serverLog(block: () -> Unit): String {
        val out = System.out
        val log = java.io.ByteArrayOutputStream()
        System.setOut(java.io.PrintStream(log, true))
        try { block() } finally { System.setOut(out) }
        return log.toString()
    }

    /** Runs the main looper until [done] holds or [timeoutMs] passes (background threads keep running meanwhile). */
    fun settle(timeoutMs: Long = 5000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // The looper's clock moves with real time, so delayed posts (splash timers) run as on a device.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** Creates the activity of [intent] through its whole start-up, as the system would. */
    fun <T : Activity> launch(intent: Intent, cls: Class<T>): T =
        Robolectric.buildActivity(cls, intent).setup().visible().get()

    /**
     * Follows the activities that [first] starts, one after another, until none is started within [timeoutMs];
     * returns the activity that shows at the end.
     */
    fun follow(first: Activity, timeoutMs: Long = 8000): Activity {
        var current = first
        while (true) {
            var next: Intent? = null
            settle(timeoutMs) { shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).peekNextStartedActivity().also { next = it } != null }
            val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity ?: return current
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            current = launch(intent, cls)
        }
    }

    /** The fragments that are added and visible, innermost last. */
    fun visibleFragments(activity: Activity): List<Fragment> {
        val out = mutableListOf<Fragment>()
        fun walk(list: List<Fragment>) = list.filter { it.isAdded && it.isVisible }.forEach { out += it; walkChildren(it, out) }
        if (activity is FragmentActivity) walk(activity.supportFragmentManager.fragments)
        return out
    }

    private fun walkChildren(f: Fragment, out: MutableList<Fragment>) {
        f.childFragmentManager.fragments.filter { it.isAdded && it.isVisible }.forEach { out += it; walkChildren(it, out) }
    }

    /** The texts of the visible text views under [root], in layout order. */
    fun visibleTexts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * Taps [view] as a user can, or fails saying why a user couldn't: the view must be shown (it and its parents
     * visible, attached), have a size, be on the screen once scrolled to, and show what it is (a word, or a picture
     * for an image; a check box or switch without a word of its own needs a label beside it).
     */
    fun tap(view: View) {
        val name = describe(view)
        check(view.isShown) { "$name is not shown" }
        check(view.width > 0 && view.height > 0) { "$name measures ${view.width}x${view.height} px" }
        check(view.isEnabled) { "$name is off" }
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        check(view.getGlobalVisibleRect(Rect())) { "$name is off the screen" }
        check(showsWhatItIs(view)) { "$name shows no word or picture" }
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the shown view whose text is [text] under [root] (or its nearest clickable ancestor, as a finger would). */
    fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = find(root) ?: error("no view shows '$text' in ${visibleTexts(root)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        tap(v ?: error("nothing clickable holds '$text'"))
    }

    /** Types [text] into [edit] as a user can: the input must be shown and say what goes in (a hint, or its hint layout's). */
    fun type(edit: EditText, text: String) {
        val name = describe(edit)
        check(edit.isShown && edit.width > 0 && edit.height > 0) { "$name is not shown" }
        var hint: CharSequence? = edit.hint
        var p: android.view.ViewParent? = edit.parent
        while (hint.isNullOrBlank() && p != null) { hint = (p as? com.google.android.material.textfield.TextInputLayout)?.hint; p = p.parent }
        check(!hint.isNullOrBlank()) { "$name has no hint" }
        edit.requestFocus()
        edit.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun describe(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)

    private fun showsWhatItIs(v: View): Boolean = when {
        v.visibility != View.VISIBLE || v.width == 0 || v.height == 0 -> false
        v is CompoundButton && v.text.isBlank() -> (v.parent as? ViewGroup)?.let { p ->
            (0 until p.childCount).map { p.getChildAt(it) }.any { it !== v && it is TextView && it.isShown && it.text.isNotBlank() }
        } ?: false
        v is TextView -> v.text.isNotBlank() || v.compoundDrawables.any { it != null }
        v is ImageView -> v.drawable != null
        v is ViewGroup -> (0 until v.childCount).any { showsWhatItIs(v.getChildAt(it)) }
        else -> v.background != null
    }

    /** Turns the phone to landscape: [activity] is made anew, as on a device; returns the new one. */
    fun turn(activity: Activity): Activity {
        var made: Activity? = null
        val watch = object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: android.os.Bundle?) { made = a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: android.os.Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        }
        activity.application.registerActivityLifecycleCallbacks(watch)
        org.robolectric.RuntimeEnvironment.setQualifiers("+land")
        activity.recreate()
        settle(5000) { made != null }
        activity.application.unregisterActivityLifecycleCallbacks(watch)
        return made ?: error("${activity.javaClass.simpleName} not made anew")
    }

    /**
     * Taps the Profile tab and swipes its pager to the page of class [page] (the page tabs are built from the stored
     * profile details); returns the page once it shows on screen.
     */
    fun <T : Fragment> openProfilePage(main: Activity, page: Class<T>): T {
        val bar = main.findViewById<ViewGroup>(R.id.navBarBottom)
        val profileTab = (0 until bar.childCount).map { bar.getChildAt(it) }
            .first { main.getString(R.string.nav_profile) in visibleTexts(it) }
        settle(3000) { profileTab.width > 0 }
        tap(profileTab)
        settle(6000) { main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpgrProfile)?.adapter?.itemCount ?: 0 > 0 }
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpgrProfile)
        fun shown() = visibleFragments(main).firstOrNull { page.isInstance(it) }
            ?.takeIf { it.view?.getGlobalVisibleRect(android.graphics.Rect()) == true }
        val label = main.getString(when (page) {
            elravo.care.features.settings.view.settings.ProfileSettingsFragment::class.java -> R.string.tb_settings
            elravo.care.features.settings.view.utilities.ProfileUtilitiesFragment::class.java -> R.string.tb_utilities
            else -> R.string.tb_you
        })
        val tabs = main.findViewById<ViewGroup>(R.id.tbProfile)
        fun tab() = (0 until tabs.childCount).map { tabs.getChildAt(it) }.firstOrNull { label in visibleTexts(it) }
        // The tabs are built from the stored profile a moment after the page opens, then laid out on a frame.
        settle(3000) { (tab()?.width ?: 0) > 0 }
        val tab = tab()
        if (tab != null) {
            tap(tab)
            settle(3000) { shown() != null }
        }
        // Without tabs (no stored profile yet), or when the slide to the tapped page did not land, the pager is turned page by page.
        for (position in 0 until pager.adapter!!.itemCount) {
            if (shown() != null) break
            pager.setCurrentItem(position, false)
            settle(1500) { shown() != null }
        }
        return page.cast(shown() ?: error("${page.simpleName} not shown: tabs ${(0 until tabs.childCount).map { visibleTexts(tabs.getChildAt(it)) }}, " +
            "fragments ${visibleFragments(main).map { it.javaClass.simpleName }}, pager ${pager.adapter!!.itemCount}/${pager.currentItem}"))
    }

    /** Taps the positive button of the latest alert dialog, once the dialog is laid out (frames come at the display's pace). */
    fun tapPositive() {
        val button = { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE) }
        settle(3000) { button().width > 0 }
        tap(button())
    }

    /** Signs out from Login & security (Settings page of the profile tab), confirmed; returns the screen the app starts on. */
    fun signOut(main: Activity): Activity {
        val settings = openProfilePage(main, elravo.care.features.settings.view.settings.ProfileSettingsFragment::class.java)
        tap(settings.requireView().findViewById<View>(R.id.flLogout))
        val security = follow(main)
        check(security is elravo.care.features.settings.view.detailed.LoginSecurityActivity) { "${security.javaClass.simpleName} opened" }
        tap(security.findViewById<View>(R.id.tvSignOutButton))
        tapPositive()
        return follow(security)
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(320), root.height.coerceAtLeast(480), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
