/*
 * Callback naming, by its id, the message to scroll to.
 */
package elravo.care.features.chat.data;

import org.jetbrains.annotations.NotNull;

public interface ScrollToPosListener {

  void onScrollToPosition(@NotNull String messageId);
}
