/*
 * Callbacks for a tap on a list item, given its adapter position, and for a long press, given no
 * position.
 */
package elravo.care.features.magazine.view;

public interface RecyclerItemClickListener {
    void onItemClick(int position);

    void onItemLongClick();
}
