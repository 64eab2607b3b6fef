/*
 * Keeps the twelve views of a history row, among them a nested RecyclerView and a
 * ConstraintLayout, as final fields. The protected constructor sets each field once. A subclass
 * finds the views and passes them in a fixed order, after giving ViewDataBinding the component,
 * root and local field count.
 */
package elravo.care.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout item_carey_history: the views that CareyHistoryAdapter.kt reads.
 * ItemCareyHistoryBindingImpl finds them by id.
 */
public abstract class ItemCareyHistoryBinding extends ViewDataBinding {
  /**
   * This is a list inside the row. Its adapter and layout manager are not set here, so the caller
   * must attach them before it shows anything.
   */
  @NonNull
  public final RecyclerView rvCareyHistory;

  @NonNull
  public final TextView tvToggle;

  @NonNull
  public final View viewExpanded;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView ivLogIcon;

  @NonNull
  public final TextView tvLogTime;

  @NonNull
  public final ImageView ivSubIndicator;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ConstraintLayout layoutExpand;

  @NonNull
  public final ImageView ivIconImage;

  /**
   * Five ImageView and four TextView parameters share a type. The argument order from the subclass
   * alone decides, for example, whether ivIndicator or ivSubIndicator receives a given image view.
   */
  protected ItemCareyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCareyHistory,
      TextView tvToggle,
      View viewExpanded,
      ImageView ivArrow,
      TextView tvName,
      TextView desc,
      ImageView ivLogIcon,
      TextView tvLogTime,
      ImageView ivSubIndicator,
      ImageView ivIndicator,
      ConstraintLayout layoutExpand,
      ImageView ivIconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCareyHistory = rvCareyHistory;
    this.tvToggle = tvToggle;
    this.viewExpanded = viewExpanded;
    this.ivArrow = ivArrow;
    this.tvName = tvName;
    this.desc = desc;
    this.ivLogIcon = ivLogIcon;
    this.tvLogTime = tvLogTime;
    this.ivSubIndicator = ivSubIndicator;
    this.ivIndicator = ivIndicator;
    this.layoutExpand = layoutExpand;
    this.ivIconImage = ivIconImage;
  }
}
