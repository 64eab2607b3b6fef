/*
 * Holds direct references to the twenty-five views of a card row, so callers read them as fields
 * instead of searching the view tree each time. A subclass looks each view up and passes it to the
 * protected constructor. The constructor hands the binding component, root and local field count
 * to ViewDataBinding, then stores every view in a final field. No field is ever reassigned, so a
 * reference read once stays the same for the life of the binding.
 */
package elravo.care.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of layout item_carey_card: the views that InsightActivityRVAdapter.kt reads.
 * ItemCareyCardBindingImpl finds them by id.
 */
public abstract class ItemCareyCardBinding extends ViewDataBinding {
  /**
   * seekBar, seekLayout, seekPointer, tvSeekValue and seekValueBackground are separate views under
   * separate ids. Nothing here links them, so keeping the pointer and value label in step with the
   * bar is left to whoever sets them.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFeedbackSubtext;

  @NonNull
  public final LottieAnimationView careyAnimation;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final ConstraintLayout rangeLayout;

  @NonNull
  public final ConstraintLayout seekLayout;

  @NonNull
  public final ConstraintLayout activityLayout;

  @NonNull
  public final TextView tvActivityValue;

  @NonNull
  public final TextView tvFeedbackLong;

  @NonNull
  public final View seekValueBackground;

  @NonNull
  public final TextView tvSeekValue;

  @NonNull
  public final ImageView seekPointer;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView backgroundImageThird;

  @NonNull
  public final ImageView backgroundImageLast;

  @NonNull
  public final View careyBackground;

  @NonNull
  public final ProgressBar pbDailyGoal;

  @NonNull
  public final TextView tvActivityProgress;

  /**
   * The low, recommended and high alias labels are three independent TextViews. The binding sets
   * no text on them.
   */
  @NonNull
  public final TextView tvLowAlias;

  @NonNull
  public final TextView tvRecommendedAlias;

  @NonNull
  public final TextView tvHighAlias;

  @NonNull
  public final TextView tvDiaryScripts;

  @NonNull
  public final TextView tvInsightAlias;

  @NonNull
  public final TextView tvInsightValue;

  /**
   * Many parameters share a type, fifteen of them TextView or ConstraintLayout. Only the argument
   * order chosen by the subclass decides which view lands in which field, so swapping two
   * same-typed arguments still compiles but binds the wrong views.
   */
  protected ItemCareyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekBar,
      TextView tvFeedback,
      TextView tvFeedbackSubtext,
      LottieAnimationView careyAnimation,
      ConstraintLayout feedbackLayout,
      ConstraintLayout rangeLayout,
      ConstraintLayout seekLayout,
      ConstraintLayout activityLayout,
      TextView tvActivityValue,
      TextView tvFeedbackLong,
      View seekValueBackground,
      TextView tvSeekValue,
      ImageView seekPointer,
      ConstraintLayout mainLayout,
      ImageView backgroundImageThird,
      ImageView backgroundImageLast,
      View careyBackground,
      ProgressBar pbDailyGoal,
      TextView tvActivityProgress,
      TextView tvLowAlias,
      TextView tvRecommendedAlias,
      TextView tvHighAlias,
      TextView tvDiaryScripts,
      TextView tvInsightAlias,
      TextView tvInsightValue) {
    // Java requires super to run before any field is set. It records the root and the number of
    // observed local fields, which ItemCareyCardBindingImpl passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as passed, with no null check, so the @NonNull on each field holds only
    // as far as the caller supplies a real view.
    this.seekBar = seekBar;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackSubtext = tvFeedbackSubtext;
    this.careyAnimation = careyAnimation;
    this.feedbackLayout = feedbackLayout;
    this.rangeLayout = rangeLayout;
    this.seekLayout = seekLayout;
    this.activityLayout = activityLayout;
    this.tvActivityValue = tvActivityValue;
    this.tvFeedbackLong = tvFeedbackLong;
    this.seekValueBackground = seekValueBackground;
    this.tvSeekValue = tvSeekValue;
    this.seekPointer = seekPointer;
    this.mainLayout = mainLayout;
    this.backgroundImageThird = backgroundImageThird;
    this.backgroundImageLast = backgroundImageLast;
    this.careyBackground = careyBackground;
    this.pbDailyGoal = pbDailyGoal;
    this.tvActivityProgress = tvActivityProgress;
    this.tvLowAlias = tvLowAlias;
    this.tvRecommendedAlias = tvRecommendedAlias;
    this.tvHighAlias = tvHighAlias;
    this.tvDiaryScripts = tvDiaryScripts;
    this.tvInsightAlias = tvInsightAlias;
    this.tvInsightValue = tvInsightValue;
  }
}
