package elravo.care.widgets.wheelpicker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provides the data shown by a {@link WheelPicker}.
 *
 */
public abstract class WheelAdapter {
  /**
   * Return the text at the given position.
   *
   * @return Textual representation of value represented by this position.
   */
  @NotNull
  public abstract String getItemText(int position);

  /**
   * Return text to be displayed when value at position is invalid.
   *
   * @return String to be displayed when the value at an index is invalid.
   */
  @NotNull
  public abstract String getEmptyText();

  /**
   * @return -1 unless overridden.
   */
  public int getDefaultPosition() {
    // A negative value can never collide with a real item index.
    return -1;
  }

  @Nullable
  private WheelPicker picker;

  /**
   * Sets the picker this adapter belongs to.
   */
  public final void setPicker(@Nullable WheelPicker picker) {
    // Passing null detaches the adapter, and each call replaces any earlier picker.
    this.picker = picker;
  }
}
