/*
 * Holds the FileItem entries of a meal upload in a list that starts empty; getFileList returns
 * that same list instance, so callers add files to it directly.
 */
package elravo.care.features.logging.data;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class MealFileUploadItem {

    @NotNull
    private ArrayList<FileItem> fileList;

    public MealFileUploadItem() {
        this.fileList = new ArrayList<>();
    }

    @NotNull
    public final ArrayList<FileItem> getFileList() {
        return this.fileList;
    }
}
