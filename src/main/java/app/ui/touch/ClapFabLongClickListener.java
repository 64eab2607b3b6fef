/*
 * Forwards a long press to ClapFAB.onFabLongClick for the fab given at construction.
 */
package app.ui.touch;

import android.view.View;

import elravo.care.features.magazine.clapfab.ClapFAB;

public final class ClapFabLongClickListener implements View.OnLongClickListener {

  public final ClapFAB fab;

  public ClapFabLongClickListener(final ClapFAB fab) {
    this.fab = fab;
  }

  @Override
  public final boolean onLongClick(final View v) {
    ClapFAB.onFabLongClick(this.fab);
    // Returning true consumes the long press, so no ordinary click fires after it.
    return true;
  }
}
