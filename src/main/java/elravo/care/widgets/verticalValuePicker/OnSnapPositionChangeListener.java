package elravo.care.widgets.verticalValuePicker;

import org.jetbrains.annotations.NotNull;

/**
 * Callback interface used for observing change in snap position of ValuePicker.
 */
public interface OnSnapPositionChangeListener {
  /**
   * Reports the snapped index together with its text, which is annotated non-null.
   */
  void onSnapPositionChanged(int position, @NotNull String item);
}
