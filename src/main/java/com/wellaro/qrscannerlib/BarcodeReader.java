/*
 * Starting the camera needs three things: the surface exists, the camera permission is granted and
 * the fragment is resumed. startCamera is called from onResume, surfaceCreated and the permission
 * result, and the call that comes last gets past the guard. The detector and camera source are
 * built once per view and reused: onPause and surfaceDestroyed only stop the camera, while
 * onDestroyView releases both. Detections run off the main thread and are posted to report. report
 * delivers one batch and then sets paused, which blocks further reports until resumeScanning or
 * the next onResume.
 */
package com.wellaro.qrscannerlib;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A fragment that shows the back camera's preview and reads QR codes from it. The host activity
 * (or the listener set on it) is told of one code with onScanned, of several with onScannedMultiple,
 * and of a refused camera permission with onCameraPermissionDenied. Without a camera or a working
 * detector it shows the preview area and reports nothing.
 */
public class BarcodeReader extends Fragment implements SurfaceHolder.Callback {

    private static final String TAG = "BarcodeReader";

    public interface BarcodeReaderListener {
        void onScanned(@Nullable Barcode barcode);

        void onScannedMultiple(@Nullable List<Barcode> barcodeList);

        void onCameraPermissionDenied();
    }

    /**
     * Detections arrive on the detector's own thread. Posting them here makes report, the listener
     * calls and the paused flag all run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * registerForActivityResult must be called before the fragment is created, and a field
     * initializer meets that rule.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    startCamera();
                } else {
                    // onResume runs again once the permission dialog closes. Recording the refusal
                    // stops it from asking again and again.
                    this.permissionDenied = true;
                    if (this.listener != null) {
                        this.listener.onCameraPermissionDenied();
                    }
                }
            });

    @Nullable
    private BarcodeReaderListener listener;
    @Nullable
    private SurfaceView surfaceView;
    @Nullable
    private BarcodeDetector detector;
    @Nullable
    private CameraSource cameraSource;
    private boolean surfaceReady;
    /** Set once the camera permission was refused, so it is not requested again on resume. */
    private boolean permissionDenied;
    /** Stops further reports once a code was delivered, until scanning is resumed. */
    private boolean paused;

    public void setListener(@Nullable BarcodeReaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A listener set through setListener takes priority; the host activity is used only if
        // none was set.
        if (listener == null && context instanceof BarcodeReaderListener) {
            listener = (BarcodeReaderListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        surfaceView = new SurfaceView(inflater.getContext());
        // The callback makes surfaceCreated and surfaceDestroyed drive starting and stopping the
        // camera.
        surfaceView.getHolder().addCallback(this);
        return surfaceView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears paused so a code delivered before the fragment left the screen does not keep
        // scanning blocked after it returns.
        paused = false;
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else if (!permissionDenied) {
            // After a grant, the launcher's callback starts the camera; while a refusal is
            // recorded, no new request is made.
            permissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraSource != null) {
            // Only stops the camera; the camera source and detector are kept for the next start.
            cameraSource.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released and set to null so the next view builds new ones for its own surface.
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
        if (detector != null) {
            detector.release();
            detector = null;
        }
        surfaceView = null;
        surfaceReady = false;
    }

    public void pauseScanning() {
        paused = true;
    }

    public void resumeScanning() {
        paused = false;
    }

    private void startCamera() {
        // onResume can run before the surface exists, and surfaceCreated can run before the
        // fragment is resumed, so each call returns early until the other has happened.
        if (!surfaceReady || surfaceView == null || !isResumed()) {
            return;
        }
        if (detector == null) {
            detector = new BarcodeDetector.Builder(requireContext())
                    .setBarcodeFormats(Barcode.QR_CODE)
                    .build();
            detector.setProcessor(new Detector.Processor<Barcode>() {
                @Override
                public void release() {
                }

                @Override
                public void receiveDetections(@NonNull Detector.Detections<Barcode> detections) {
                    SparseArray<Barcode> items = detections.getDetectedItems();
                    // Frames with no codes are dropped. The values are gathered into a list on the
                    // detector thread, and only that list is posted.
                    if (items.size() > 0) {
                        List<Barcode> barcodes = new ArrayList<>();
                        for (int i = 0; i < items.size(); i++) {
                            barcodes.add(items.valueAt(i));
                        }
                        mainHandler.post(() -> report(barcodes));
                    }
                }
            });
        }
        // Returns before building a camera source. A later onResume or surfaceCreated checks
        // again.
        if (!detector.isOperational()) {
            Log.w(TAG, "Barcode detector is not operational; nothing will be scanned");
            return;
        }
        if (cameraSource == null) {
            cameraSource = new CameraSource.Builder(requireContext(), detector)
                    .setFacing(CameraSource.CAMERA_FACING_BACK)
                    .setAutoFocusEnabled(true)
                    .build();
        }
        try {
            // A failure to open the camera or use the surface is only logged; the preview stays
            // blank and nothing is reported.
            cameraSource.start(surfaceView.getHolder());
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Camera could not be started", e);
        }
    }

    private void report(List<Barcode> barcodes) {
        // Several frames can be posted before the first one runs. The first sets paused and the
        // rest are dropped, and any detection made with no listener is dropped too.
        if (paused || listener == null) {
            return;
        }
        paused = true;
        // One code goes to onScanned; two or more go to onScannedMultiple with the whole list.
        if (barcodes.size() == 1) {
            listener.onScanned(barcodes.get(0));
        } else {
            listener.onScannedMultiple(barcodes);
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        // Checks the permission without asking for it, so that only onResume makes requests.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Cleared so a later onResume waits for the new surface before starting the camera.
        surfaceReady = false;
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }
}
