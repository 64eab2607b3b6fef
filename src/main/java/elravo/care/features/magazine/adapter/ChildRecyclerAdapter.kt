/*
 * Shows a list of trending magazine articles, one row per article, with its title, view count,
 * reading time, like count and a thumbnail. Each bind first loads the article at the given
 * position into the shared field magazineArrArticleDataRealm and then reads every view's value
 * from that field. Tapping the title or the whole row hands that article to the
 * MagazineAllArticleItem callback. setItems swaps the list contents in place and redraws every
 * row.
 */
package elravo.care.features.magazine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import io.realm.RealmList
import elravo.care.R
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm
import elravo.care.features.magazine.view.MagazineAllArticlesFragment
import elravo.care.utils.ImageLoader
import elravo.care.utils.formatSeconds

class ChildRecyclerAdapter(
    private var mMagazineDataList: RealmList<MagazineTrendingDataRealm>?,
    private val magazineAllArticleItem: MagazineAllArticlesFragment.MagazineAllArticleItem?,
    private val requireContext: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Overwritten at the start of each bind, so it only holds the right article while a single
     * onBindViewHolder call runs.
     */
    private var magazineArrArticleDataRealm: MagazineTrendingDataRealm? = null

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // If mMagazineDataList is null this stays null, and the !! accesses below then throw a
        // NullPointerException.
        magazineArrArticleDataRealm = mMagazineDataList?.get(position)

        // Set the data to the views here
        viewHolder.tv_title.text = magazineArrArticleDataRealm?.title

        // Both branches set visibility because recycled holders keep the last row's state. For
        // example, 0 views hides the views block, and 1200 shows "1200 " plus the R.string.view
        // text.
        if (magazineArrArticleDataRealm!!.total_views.equals(0)) {
            viewHolder.layView.visibility = View.GONE
        } else {
            viewHolder.layView.visibility = View.VISIBLE
            val totalViews = magazineArrArticleDataRealm?.total_views.toString()
            val viewsText = requireContext.getString(R.string.view)
            viewHolder.tv_views.text = "$totalViews $viewsText"
        }

        // The null-safe let leaves the text null only when no article was loaded.
        val timeToFinisArticle: String? = magazineArrArticleDataRealm?.let { it.time_to_finish.formatSeconds() }
        viewHolder.tv_min.text = timeToFinisArticle

        // Same pattern as views: a count of 0 hides the likes block, and 5 shows "5 " plus the
        // R.string.likes text.
        if (magazineArrArticleDataRealm!!.total_likes.equals(0)) {
            viewHolder.layLikes.visibility = View.GONE
        } else {
            viewHolder.layLikes.visibility = View.VISIBLE
            val likesText = requireContext.getString(R.string.likes)
            viewHolder.tv_likes.text = "${magazineArrArticleDataRealm!!.total_likes} $likesText"
        }

        // The thumbnail URL is a fixed base prefix followed by the article's thumbnail_path, and
        // blur_image is passed to ImageLoader along with it.
        ImageLoader.loadImage(
                viewHolder.img_item_trending.context,
                StringBuilder("https://s3.ap-south-1.amazonaws.com/gene-media-manager-new-prod/")
                        .append(magazineArrArticleDataRealm!!.image_media?.thumbnail_path).toString(),
                viewHolder.img_item_trending,
                magazineArrArticleDataRealm!!.image_media?.blur_image
        )

        // Both listeners capture the position from bind time and send the same article to the
        // callback.
        viewHolder.tv_title.setOnClickListener { onTrendingArticleClick(position) }
        viewHolder.parentLayout.setOnClickListener { onTrendingArticleTap(position) }


    }

    /**
     * Clears and refills the held list in place. If list is that same instance, the clear empties
     * it before the copy. When the held list is null nothing is copied, but every row is still
     * redrawn.
     */
    fun setItems(list: RealmList<MagazineTrendingDataRealm>?) {
        mMagazineDataList?.clear()
        mMagazineDataList?.addAll(list!!)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_items_magazine, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null backing list makes the !! throw instead of reporting zero rows.
        return mMagazineDataList?.size!!
    }

    @SuppressLint("NotifyDataSetChanged")

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once when the row is inflated and then reused on every rebind.
         */
        val parentLayout: ConstraintLayout = itemView.findViewById(R.id.parentLayout)
        val img_item_trending: ImageView = itemView.findViewById(R.id.img_item_trending)
        val tv_title: TextView = itemView.findViewById(R.id.tv_title)
        val tv_views: TextView = itemView.findViewById(R.id.tv_views)
        val tv_min: TextView = itemView.findViewById(R.id.tv_min)
        val tv_likes: TextView = itemView.findViewById(R.id.tv_likes)
        val layView: ConstraintLayout = itemView.findViewById(R.id.lay_views)
        val layLikes: ConstraintLayout = itemView.findViewById(R.id.lay_likes)
    }

    // Click Listener for trending articles
    private fun onTrendingArticleClick(position: Int) {
        // Throws if the list or the item at that position is null.
        magazineAllArticleItem?.onTrendingClick(mMagazineDataList!![position]!!)
    }


    /**
     * Does the same as the title click, so the title and the row lead to the same place.
     */
    private fun onTrendingArticleTap(position: Int) {
        magazineAllArticleItem?.onTrendingClick(mMagazineDataList!![position]!!)
    }

}
