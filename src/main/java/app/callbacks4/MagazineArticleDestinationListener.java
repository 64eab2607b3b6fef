/*
 * Passes each navigation destination change from a NavController to
 * MagazineArticleView.handleDestinationChanged, together with the stored view, for as long as the
 * listener stays registered.
 */
package app.callbacks4;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import elravo.care.features.magazine.view.MagazineArticleView;

public final class MagazineArticleDestinationListener implements NavController.OnDestinationChangedListener {

  public final MagazineArticleView articleView;

  public MagazineArticleDestinationListener(MagazineArticleView articleView) {
    this.articleView = articleView;
  }

  @Override
  public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
    // Only the controller and destination reach the handler; the arguments Bundle is dropped.
    MagazineArticleView.handleDestinationChanged(articleView, controller, destination);
  }
}
