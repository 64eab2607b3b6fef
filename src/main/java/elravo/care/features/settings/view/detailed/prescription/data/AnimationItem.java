/*
 * Immutable pair of a name and an int resource id, and only the id has a getter.
 */
package elravo.care.features.settings.view.detailed.prescription.data;

import org.jetbrains.annotations.NotNull;

public final class AnimationItem {
    private final int resourceId;

    public final int getResourceId() {
        return this.resourceId;
    }

    @NotNull
    private final String name;

    public AnimationItem(@NotNull String name, int resourceId) {
        this.name = name;
        this.resourceId = resourceId;
    }
}
