/*
 * Base class for integer fields stored as encoded bytes. value caches the decoded integer. onEvent
 * decodes it with readValue, and setValue re-encodes through writeValue only when the value
 * changes.
 */
package app.varint;

import apk.sigblock.SigBlockRecord;

import chunk.ChunkReader;

import values.RenderSource;

public abstract class ValueCodec extends SigBlockRecord implements RenderSource {
    public int value;

    @Override
    public final int get() {
        return this.value;
    }

    public abstract int readValue(ChunkReader chunkReader);

    @Override
    public final void setValue(int value) {
        // Setting an equal value returns early, so the encoded bytes are not rewritten.
        if (value == this.value) {
            return;
        }
        this.value = value;
        writeValue(value);
    }

    public abstract void writeValue(int value);

    @Override
    public void onEvent(ChunkReader chunkReader) {
        // Assigns the field directly instead of calling setValue, so the bytes just read are not
        // re-encoded.
        this.value = readValue(chunkReader);
    }

    @Override
    public String toString() {
        return Integer.toString(this.value);
    }

    public ValueCodec(int initialSize, int unitSize) {
        super(initialSize, unitSize);
    }
}
