/*
 * Turns a click on an item view into a ChildRecyclerAdapter call, passing the item position
 * captured when the listener was made.
 */
package valnotor;

import android.view.View;

import elravo.care.features.magazine.adapter.ChildRecyclerAdapter;

public final class ChildItemClickListener implements View.OnClickListener {
  public final ChildRecyclerAdapter adapter;
  /**
   * Fixed at construction and passed to the adapter as is.
   */
  public final int position;
  public final int kind;

  public ChildItemClickListener(
      ChildRecyclerAdapter adapter,
      int position,
      int kind) {
    this.kind = kind;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0:
        ChildRecyclerAdapter.onTrendingArticleTap(adapter, position);
        break;
      // Any kind other than 0 goes to onTrendingArticleClick.
      default:
        ChildRecyclerAdapter.onTrendingArticleClick(adapter, position);
        break;
    }
  }
}
