package elravo.care.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import elravo.care.R;

/**
 * Created by elravo.care.DataBinderMapperImpl for a view inflated from item_carey_history_group. The layout binds no
 * variables, so there is nothing to execute; the views are looked up once here.
 */
public class ItemCareyHistoryGroupBindingImpl extends ItemCareyHistoryGroupBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemCareyHistoryGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (TextView) root.findViewById(R.id.txtHistoryName),
        (TextView) root.findViewById(R.id.desc));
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
