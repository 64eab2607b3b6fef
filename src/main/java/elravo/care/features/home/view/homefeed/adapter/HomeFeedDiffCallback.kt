/*
 * Compares an old and a new home feed snapshot of mixed item types for DiffUtil. Items are matched
 * by uuxid, or by id for questionnaire data. Matched pairs are then checked for changes by
 * progress status or by equality of the whole item. Items whose types differ or are not listed
 * never match.
 */
package elravo.care.features.home.view.homefeed.adapter

import androidx.recyclerview.widget.DiffUtil
import elravo.care.features.home.data.QuestionaireResponseData
import elravo.care.features.home.realm.entity.CareyCardEntity
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.MagazineEntity

class HomeFeedDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        // An out-of-range position yields no item and counts as a mismatch instead of throwing.
        val oldItem = oldList.getOrNull(oldItemPosition) ?: return false
        val newItem = newList.getOrNull(newItemPosition) ?: return false
        // Both items must share a listed type, so a chapter and a magazine with equal uuxid still
        // differ.
        return when {
            oldItem is ChapterEntity && newItem is ChapterEntity -> oldItem.uuxid == newItem.uuxid
            oldItem is CareyCardEntity && newItem is CareyCardEntity -> oldItem.uuxid == newItem.uuxid
            oldItem is MagazineEntity && newItem is MagazineEntity -> oldItem.uuxid == newItem.uuxid
            oldItem is QuestionaireResponseData && newItem is QuestionaireResponseData -> oldItem.id == newItem.id
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        val oldItem = oldList.getOrNull(oldItemPosition) ?: return false
        val newItem = newList.getOrNull(newItemPosition) ?: return false
        return when {
            // Only progress_status is compared, so edits to other fields leave the row reported
            // unchanged.
            oldItem is ChapterEntity && newItem is ChapterEntity -> oldItem.progress_status == newItem.progress_status
            oldItem is CareyCardEntity && newItem is CareyCardEntity -> oldItem.progress_status == newItem.progress_status
            oldItem is MagazineEntity && newItem is MagazineEntity -> oldItem.progress_status == newItem.progress_status
            // Questionnaire rows judge contents by equality of the whole item.
            oldItem is QuestionaireResponseData && newItem is QuestionaireResponseData -> (oldItem == newItem)
            else -> false
        }
    }
}
