/*
 * Builds the card binding from an inflated root. The constructor finds each view by id, passes
 * them to ItemCareyCardBinding, clears the root's tag, registers itself on the root and marks
 * itself dirty. One long of dirty flags, read and written only under the instance lock, records
 * whether a rebind is pending. invalidateAll sets it to 1, and executeBindings sets it back to 0.
 */
package elravo.care.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;
import elravo.care.R;

/**
 * Created by elravo.care.DataBinderMapperImpl for a view inflated from item_carey_card. The layout binds no
 * variables, so there is nothing to execute; the views are looked up once here.
 */
public class ItemCareyCardBindingImpl extends ItemCareyCardBinding {

  /**
   * Starts with all bits set, so a pending binding already shows before the constructor reaches
   * invalidateAll. Any nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemCareyCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A local field count of 0 means no observable fields are tracked, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0,
        (SeekBar) root.findViewById(R.id.seekBar),
        (TextView) root.findViewById(R.id.tvFeedback),
        (TextView) root.findViewById(R.id.tvFeedbackSubtext),
        (LottieAnimationView) root.findViewById(R.id.careyAnimation),
        (ConstraintLayout) root.findViewById(R.id.feedbackLayout),
        (ConstraintLayout) root.findViewById(R.id.rangeLayout),
        (ConstraintLayout) root.findViewById(R.id.seekLayout),
        (ConstraintLayout) root.findViewById(R.id.activityLayout),
        (TextView) root.findViewById(R.id.tvActivityValue),
        (TextView) root.findViewById(R.id.tvFeedbackLong),
        (View) root.findViewById(R.id.seekValueBackground),
        (TextView) root.findViewById(R.id.tvSeekValue),
        (ImageView) root.findViewById(R.id.seekPointer),
        (ConstraintLayout) root.findViewById(R.id.mainLayout),
        (ImageView) root.findViewById(R.id.backgroundImageThird),
        (ImageView) root.findViewById(R.id.backgroundImageLast),
        (View) root.findViewById(R.id.careyBackground),
        (ProgressBar) root.findViewById(R.id.pbDailyGoal),
        (TextView) root.findViewById(R.id.tvActivityProgress),
        (TextView) root.findViewById(R.id.tvLowAlias),
        (TextView) root.findViewById(R.id.tvRecommendedAlias),
        (TextView) root.findViewById(R.id.tvHighAlias),
        (TextView) root.findViewById(R.id.tvDiaryScripts),
        (TextView) root.findViewById(R.id.tvInsightAlias),
        (TextView) root.findViewById(R.id.tvInsightValue));
    // The tag only told the mapper which layout this is; the binding itself is kept under its own tag.
    root.setTag(null);
    // Runs after setTag(null), so the binding is stored on the cleared root. It can then be
    // fetched from the view instead of being built again.
    setRootTag(root);
    // Sets the flags to 1 and requests a rebind. After construction, hasPendingBindings therefore
    // reports true until executeBindings has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // A Java long that is not volatile may be written in two halves. Taking the same lock as
    // hasPendingBindings and executeBindings stops a reader from seeing half a write.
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
    // The layout has no variables, so every id is refused. false tells the caller the variable was
    // not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags. There are no setters to call, so a rebind leaves every view as it is.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
