/*
 * Shows a PDF, whose path comes in the "loc" argument, as a vertical list of page bitmaps.
 * onViewCreated creates one bitmap list that is shared by the fragment and its adapter. onStart
 * launches an AsyncTask whose background step runs loadPdf. loadPdf copies the file into the
 * cache, opens it with PdfRenderer, renders pages through renderPages and posts them to the shared
 * list on the UI thread. onPostExecute then refreshes the list, or finishes the activity with
 * result 8 when loading returned 0. onStop closes the page, renderer and descriptor unless a load
 * failure already did so.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.document

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.AsyncTask
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

@AndroidEntryPoint
class PdfRendererFragment :
    Hilt_PdfRendererFragment() {
    private var bitmapAdapter: BitmapAdapter? = null
    private var bitmapList: ArrayList<Bitmap>? = null
    private var pdfRenderer: PdfRenderer? = null
    private var currentPage: PdfRenderer.Page? = null
    private var fileDescriptor: ParcelFileDescriptor? = null
    /**
     * Path of the source PDF. onViewCreated reads it from the "loc" argument, and loadPdf opens
     * it.
     */
    private var FILENAME: String = ""
    /**
     * Set when loadPdf fails, which has already closed the descriptor. onStop then skips its own
     * closing and clears the flag for the next start.
     */
    private var LockPdfError: Boolean = false
    /**
     * Set by loadPdf when the file's byte count exceeds free heap. renderPages then draws every
     * page into a 300x300 bitmap.
     */
    private var bigfile: Boolean = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var bundle: Bundle? = this.arguments
        if (bundle != null) {
            FILENAME = bundle.getString(
                "loc",
                ""
            )
        }
        val context = activity
        val layoutManager: LinearLayoutManager = LinearLayoutManager(
            context
        )
        requireView().findViewById<RecyclerView>(R.id.bitmaprv)
            .setLayoutManager(layoutManager)
        // The same list instance goes to both bitmapList and the adapter, so loadPdf refills it in
        // place and a notify shows the new pages.
        val pages = ArrayList<Bitmap>()
        bitmapList = pages
        bitmapAdapter = BitmapAdapter(pages)
        requireView().findViewById<RecyclerView>(R.id.bitmaprv)
            .setAdapter(bitmapAdapter)

    }

    inner class MyAsyncTaskRenderer : AsyncTask<Void?, Void?, Int>() {
        override fun doInBackground(vararg params: Void?): Int {
            // Returns loadPdf's 1 or 0, which onPostExecute uses to choose between refreshing and
            // finishing.
            return loadPdf(activity)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onPostExecute(integer: Int?) {
            super.onPostExecute(integer)

            // A non-zero result refreshes the adapter again, after the refresh that loadPdf
            // already posted.
            if (integer != 0) bitmapAdapter!!.notifyDataSetChanged()
            else activity?.let { activity ->
                activity.setResult(8)
                activity?.finish()
            }
        }
    }


    // Renders at most the first 20 pages; oversized files get small 300x300 bitmaps
    private fun renderPages(): ArrayList<Bitmap> {
        val bmps: ArrayList<Bitmap> = ArrayList()
        try {
            var i: Int = 0
            while (i < pdfRenderer!!.pageCount) {
                // Each opened page is kept in currentPage, which onStop closes if it is non-null.
                currentPage = pdfRenderer!!.openPage(i)
                // With null clip and transform, render scales the page to fill the bitmap. For
                // example, a full-size 612x792 page takes 612*792*4 = 1,938,816 bytes, against
                // 360,000 bytes for a 300x300 bitmap.
                val bmp =
                    if (!bigfile)
                        Bitmap.createBitmap((currentPage!!.width), (currentPage!!.height), Bitmap.Config.ARGB_8888)
                    else
                        Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                // Fills the bitmap white first, because render draws over it and unpainted page
                // areas would otherwise stay transparent.
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(bmp, 0f, 0f, null)
                currentPage!!.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                // The check comes after rendering, so index 20 is opened and rendered but not
                // added. Indices 0 to 19 make up the 20 kept pages.
                if (i>=20) break
                bmps.add(bmp)
                currentPage!!.close()
                i++
            }
        } catch (Npe: NullPointerException) {
        } catch (Ex: Exception) {
        }
        // Any exception stops the loop and returns the pages rendered so far.
        return bmps
    }


    override fun onStart() {
        super.onStart()
        try {
            val asyncTaskRenderer = MyAsyncTaskRenderer()
            // Runs on every start, so returning to the fragment reloads the file after onStop has
            // closed the renderer.
            asyncTaskRenderer.execute()
        } catch (Ex: IOException) {
        }
    }

    override fun onStop() {
        try {
            if (!LockPdfError) {
                try {
                    // Closing an already closed page throws IllegalStateException, which is caught
                    // below. The render loop closes each page it adds.
                    if (currentPage != null) currentPage!!.close()
                    if (pdfRenderer != null) pdfRenderer!!.close()
                    if (fileDescriptor != null) fileDescriptor!!.close()
                } catch (ex: IllegalStateException) {
                    ex.toString()
                } catch (ex: IOException) {
                    ex.toString()
                }
            }
        } catch (Ex: IOException) {
        }
        LockPdfError = false
        super.onStop()
    }

    // Copies the document into the cache dir and renders its pages; returns 1 on success, 0 on failure
    private fun loadPdf(context: Context?): Int {
        var error = 0
        try {
            // The copy always uses the same cache name and overwrites the previous one. A null
            // context throws here and lands in the catch, which returns 0.
            val file = File(context!!.cacheDir, "temp.pdf")
            val file2 = File(FILENAME)
            val `in`: InputStream = FileInputStream(file2)
            try {
                // available() is read before copying, so the file's remaining byte count is
                // compared with free heap.
                if (`in`.available() > Runtime.getRuntime().freeMemory())
                    bigfile = true
                val out: OutputStream = FileOutputStream(file)
                try {
                    val buf = ByteArray(1024)
                    var len: Int
                    while (`in`.read(buf).also { len = it } != -1) out.write(buf, 0, len)
                } finally {
                    out.close()
                }
            } finally {
                `in`.close()
            }
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfRenderer = PdfRenderer(fileDescriptor!!)
            val bmps: ArrayList<Bitmap> = renderPages()
            // Bitmaps are built on the background thread and handed to the UI thread, which
            // replaces the list contents and notifies the adapter.
            activity?.runOnUiThread {
                bitmapList!!.clear()
                for (i in 0 until bmps.size) bitmapList!!.add(bmps[i])
                bitmapAdapter!!.notifyDataSetChanged()
            }
            error = 1
        } catch (ex: Exception) {
            // Marks the failure so that onStop does not close the renderer or descriptor a second
            // time.
            LockPdfError = true
            try {
                fileDescriptor?.close()
            } catch (e: IOException) {
            }
        }
        return error
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bitmaprv, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
