/*
 * Lets DiffUtil compare two snapshots of trending articles. Two entries count as the same item
 * when their ids match, and as unchanged when their like_count also matches. Positions that are
 * out of range or hold null entries never match.
 */
package elravo.care.features.magazine.adapter

import androidx.recyclerview.widget.DiffUtil
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm

class MagazineDiffCallback(
        private val oldList: ArrayList<MagazineTrendingDataRealm>,
        private val newList: ArrayList<MagazineTrendingDataRealm>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList.getOrNull(oldItemPosition)
        val newItem = newList.getOrNull(newItemPosition)
        return oldItem != null && newItem != null && oldItem.id == newItem.id
    }

    /**
     * For example, id 7 with like_count 5 against id 7 with like_count 6 returns false, so that
     * row is rebound. Changes to any other field are not detected here.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList.getOrNull(oldItemPosition)
        val newItem = newList.getOrNull(newItemPosition)
        return oldItem != null && newItem != null &&
                oldItem.id == newItem.id &&
                oldItem.like_count == newItem.like_count
    }
}
