/*
 * Opens the first camera with the wanted facing and picks the supported preview size and
 * frame-rate range nearest the builder's requests. Each filled frame buffer is posted to a private
 * HandlerThread, wrapped as a Frame with an id, timestamp and rotation, passed to the detector,
 * then returned to the camera. The camera field, guarded by this object's lock, marks a running
 * source; release stops it and waits for the frame thread before releasing the detector.
 */
package camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Drives the device camera (android.hardware.Camera): shows its preview in a SurfaceHolder and
 * hands each preview frame to the detector on a background thread. Frames that arrive while the
 * detector is busy are dropped (two frame buffers).
 */
public class CameraSource {
    private final Context context;
    private final Detector<?> detector;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    private float requestedFps = 30f;
    private String focusMode;
    private String flashMode;

    /**
     * Non-null only while a preview runs. It is set last in start and cleared by stop, so detect
     * compares against it to drop work from a camera that has since stopped.
     */
    private Camera camera;
    private HandlerThread frameThread;
    private Size previewSize;
    private int rotation;
    private int frameId;

    private CameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    /**
     * Every setter changes the one source made in the constructor, and build returns that same
     * object, so setters called after build still alter it.
     */
    public static class Builder {
        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new CameraSource(context, detector);
        }

        /** Camera.CameraInfo.CAMERA_FACING_BACK (0) or CAMERA_FACING_FRONT (1). */
        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.requestedWidth = width;
            source.requestedHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            source.requestedFps = fps;
            return this;
        }

        /** A Camera.Parameters focus mode; null or an unsupported mode leaves the default. */
        public Builder setFocusMode(String mode) {
            source.focusMode = mode;
            return this;
        }

        /** A Camera.Parameters flash mode; null or an unsupported mode leaves the default. */
        public Builder setFlashMode(String mode) {
            source.flashMode = mode;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }

    /** Opens the camera and starts its preview in holder; does nothing if already started. */
    public synchronized void start(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return;
        }
        // The loop ends at the first camera with the wanted facing, once cameraId turns
        // non-negative; info keeps that camera's data for the orientation maths below.
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras() && cameraId < 0; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
            }
        }
        if (cameraId < 0) {
            throw new IOException("No camera facing " + facing);
        }
        // The camera stays local until every step has succeeded, so the catch can release it while
        // the field still reads null.
        Camera opened = null;
        try {
            opened = Camera.open(cameraId);
            Camera.Parameters parameters = opened.getParameters();
            // Nearest size by summed width and height differences, with ties keeping the earlier
            // size: asking 1024x768, 1280x720 scores 256+48=304 and 960x720 scores 64+48=112, so
            // 960x720 wins.
            Camera.Size size = parameters.getSupportedPreviewSizes().get(0);
            for (Camera.Size candidate : parameters.getSupportedPreviewSizes()) {
                if (distance(candidate.width, candidate.height, requestedWidth, requestedHeight)
                        < distance(size.width, size.height, requestedWidth, requestedHeight)) {
                    size = candidate;
                }
            }
            parameters.setPreviewSize(size.width, size.height);
            // Fps ranges come in thousandths, so 30f becomes 30000; [30000,30000] scores 0 and
            // [15000,30000] scores 15000. No range is set if the camera lists none.
            int fps = (int) (requestedFps * 1000);
            int[] range = null;
            for (int[] candidate : parameters.getSupportedPreviewFpsRange()) {
                if (range == null || distance(candidate[0], candidate[1], fps, fps) < distance(range[0], range[1], fps, fps)) {
                    range = candidate;
                }
            }
            if (range != null) {
                parameters.setPreviewFpsRange(range[0], range[1]);
            }
            parameters.setPreviewFormat(ImageFormat.NV21);
            if (isSupported(focusMode, parameters.getSupportedFocusModes())) {
                parameters.setFocusMode(focusMode);
            }
            if (isSupported(flashMode, parameters.getSupportedFlashModes())) {
                parameters.setFlashMode(flashMode);
            }
            opened.setParameters(parameters);

            int degrees = 90 * ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getRotation();
            // Front cameras are mirrored. Back at 90 on an upright screen gives 90; front at 270
            // gives (360-270)%360=90.
            int angle = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - (info.orientation + degrees) % 360) % 360
                    : (info.orientation - degrees + 360) % 360;
            opened.setDisplayOrientation(angle);
            // In quarter turns (90 degrees becomes 1); a front camera passes its unmirrored sum
            // rather than the display angle.
            rotation = (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (info.orientation + degrees) % 360 : angle) / 90;
            previewSize = new Size(size.width, size.height);

            frameThread = new HandlerThread("camera frames");
            frameThread.start();
            Handler frames = new Handler(frameThread.getLooper());
            // NV21 takes 12 bits per pixel, so 960x720 needs 960*720*12/8 = 1,036,800 bytes, plus
            // one.
            int bufferSize = size.width * size.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 + 1;
            // The camera fills only buffers it has been given. While both are held by the frame
            // thread, new frames are dropped rather than queued.
            opened.addCallbackBuffer(new byte[bufferSize]);
            opened.addCallbackBuffer(new byte[bufferSize]);
            opened.setPreviewCallbackWithBuffer((data, from) -> frames.post(() -> detect(data, from)));
            opened.setPreviewDisplay(holder);
            opened.startPreview();
            camera = opened;
        } catch (IOException | RuntimeException e) {
            if (opened != null) {
                opened.release();
            }
            if (frameThread != null) {
                frameThread.quit();
                frameThread = null;
            }
            // IOExceptions pass through unchanged; runtime failures are wrapped with the camera id
            // so that callers catch one type.
            throw e instanceof IOException ? (IOException) e : new IOException("Camera " + cameraId + " could not be started", e);
        }
    }

    /**
     * Runs on frameThread. receiveFrame runs outside the lock so that a slow detection does not
     * block stop or setFlashMode. The buffer is returned only to the camera that filled it.
     */
    private void detect(byte[] data, Camera from) {
        Size size = previewSize;
        synchronized (this) {
            if (camera != from) {
                return;
            }
        }
        detector.receiveFrame(new Frame.Builder()
                .setImageData(ByteBuffer.wrap(data), size.getWidth(), size.getHeight(), ImageFormat.NV21)
                .setId(frameId++)
                .setTimestampMillis(SystemClock.elapsedRealtime())
                .setRotation(rotation)
                .build());
        synchronized (this) {
            if (camera == from) {
                from.addCallbackBuffer(data);
            }
        }
    }

    /** Stops the preview and frees the camera; start may be called again. */
    public synchronized void stop() {
        // Clearing the callback first stops new posts; camera set to null makes queued detect
        // calls return early.
        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (frameThread != null) {
            frameThread.quitSafely();
            frameThread = null;
        }
    }

    /** Stops the camera and releases the detector; this source is not used again. */
    public void release() {
        // The thread is read before stop clears it, then joined outside the lock, because detect
        // takes this lock. The detector is therefore released only after the last receiveFrame has
        // finished.
        HandlerThread thread;
        synchronized (this) {
            thread = frameThread;
        }
        stop();
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        detector.release();
    }

    /** Preview frame size as the camera delivers it (landscape), or null before start. */
    public Size getPreviewSize() {
        return previewSize;
    }

    /** Applies a Camera.Parameters flash mode ("torch", "off") now if the camera supports it, and at later starts. */
    public synchronized void setFlashMode(String mode) {
        // Stored even before start, so that start applies it; an unsupported mode leaves a running
        // camera unchanged.
        flashMode = mode;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (isSupported(mode, parameters.getSupportedFlashModes())) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        }
    }

    /** Multiplies the zoom ratio by scale (a pinch's scale factor), to the nearest ratio the camera has. */
    public synchronized void doZoom(float scale) {
        // Zoom ratios are in hundredths, with 100 meaning 1x. From ratio 200 and scale 1.5 the
        // wanted ratio is 300, and the closest ratio's index wins, with ties keeping the lower
        // index.
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        List<Integer> ratios = parameters.getZoomRatios();
        float wanted = ratios.get(parameters.getZoom()) * scale;
        int best = 0;
        for (int i = 1; i < ratios.size(); i++) {
            if (Math.abs(ratios.get(i) - wanted) < Math.abs(ratios.get(best) - wanted)) {
                best = i;
            }
        }
        parameters.setZoom(best);
        camera.setParameters(parameters);
    }

    private static boolean isSupported(String mode, List<String> supported) {
        return mode != null && supported != null && supported.contains(mode);
    }

    private static int distance(int a, int b, int wantedA, int wantedB) {
        return Math.abs(a - wantedA) + Math.abs(b - wantedB);
    }
}
