/*
 * Checks the consignment-id test applied to scanned codes against one set of codes it must accept
 * and another it must refuse.
 */
package app.prefs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsignmentUtilsTest {

    @Test
    public void acceptsTheScannedPrefixesAndRefusesOthers() {
        ConsignmentUtils utils = ConsignmentUtils.instance;
        for (String id : new String[] {"WR1234567", "DZ7654321", "PK-DEX99", "PK-CB-DEX5", "DE42", "2720001", "3030001"}) {
            assertTrue(id, utils.isValidConsignmentId(id));
        }
        // Lowercase wr123, the empty string and the short 27 are refused. PK-CB1 is refused too,
        // although PK-CB-DEX5 passes.
        for (String id : new String[] {"RB100", "MB200", "XWR1", "wr123", "PK-CB1", "", "27"}) {
            assertFalse(id, utils.isValidConsignmentId(id));
        }
    }
}
