/*
 * Builds the insights binding from an inflated root. The constructor finds all twenty-four views
 * by id and passes them to ItemInsightsBinding, then clears the root tag, stores itself on the
 * root and invalidates. A single long of flags, read and written under the instance lock, tracks
 * whether a rebind is pending. Variables and observed fields are refused.
 */
package elravo.care.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import elravo.care.R;

/**
 * Created by elravo.care.DataBinderMapperImpl for a view inflated from item_insights. The layout binds no
 * variables, so there is nothing to execute; the views are looked up once here.
 */
public class ItemInsightsBindingImpl extends ItemInsightsBinding {

  /**
   * All bits set at the start, so the binding counts as pending before invalidateAll narrows the
   * flags to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemInsightsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The lookups follow the superclass parameter order one for one, including viewDividerMenu2
    // before viewDividerMenu1.
    super(bindingComponent, root, 0,
        (CardView) root.findViewById(R.id.cardView),
        (TextView) root.findViewById(R.id.tvYLabel1),
        (TextView) root.findViewById(R.id.tvYLabel2),
        (TextView) root.findViewById(R.id.tvYLabel3),
        (TextView) root.findViewById(R.id.tvPrevious),
        (TextView) root.findViewById(R.id.tvTotal),
        (TextView) root.findViewById(R.id.tvSubtitle),
        (ImageView) root.findViewById(R.id.imgtvTotal),
        (ImageView) root.findViewById(R.id.imgMiddle),
        (ImageView) root.findViewById(R.id.imgLeft),
        (TextView) root.findViewById(R.id.tvLabelBottom),
        (TextView) root.findViewById(R.id.tvLabelLeft),
        (TextView) root.findViewById(R.id.tvTotalWeight),
        (TextView) root.findViewById(R.id.tvTarget),
        (TextView) root.findViewById(R.id.tvTitle),
        (TextView) root.findViewById(R.id.tvSeeMore),
        (TextView) root.findViewById(R.id.tvWeekly),
        (TextView) root.findViewById(R.id.tvMonthly),
        (TextView) root.findViewById(R.id.tvYearly),
        (TextView) root.findViewById(R.id.tvNoData),
        (View) root.findViewById(R.id.viewDividerMenu2),
        (View) root.findViewById(R.id.viewDividerMenu1),
        (TextView) root.findViewById(R.id.tvDateRange),
        (RecyclerView) root.findViewById(R.id.rvGraph));
    // The tag only told the mapper which layout this is; the binding itself is kept under its own tag.
    root.setTag(null);
    // Follows setTag(null), so the binding is attached to a root whose tag is cleared.
    setRootTag(root);
    // Leaves the flags at 1 and requests a rebind, which clears them once executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Set under the lock that hasPendingBindings and executeBindings also take, so the long flag
    // is never read halfway through a write.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no variables, every variableId is answered false, meaning not set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flags is the whole rebind. There are no view values to apply.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
