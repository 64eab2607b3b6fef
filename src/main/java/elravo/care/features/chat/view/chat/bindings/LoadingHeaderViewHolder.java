/*
 * Chat list view holder for a loading header; it keeps the view and binds no data.
 */
package elravo.care.features.chat.view.chat.bindings;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class LoadingHeaderViewHolder extends BaseChatViewHolder {
	public LoadingHeaderViewHolder(@NotNull View view) {
        super(view);
    }
}
