/*
 * Holds the raw encoded bytes of a Utf8String and, when decoded, rebuilds the owner's key from
 * them.
 */
package app.model;

import app.data.NumericField;
import app.streams.ByteArraySource;
import java.io.IOException;
import signature.StringValue;

public final class StringContent extends NumericField {
    public final Utf8String owner;
    public StringContent(Utf8String owner) { super(0); this.owner = owner; }
    @Override public final byte[] getBytes() { return bytes; }
    @Override public final void decodeValue() {
        Utf8String b = owner;
        String name;
        try {
            byte[] data = b.body.bytes;
            ByteArraySource source = new ByteArraySource(data);
            name = Utf8String.readUtf8(source);
        } catch (Exception e) {
            // readUtf8 raises IOException without declaring it
            if (!(e instanceof IOException)) {
                // Precise rethrow lets this compile without a throws clause: the try block
                // declares no checked exception, so e can only be unchecked.
                throw e;
            }
            name = null;
        }
        // An empty decode maps to the shared StringValue.EMPTY.
        b.key = name.length() == 0 ? StringValue.EMPTY : new StringValue(name);
    }
}
