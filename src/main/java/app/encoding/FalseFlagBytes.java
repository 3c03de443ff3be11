/*
 * Pairs an EncodingKind with the bytes as returned by g_2.f, and passes false as the superclass
 * flag.
 */
package app.encoding;

import Z.g_2;

public final class FalseFlagBytes extends C6.a_2 {
    public final byte[] encodedBytes;

    public FalseFlagBytes(EncodingKind encodingKind, byte[] bytes) {
        super(encodingKind, false);
        this.encodedBytes = g_2.f(bytes);
    }
}
