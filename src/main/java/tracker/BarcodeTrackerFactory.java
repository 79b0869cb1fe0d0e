package tracker;

import android.content.Context;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.camera.ui.GraphicOverlay;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import callback.ScanEventListener;

/**
 * Makes one tracker per barcode for the detector's MultiProcessor. The processor keeps a tracker
 * while its barcode stays in view, so each barcode reaches the listener once, when it comes into
 * view; frames that show it again only move its box on the overlay.
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final ScanEventListener listener;

    /** The context and the flag that callers pass are not needed to track barcodes. */
    public BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> overlay, ScanEventListener listener,
                                 Context context, boolean flag) {
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        final BarcodeGraphic graphic = new BarcodeGraphic(overlay, barcode);
        return new Tracker<Barcode>() {
            @Override
            public void onNewItem(int id, Barcode item) {
                graphic.update(item);
                overlay.add(graphic);
                listener.onBarcodeDetected(item);
            }

            @Override
            public void onUpdate(Detector.Detections<Barcode> detections, Barcode item) {
                graphic.update(item);
            }

            @Override
            public void onDone() {
                overlay.remove(graphic);
            }
        };
    }
}
