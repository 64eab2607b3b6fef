/*
 * Shows a row of lesson images, and setImageIdList replaces the whole set. Each bind tags the
 * ImageView with the media path, clears the old bitmap, and fetches the new bitmap with Glide's
 * submit(), which has no view target. The listener applies the bitmap on the UI thread only if the
 * view's tag still matches. This stops a recycled holder from showing an image requested for an
 * earlier item. The snap and click callbacks are empty.
 */
package elravo.care.features.home.view.homefeed.adapter

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.clevertap.android.sdk.Utils
import io.realm.RealmList
import elravo.care.R
import elravo.care.features.home.realm.entity.MediaEntity
import elravo.care.utils.inflateLayout
import elravo.care.widgets.verticalValuePicker.OnSnapPositionChangeListener

class LessonImageAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    OnSnapPositionChangeListener {
    private val imageIdList = ArrayList<MediaEntity>()

    /**
     * Clears, copies the entries and redraws everything; an empty list leaves zero items.
     */
    fun setImageIdList(value: RealmList<MediaEntity>) {
        imageIdList.clear()
        imageIdList.addAll(value)
        notifyDataSetChanged()
    }

    override fun onSnapPositionChanged(
        position: Int,
        key: String,
    ) {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val v = parent.inflateLayout(R.layout.item_chapter, false)
        return ChapterViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val holderLesson = holder as ChapterViewHolder
        val data = imageIdList[position]
        // The tag is set before the request so the callback can tell whether this view has since
        // been rebound.
        holderLesson.ivLesson.tag = data.path
        // Clearing first keeps a recycled view from showing the previous lesson's image while the
        // new one loads.
        holderLesson.ivLesson.setImageBitmap(null)
        Glide.with(holder.view.context).asBitmap().load(
            StringBuilder("https://media.example/")
                .append(data.path)
                .toString(),
        )
            .listener(object : RequestListener<Bitmap?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    isFirstResource: Boolean,
                ): Boolean = false

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Example: a holder bound to path A and rebound to path B before A finishes
                    // has tag B, so A's bitmap is dropped.
                    Utils.runOnUiThread {
                        if (holderLesson.ivLesson.tag == data.path) {
                            holderLesson.ivLesson.setImageBitmap(resource)
                        }
                    }
                    // Returning false is harmless here because submit() has no view target; this
                    // callback is the only place the image is set.
                    return false
                }
            })
            .submit()
    }

    override fun getItemCount() = imageIdList.size

    inner class ChapterViewHolder(
        val view: View,
    ) : RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * The !! makes a missing view id fail when the holder is created rather than later during
         * binding.
         */
        var ivLesson: ImageView = view.findViewById<ImageView>(R.id.ivLesson)!!
        var vStatusTint: View = view.findViewById<View>(R.id.vStatusTint)!!

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
        }
    }
}
