/*
 * Single callback that receives the int position of a swiped item.
 */
package elravo.care.features.chat.utilities;

public interface SwipeControllerActions {
    void onItemSwiped(int position);
}
