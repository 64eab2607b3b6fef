/*
 * Routes a click to one of six static handlers on a gender selection view, chosen by the kind
 * given at construction, so one listener class serves several views. The clicked View argument is
 * ignored; only the stored view is passed on.
 */
package app.profile.async;

import android.view.View;

import elravo.care.features.settings.view.GenderSelectionView;

public final class GenderSelectionClickListener implements View.OnClickListener {
    public final GenderSelectionView view;
    public final int kind;

    public GenderSelectionClickListener(GenderSelectionView genderSelectionView, int kind) {
        this.kind = kind;
        this.view = genderSelectionView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 goes to the second gender, 1 the first, 2 the second label, 3 the first label, 4 the
        // third; any other value, 5 included, goes to the third label.
        switch (this.kind) {
            case 0:
                GenderSelectionView.onSecondGenderClicked(this.view);
                return;
            case 1:
                GenderSelectionView.onFirstGenderClicked(this.view);
                return;
            case 2:
                GenderSelectionView.onSecondGenderLabelClicked(this.view);
                return;
            case 3:
                GenderSelectionView.onFirstGenderLabelClicked(this.view);
                return;
            case 4:
                GenderSelectionView.onThirdGenderClicked(this.view);
                return;
            default:
                GenderSelectionView.onThirdGenderLabelClicked(this.view);
                return;
        }
    }
}
