/*
 * Routes a click on the yes/no card pair. Mode 0 calls onYesClicked and any other mode calls
 * onNoClicked, both on the card group captured at construction. The clicked view is unused.
 */
package app.widgets.yesno;

import android.view.View;

import elravo.care.widgets.cardWidget.yesNoCard.YesNoCards;

public final class YesNoCardClickListener implements View.OnClickListener {

    public final YesNoCards cards;
    public final int mode;

    public YesNoCardClickListener(YesNoCards cards, int mode) {
        this.mode = mode;
        this.cards = cards;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                YesNoCards.onYesClicked(cards);
                break;
            }
            default: {
                YesNoCards.onNoClicked(cards);
                break;
            }
        }
    }
}
