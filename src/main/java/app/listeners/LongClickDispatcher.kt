/*
 * One View.OnLongClickListener serves four list row types, and target, holder and extra are cast
 * to different types for each kind. Kind 0 handles chat image groups, kind 1 handles infusion-site
 * diary rows, kind 2 handles plain diary items and any other kind handles symptom diary items. The
 * last two kinds hand the press to static dispatchLongClick helpers. Every branch returns true, so
 * the long press is reported as consumed.
 */
package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import elravo.care.features.chat.adapter.ChatImageGroupListingAdapter
import elravo.care.features.chat.data.ChatItemSelectedListenerGrouping
import elravo.care.features.chat.view.chat.ChatGroupListingActivity
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.diary.view.adapter.DiaryListAdapter
import elravo.care.utils.RVAdapterItemClickListenerForDiary

// Shared long-click listener; kind selects which adapter and view holder it serves.
class LongClickDispatcher(
    val target: Any?,
    val holder: RecyclerView.ViewHolder,
    val extra: Any?,
    val kind: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        when (kind) {
            0 -> {
                // In kind 0, target is the adapter and extra is the selection listener. In the
                // diary kinds, target is the listener and extra is the adapter.
                val adapter = target as ChatImageGroupListingAdapter
                val vh = holder as ChatImageGroupListingAdapter.ViewHolder
                val listener = extra as ChatItemSelectedListenerGrouping?
                val item = adapter.getItemList()?.get(vh.adapterPosition)
                // The static flag is set before the listener runs, so ChatGroupListingActivity
                // already sees the long press while the selection is handled.
                ChatGroupListingActivity.isLongPressed = true
                // If the item list is null, item is null and the listener receives an empty
                // trackId.
                listener?.onGroupItemSelected(
                    vh.adapterPosition,
                    item?.trackId ?: "",
                    true
                )
                return true
            }
            1 -> {
                val listener = target as RVAdapterItemClickListenerForDiary?
                val vh = holder as DiaryListAdapter.InfusionSiteItemViewHolder
                val adapter = extra as DiaryListAdapter
                // Kind 1 routes the long press through the diary entry click callback and passes
                // the row's entry and its title view. The entry at that position must be a
                // DiaryConsolidatedEntity, or the cast throws.
                listener?.onDiaryEntryClick(
                    vh.adapterPosition,
                    adapter.mutableDiaryList[vh.adapterPosition] as DiaryConsolidatedEntity,
                    vh.txvDiaryTitle
                )
                return true
            }
            2 -> {
                // The holder must be a DiaryListAdapter.ItemViewHolder and extra a
                // DiaryListAdapter, or the casts throw before dispatch.
                DiaryListAdapter.ItemViewHolder.dispatchLongClick(
                    target as RVAdapterItemClickListenerForDiary?,
                    holder as DiaryListAdapter.ItemViewHolder,
                    extra as DiaryListAdapter
                )
                return true
            }
            else -> {
                // Any kind other than 0, 1 or 2 is treated as a symptom row, so the holder must be
                // a SymptomItemViewHolder.
                DiaryListAdapter.SymptomItemViewHolder.dispatchLongClick(
                    target as RVAdapterItemClickListenerForDiary?,
                    holder as DiaryListAdapter.SymptomItemViewHolder,
                    extra as DiaryListAdapter
                )
                return true
            }
        }
    }
}
