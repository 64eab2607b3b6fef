/*
 * Runs a Health Connect sync as a foreground service. Each start command posts an ongoing
 * notification, reads a date range from the intent and hands it, with the injected repos, to a new
 * GoogleFitSyncingManager. The service passes itself as the callback, so the manager's
 * onSyncComplete stops it. onDestroy cancels any sync still held and drops the reference.
 */
package elravo.care.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import elravo.care.R
import elravo.care.features.diary.repo.DiaryRepo
import elravo.care.features.googlefit.GoogleFitSyncingManager
import elravo.care.features.logging.repo.LoggingRepo

@AndroidEntryPoint
class GoogleFitSyncingService :
    Hilt_GoogleFitSyncingService(),
    IGoogleFitSyncingCallbacksInService {
    private var googleFitSyncing: GoogleFitSyncingManager? = null

    @Inject
    lateinit var loggingRepo: LoggingRepo

    @Inject
    lateinit var diaryRepo: DiaryRepo

    override fun onDestroy() {
        super.onDestroy()
        googleFitSyncing?.cancelSync()
        googleFitSyncing = null
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        val channelId =
            "google_fit_syncing"
        val channelName = "Health Connect Syncing"
        val chan =
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        chan.lightColor = Color.BLUE
        chan.importance = NotificationManager.IMPORTANCE_HIGH
        chan.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        val notification =
            notificationBuilder
                .setOngoing(true)
                .setContentTitle(getString(R.string.background_syncing))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(R.drawable.ic_syncing)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .clearActions()
                .build()
        // Called on every start command with the same id 101, so repeated starts keep updating one
        // notification rather than adding more.
        startForeground(101, notification)

        // With a null intent both dates are null, and an intent without the extra gives 0.
        val startDate = intent?.getLongExtra("startDate", 0)
        val endDate = intent?.getLongExtra("endDate", 0)

        // A start that arrives while a manager exists tells the earlier sync to cancel before the
        // new manager replaces it.
        googleFitSyncing?.cancelSync()
        googleFitSyncing =
            GoogleFitSyncingManager(loggingRepo, diaryRepo, this, startDate, endDate).also {
                it.startSync(this)
            }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onSyncComplete() {
        // Stopping the service leads to onDestroy, which cancels and clears the manager.
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()
    }
}
