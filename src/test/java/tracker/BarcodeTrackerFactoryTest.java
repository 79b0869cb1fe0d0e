/*
 * Feeds hand-built detection results through a MultiProcessor built on BarcodeTrackerFactory, as a
 * scan screen's detector would. It checks that a barcode reaches the listener only when it first
 * appears and that each tracked barcode gets one graphic on the overlay. The frame helper keys
 * barcodes by their value's hash, so a value seen again keeps its id.
 */
package tracker;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.SparseArray;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.camera.ui.GraphicOverlay;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeTrackerFactoryTest {

    /** The processor a scan screen gives its detector, fed frames as the detector would. */
    @Test
    public void eachBarcodeReachesTheListenerOnceWhileInView() {
        Application context = RuntimeEnvironment.getApplication();
        List<String> detected = new ArrayList<>();
        GraphicOverlay<BarcodeGraphic> overlay = new GraphicOverlay<>(context, null);
        MultiProcessor<Barcode> processor = new MultiProcessor.Builder<>(
                new BarcodeTrackerFactory(overlay, barcode -> detected.add(barcode.rawValue), context, false)).build();

        processor.receiveDetections(frame("WR1001"));
        processor.receiveDetections(frame("WR1001"));
        processor.receiveDetections(frame("WR1001", "WR1002"));

        // The three frames hold WR1001 three times and WR1002 once, yet each value is reported
        // once, in the order first seen.
        assertEquals(List.of("WR1001", "WR1002"), detected);
        assertEquals(2, overlay.getGraphics().size());
        assertEquals("WR1002", overlay.getGraphics().get(1).getBarcode().rawValue);
    }

    private static Detector.Detections<Barcode> frame(String... values) {
        SparseArray<Barcode> barcodes = new SparseArray<>();
        for (String value : values) {
            Barcode barcode = new Barcode();
            barcode.rawValue = value;
            barcode.displayValue = value;
            // MultiProcessor keeps one tracker per key of this array, so a stable key per value is
            // what makes a repeat count as the same barcode.
            barcodes.put(value.hashCode(), barcode);
        }
        return new Detector.Detections<>(barcodes, new Frame.Metadata(), true);
    }
}
