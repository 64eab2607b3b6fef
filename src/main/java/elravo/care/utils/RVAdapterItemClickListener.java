package elravo.care.utils;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Used to notify fragment/activity of any RecyclerView item being clicked
 */
public interface RVAdapterItemClickListener {
    void onItemClick(int pos);
    /**
     * view is the child inside the item that was tapped; pos is the item's adapter position.
     */
    void onItemChildClick(int pos, @NotNull View view);
}
