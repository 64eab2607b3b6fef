// Stand-in for androidx.emoji's EmojiCompat (androidx.emoji:emoji 1.1.0, not served; emoji2 is served
// but in another package). It loads no emoji font: process() hands the text back unchanged, so emoji
// are drawn by the platform font (the bundled font of emoji-bundled is not available). Loading ends
// at init(), and registered callbacks run on the main thread as in the library. Not the real library.
package androidx.emoji.text;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {
    private static final int LOAD_STATE_LOADING = 0;
    private static final int LOAD_STATE_SUCCEEDED = 1;

    private static volatile EmojiCompat sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<InitCallback> initCallbacks = new ArrayList<>();
    private int loadState = LOAD_STATE_LOADING;

    private EmojiCompat(Config config) {
        config.load(this);
    }

    public static EmojiCompat init(Config config) {
        if (sInstance == null) {
            synchronized (EmojiCompat.class) {
                if (sInstance == null) sInstance = new EmojiCompat(config);
            }
        }
        return sInstance;
    }

    public static EmojiCompat get() {
        EmojiCompat instance = sInstance;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
        }
        return instance;
    }

    public void registerInitCallback(InitCallback initCallback) {
        synchronized (initCallbacks) {
            if (loadState == LOAD_STATE_SUCCEEDED) {
                mainHandler.post(initCallback::onInitialized);
            } else {
                initCallbacks.add(initCallback);
            }
        }
    }

    public CharSequence process(CharSequence charSequence) {
        if (loadState != LOAD_STATE_SUCCEEDED) {
            throw new IllegalStateException("Not initialized yet");
        }
        return charSequence;
    }

    void onLoaded() {
        List<InitCallback> callbacks;
        synchronized (initCallbacks) {
            loadState = LOAD_STATE_SUCCEEDED;
            callbacks = new ArrayList<>(initCallbacks);
            initCallbacks.clear();
        }
        mainHandler.post(() -> {
            for (InitCallback callback : callbacks) callback.onInitialized();
        });
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }
    }

    public abstract static class Config {
        protected Config() {
        }

        /** Loads the emoji data; this stand-in has none to load and is ready at once. */
        void load(EmojiCompat emojiCompat) {
            emojiCompat.onLoaded();
        }
    }
}
