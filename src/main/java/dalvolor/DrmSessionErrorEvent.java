/*
 * Wraps one exception and a kind as an ExoPlayer EventDispatcher event, and delivers the exception
 * to the listener passed to a.
 */
package dalvolor;

import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.util.EventDispatcher;

// Passes the captured error to a DefaultDrmSessionEventListener; kind 1 expects a
// MissingSchemeDataException.
public final class DrmSessionErrorEvent implements EventDispatcher.Event {
  public final Exception error;
  public final int kind;

  @Override
  public final void a(final Object o) {
    switch (kind) {
      case 0:
        DefaultDrmSessionEventListener defaultListener = (DefaultDrmSessionEventListener) o;
        Exception error = this.error;
        // The listener's m receives the exception unchanged, whatever its concrete type.
        defaultListener.m(error);
        break;
      // Every kind other than 0 lands here, and the cast throws ClassCastException when error is
      // not a MissingSchemeDataException.
      default:
        DefaultDrmSessionEventListener missingSchemeListener = (DefaultDrmSessionEventListener) o;
        DefaultDrmSessionManager.MissingSchemeDataException missingSchemeDataException =
          (DefaultDrmSessionManager.MissingSchemeDataException) this.error;
        missingSchemeListener.m(missingSchemeDataException);
        break;
    }
  }

  /**
   * Nothing ties kind to the error's type, so the caller must pair kind 1 with a
   * MissingSchemeDataException.
   */
  public DrmSessionErrorEvent(Exception error, int kind) {
    this.kind = kind;
    this.error = error;
  }
}
