/*
 * Callback for a click on an options card; it takes no arguments.
 */
package elravo.care.widgets.optionsCard;

public interface OptionsCardClickListener {
  void onCardClick();
}
