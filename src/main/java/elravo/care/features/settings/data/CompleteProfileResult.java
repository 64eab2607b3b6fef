/*
 * Immutable-looking value holder with two flags: whether a profile completion succeeded and
 * whether theme data was updated. Equality and hashing cover both fields, and toString prints them
 * in data-class style.
 */
package elravo.care.features.settings.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompleteProfileResult {
    private boolean success;
    private boolean themeDataUpdated;

    /**
     * Defaults both flags to false through the two-argument constructor.
     */
    public CompleteProfileResult() {
        this(false, false);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CompleteProfileResult(success=");
        stringBuilder.append(this.success);
        stringBuilder.append(", themeDataUpdated=");
        stringBuilder.append(this.themeDataUpdated);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    public CompleteProfileResult(boolean success, boolean themeDataUpdated) {
        this.success = success;
        this.themeDataUpdated = themeDataUpdated;
    }

    public final boolean getThemeDataUpdated() {
        return this.themeDataUpdated;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test returns false for null. Because the class is final, no subclass can
        // break symmetry.
        if (!(obj instanceof CompleteProfileResult)) {
            return false;
        }
        CompleteProfileResult completeProfileResult = (CompleteProfileResult) obj;
        if (this.success != completeProfileResult.success) {
            return false;
        }
        return this.themeDataUpdated == completeProfileResult.themeDataUpdated;
    }

    @Override
    public final int hashCode() {
        // Hash is success·31 + themeDataUpdated with booleans as 0/1. For example, (true, false)
        // gives 1·31+0 = 31 and (true, true) gives 32. The four combinations map to 0, 1, 31 and
        // 32, so none collide.
        int result = this.success ? 1 : 0;
        result *= 31;
        int themeHash = this.themeDataUpdated ? 1 : 0;
        return result + themeHash;
    }
}
