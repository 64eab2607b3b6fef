/*
 * LiveData observer that passes each emitted value to one of four static InsightFragment handlers,
 * picked by kind and cast to that handler's type.
 */
package elravo.care.features.diary.view;

import androidx.lifecycle.Observer;

import java.util.List;

import elravo.care.features.diary.data.DiaryEntityData;

/* kind selects which fragment callback receives the observed value. */
public final class InsightFragmentObserver implements Observer {
  public final int kind;
  public final InsightFragment fragment;

  public InsightFragmentObserver(InsightFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    // Casts are unchecked, so kinds 0 and 2 must observe a Long, kind 1 a List and any other kind
    // DiaryEntityData; a mismatch throws ClassCastException, and a kind of 3 or 9 both land in the
    // default branch.
    switch(kind) {
      case 0:
        InsightFragment.onOldestLogDateLoaded(fragment, (Long) value);
        return;
      case 1:
        InsightFragment.onTargetsLoaded(fragment, (List) value);
        return;
      case 2:
        InsightFragment.onFetchCompleted(fragment, (Long) value);
        return;
      default:
        InsightFragment.onDiaryEntityLoaded(fragment, (DiaryEntityData) value);
        return;
    }
  }
}
