/*
 * Checks that SignatureVerifier refuses both a null and an unconfirmed fingerprint, and that a
 * call marks checklist item 2 as allowed in StandardManager.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugContentSignatureTest {

    /** The signature check marks its checklist item done, and lets nothing pass that it cannot confirm. */
    @Test
    public void signatureCheckRefusesUnconfirmed() {
        assertFalse(SignatureVerifier.verifySignature(RuntimeEnvironment.getApplication(), null));
        // The first call, even though it is refused, already marks item 2.
        assertTrue(StandardManager.isItemAllowed(2));
        assertFalse(SignatureVerifier.verifySignature(RuntimeEnvironment.getApplication(), "AB:CD"));
    }
}
