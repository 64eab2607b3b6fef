/*
 * Captures a decoder name and two long values, and when run passes them to the static d method of
 * either the audio or the video EventDispatcher.
 */
package rendererevents;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

// Forwards a decoder event to the audio (kind 0) or video dispatcher held in target.
public final class RendererEventRunnable implements Runnable {
  /**
   * Typed Object so that one class can hold either dispatcher; its class must match kind, or the
   * cast in run throws ClassCastException.
   */
  public final Object target;
  public final String decoderName;
  public final int kind;
  public final long timestampMs;
  public final long durationMs;

  public RendererEventRunnable(
      Object target, String decoderName, long timestampMs, long durationMs, int kind) {
    this.kind = kind;
    this.target = target;
    this.decoderName = decoderName;
    this.timestampMs = timestampMs;
    this.durationMs = durationMs;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        AudioRendererEventListener.EventDispatcher.d(
            (AudioRendererEventListener.EventDispatcher) target,
            decoderName,
            timestampMs,
            durationMs);
        break;
      // Every nonzero kind treats target as the video dispatcher.
      default:
        VideoRendererEventListener.EventDispatcher.d(
            (VideoRendererEventListener.EventDispatcher) target,
            decoderName,
            timestampMs,
            durationMs);
        break;
    }
  }
}
