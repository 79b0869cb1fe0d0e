/*
 * Whichever comes second, start() or surfaceCreated, opens the camera through startIfReady. After
 * that the overlay is told the frame size turned upright, and the view is laid out again. Every
 * child, preview included, then takes the preview's aspect ratio from the top-left corner.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.camera.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

import camera.CameraSource;

/**
 * Shows a CameraSource's preview in a SurfaceView. The camera starts once both start() has been
 * called and the surface exists. Children from the layout (the GraphicOverlay) are laid over the
 * preview at the same size.
 */
public class CameraSourcePreview extends ViewGroup {
    private final SurfaceView surfaceView;
    private boolean surfaceAvailable;
    private boolean startRequested;
    private CameraSource cameraSource;
    private GraphicOverlay<?> overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                // Callbacks cannot throw, so a failed start is only logged. startRequested stays
                // true, so the next surfaceCreated tries again.
                try {
                    startIfReady();
                } catch (IOException e) {
                    Log.e("CameraSourcePreview", "Could not start camera source.", e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only the flag is cleared; the camera keeps running until stop is called.
                surfaceAvailable = false;
            }
        });
        // Added in the constructor, before the layout's children are inflated, so the preview is
        // child 0 and the overlay draws over it.
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource, GraphicOverlay<?> overlay) throws IOException {
        this.cameraSource = cameraSource;
        this.overlay = overlay;
        startRequested = true;
        startIfReady();
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            // Clearing it lets onLayout fall back to the full view size and makes later stop and
            // release calls do nothing.
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            startRequested = false;
            // Frames arrive in landscape, so in portrait the overlay gets them turned: a 960x720
            // preview becomes 720x960.
            Size size = cameraSource.getPreviewSize();
            if (isPortrait()) {
                overlay.setCameraInfo(size.getHeight(), size.getWidth());
            } else {
                overlay.setCameraInfo(size.getWidth(), size.getHeight());
            }
            requestLayout();
        }
    }

    private boolean isPortrait() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** Keeps the preview's aspect ratio: full width, or full height if that would be too tall. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        Size size = cameraSource == null ? null : cameraSource.getPreviewSize();
        if (size != null) {
            // ratio is the upright height over the width. A 960x720 preview in portrait gives
            // 1.333; in a 1080x1920 view, 1080*1.333=1440 fits, so the children get 1080x1440 and
            // the space below stays empty.
            float ratio = isPortrait()
                    ? (float) size.getWidth() / size.getHeight() : (float) size.getHeight() / size.getWidth();
            if (width * ratio <= height) {
                height = (int) (width * ratio);
            } else {
                width = (int) (height / ratio);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, width, height);
        }
    }
}
