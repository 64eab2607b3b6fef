/*
 * Chat list row that shows a name-change notice. The TextView is looked up once in the
 * constructor. Each bind formats name_changed_chat with the given string as its only argument and
 * displays the result.
 */
package elravo.care.features.chat.view.chat.bindings;

import android.view.View;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import elravo.care.R;

public final class HCChangedViewHolder extends BaseChatViewHolder {
    private final TextView txvHcChanged;


    public HCChangedViewHolder(@NotNull View view) {
        super(view);
        this.txvHcChanged = (TextView) view.findViewById(R.id.txvHcChanged);
    }

    public final void bindHcChangedText(@Nullable String s) {
        String string = this.txvHcChanged.getContext().getString(R.string.name_changed_chat, new Object[]{s});
        this.txvHcChanged.setText(string);
    }
}
