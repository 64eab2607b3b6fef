/*
 * Gives callers the insights card's twenty-four views as final fields, set once by the protected
 * constructor. A subclass finds each view and passes them in the declared order. ViewDataBinding
 * receives the component, root and local field count first. Nothing here sets text, images or
 * graph data.
 */
package elravo.care.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout item_insights: the views that InsightsAdapter.kt, InsightsViewHolder.kt reads.
 * ItemInsightsBindingImpl finds them by id.
 */
public abstract class ItemInsightsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * tvYLabel1 to tvYLabel3 are three independent TextViews. Their text is not tied to the contents
   * of rvGraph by this class.
   */
  @NonNull
  public final TextView tvYLabel1;

  @NonNull
  public final TextView tvYLabel2;

  @NonNull
  public final TextView tvYLabel3;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ImageView imgtvTotal;

  @NonNull
  public final ImageView imgMiddle;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final TextView tvLabelBottom;

  @NonNull
  public final TextView tvLabelLeft;

  @NonNull
  public final TextView tvTotalWeight;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSeeMore;

  /**
   * tvWeekly, tvMonthly and tvYearly are separate views. The binding keeps no selection among
   * them, so which one is active is tracked by the caller.
   */
  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final TextView tvNoData;

  /**
   * viewDividerMenu2 is declared before viewDividerMenu1, and the constructor takes them in that
   * same order. A call that passed them in numeric order would swap the two dividers.
   */
  @NonNull
  public final View viewDividerMenu2;

  @NonNull
  public final View viewDividerMenu1;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final RecyclerView rvGraph;

  /**
   * Seventeen of the twenty-four parameters are TextView. Correct wiring therefore rests on the
   * subclass passing its lookups in exactly this order.
   */
  protected ItemInsightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      TextView tvYLabel1,
      TextView tvYLabel2,
      TextView tvYLabel3,
      TextView tvPrevious,
      TextView tvTotal,
      TextView tvSubtitle,
      ImageView imgtvTotal,
      ImageView imgMiddle,
      ImageView imgLeft,
      TextView tvLabelBottom,
      TextView tvLabelLeft,
      TextView tvTotalWeight,
      TextView tvTarget,
      TextView tvTitle,
      TextView tvSeeMore,
      TextView tvWeekly,
      TextView tvMonthly,
      TextView tvYearly,
      TextView tvNoData,
      View viewDividerMenu2,
      View viewDividerMenu1,
      TextView tvDateRange,
      RecyclerView rvGraph) {
    // Runs first, as Java requires, before any final field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tvYLabel1 = tvYLabel1;
    this.tvYLabel2 = tvYLabel2;
    this.tvYLabel3 = tvYLabel3;
    this.tvPrevious = tvPrevious;
    this.tvTotal = tvTotal;
    this.tvSubtitle = tvSubtitle;
    this.imgtvTotal = imgtvTotal;
    this.imgMiddle = imgMiddle;
    this.imgLeft = imgLeft;
    this.tvLabelBottom = tvLabelBottom;
    this.tvLabelLeft = tvLabelLeft;
    this.tvTotalWeight = tvTotalWeight;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
    this.tvSeeMore = tvSeeMore;
    this.tvWeekly = tvWeekly;
    this.tvMonthly = tvMonthly;
    this.tvYearly = tvYearly;
    this.tvNoData = tvNoData;
    this.viewDividerMenu2 = viewDividerMenu2;
    this.viewDividerMenu1 = viewDividerMenu1;
    this.tvDateRange = tvDateRange;
    this.rvGraph = rvGraph;
  }
}
