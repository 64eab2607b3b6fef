/*
 * Turns typing in an EditText into an Observable of text, one emission per change, using a fresh
 * subject and watcher on each call.
 */
package elravo.care.utils;

import android.widget.EditText;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;

public final class RxSearchOperationHelper {
  @NotNull
  public static final RxSearchOperationHelper instance = new RxSearchOperationHelper();

  @NotNull
  public final Observable<String> observeText(@NotNull EditText editText) {
    // PublishSubject replays nothing, so subscribers see only changes made after subscribing, not
    // the text already present.
    final PublishSubject<String> subject = PublishSubject.create();
    editText.addTextChangedListener(new RxSearchOperationHelper$fromView$2(subject));
    return subject;
  }

  private RxSearchOperationHelper() {
  }
}
