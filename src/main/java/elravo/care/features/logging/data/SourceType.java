/*
 * Identifies the outside health-data sources, each mapped to the key that getValue returns, for
 * example GOOGLEFIT to "google_fit".
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum SourceType {
    GOOGLEFIT("google_fit"),
    APPLEHKIT("ios_hkit");


    @NotNull
    private final String value;

    SourceType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
