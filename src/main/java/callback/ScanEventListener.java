package callback;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Told of each barcode that comes into the camera's view (see tracker.BarcodeTrackerFactory).
 * Called on the camera's frame thread.
 */
public interface ScanEventListener {
    void onBarcodeDetected(Barcode barcode);
}
