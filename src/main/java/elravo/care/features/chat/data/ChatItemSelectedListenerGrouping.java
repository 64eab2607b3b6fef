/*
 * Like ChatItemSelectedListener, but also passes an int position.
 */
package elravo.care.features.chat.data;

import org.jetbrains.annotations.NotNull;

public interface ChatItemSelectedListenerGrouping {

  void onGroupItemSelected(int pos, @NotNull String selectedId, boolean isAdd);
}
