/*
 * Bridges a dialog button click to DiaryFragmentNew.handleLogDeletion by fixing that call's
 * arguments when the dialog is built, so the click itself carries only the dialog and button
 * index.
 */
package elravo.care.features.diary.view;

import android.content.DialogInterface;

import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity;

/* Dialog button listener that passes the captured log entry details back to the fragment. */
public final class EntryDialogClickListener implements DialogInterface.OnClickListener {
  public final DiaryFragmentNew fragment;
  public final DiaryConsolidatedEntity consolidatedEntity;
  public final Integer position;
  public final String title;
  public final String note;
  public final Float rating;

  public EntryDialogClickListener(DiaryFragmentNew fragment, DiaryConsolidatedEntity consolidatedEntity, Integer position, String title, String note, Float rating) {
    this.fragment = fragment;
    this.consolidatedEntity = consolidatedEntity;
    this.position = position;
    this.title = title;
    this.note = note;
    this.rating = rating;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // handleLogDeletion returns another click listener built from the stored values; a fresh one
    // is made on each click and handed the same dialog and which at once, so this class only
    // defers that call until the button is pressed.
    fragment.handleLogDeletion(consolidatedEntity, position, title, note, rating).onClick(dialog, which);
  }
}
