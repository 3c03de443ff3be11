/*
 * PaddingEntry subclass whose constructor only passes a SignatureBlock to the superclass.
 */
package compat.wrapper;

import apk.sigblock.PaddingEntry;
import apk.sigblock.SignatureBlock;

public final class DelegatingWrapper extends PaddingEntry {

    public DelegatingWrapper(SignatureBlock signatureBlock) {
        super(signatureBlock);
    }
}
