// Stand-in for androidx.emoji's BundledEmojiCompatConfig (androidx.emoji:emoji-bundled, not served):
// a config with no bundled font (see EmojiCompat). Not the real library.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    public BundledEmojiCompatConfig(Context context) {
        super();
    }
}
