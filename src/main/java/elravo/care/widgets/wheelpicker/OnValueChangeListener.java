package elravo.care.widgets.wheelpicker;

import org.jetbrains.annotations.NotNull;

/**
 * Old and new values arrive as display text, not as adapter positions.
 */
public interface  OnValueChangeListener {
  /**
   * Callback invoked when text value has changed.
   *
   * @param view Reference to this widget.
   * @param oldVal Previous value.
   * @param newVal New value.
   */
  void onValueChanged(@NotNull WheelPicker view, @NotNull String oldVal, @NotNull String newVal);
}
