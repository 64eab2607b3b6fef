/*
 * Shows attachment previews in a RecyclerView. Each item has a normal card and a selected card,
 * and only one of them is visible, matching the item's isSelected. PDFs show their prerendered
 * thumbnail. Other files load through Glide, either from a fixed base URL joined with
 * file.location or from file.location alone, as isDataFromAWS chooses. A failed remote load falls
 * back to the direct location, but only while the holder still shows the same item. updateFiles
 * swaps the list and the flag together and rebinds every row.
 */
package elravo.care.features.settings.view.detailed.pump.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import elravo.care.R
import elravo.care.features.chat.data.GalleryPreview
import elravo.care.features.chat.utilities.loadBitmapInto
import elravo.care.features.chat.view.preview.GalleryStripAddListener
import elravo.care.features.chat.view.preview.GalleryStripClickListener
import elravo.care.features.chat.view.preview.GalleryStripSelectedListener
import elravo.care.utils.handleException
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

class AttachmentStripAdapter(
    imgPathList: List<GalleryPreview>,
    galleryStripSelectedListener: GalleryStripSelectedListener,
    galleryStripAddListener: GalleryStripAddListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter keeps its own list instance; updateFiles clears and refills it in place rather
     * than replacing it.
     */
    private var fileList: MutableList<GalleryPreview> = mutableListOf()
    /**
     * Passed to every item's click listener on bind.
     */
    private var selectedListener: GalleryStripSelectedListener? = null
    private var addListener: GalleryStripAddListener? = null
    /**
     * Chooses the Glide source for non-PDF items. init sets it to true, so items load from the
     * remote base URL until updateFiles passes false.
     */
    private var isDataFromAWS: Boolean = false

    private companion object {

        // Loads the local copy when present, otherwise the file key
        private fun loadPreview(
            adapter: AttachmentStripAdapter,
            view: ImageView,
            it: GalleryPreview
        ) {
            // An exception raised while building the Glide request goes to handleException instead
            // of escaping the bind or the posted fallback.
            try {
                // The strip keeps one path per item in location: a local file path for a new
                // attachment, the stored key for a saved pump's media.
                Glide.with(view).load(it.file.location).into(view)
            } catch (e: Exception) {
                handleException(e)
            }
        }
    }

    /**
     * Stable ids must be enabled before any observer is registered, which is why the call happens
     * here in construction.
     */
    init {
        fileList.addAll(imgPathList)
        selectedListener = galleryStripSelectedListener
        addListener = galleryStripAddListener
        setHasStableIds(true)
        isDataFromAWS = true
    }

    /**
     * The flag is set before notifyDataSetChanged, so every rebind already uses the new source
     * choice.
     */
    fun updateFiles(fileList: List<GalleryPreview>, isDataFromAWS: Boolean) {
        this.isDataFromAWS = isDataFromAWS
        this.fileList.clear()
        this.fileList.addAll(fileList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates NormalViewHolder, so this cast holds for every
        // position.
        val normalViewHolder = holder as NormalViewHolder
        normalViewHolder.bind(fileList[position], position, selectedListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NormalViewHolder(parent.inflateLayout(R.layout.include_normal_attachment_strip_item, false))
    }

    override fun getItemCount(): Int {
        return fileList.size
    }

    override fun getItemId(position: Int): Long {
        // The id equals the position; for example, the item at index 2 always reports id 2.
        return position.toLong()
    }

    /**
     * Declared inner so that bind can read the adapter's isDataFromAWS.
     */
    inner class NormalViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val cvNormalPreview: CardView = view.findViewById(R.id.cvNormalAttachmentPreview)
        private val cvSelectedPreview: CardView =
            view.findViewById(R.id.cvSelectedAttachmentPreview)
        private val imvNormalPreview: ImageView = view.findViewById(R.id.imvNormalAttachmentPreview)
        private val imvSelectedPreview: ImageView =
            view.findViewById(R.id.imvSelectedAttachmentPreview)
        private val imvVideoPlayButton: ImageView = view.findViewById(R.id.imvVideoPlayButton)
        private val imvSelectedVideoPlayButton: ImageView =
            view.findViewById(R.id.imvSelectedVideoPlayButton)
        /**
         * Records which preview this holder currently shows, so an asynchronous load failure can
         * tell whether the holder has since been recycled for another item.
         */
        private var boundPreview: GalleryPreview? = null

        fun bind(
            galleryPreview: GalleryPreview,
            position: Int,
            listener: GalleryStripSelectedListener?
        ) {
            // Set first, so any still-pending failure callback for a previous item sees the
            // mismatch and skips its fallback.
            boundPreview = galleryPreview

            // If the mimeType is a PDF, show its rendered thumbnail bitmap
            if (galleryPreview.file.mimeType == "pdf") {
                val bitmap: Bitmap? = galleryPreview.pdfThumb
                bitmap?.let {
                    loadBitmapInto(imvNormalPreview, it) // Load PDF image into normal image view
                    loadBitmapInto(
                        imvSelectedPreview,
                        it
                    ) // Load PDF image into selected image view
                }
            }
            // Both play-button variants are toggled, so the icon matches whichever card is
            // visible.
            if (galleryPreview.file.mimeType == "video") {
                imvVideoPlayButton.setVisible()
                imvSelectedVideoPlayButton.setVisible()
            } else {
                imvVideoPlayButton.setGone()
                imvSelectedVideoPlayButton.setGone()
            }

            // Exactly one of the two cards is visible at a time.
            if (galleryPreview.isSelected) {
                cvSelectedPreview.setVisible()
                cvNormalPreview.setGone()
            } else {
                cvNormalPreview.setVisible()
                cvSelectedPreview.setGone()
            }

            // A new click listener is built on every bind with the current position; 3 is passed
            // through as is.
            itemView.setOnClickListener(GalleryStripClickListener(listener, position, 3))

            // PDFs skip Glide, so the thumbnail set above is not overwritten.
            if (galleryPreview.file.mimeType == "pdf") {
                // The rendered thumbnail was already set above.
            } else if (isDataFromAWS) {
                // The remote source is the fixed base string followed by file.location; for a
                // location "x/y.jpg" it becomes the base followed directly by "x/y.jpg".
                val remoteRequest = Glide.with(imvNormalPreview).load(
                    ("https://s3.ap-south-1.amazonaws.com/sample-bucket/") +
                        galleryPreview.file.location
                )
                // The clone is taken before the listener is attached, so only the normal view's
                // request carries the failure listener. Its fallback still reloads both views.
                remoteRequest.clone().into(imvSelectedPreview)
                remoteRequest.listener(
                    object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Glide requests must be started on the main thread, so the fallback
                            // loads are posted to the main looper.
                            val handler = Handler(Looper.getMainLooper())
                            handler.post {
                                // Reference identity is checked: if the holder now shows a
                                // different preview, the fallback is dropped so no wrong image
                                // lands in a recycled row.
                                if (boundPreview === galleryPreview) {
                                    loadPreview(
                                        this@AttachmentStripAdapter,
                                        imvNormalPreview,
                                        galleryPreview
                                    )
                                    loadPreview(
                                        this@AttachmentStripAdapter,
                                        imvSelectedPreview,
                                        galleryPreview
                                    )
                                }
                            }
                            // Returning false lets Glide still apply its own failure handling to
                            // the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable?>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide set the loaded drawable on the view
                            // itself.
                            return false
                        }
                    }
                ).into(imvNormalPreview)
            } else {
                // When the data is not remote, both views load file.location directly, and no
                // fallback is needed.
                loadPreview(this@AttachmentStripAdapter, imvNormalPreview, galleryPreview)
                loadPreview(this@AttachmentStripAdapter, imvSelectedPreview, galleryPreview)
            }
        }
    }
}
