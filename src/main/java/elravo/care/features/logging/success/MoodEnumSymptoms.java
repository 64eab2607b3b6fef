package elravo.care.features.logging.success;

import org.jetbrains.annotations.NotNull;

import elravo.care.R;

public enum MoodEnumSymptoms {
    NONE(0,"none",R.string.none),
    MILD(1,"mild",R.string.mild),
    MODERATE(2,"moderate",R.string.moderate),
    SEVERE(3,"severe",R.string.severe),
    EXTREME(4,"extreme",R.string.extreme),
    /**
     * DEFAULT has title 0, which is never a valid Android resource id, so it has no label text. In
     * this enum the positions equal the declaration order, 0 to 5.
     */
    DEFAULT(5,"default",0);

    private final int position;

    @NotNull
    private final String value;

    private final int title;

    MoodEnumSymptoms(int position, String value, int title) {
        this.position = position;
        this.value = value;
        this.title = title;
    }

    public final int getPosition() {
        return position;
    }

    public final int getTitle() {
        return title;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
