/*
 * Builds one page per FileItem by inflating page_layout and loading item.location into its
 * ImageView with Glide. A progress bar shows until the image arrives. instantiateItem adds the
 * inflated root to the container and returns it as the page key. isViewFromObject and destroyItem
 * cast that key back to ConstraintLayout, so page_layout's root must be a ConstraintLayout, or
 * those casts throw.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.preview

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import elravo.care.R
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.utils.setGone

class PreviewPagerAdapter(private val mContext: Context, private val fileList: ArrayList<FileItem>) : PagerAdapter() {
    /**
     * The inflater is fetched once and reused for every page.
     */
    private var mLayoutInflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return fileList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as ConstraintLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the view is added to the container by hand below.
        val itemView: View = mLayoutInflater.inflate(R.layout.page_layout, container, false)
        val item = fileList[position]
        val imageView: ImageView = itemView.findViewById(R.id.imgPreview)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val requestOptions = RequestOptions()
        // Both disk and memory caching are turned off, so each page shown loads item.location
        // again instead of reusing a cached image.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE)
        requestOptions.skipMemoryCache(true)
        Glide.with(mContext).load(item.location)
                .apply(requestOptions)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        // Returning false leaves failure handling to Glide; the progress bar stays
                        // visible because only onResourceReady hides it.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // Returning false after hiding the spinner lets Glide still put the
                        // drawable into imageView.
                        progressBar.setGone()
                        return false
                    }
                })
                .into(imageView)
        // The pager requires the page to be in the container before its key is returned.
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the root view added in instantiateItem, so removing it takes the page off the
        // screen.
        container.removeView(`object` as ConstraintLayout)
    }
}
