package elravo.care.features.settings.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents the view state of the Info screen.
 *
 * Keeps track of loading, error, and display states.
 *
 * @property isLoading  True if the screen is in a loading state.
 * @property isError    True if an error occurred while loading.
 * @property showData   True if the data is ready to be shown.
 */
public final class InfoViewState {
    private boolean isLoading;
    private boolean isError;
    private boolean showData;

    /**
     * Constructs a new `InfoViewState` instance.
     *
     * If bit 1 of the mask is set, `isLoading` defaults to false;
     * `isError` and `showData` are always false.
     */
    public InfoViewState(boolean isLoading_, int mask) {
        boolean isLoading = isLoading_;

        // Only the lowest bit counts. Mask 7 or 1 forces isLoading to false; mask 6 keeps the
        // argument. Other bits are ignored.
        if ((mask & 1) != 0) {
            isLoading = false;
        }

        this.isLoading = isLoading;
        // Nothing in this class sets these afterwards, so they stay false.
        this.isError = false;
        this.showData = false;
    }

    /**
     * Returns a string representation of the current view state.
     */
    @Override
    @NotNull
    public final String toString() {
        return "InfoViewState(" +
                "isLoading=" + this.isLoading + ", " +
                "isError=" + this.isError + ", " +
                "showData=" + this.showData +
                ')';
    }

    public InfoViewState() {
        // Mask 7 has the lowest bit set, so every flag starts false.
        this(false, 7);
    }

    /**
     * Compares this object to another for equality.
     */
    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof InfoViewState)) return false;
        InfoViewState obj = (InfoViewState) other;
        if (this.isLoading != obj.isLoading) return false;
        if (this.isError != obj.isError) return false;
        return this.showData == obj.showData;
    }

    /**
     * Returns a hash code value for this object.
     */
    @Override
    public final int hashCode() {
        // For example, (true, false, true) gives (1*31 + 0)*31 + 1 = 962.
        int result = this.isLoading ? 1 : 0;
        result = result * 31 + (this.isError ? 1 : 0);
        result = result * 31 + (this.showData ? 1 : 0);
        return result;
    }
}
