/*
 * Extends RecyclerView so that grid layout animations get each child's row and column when a
 * GridLayoutManager is attached. With any other manager, or with no adapter, it falls back to
 * RecyclerView's default parameters.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridRecyclerView
    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : RecyclerView(context, attrs) {
        // Fills GridLayoutAnimationController parameters for the child at index out of count
        // animated children.
        override fun attachLayoutAnimationParameters(
            child: View,
            params: ViewGroup.LayoutParams,
            index: Int,
            count: Int,
        ) {
            val manager: LayoutManager? = layoutManager
            if (adapter != null && manager is GridLayoutManager) {
                val animationParams = GridLayoutAnimationController.AnimationParameters()
                params.layoutAnimationParameters = animationParams
                animationParams.count = count
                animationParams.index = index
                val columns: Int = manager.spanCount
                animationParams.columnsCount = columns
                // Ceiling division. With 7 children and 3 columns, rows is (7 + 2) / 3 = 3.
                val rows: Int = (count + columns - 1) / columns
                animationParams.rowsCount = rows
                // Positions are counted back from the last child. With count 7 and 3 columns,
                // index 6 gives inverted 0, so column 2 and row 2. Index 0 gives inverted 6, so
                // column 2 and row 0.
                val invertedIndex: Int = count - 1 - index
                animationParams.column = columns - 1 - (invertedIndex % columns)
                animationParams.row = rows - 1 - invertedIndex / columns
                // Returning here skips super, which would otherwise replace these parameters with
                // the default ones.
                return
            }
            super.attachLayoutAnimationParameters(child, params, index, count)
        }
    }
