/*
 * Runnable that hands a renderer's DecoderCounters to a VideoRendererEventListener.EventDispatcher
 * through one of two static methods, chosen by a mode fixed at construction, so the call can be
 * deferred, for example by posting it to a Handler.
 */
package video.events;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoRendererEventTask implements Runnable {
    public final int mode;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public VideoRendererEventTask(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int i) {
        this.mode = i;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        // Mode 0 calls f and every other mode calls b; both receive the same dispatcher and
        // counters objects.
        switch (this.mode) {
            case 0:
                VideoRendererEventListener.EventDispatcher.f(this.dispatcher, this.counters);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.b(this.dispatcher, this.counters);
                return;
        }
    }
}
