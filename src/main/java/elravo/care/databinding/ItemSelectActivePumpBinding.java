/*
 * Holds the six views of one pump row as public final fields, so an adapter reads each one
 * directly instead of searching the row's view tree. A subclass finds the views and passes them
 * through the protected constructor. That constructor first gives the binding component, root and
 * local field count to ViewDataBinding, then stores each view exactly as it was passed.
 */
package elravo.care.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_select_active_pump: the views that SelectPumpAdapter.kt reads.
 * ItemSelectActivePumpBindingImpl finds them by id.
 */
public abstract class ItemSelectActivePumpBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPumpName;

  @NonNull
  public final TextView tvPumpRoutes;

  @NonNull
  public final ConstraintLayout layoutAddPump;

  @NonNull
  public final ConstraintLayout layoutPumpDetails;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView ivTick;

  protected ItemSelectActivePumpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPumpName,
      TextView tvPumpRoutes,
      ConstraintLayout layoutAddPump,
      ConstraintLayout layoutPumpDetails,
      ImageView background,
      ImageView ivTick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPumpName = tvPumpName;
    this.tvPumpRoutes = tvPumpRoutes;
    this.layoutAddPump = layoutAddPump;
    this.layoutPumpDetails = layoutPumpDetails;
    this.background = background;
    this.ivTick = ivTick;
  }
}
