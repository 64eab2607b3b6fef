/*
 * Lists medicine menu entries, each row showing the entry's title and an icon. Glide loads the
 * icon from a fixed base address plus the entry's icon path and caches it on disk. A tap briefly
 * disables the row and passes the entry's type, title and the tapped view to the listener. Rows
 * keep no state of their own; every value is read from itemList at bind or click time.
 */
package elravo.care.features.settings.view.detailed.medicine.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import elravo.care.R
import elravo.care.features.settings.realm.entity.MedicineMenuEntity
import elravo.care.features.settings.view.detailed.medicine.listener.MedicineMenuItemClickListener
import elravo.care.utils.disableShortly
import elravo.care.utils.inflateLayout

class MedicineMenuAdapter(val itemList: ArrayList<MedicineMenuEntity>, val medicineMenuItemClickListener: MedicineMenuItemClickListener)  :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder

        val  item =itemList[position]
        holder.getTvTitle().text=item.title
        // If icon_data is null, the string concatenation appends the text null, so a request is
        // still made rather than skipped.
        Glide.with(holder.getViews().context)
            .load(
                "https://media.example/"+item.icon_data?.path)
            .apply(RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .listener(object : RequestListener<Drawable?> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves Glide's default handling in place, so the loaded
                    // image is set into ivIcon as usual.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false here likewise lets Glide's normal failure handling run; no
                    // error drawable is set on this request.
                    return false
                }
            }).into(holder.getIvIcon())
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.row_category, false))
    }
    inner class ViewHolder( private  var views: View) :
        RecyclerView.ViewHolder(views), View.OnClickListener {
        private val ivIcon: ImageView
        private val tvTitle: TextView

        init {
            views.setOnClickListener(this)
            ivIcon = views.findViewById(R.id.ivIcon)
            tvTitle = views.findViewById(R.id.tvTitle)
        }

        override fun onClick(view: View?) {
            // When the view is null, the disable step is skipped but the listener still runs and
            // receives null.
            view?.disableShortly()
            medicineMenuItemClickListener.onMenuItemClicked(itemList[adapterPosition].type, itemList[adapterPosition].title, view)
        }

        fun getIvIcon(): ImageView {
            return ivIcon
        }

        fun getTvTitle(): TextView {
            return tvTitle
        }

        fun getViews(): View {
            return views
        }

    }


    override fun getItemCount(): Int {
        return itemList.size
    }
}
