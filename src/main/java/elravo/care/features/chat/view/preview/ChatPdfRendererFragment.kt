package elravo.care.features.chat.view.preview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.AsyncTask
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import elravo.care.R
import elravo.care.features.chat.view.ChatViewModel
import elravo.care.utils.showToast

/**
 * Use the android PDF Renderer library to open and view a PDF file in an Android View.
 */
@AndroidEntryPoint
class ChatPdfRendererFragment : Hilt_ChatPdfRendererFragment<ChatViewModel>() {
    /**
     * These stay open while the fragment is started. onStop closes them in the reverse order they
     * were opened.
     */
    private var pdfRenderer: PdfRenderer? = null
    private var fileDescriptor: ParcelFileDescriptor? = null
    private var currentPage: PdfRenderer.Page? = null

    // Custom variables
    private val viewModelObj: ChatViewModel by activityViewModels()
    private var pdfLocation = ""
    private lateinit var bitmapAdapter: ChatPdfRendererBitmapAdapter
    /**
     * Set by openPdf when the source's available bytes exceed free heap. Pages are then drawn into
     * fixed 300x300 bitmaps instead of full page size.
     */
    private var bigfile = false
    /**
     * Passed to the adapter by reference, so it must stay the same list instance.
     */
    private val bitmapList: MutableList<Bitmap> = ArrayList()
    /**
     * Set when openPdf fails. onStop then skips closing and clears the flag for the next start.
     */
    private var lockPdfError = false
    /**
     * True between onStart and onStop. Read and written while holding the fragment's lock.
     */
    private var started = false

    override fun getLayoutId() = R.layout.fragment_pdf_renderer_for_doc_shape

    override fun onStart() {
        super.onStart()
        synchronized(this) { started = true }
        try {
            // Rendering restarts on every start because onStop closes the renderer.
            MyAsyncTaskRenderer().execute()
        } catch (e: IOException) {
        }
    }
    override fun onStop() {
        super.onStop()
        synchronized(this) { started = false }
        try {
            if (!lockPdfError) {
                try {
                    currentPage?.close()
                    currentPage = null
                    pdfRenderer?.close()
                    fileDescriptor?.close()
                } catch (e: IllegalStateException) {
                    e.toString()
                } catch (e: IOException) {
                    e.toString()
                }
            }
        } catch (e: IOException) {
        }
        lockPdfError = false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rvPdfRenderedBitmap).apply {
            this.layoutManager = LinearLayoutManager(
                this@ChatPdfRendererFragment.context, LinearLayoutManager.VERTICAL, false
            )
            bitmapAdapter = ChatPdfRendererBitmapAdapter(bitmapList)
            requireView().findViewById<RecyclerView>(R.id.rvPdfRenderedBitmap).adapter =
                bitmapAdapter
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("location")) {
                pdfLocation = it.getString("location") ?: ""
            }
        }
    }

    /**
     * @brief Use pdfRenderer to render PDF pages to Bitmaps.
     *        Every 'Page' constructed from 'PdfRenderer.openPage'
     *        must be .close()'ed or else subsequent calls to
     *        .openPage' will fail
     * @return List of Bitmap: List containing generated bitmap for each page
     */
    private fun renderPages(): List<Bitmap> {
        val bitmapList: MutableList<Bitmap> = ArrayList()
        try {
            if (null != pdfRenderer) {
                var bitmap: Bitmap?
                for (i in 0 until pdfRenderer!!.pageCount) {
                    // Lock var. for current page
                    currentPage = pdfRenderer!!.openPage(i)
                    // Decide if we setup a pre-define center bitmap or proceed with render as usual
                    bitmap = if (!bigfile) {
                        // Full page size in ARGB_8888 is 4 bytes per pixel, so a 612x792 page
                        // takes 1,939,104 bytes.
                        Bitmap.createBitmap(
                            currentPage!!.width, currentPage!!.height, Bitmap.Config.ARGB_8888
                        )
                    } else {
                        // 300x300 ARGB_8888 is 360,000 bytes per page, whatever the page size.
                        Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
                    }
                    // Create white canvas
                    val canvas = Canvas(bitmap!!)
                    // The white fill sits under the page content, so the page has a white
                    // background.
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(bitmap, 0f, 0f, null)
                    // Render pages
                    currentPage?.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    // Limit display to 20 pages.
                    if (i < 20) {
                        // Only pages 0 to 19 are kept. The loop stops when it reaches index 20.
                        bitmapList.add(bitmap)
                        // Release current page lock
                        currentPage?.close()
                        currentPage = null
                    } else {
                        break
                    }
                }
            }
        } catch (e: Exception) {
        }
        return bitmapList
    }
    /**
     * @brief Render in thread with android's background thread
     */
    @SuppressLint("StaticFieldLeak")
    private inner class MyAsyncTaskRenderer : AsyncTask<Void?, Void?, Int?>() {
        override fun doInBackground(vararg params: Void?): Int? {
            // Open PDF file
            return openPdf(this@ChatPdfRendererFragment)
        }

        override fun onPostExecute(result: Int?) {
            super.onPostExecute(result)
            // 0 from openPdf means failure. Any other result refreshes the list that was filled in
            // the background.
            if (result == 0) {
                // Gracefully exit due to exception
                showToast("Corrupted PDF file!", Toast.LENGTH_SHORT)
            } else {
                // Runs on the main thread after openPdf has filled bitmapList.
                bitmapAdapter.notifyDataSetChanged()
            }
        }

    }
    companion object {
        /**
         * @param pdfRendererFragment: Fragment whose PDF file location
         *                             is opened and rendered
         */
        private fun openPdf(pdfRendererFragment: ChatPdfRendererFragment): Int {
            val file: File
            val cacheDir: File
            // Open existing PDF file
            try {
                cacheDir = pdfRendererFragment.requireContext().cacheDir
                val fileName = "temp.pdf"
                file = File(cacheDir, fileName)
                // Reads the path passed as the "location" argument. It is copied to the cache as
                // temp.pdf so the renderer opens a local file, and every run overwrites that same
                // file.
                val fileInputStream: InputStream = FileInputStream(File(pdfRendererFragment.pdfLocation))
                fileInputStream.use {
                    // If resulting file is larger than app's free memory, proceed with small file
                    if (fileInputStream.available() > Runtime.getRuntime().freeMemory()) {
                        pdfRendererFragment.bigfile = true
                    }
                    // Copy file to private apps storage
                    val outputStream: OutputStream = FileOutputStream(file)
                    outputStream.use {
                        var size: Int
                        val buffSize = 1024
                        val buffer = ByteArray(buffSize)
                        // Copies 1024 bytes at a time. size holds the bytes actually read, so a short
                        // final chunk writes only those bytes.
                        while (fileInputStream.read(buffer).also { size = it } != -1) {
                            outputStream.write(buffer, 0, size)
                        }
                    }
                }
                // The descriptor must stay open while the renderer is in use. It is closed in
                // onStop.
                synchronized(pdfRendererFragment) {
                    // Nothing is opened once onStop has run, since onStop would not close it.
                    if (!pdfRendererFragment.started) {
                        return 1
                    }
                    pdfRendererFragment.fileDescriptor = ParcelFileDescriptor.open(
                        file, ParcelFileDescriptor.MODE_READ_ONLY
                    )
                    pdfRendererFragment.pdfRenderer =
                        PdfRenderer(pdfRendererFragment.fileDescriptor!!)
                }
                // Pages render on the background thread; the list is replaced on the main thread.
                val pages = pdfRendererFragment.renderPages()
                pdfRendererFragment.activity?.runOnUiThread {
                    pdfRendererFragment.bitmapList.clear()
                    pdfRendererFragment.bitmapList.addAll(pages)
                    pdfRendererFragment.bitmapAdapter.notifyDataSetChanged()
                }
            } catch (ex: Throwable) {
                // Errors too (a renderer without its native part throws NoSuchMethodError).
                // Stops onStop from closing the renderer objects.
                pdfRendererFragment.lockPdfError = true
                // Whatever this run opened is closed here instead.
                try {
                    pdfRendererFragment.pdfRenderer?.close()
                } catch (e: IllegalStateException) {
                }
                try {
                    pdfRendererFragment.fileDescriptor?.close()
                } catch (e: IOException) {
                }
                // Gracefully exit due to exception
                return 0
            }
            return 1
        }
    }
}
