/*
 * Stateless dialog button listener that cancels whichever dialog it fires on, shared through the
 * one INSTANCE the private constructor allows.
 */
package elravo.care.features.diary.view;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
  public static final CancelClickListener INSTANCE = new CancelClickListener();

  private CancelClickListener() {}

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
