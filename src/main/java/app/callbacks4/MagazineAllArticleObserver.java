/*
 * Routes LiveData emissions for the see-all article screen to static handlers on
 * MagazineAllArticleSeeAllExercise, picking one by the int type fixed at construction, so one
 * class can serve several observe calls.
 */
package app.callbacks4;

import androidx.lifecycle.Observer;

import java.util.List;

import elravo.care.features.magazine.entity.MagazineResponse;
import elravo.care.features.magazine.view.MagazineAllArticleSeeAllExercise;

public final class MagazineAllArticleObserver implements Observer {

  public final MagazineAllArticleSeeAllExercise exercise;
  public final int type;

  public MagazineAllArticleObserver(MagazineAllArticleSeeAllExercise magazineInstance, int position) {
    this.type = position;
    this.exercise = magazineInstance;
  }

  @Override
  public final void onChanged(Object response) {
    // Type 0 goes to the first-page handler, 1 to the next-page handler, 2 to refresh, and any
    // other value to the trending list; a value of the wrong class throws ClassCastException.
    switch (type) {
      case 0:
        MagazineAllArticleSeeAllExercise.onFirstPageLoaded(exercise, (MagazineResponse) response);
        return;
      case 1:
        MagazineAllArticleSeeAllExercise.onNextPageLoaded(exercise, (MagazineResponse) response);
        return;
      case 2:
        MagazineAllArticleSeeAllExercise.onRefreshLoaded(exercise, (MagazineResponse) response);
        return;
      default:
        MagazineAllArticleSeeAllExercise.onTrendingArticlesChanged(exercise, (List) response);
    }
  }
}
