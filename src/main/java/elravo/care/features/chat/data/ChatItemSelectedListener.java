/*
 * Single callback passing a chat item id and an isAdd flag.
 */
package elravo.care.features.chat.data;

import org.jetbrains.annotations.NotNull;

public interface ChatItemSelectedListener {

    void onChatItemSelected(@NotNull String selectedId, boolean isAdd);
}
