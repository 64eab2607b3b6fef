/*
 * Routes LiveData emissions for the liked-articles screen to MagazineLikedFragment's static
 * handlers, picking one by the type given at construction.
 */
package app.callbacks4;

import androidx.lifecycle.Observer;

import java.util.List;

import elravo.care.features.magazine.entity.MagazineResponse;
import elravo.care.features.magazine.view.MagazineLikedFragment;

public final class MagazineLikedObserver implements Observer {

  public final int type;
  public final MagazineLikedFragment fragment;

  public MagazineLikedObserver(MagazineLikedFragment magazineLikesFragment, int position) {
    this.type = position;
    fragment = magazineLikesFragment;
  }

  @Override public final void onChanged(Object response) {
    // Type 0 goes to handleResponse, 1 to handleResponseUpdate, and any other value to
    // onLikedListChanged as a List; a value of the wrong class throws ClassCastException.
    switch (type) {
      case 0:
        MagazineLikedFragment.handleResponse(fragment, (MagazineResponse) response);
        return;
      case 1:
        MagazineLikedFragment.handleResponseUpdate(fragment, (MagazineResponse) response);
        return;
      default:
        MagazineLikedFragment.onLikedListChanged(fragment, (List) response);
    }
  }
}
