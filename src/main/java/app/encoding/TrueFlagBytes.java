/*
 * Pairs an EncodingKind with the bytes as returned by g_2.f, and passes true as the superclass
 * flag.
 */
package app.encoding;

import Z.g_2;

public final class TrueFlagBytes extends C6.a_2 {
    public final byte[] encodedBytes;

    public TrueFlagBytes(EncodingKind encodingKind, byte[] bytes) {
        super(encodingKind, true);
        this.encodedBytes = g_2.f(bytes);
    }
}
