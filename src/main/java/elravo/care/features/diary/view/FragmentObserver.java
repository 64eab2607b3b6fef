/*
 * LiveData observer that sends each change to a static handler, casting both the target and the
 * emitted value according to kind.
 */
package elravo.care.features.diary.view;

import androidx.lifecycle.Observer;

import java.util.List;

/* kind 0 and 1 target a StreaksFragment, any other kind a DiaryViewModel. */
public final class FragmentObserver implements Observer {
  public final int kind;
  public final Object target;

  public FragmentObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value) {
    // Casts are unchecked: a kind 0 observer must watch a List and kind 1 a Boolean, or onChanged
    // throws ClassCastException; the default branch never reads the value.
    switch(kind) {
      case 0:
        StreaksFragment.onStreaksLoaded((StreaksFragment) this.target, (List) value);
        return;
      case 1:
        StreaksFragment.onReloadStreaksChanged((StreaksFragment) this.target, (Boolean) value);
        return;
      default:
        DiaryViewModel.onFlagChanged((DiaryViewModel) this.target);
        return;
    }
  }
}
