/*
 * Routes the end of a view animation to one of four ClapFAB stop handlers, chosen by the kind
 * fixed at construction.
 */
package app.ui.touch;

import com.github.florent37.viewanimator.AnimationListener;

import elravo.care.features.magazine.clapfab.ClapFAB;

public final class ClapFabStopListener implements AnimationListener.Stop {
  public final int kind;
  public final ClapFAB fab;

  public ClapFabStopListener(ClapFAB fab, int kind) {
    this.kind = kind;
    this.fab = fab;
  }

  @Override
  public final void onStop() {
    switch (kind) {
      case 0:
        ClapFAB.onClapAnimationStop(fab);
        break;
      case 1:
        ClapFAB.onCountAnimationStop(fab);
        break;
      case 2:
        ClapFAB.onDotsAnimationStop(fab);
        break;
      // Any kind other than 0, 1 or 2, negatives included, runs the reset handler.
      default:
        ClapFAB.onResetAnimationStop(fab);
        break;
    }
  }
}
