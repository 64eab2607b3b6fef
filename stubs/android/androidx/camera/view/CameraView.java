// Stand-in for CameraX's CameraView as the app calls it (androidx.camera:camera-view 1.0.0-alpha;
// the served 1.5.3 has no CameraView) over no camera: the preview is a plain black view, and a
// capture writes a small solid-grey image (PNG for a ".png" file, JPEG otherwise) where the caller
// asked, then reports it on the main thread. Capturing needs the view bound to a lifecycle that is
// not destroyed. Not the real library.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.CameraX;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Binding here only records a live lifecycle owner and registers with CameraX. A capture checks
 * for that owner when its posted task runs on the main thread.
 */
public class CameraView extends FrameLayout implements CameraX.Bound {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LifecycleOwner lifecycleOwner;
    private final DefaultLifecycleObserver destroyObserver = new DefaultLifecycleObserver() {
        @Override
        public void onDestroy(LifecycleOwner owner) {
            unbind();
        }
    };

    public CameraView(Context context) { this(context, null); }
    public CameraView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public CameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.BLACK);
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        unbind();
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        this.lifecycleOwner = lifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver(destroyObserver);
        CameraX.register(this);
    }

    @Override
    public void unbind() {
        if (lifecycleOwner != null) lifecycleOwner.getLifecycle().removeObserver(destroyObserver);
        lifecycleOwner = null;
        CameraX.unregister(this);
    }

    public void takePicture(File file, ImageCapture.OnImageSavedListener listener) {
        mainHandler.post(() -> {
            if (lifecycleOwner == null) {
                listener.onError(ImageCapture.UseCaseError.UNKNOWN_ERROR, "Not bound to a camera");
                return;
            }
            try {
                writeImage(file);
                listener.onImageSaved(file);
            } catch (IOException e) {
                listener.onError(ImageCapture.UseCaseError.FILE_IO_ERROR, "Failed to write " + file + ": " + e.getMessage());
            }
        });
    }

    public void takePicture(ImageCapture.OutputFileOptions outputFileOptions, Executor executor,
                            ImageCapture.OnImageSavedCallback callback) {
        File file = outputFileOptions.getFile();
        mainHandler.post(() -> {
            if (lifecycleOwner == null) {
                executor.execute(() -> callback.onError(new ImageCaptureException(
                        ImageCaptureException.ERROR_UNKNOWN, "Not bound to a camera", null)));
                return;
            }
            try {
                writeImage(file);
                executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file))));
            } catch (IOException e) {
                executor.execute(() -> callback.onError(new ImageCaptureException(
                        ImageCaptureException.ERROR_FILE_IO, "Failed to write " + file, e)));
            }
        });
    }

    private static void writeImage(File file) throws IOException {
        // Every capture is the same 320 by 240 frame, not one sized from the view or from a
        // camera.
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        // The encoding follows the file name here, so a ".png" name gets PNG data, whereas CameraX
        // writes JPEG data whatever the name.
        boolean png = file.getName().toLowerCase().endsWith(".png");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("could not encode the image");
            }
        } finally {
            bitmap.recycle();
        }
    }
}
