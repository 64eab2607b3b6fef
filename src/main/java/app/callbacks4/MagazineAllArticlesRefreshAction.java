/*
 * Forwards two callbacks to MagazineAllArticlesFragment: a swipe-to-refresh gesture calls reload,
 * and running it as an RxJava Action calls reobserve, each passing the stored fragment.
 */
package app.callbacks4;

import io.reactivex.functions.Action;

import elravo.care.features.magazine.view.MagazineAllArticlesFragment;
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout;

public final class MagazineAllArticlesRefreshAction implements Action, SwipeRefreshLayout.OnRefreshListener {

  public final MagazineAllArticlesFragment fragment;

  public MagazineAllArticlesRefreshAction(MagazineAllArticlesFragment magazineAllArticlesFragment) {
    fragment = magazineAllArticlesFragment;
  }

  @Override
  public final void onRefresh() {
    MagazineAllArticlesFragment.reload(fragment);
  }

  /**
   * RxJava invokes this wherever the object is passed as an Action.
   */
  @Override public final void run() {
    MagazineAllArticlesFragment.reobserve(fragment);
  }
}
