// Stand-in for androidx.emoji's EmojiTextView (androidx.emoji:emoji, not served). AppCompatTextView
// already passes its text through emoji2 (served) when emoji2 is set up, so it is used as it is.
// Not the real library.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiTextView extends AppCompatTextView {
    public EmojiTextView(Context context) { super(context); }
    public EmojiTextView(Context context, AttributeSet attrs) { super(context, attrs); }
    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
