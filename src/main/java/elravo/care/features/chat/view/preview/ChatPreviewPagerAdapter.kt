package elravo.care.features.chat.view.preview

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import elravo.care.R
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.features.chat.utilities.loadPhotoInto
import elravo.care.utils.logException
import elravo.care.utils.setGone
import elravo.care.utils.showToast

/**
 * One pager page per GalleryFileItem. Each page's inflated view is also its key object.
 */
class ChatPreviewPagerAdapter(
    private val context: Context,
    private val fileList: List<GalleryFileItem>
) : PagerAdapter() {
    private var mLayoutInflater: LayoutInflater =
        context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * @Purpose:  Responsible for creating the page for the given position.
     *            The image for the given position is picked from fileList
     *            and loaded into the View Pager Item Layout.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View = mLayoutInflater.inflate(R.layout.fragment_chat_preview, container, false)
        try {
            val chatMessage = fileList[position]
            val photoView: PhotoView = itemView.findViewById(R.id.ivPreviewImage)
            val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)

            // Cache loaded images on disk and in memory
            val requestOptions = RequestOptions()
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
            requestOptions.skipMemoryCache(false)

            loadPhotoInto(photoView, 
                chatMessage.location,
                requestOptions,
                {
                    // The progress bar hides on both success and failure of the image load.
                    progressBar.setGone()
                },
                {
                    progressBar.setGone()
                    showToast("Image could not be loaded", Toast.LENGTH_SHORT)
                }
            )
            // The view is added only if setup finishes. After an exception it is still returned,
            // but not attached.
            container.addView(itemView)
        } catch (e: Exception) {
            e.logException()
        }
        return itemView
    }

    /**
     * @Purpose: Responsible for removing the page for the given position.
     *           Destroy an item from the give container at the specific position.
     */
    override fun destroyItem(container: ViewGroup, position: Int, itemObject: Any) {
        // The cast requires fragment_chat_preview's root to be a ConstraintLayout. Any other root
        // throws here and in isViewFromObject.
        container.removeView(itemObject as ConstraintLayout)
    }
    override fun getCount(): Int {
        return fileList.size
    }
    override fun isViewFromObject(view: View, itemObject: Any): Boolean {
        // For views, == falls back to equals, which is identity.
        return view == itemObject as ConstraintLayout
    }
}
