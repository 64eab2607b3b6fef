/*
 * Stateless LiveData observer that discards every value; the private constructor leaves INSTANCE
 * as the one shared instance.
 */
package elravo.care.features.diary.view;

import androidx.lifecycle.Observer;

public final class NoOpBooleanObserver implements Observer {
  public static final NoOpBooleanObserver INSTANCE = new NoOpBooleanObserver();

  private NoOpBooleanObserver() {}

  @Override
  public final void onChanged(Object value) {
    /* Intentionally ignores the emitted value. */
  }
}
