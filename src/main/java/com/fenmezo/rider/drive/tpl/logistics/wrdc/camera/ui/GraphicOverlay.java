package com.fenmezo.rider.drive.tpl.logistics.wrdc.camera.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A transparent view over the camera preview that draws one graphic per detected item. The scale
 * factors turn preview-frame coordinates into view coordinates.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {

    /** An item drawn on the overlay. */
    public abstract static class Graphic {
        public abstract void draw(Canvas canvas);
    }

    private final Set<T> graphics = new LinkedHashSet<>();
    private int previewWidth;
    private int previewHeight;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Size of the preview frames as the detector sees them (after rotation). */
    public void setCameraInfo(int previewWidth, int previewHeight) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        postInvalidate();
    }

    public float getWidthScaleFactor() {
        return previewWidth == 0 ? 1f : (float) getWidth() / previewWidth;
    }

    public float getHeightScaleFactor() {
        return previewHeight == 0 ? 1f : (float) getHeight() / previewHeight;
    }

    public void add(T graphic) {
        synchronized (graphics) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (graphics) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    /** A copy, so callers may iterate while the camera thread adds or removes. */
    public List<T> getGraphics() {
        synchronized (graphics) {
            return new ArrayList<>(graphics);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (T graphic : getGraphics()) {
            graphic.draw(canvas);
        }
    }
}
