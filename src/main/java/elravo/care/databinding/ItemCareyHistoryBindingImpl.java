package elravo.care.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import elravo.care.R;

/**
 * Created by elravo.care.DataBinderMapperImpl for a view inflated from item_carey_history. The layout binds no
 * variables, so there is nothing to execute; the views are looked up once here.
 */
public class ItemCareyHistoryBindingImpl extends ItemCareyHistoryBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemCareyHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (RecyclerView) root.findViewById(R.id.rvCareyHistory),
        (TextView) root.findViewById(R.id.tvToggle),
        (View) root.findViewById(R.id.viewExpanded),
        (ImageView) root.findViewById(R.id.ivArrow),
        (TextView) root.findViewById(R.id.tvName),
        (TextView) root.findViewById(R.id.desc),
        (ImageView) root.findViewById(R.id.ivLogIcon),
        (TextView) root.findViewById(R.id.tvLogTime),
        (ImageView) root.findViewById(R.id.ivSubIndicator),
        (ImageView) root.findViewById(R.id.ivIndicator),
        (ConstraintLayout) root.findViewById(R.id.layoutExpand),
        (ImageView) root.findViewById(R.id.ivIconImage));
    // The tag only told the mapper which layout this is; the binding itself is kept under its own tag.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
