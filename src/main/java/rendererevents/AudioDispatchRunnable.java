/*
 * Binds an audio EventDispatcher and a DecoderCounters value into a Runnable, so the dispatcher
 * callback can run later on whatever thread executes it.
 */
package rendererevents;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

// Runs one of the dispatcher's decoder-counter callbacks, chosen by kind.
public final class AudioDispatchRunnable implements Runnable {
  public final AudioRendererEventListener.EventDispatcher dispatcher;
  public final DecoderCounters counters;
  public final int kind;

  public AudioDispatchRunnable(
      AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int kind) {
    this.kind = kind;
    this.dispatcher = dispatcher;
    this.counters = counters;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        // Kind 0 calls the dispatcher's static f with the stored counters.
        AudioRendererEventListener.EventDispatcher.f(dispatcher, counters);
        break;
      // Any kind other than 0, not only 1, selects e.
      default:
        AudioRendererEventListener.EventDispatcher.e(dispatcher, counters);
        break;
    }
  }
}
