/*
 * Text watcher that pushes the whole current text of an edited field into a PublishSubject on
 * every change; the before and after hooks do nothing.
 */
package elravo.care.utils;

import android.text.Editable;
import android.text.TextWatcher;

import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.Nullable;

public final class RxSearchOperationHelper$fromView$2 implements TextWatcher {
  final PublishSubject<String> subject;

  RxSearchOperationHelper$fromView$2(final PublishSubject<String> subject) {
    this.subject = subject;
  }

  @Override
  public final void afterTextChanged(@Nullable Editable s) {
  }

  @Override
  public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    // String.valueOf turns a null sequence into the text "null" instead of emitting null, which
    // RxJava 2 rejects in onNext.
    this.subject.onNext(String.valueOf(s));
  }
}
