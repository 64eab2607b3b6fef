/*
 * Binds a list of magazine articles to rows of the horizontal trending layout, showing the title,
 * view and like counts, reading time and a thumbnail for each. updateList refills the adapter's
 * own list in place and redraws every row with notifyDataSetChanged. RecyclerView then re-reads
 * getItemCount and calls onBindViewHolder for each visible position. getItemAt gives callers the
 * item at a position, or null when the index is out of range.
 */
package elravo.care.features.magazine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.utils.formatSeconds
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm
import elravo.care.utils.ImageLoader

class MagazineSeeAllExerciseAdapter(
    private var magazineTrendingList: ArrayList<MagazineTrendingDataRealm>,
    context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned on every bind, so it holds whichever item was bound most recently, not the item
     * at any particular position.
     */
    private var magazineTrendingDataRealm = MagazineTrendingDataRealm()
    private val context: Context by lazy { context }

    fun updateList(list: ArrayList<MagazineTrendingDataRealm>) {
        magazineTrendingList.clear()
        magazineTrendingList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ViewHolder).run {
            magazineTrendingDataRealm = magazineTrendingList[position]

            tvTitle.text = magazineTrendingDataRealm.title

            // Zero hides the views row. Both branches set visibility so that a recycled holder
            // does not keep an earlier item's state. For total_views 40, the text is 40, a space
            // and the views string.
            if (magazineTrendingDataRealm.total_views == 0) {
                layView.visibility = View.GONE
            } else {
                layView.visibility = View.VISIBLE
                tvViews.text =
                    magazineTrendingDataRealm.total_views.toString() + " " + context.getString(R.string.views)
            }

            val timeStr = magazineTrendingDataRealm.time_to_finish.formatSeconds()
            tvMin.text = timeStr

            if (magazineTrendingDataRealm.total_likes == 0) {
                layLikes.visibility = View.GONE
            } else {
                layLikes.visibility = View.VISIBLE
                tvLikes.text =
                    magazineTrendingDataRealm.total_likes.toString() + " " + context.getString(R.string.likes)
            }

            // A null image_media or thumbnail_path is appended as the text null. The adapter's
            // context, not the image view's, is passed to the loader.
            val imageUrl = StringBuilder().apply {
                append("https://media-bucket.example/")
                append(magazineTrendingDataRealm.image_media?.thumbnail_path)
            }.toString()
            ImageLoader.loadImage(context, imageUrl, imgItemTrending, magazineTrendingDataRealm.image_media?.blur_image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {

        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        val viewItem = LayoutInflater.from(parent.context).inflate(
            R.layout.item_magazine_horizontal_trending,
            parent,
            false
        )
        return ViewHolder(viewItem)
    }

    fun getItemAt(i: Int): MagazineTrendingDataRealm? {
        return try {
            magazineTrendingList[i]
        } catch (e: Exception) {
            null
        }
    }

    override fun getItemCount(): Int = magazineTrendingList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvViews: TextView = itemView.findViewById(R.id.tv_views)
        val tvMin: TextView = itemView.findViewById(R.id.tv_min)
        val tvLikes: TextView = itemView.findViewById(R.id.tv_likes)
        val imgItemTrending: ImageView = itemView.findViewById(R.id.img_item_trending)

        val layView: ConstraintLayout = itemView.findViewById(R.id.lay_views)
        val layLikes: ConstraintLayout = itemView.findViewById(R.id.lay_likes)
    }
}
