package elravo.care.services

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.View
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.standin.StandInHealthConnectClient
import androidx.health.connect.client.units.Mass
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.R
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.logging.logs.bloodsugar.BloodSugarLoggingActivity
import elravo.care.features.settings.view.detailed.careTeam.caregiver.EditCaregiverActivity
import elravo.care.firebase.push.ElravoPushMessagingService
import elravo.care.preferences.ElravoPreferences
import elravo.care.services.GoogleFitSyncingService
import elravo.care.utils.getPermissions
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Jobs 43 and 70-72: Health Connect sync, push notifications, deep links and analytics. */
@RunWith(RobolectricTestRunner::class)
class ServicesJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The Health Connect provider a test installed is removed with its device. */
    @After
    fun removeHealthConnect() = StandInHealthConnectClient.install(null)

    /**
     * Job 70: a CleverTap push for a new article, handed to the messaging service as Firebase would, shows on the
     * Magazine channel; tapping it opens the main screen on the magazine tab.
     */
    @Test
    fun job70_receivePushNotification() {
        AppHarness.server()
        Accounts.onboarded()
        val push = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setData(mapOf("wzrk_pn" to "true", "nt" to "Read this", "nm" to "A new article for you", "intent" to "new_article"))
            .build()
        Robolectric.setupService(ElravoPushMessagingService::class.java).onMessageReceived(push)
        val notes = app.getSystemService(NotificationManager::class.java)
        val shown = shadowOf(notes).allNotifications.single()
        assertEquals("elravo_push", shown.channelId)
        assertEquals("Magazine", notes.getNotificationChannel("elravo_push").name)
        assertEquals("A new article for you", shadowOf(shown).contentText.toString())
        val tapped = shadowOf(shown.contentIntent).savedIntent
        val main = AppHarness.launch(tapped, MainActivity::class.java)
        AppHarness.settle(5000) { main.supportFragmentManager.findFragmentByTag("fragment_magazine")?.isVisible == true }
        assertNotNull(main.supportFragmentManager.findFragmentByTag("fragment_magazine")?.takeIf { it.isVisible })
    }

    /** A coach's chat push shows its body; a later chat push without one shows no text left from the first. */
    @Test
    fun job70_chatPushShowsOnlyItsOwnBody() {
        val service = Robolectric.setupService(ElravoPushMessagingService::class.java)
        fun chat(body: String?) = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("intent" to "healthcoach_chat") +
            (body?.let { mapOf("gcm.n.e" to "1", "gcm.n.body" to it) } ?: emptyMap())).build()
        val notes = app.getSystemService(NotificationManager::class.java)
        fun shownText() = shadowOf(shadowOf(notes).allNotifications.single()).contentText?.toString() ?: ""
        service.onMessageReceived(chat("See you at 5"))
        assertEquals("See you at 5", shownText())
        service.onMessageReceived(chat(null))
        assertEquals("", shownText())
    }

    /**
     * Job 71: a diary link (as a push or dynamic link hands it over) opens the main screen on the diary tab; a log link
     * opens its log screen and the care-team link the caregiver screen.
     */
    @Test
    fun job71_deepLinkOpensItsScreen() {
        AppHarness.server()
        Accounts.onboarded()
        fun open(path: String) = AppHarness.launch(Intent(app, MainActivity::class.java).putExtra("deeplink", path), MainActivity::class.java)
        val main = open("/deeplink/diary")
        AppHarness.settle(5000) { main.supportFragmentManager.findFragmentByTag("fragment_diary")?.isVisible == true }
        assertNotNull(main.supportFragmentManager.findFragmentByTag("fragment_diary")?.takeIf { it.isVisible })
        assertTrue(AppHarness.follow(open("/deeplink/log/blood_sugar")) is BloodSugarLoggingActivity)
        assertTrue(AppHarness.follow(open("/deeplink/care_team")) is EditCaregiverActivity)
    }

    /**
     * Job 72: opening the app stores its "Homefeed Opened" event, and the EventSyncWorker, run by WorkManager once its
     * network constraint is met, posts it with the patient's id to the replacement's event list.
     */
    @Test
    fun job72_analyticsEventReachesServer() {
        deviceOnline()
        AppHarness.server()
        val phone = Accounts.onboarded()
        val id = Accounts.call("GET", "/_admin/patient?phone=$phone")["data"].asJsonObject["id"].asString
        Accounts.openApp()
        val opened = { Accounts.call("GET", "/_admin/events")["data"].asJsonArray.map { it.asJsonObject }
            .filter { it["event"].asString == "Homefeed Opened" && it["patient_data_fk"]?.asString == id } }
        AppHarness.settle(15000) { opened().isNotEmpty() }
        assertTrue("no event posted: ${Accounts.call("GET", "/_admin/events")}", opened().isNotEmpty())
    }

    /**
     * Job 43: with Health Connect on the device holding a day's steps and a weight, the app's Health Connect popup
     * leads to the provider's permission screen; once the user allows reading, the next start of the app runs the
     * sync service, which sends the records to the replacement's async diary routes and posts the permission state
     * (the device's record then has Health Connect access).
     */
    @Test
    fun job43_connectHealthConnectAndSync() {
        AppHarness.server()
        val phone = Accounts.onboarded()
        val provider = StandInHealthConnectClient()
        StandInHealthConnectClient.install(provider)
        val now = Instant.now()
        runBlocking {
            provider.insertRecords(listOf(
                StepsRecord(now.minusSeconds(3600), null, now.minusSeconds(600), null, 4250, Metadata.manualEntry()),
                WeightRecord(now.minusSeconds(1200), null, Mass.kilograms(71.5), Metadata.manualEntry())))
        }
        // The popup is offered once the server's master data (fetched at each start) has asked for it.
        Accounts.openApp().finish()
        val main = Accounts.openApp()
        val popup = { ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(R.id.btn_yes)?.isShown == true } }
        AppHarness.settle(5000) { popup() != null }
        AppHarness.tap(popup()!!.findViewById(R.id.btn_yes))
        // The provider's permission screen (a runtime permission request from Android 14): the user allows all.
        allowPermissions(main, getPermissions().first()) { provider.grantPermissions(getPermissions()) }
        main.finish()
        Accounts.openApp()
        var sync: Intent? = null
        AppHarness.settle(5000) {
            sync = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == GoogleFitSyncingService::class.java.name }
            sync != null
        }
        assertNotNull("sync service not started", sync)
        // The system runs the foreground service the app started.
        Robolectric.buildService(GoogleFitSyncingService::class.java, sync).create().startCommand(0, 1)
        fun records() = Accounts.call("GET", "/_admin/records?phone=$phone")["data"].asJsonArray.map { it.asJsonObject }
        AppHarness.settle(15000) { records().size >= 2 }
        val steps = records().single { it["log_type"].asString == "activity" }
        assertEquals("Steps passive", steps["activity_type"].asString)
        assertEquals(4250, steps["steps_count"].asInt)
        assertEquals(71.5, records().single { it["log_type"].asString == "weight" }["measure"].asDouble, 0.01)
        // The permission state is posted last, for this device.
        fun device() = Accounts.call("GET", "/_admin/records?phone=$phone&kind=device")["data"].asJsonArray.firstOrNull()?.asJsonObject
        AppHarness.settle(5000) { device() != null }
        assertEquals(ElravoPreferences().getDeviceId(), device()!!["device_id"].asString)
        assertEquals(false, device()!!["ask_for_resync_google_health"].asBoolean)
        assertEquals(true, device()!!["google_fit_access"].asBoolean)
    }

    /**
     * The system's permission dialog answers the request that shows for [permission], allowing all it asks for;
     * [onScreen] is what the user does while it shows.
     */
    private fun allowPermissions(screen: android.app.Activity, permission: String, onScreen: () -> Unit) {
        val names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        AppHarness.settle(5000) {
            request = generateSequence { shadowOf(screen).nextStartedActivityForResult }
                .firstOrNull { permission in it.intent.getStringArrayExtra(names).orEmpty() }
            request != null
        }
        val asked = request!!.intent.getStringArrayExtra(names)!!
        onScreen()
        shadowOf(screen).receiveResult(request!!.intent, android.app.Activity.RESULT_OK, Intent().putExtra(names, asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size)))
        AppHarness.settle(500)
    }

    /**
     * What a device has and Robolectric leaves unset: a validated internet connection (WorkManager's network
     * constraint reads the default network's capabilities) and the device id.
     */
    private fun deviceOnline() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }
}
