/*
 * Forwards clicks from views of a rating bottom sheet to static handlers on that sheet, choosing
 * one of seven by an action code set at construction. Codes 0 and 1 pass only the sheet; the other
 * codes also pass the clicked view.
 */
package app.click.rating;

import android.view.View;

import elravo.care.features.home.view.homefeed.bottomsheets.BottomSheetAppRating;

public final class AppRatingClickListener implements View.OnClickListener {
    public final int action;

    public AppRatingClickListener(BottomSheetAppRating self, int key) {
        this.action = key;
        rating = self;
    }

    public final BottomSheetAppRating rating;

    @Override
    public final void onClick(View t) {
        switch (this.action) {
            case 0:
                BottomSheetAppRating.onDismissCardClicked(this.rating); 
                break;
            case 1:
                BottomSheetAppRating.onFinishCardClicked(this.rating); 
                break;
            case 2:
                BottomSheetAppRating.renderStarOne(this.rating, t); 
                break;
            case 3:
                BottomSheetAppRating.lockRatingIfNeeded(this.rating, t); 
                break;
            case 4:
                BottomSheetAppRating.renderStarFour(this.rating, t); 
                break;
            case 5:
                BottomSheetAppRating.renderStarTwo(this.rating, t); 
                break;
            // Codes 6 and above, and negative codes, all reach the five-star handler.
            default:
                BottomSheetAppRating.renderStarFive(this.rating, t); 
                break;
        }
    }
}
