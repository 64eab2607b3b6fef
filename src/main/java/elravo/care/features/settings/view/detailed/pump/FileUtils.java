package elravo.care.features.settings.view.detailed.pump;

import android.util.Log;

public class FileUtils {
    // Returns the part of the file name after its last dot, or "" on error
    public static String getFileExtension(String fileName) {
        String extension = "";
        try {
             // With no dot, lastIndexOf gives -1, so the whole name returns; "a.tar.gz" gives
             // "gz".
             extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        }catch (Exception e){
            Log.e("FileUtils","error:",e);
        }
        return extension;
    }


}
