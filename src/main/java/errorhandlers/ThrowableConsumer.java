/*
 * Gives RxJava error callbacks a consumer that drops the error; the three shared instances differ
 * only in kind, and no branch acts on it.
 */
package errorhandlers;

import io.reactivex.functions.Consumer;

// Accepts a Throwable and ignores it.
public final class ThrowableConsumer implements Consumer {

  public final int kind;

  public ThrowableConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(final Object o) {
    // The cast throws ClassCastException if anything other than a Throwable is passed.
    Throwable throwable = (Throwable) o;
    switch (this.kind) {
      case 0:
        break;
      case 1:
        break;
      default:
        break;
    }
  }

  public static final ThrowableConsumer FALLBACK_CONSUMER = new ThrowableConsumer(2);
  public static final ThrowableConsumer SILENT_CONSUMER = new ThrowableConsumer(0);
  public static final ThrowableConsumer IGNORING_CONSUMER = new ThrowableConsumer(1);
}
