package elravo.care.services

import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.features.home.view.main.MainActivity
import elravo.care.firebase.push.ElravoPushMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 70 and 71: push notifications and deep links. */
@RunWith(RobolectricTestRunner::class)
class ServicesJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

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

    /** Job 71: a diary link (as a push or dynamic link hands it over) opens the main screen on the diary tab. */
    @Test
    fun job71_deepLinkOpensItsTab() {
        AppHarness.server()
        Accounts.onboarded()
        val link = Intent(app, MainActivity::class.java).putExtra("deeplink", "/deeplink/diary")
        val main = AppHarness.launch(link, MainActivity::class.java)
        AppHarness.settle(5000) { main.supportFragmentManager.findFragmentByTag("fragment_diary")?.isVisible == true }
        assertNotNull(main.supportFragmentManager.findFragmentByTag("fragment_diary")?.takeIf { it.isVisible })
    }
}
