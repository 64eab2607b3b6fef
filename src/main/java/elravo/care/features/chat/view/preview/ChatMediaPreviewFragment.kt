/*
 * Shows one chat attachment in full. The mediaType argument picks how: a video in an ExoPlayer
 * view, an image loaded by Glide or from a local file, or a vertical list of rendered PDF page
 * bitmaps. onCreate reads the arguments, and onViewCreated builds the matching view. For PDFs it
 * starts MyAsyncTaskRenderer, which copies the file to the cache, renders the pages on a
 * background thread and returns a numeric code that is handled on the main thread. The renderer,
 * page and descriptor fields are kept so onStop can close them, while the video player is paused
 * in onPause and released in onDestroyView.
 */
package elravo.care.features.chat.view.preview

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.android.synthetic.main.fragment_media_preview.*

import elravo.care.R
import elravo.care.features.chat.utilities.GlideUrlCustomCacheKey
import elravo.care.features.chat.utilities.loadBitmapFromFile
import elravo.care.features.chat.view.ChatViewModel
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showToast

@AndroidEntryPoint
class ChatMediaPreviewFragment : Hilt_ChatMediaPreviewFragment<ChatViewModel>(), Player.EventListener {
    override fun getLayoutId(): Int = R.layout.fragment_media_preview

    private var player: SimpleExoPlayer? = null
    /**
     * Set by enterFullScreen and exitFullScreen, and read in onPlayerStateChanged to leave
     * fullscreen when playback ends.
     */
    private var isFullScreen: Boolean = false
    private var mediaType = ""
    /**
     * Local path, used as the video Uri, the image fallback, the PDF source file and the file
     * shared through FileProvider.
     */
    private var mediaLink = ""
    /**
     * Only read for images, where a non-empty value is preferred over mediaLink.
     */
    private var mediaLinkURL = ""
    private var mediaCaption = ""
    private var pdfRenderer: PdfRenderer? = null
    /**
     * Kept in a field so that a page left open when the render loop stops early can still be
     * closed in onStop.
     */
    private var currentPage: PdfRenderer.Page? = null
    private var fileDescriptor: ParcelFileDescriptor? = null
    /**
     * The same list instance the adapter wraps, so adding pages plus notifyDataSetChanged shows
     * them without a new adapter.
     */
    private var bitmapList: MutableList<Bitmap> = mutableListOf()
    private var bitmapAdapter: ChatPdfRendererBitmapAdapter? = null
    /**
     * True when the PDF's size is more than the free heap; pages are then rendered at 300x300
     * instead of full size.
     */
    private var bigfile = false
    /**
     * True after a SecurityException or an unexpected exception, and false after success or an
     * IOException; onStop uses it to decide what to close.
     */
    private var lockPdfError = false
    private val viewModelObj: ChatViewModel by activityViewModels()

    /**
     * Being an inner class, the task holds a reference to the fragment, which is why the lint
     * warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    inner class MyAsyncTaskRenderer : AsyncTask<Void, Void, Int>() {
        override fun onPostExecute(result: Int?) {
            super.onPostExecute(result)
            // The background work can finish after the fragment is detached, and the context!!
            // calls below would then throw.
            if (!isAdded) return
            if (result == 1) {
                bitmapAdapter?.notifyDataSetChanged()
            } else if (result == 2) {
                // Code 2 comes from a SecurityException: the file is handed to another app through
                // the authority packageName + ".provider", with read permission granted on the
                // Uri.
                val uri = FileProvider.getUriForFile(
                    context!!,
                    context!!.applicationContext.packageName + ".provider",
                    File(mediaLink)
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, "application/pdf")
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(intent)
            } else if (result == 3) {
                // Code 3 comes from an IOException, which includes a missing file because
                // FileNotFoundException is an IOException.
                showToast("File not found!", Toast.LENGTH_SHORT)
            } else {
                showToast("Corrupt PDF File!", Toast.LENGTH_SHORT)
            }
        }

        // Runs off the main thread; the returned code is mapped to UI actions in onPostExecute.
        override fun doInBackground(vararg params: Void?): Int {
            return loadPdfFile()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key is optional, and a missing or null value leaves the field as an empty string.
        arguments?.let {
            if (it.containsKey("mediaType")) {
                mediaType = it.getString("mediaType") ?: ""
            }

            if (it.containsKey("mediaLinkURL")) {
                mediaLinkURL = it.getString("mediaLinkURL") ?: ""
            }

            if (it.containsKey("mediaLink")) {
                mediaLink = it.getString("mediaLink") ?: ""
            }

            if (it.containsKey("mediaCaption")) {
                mediaCaption = it.getString("mediaCaption") ?: ""
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view gets the same listener type with its own integer code: 0 here, and 1 and 2 for
        // the fullscreen icons.
        layChatGalleryCancel.setOnClickListener(ChatMediaPreviewClickListener(this, 0))

        when (mediaType) {
            "video" -> {
                ivFullScreen.setOnClickListener(ChatMediaPreviewClickListener(this, 1))
                ivFullScreenExit.setOnClickListener(ChatMediaPreviewClickListener(this, 2))

                player?.playWhenReady = false
                val uri = Uri.parse(mediaLink)
                val dataSourceFactory =
                    DefaultDataSourceFactory(requireContext(), requireContext().packageName)
                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri))
                // A new player is built each time the view is created, because onDestroyView
                // releases and clears the previous one.
                player = SimpleExoPlayer.Builder(requireContext(), DefaultRenderersFactory(requireContext()))
                    .setTrackSelector(DefaultTrackSelector(requireContext()))
                    .setLoadControl(DefaultLoadControl())
                    .build()
                // Prepares with resetPosition true and resetState false.
                player?.prepare(mediaSource, true, false)
                exoPlayerChat.setPlayer(player)
                exoPlayerChat.setVisible()
                // Registered so that the end of playback reaches onPlayerStateChanged.
                player?.addListener(this)
            }

            "image" -> {
                imvChatImage.setVisible()
                // When there is no remote URL, the image is loaded from the local path, with empty
                // success and failure callbacks.
                if (mediaLinkURL.isNotEmpty()) {
                    Glide.with(imvChatImage.context)
                        .load(
                            GlideUrlCustomCacheKey(
                                mediaLinkURL,
                                mediaLinkURL
                            )
                        )
                        .placeholder(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    imvChatImage.context,
                                    R.color.barely_blue
                                )
                            )
                        ).dontAnimate().into(imvChatImage)
                } else
                    loadBitmapFromFile(imvChatImage, mediaLink, {}, {})
            }

            "pdf" -> {
                rvPdf.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                // Set before the task starts below, so a result of 1 has an adapter to notify.
                bitmapAdapter = ChatPdfRendererBitmapAdapter(bitmapList)
                rvPdf.adapter = bitmapAdapter
                rvPdf.setVisible()
            }
        }
        if (mediaType == "pdf")
            MyAsyncTaskRenderer().execute()
    }

    private fun loadPdfFile(): Int {
        return try {
            val cacheDir = requireContext().cacheDir
            // Copies to the fixed name temp.pdf in the cache directory, so each call overwrites
            // the previous copy.
            val tempFile = File(cacheDir, "temp.pdf")

            val originalFile = File(mediaLink)
            val fileInputStream = FileInputStream(originalFile)

            // available() serves as the size estimate, which is compared with the current free
            // heap; for example, an 8 MB file with 5 MB free sets bigfile.
            val fileSize = fileInputStream.available()
            val outOfMemory = Runtime.getRuntime().freeMemory() < fileSize
            if (outOfMemory)
                bigfile = true

            val fileOutputStream = FileOutputStream(tempFile)
            val buffer = ByteArray(1024)
            // Copies in 1 KB chunks until read returns -1 at end of file.
            var bytesRead = fileInputStream.read(buffer)
            while (bytesRead != -1) {
                fileOutputStream.write(buffer, 0, bytesRead)
                bytesRead = fileInputStream.read(buffer)
            }

            fileInputStream.close()
            fileOutputStream.close()


            // The read-only descriptor on the copy stays in a field so onStop can close it.
            fileDescriptor = ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfRenderer = PdfRenderer(fileDescriptor!!)
            val pages = renderPdfPages()
            // Rendering ran on this background thread, but the list backs the adapter, so the add
            // is posted to the main thread; it is queued before the task's result, so it runs
            // before onPostExecute calls notifyDataSetChanged.
            activity?.runOnUiThread { bitmapList.addAll(pages) }
            1
        } catch (e: SecurityException) {
            lockPdfError = true
            2

        } catch (e: IOException) {
            lockPdfError = false
            3
        } catch (e: Exception) {
            lockPdfError = true
            4
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the video branch creates a player, so only that case needs to remove the listener
        // and release it.
        if (mediaType == "video") {
            player?.let {
                it.removeListener(this)
                player?.release()
                player = null
            }
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Called on every state change; it only acts when playback has ended while in fullscreen,
        // and then undoes enterFullScreen.
        if (playbackState == Player.STATE_ENDED && isFullScreen) {
            // Exit fullscreen mode
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            exoPlayerChatFullscreen.setGone()
            PlayerView.switchTargetView(
                player!!,
                exoPlayerChatFullscreen,
                exoPlayerChat
            )
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // isFullScreen is true here, so this sets it to false.
            isFullScreen = !isFullScreen
        }

    }

    override fun onStop() {
        super.onStop()
        if (mediaType == "pdf") {
            // After success or an IOException, the page, renderer and descriptor are closed; after
            // other failures only the descriptor is closed, and any exception from close is
            // ignored.
            if (!lockPdfError) {
                try {
                    currentPage?.close()
                    pdfRenderer?.close()
                    fileDescriptor?.close()
                } catch (ex: Exception) {
                    ex.toString()
                }
            } else {
                try {
                    fileDescriptor?.close()
                } catch (ex: Exception) {
                    ex.toString()
                }
            }
            // Cleared so that the next stop starts from the success path.
            lockPdfError = false
        }
    }

    override fun onPause() {
        if (mediaType == "video") {
            player?.playWhenReady = false
        }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun renderPdfPages(): List<Bitmap> {
        val bitmaps = mutableListOf<Bitmap>()

        pdfRenderer?.let { renderer ->
            try {
                // Example with 25 pages: pages 0 to 19 are added; page 20 is rendered, but the
                // loop breaks before adding it, so 20 bitmaps are returned and page 20 stays open
                // in currentPage for onStop. Any exception stops the loop and returns the pages
                // rendered so far.
                for (i in 0 until renderer.pageCount) {
                    currentPage = renderer.openPage(i)

                    // Full-size bitmaps use the page's own width and height; when bigfile is set,
                    // every page uses a fixed 300x300 bitmap.
                    val bitmap =
                        if (!bigfile)
                            Bitmap.createBitmap(
                                currentPage!!.width,
                                currentPage!!.height,
                                Bitmap.Config.ARGB_8888
                            )
                        else
                            Bitmap.createBitmap(
                                300,
                                300,
                                Bitmap.Config.ARGB_8888
                            )

                    val canvas = Canvas(bitmap)
                    // The white fill makes areas the page leaves unpainted show as white rather
                    // than transparent.
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(bitmap, 0f, 0f, null)

                    // With a null clip and a null transform, the page is scaled to fill the whole
                    // bitmap.
                    currentPage?.render(
                        bitmap,
                        null,
                        null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                    )

                    // Only the first 20 pages are shown
                    if (i == 20)
                        break
                    bitmaps.add(bitmap)
                    currentPage?.close()
                    currentPage = null
                }
            } catch (ex: Exception) {
            }
        }

        return bitmaps
    }

    /**
     * Needs a player, so it only applies to video. The player is moved to the fullscreen view
     * before the inline view is hidden; then the activity is set to landscape and its window to
     * fullscreen.
     */
    internal fun enterFullScreen() {
        isFullScreen = true
        exoPlayerChatFullscreen.setVisible()
        PlayerView.switchTargetView(
            player!!,
            exoPlayerChat,
            exoPlayerChatFullscreen
        )
        exoPlayerChat.setGone()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Reverses enterFullScreen in mirror order: the inline view is shown before the player moves
     * back, and then the orientation and window flags are restored.
     */
    internal fun exitFullScreen() {
        isFullScreen = false
        exoPlayerChat.setVisible()
        PlayerView.switchTargetView(
            player!!,
            exoPlayerChatFullscreen,
            exoPlayerChat
        )
        exoPlayerChatFullscreen.setGone()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    companion object {
        private const val defaultIndex = 0
    }
}
