/*
 * Draws a green 4-pixel outline around the latest bounding box of one barcode on a GraphicOverlay.
 * update swaps in the newest detection and asks the overlay to redraw, and draw scales the box by
 * the overlay's width and height factors.
 */
package tracker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.camera.ui.GraphicOverlay;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * The box drawn around one barcode in view; kept up to date by its tracker.
 */
public class BarcodeGraphic extends GraphicOverlay.Graphic {
    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final Paint paint = new Paint();
    /**
     * volatile because update can run on the detector's thread while draw reads it on the UI
     * thread.
     */
    private volatile Barcode barcode;

    BarcodeGraphic(GraphicOverlay<BarcodeGraphic> overlay, Barcode barcode) {
        this.overlay = overlay;
        this.barcode = barcode;
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    public Barcode getBarcode() {
        return barcode;
    }

    void update(Barcode barcode) {
        this.barcode = barcode;
        // postInvalidate, unlike invalidate, may be called off the UI thread.
        overlay.postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect box = barcode.getBoundingBox();
        // With a width factor of 2.0, a box whose left edge is at 100 is drawn at 200.
        float x = overlay.getWidthScaleFactor();
        float y = overlay.getHeightScaleFactor();
        canvas.drawRect(box.left * x, box.top * y, box.right * x, box.bottom * y, paint);
    }
}
