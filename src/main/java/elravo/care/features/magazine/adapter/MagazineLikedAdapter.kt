/*
 * Shows magazine articles in a RecyclerView, one MagazineTrendingDataRealm per row, using the
 * horizontal trending row layout. The adapter keeps the list object it was given and changes it in
 * place. updateList diffs the old contents against the new ones, copies the new items in and posts
 * item-level changes, after which RecyclerView calls getItemCount and onBindViewHolder for the
 * affected rows. ViewHolder looks up the row's views once at creation, and onBindViewHolder fills
 * them with the title, counts, reading time and thumbnail.
 */
package elravo.care.features.magazine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.utils.formatSeconds
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm
import elravo.care.utils.ImageLoader

class MagazineLikedAdapter(
    private var magazineLikedList: ArrayList<MagazineTrendingDataRealm>,
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context by lazy { context }

    /**
     * An index outside 0 until size is caught and leaves realm null, so the !! then throws a
     * NullPointerException instead of the list's IndexOutOfBoundsException.
     */
    fun getItemAt(i: Int): MagazineTrendingDataRealm {
        var realm: MagazineTrendingDataRealm? = null
        try {
            realm = magazineLikedList[i]
        } catch (e: Exception) {
        }
        return realm!!
    }

    fun updateList(list: ArrayList<MagazineTrendingDataRealm>) {
        // The diff is computed first, while magazineLikedList still holds the old items. The same
        // list object is then refilled in place, so anything else holding a reference to it sees
        // the new contents.
        val result =
            DiffUtil.calculateDiff(MagazineDiffCallback(magazineLikedList, list))

        magazineLikedList.clear()
        magazineLikedList.addAll(list)
        result.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).run {
            val magazineTrendingDataRealm = magazineLikedList[position]

            tvTitle.text = magazineTrendingDataRealm.title

            // Visibility is set in both branches because holders are recycled: a row hidden for an
            // earlier item with zero views would otherwise stay hidden. For total_views 12, the
            // text is 12, a space, then the views string resource.
            if (magazineTrendingDataRealm.total_views == 0) {
                layView.visibility = View.GONE
            } else {
                layView.visibility = View.VISIBLE
                tvViews.text =
                    magazineTrendingDataRealm.total_views.toString() + " " + context.getString(
                        R.string.views
                    )
            }

            val timeStr =
                magazineTrendingDataRealm.time_to_finish.formatSeconds()
            tvMin.text = timeStr

            if (magazineTrendingDataRealm.total_likes == 0) {
                layLikes.visibility = View.GONE
            } else {
                layLikes.visibility = View.VISIBLE
                tvLikes.text =
                    magazineTrendingDataRealm.total_likes.toString() + " " + context.getString(
                        R.string.likes
                    )
            }

            // A null image_media or thumbnail_path is appended as the text null.
            val imageUrl = StringBuilder("https://media-bucket.example/").append(
                magazineTrendingDataRealm.image_media?.thumbnail_path
            ).toString()
            ImageLoader.loadImage(
                imgItemTrending.context, imageUrl,
                imgItemTrending, magazineTrendingDataRealm.image_media?.blur_image
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewItem = LayoutInflater.from(parent.context).inflate(
            R.layout.item_magazine_horizontal_trending,
            parent,
            false
        )
        return ViewHolder(viewItem)
    }

    override fun getItemCount(): Int = magazineLikedList.size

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
