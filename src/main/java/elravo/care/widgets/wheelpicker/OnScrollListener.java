package elravo.care.widgets.wheelpicker;

/**
 * Signals only that interaction happened; no scroll offset or value is passed.
 */
public interface OnScrollListener {
  /**
   * Callback invoked when user is interacting with the scrollable
   */
  void onScroll();

}
