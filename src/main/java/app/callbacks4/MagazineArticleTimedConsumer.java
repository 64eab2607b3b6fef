/*
 * RxJava Consumer that calls MagazineArticleView.recordArticleView for the stored view on each
 * emitted item.
 */
package app.callbacks4;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Timed;

import elravo.care.features.magazine.view.MagazineArticleView;

public final class MagazineArticleTimedConsumer implements Consumer {

  public final MagazineArticleView articleView;

  public MagazineArticleTimedConsumer(MagazineArticleView articleView) {
    this.articleView = articleView;
  }

  @Override public final void accept(Object obj) {
    MagazineArticleView articleView = this.articleView;
    // The cast requires every item to be a Timed, or accept throws ClassCastException; its time
    // data is not passed on.
    Timed timed = (Timed) obj;
    MagazineArticleView.recordArticleView(articleView);
  }
}
