/*
 * Forwards a click on a diary list item to one of three static DiaryListAdapter dispatch methods,
 * passing the item data, flag holder, adapter, view holder and entity captured at construction;
 * the clicked view itself is not used.
 */
package app.diary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import elravo.care.features.diary.data.DiaryItemData
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.diary.view.adapter.DiaryListAdapter

/**
 * Click listener for diary items; [action] selects which [DiaryListAdapter] handler runs.
 */
class DiaryItemClickListener(
    private val data: DiaryItemData,
    private val handled: Ref.BooleanRef,
    private val adapter: DiaryListAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val entity: DiaryConsolidatedEntity,
    private val action: Int,
) : View.OnClickListener {
    /**
     * Takes the flag holder first and always sets action 0, the suggestion-click path.
     */
    constructor(
        handled: Ref.BooleanRef,
        adapter: DiaryListAdapter,
        data: DiaryItemData,
        holder: RecyclerView.ViewHolder,
        entity: DiaryConsolidatedEntity,
    ) : this(data, handled, adapter, holder, entity, 0)

    override fun onClick(view: View?) {
        // Action 0 dispatches a suggestion click, 1 a meal long-click, and any other value a meal
        // click; handled is a mutable holder shared with whoever built this listener.
        when (action) {
            0 -> DiaryListAdapter.dispatchSuggestionClick(handled, adapter, data, holder, entity)
            1 -> DiaryListAdapter.dispatchMealLongClick(data, handled, adapter, holder, entity)
            else -> DiaryListAdapter.dispatchMealClick(data, handled, adapter, holder, entity)
        }
    }
}
