/*
 * Routes RxJava consumer and swipe-to-refresh callbacks to static handlers on DiaryFragmentNew, so
 * one class serves as the refresh listener and as either consumer.
 */
package elravo.care.features.diary.view;

import io.reactivex.functions.Consumer;

import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout;

/* Shared listener: kind 1 handles a successful response, any other kind handles an error. */
public final class DiaryFragmentNewCallback implements SwipeRefreshLayout.OnRefreshListener, Consumer {
  public final int kind;
  public final DiaryFragmentNew fragment;

  public DiaryFragmentNewCallback(DiaryFragmentNew fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object value) {
    // The emitted value is ignored in both branches; only kind picks the handler, so kind 0 or 7
    // alike reach onApiError.
    switch(this.kind) {
      case 1:
        DiaryFragmentNew.saveApiResponse(fragment);
        return;
      default:
        DiaryFragmentNew.onApiError(fragment);
        return;
    }
  }

  @Override
  public final void onRefresh() {
    // onRefresh ignores kind, so an instance of any kind refreshes the fragment the same way.
    DiaryFragmentNew.onSwipeRefresh(fragment);
  }
}
