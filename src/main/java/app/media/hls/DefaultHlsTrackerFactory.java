package app.media.hls;

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;

/**
 * A {@link HlsPlaylistTracker.Factory} with a single shared instance.
 */
public final class DefaultHlsTrackerFactory implements HlsPlaylistTracker.Factory {

  /**
   * The private constructor makes this the only instance.
   */
  public static final DefaultHlsTrackerFactory INSTANCE = new DefaultHlsTrackerFactory();

  private DefaultHlsTrackerFactory() {
  }
}
