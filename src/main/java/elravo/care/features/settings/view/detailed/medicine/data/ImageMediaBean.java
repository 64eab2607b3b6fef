/*
 * Describes an image by id, type, path, thumbnail path and title. The string fields are nullable
 * and default to null, and only the id, path and thumbnail path have getters.
 */
package elravo.care.features.settings.view.detailed.medicine.data;

import org.jetbrains.annotations.Nullable;

public  class ImageMediaBean {

    private int id;

    @Nullable
    private String type;

    @Nullable
    private String path;

    @Nullable
    private String thumbnail_path;

    @Nullable
    private String title;
    public final int getId() {
        return this.id;
    }

    @Nullable
    public final String getPath() {
        return this.path;
    }

    @Nullable
    public final String getThumbnailPath() {
        return this.thumbnail_path;
    }




}
