/*
 * Routes LiveData emissions for the trending screen to MagazineTrendingFragment: type 0 treats the
 * value as a MagazineResponse, and any other type treats it as a List for onTrendingListChanged.
 */
package app.callbacks4;

import androidx.lifecycle.Observer;

import java.util.List;

import elravo.care.features.magazine.entity.MagazineResponse;
import elravo.care.features.magazine.view.MagazineTrendingFragment;

public final class MagazineTrendingObserver implements Observer {

  public final int type;
  public final MagazineTrendingFragment fragment;

  public MagazineTrendingObserver(MagazineTrendingFragment magazineInstance, int position) {
    this.type = position;
    fragment = magazineInstance;
  }

  @Override public final void onChanged(Object response) {
    // A value whose class does not match the branch taken throws ClassCastException.
    switch (type) {
      case 0:
        MagazineTrendingFragment.onTrendingResponse(fragment, (MagazineResponse) response);
        return;
      default:
        MagazineTrendingFragment.onTrendingListChanged(fragment, (List) response);
    }
  }
}
