/*
 * Swipe-to-refresh listener shared by three magazine fragments: the type chosen at construction
 * decides which fragment class the stored Fragment is cast to and which reload method runs.
 */
package app.callbacks4;

import androidx.fragment.app.Fragment;

import elravo.care.features.magazine.view.MagazineAllArticleSeeAllExercise;
import elravo.care.features.magazine.view.MagazineLikedFragment;
import elravo.care.features.magazine.view.MagazineTrendingFragment;
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout;

public final class MagazineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final int type;
  public final Fragment fragment;

  public MagazineRefreshListener(Fragment view, int type) {
    this.type = type;
    fragment = view;
  }

  @Override
  public final void onRefresh() {
    // Type and fragment must agree: type 1 needs a MagazineLikedFragment, or the first refresh
    // throws ClassCastException. Any type above 1 goes to MagazineTrendingFragment.
    switch (type) {
      case 0:
        MagazineAllArticleSeeAllExercise.reloadArticles((MagazineAllArticleSeeAllExercise) fragment);
        return;
      case 1:
        MagazineLikedFragment.refreshLikedList((MagazineLikedFragment) fragment);
        return;
      default:
        MagazineTrendingFragment.resetAndReload((MagazineTrendingFragment) fragment);
    }
  }
}
