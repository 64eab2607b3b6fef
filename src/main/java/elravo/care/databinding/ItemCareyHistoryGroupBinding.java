/*
 * Holds the two text views of a history group row as final fields. The protected constructor fills
 * them once from the views a subclass looks up.
 */
package elravo.care.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_carey_history_group: the views that CareyHistorySubadapter.kt reads.
 * ItemCareyHistoryGroupBindingImpl finds them by id.
 */
public abstract class ItemCareyHistoryGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtHistoryName;

  @NonNull
  public final TextView desc;

  /**
   * Both parameters are TextView, so swapping them at the call site still compiles. The name would
   * then appear in desc.
   */
  protected ItemCareyHistoryGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtHistoryName,
      TextView desc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHistoryName = txtHistoryName;
    this.desc = desc;
  }
}
