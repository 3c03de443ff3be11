/*
 * On each event, starts a list over its IntArrayList before the inherited ValueWriter handling
 * runs.
 */
package app.varint;

import chunk.ChunkReader;

import values.ValueWriter;

public final class IntListWriter extends ValueWriter {
    public final IntArrayList intList;

    public IntListWriter(IntArrayList intArrayList) {
        this.intList = intArrayList;
    }

    @Override
    public final void onEvent(ChunkReader chunkReader) {
        startList(this.intList);
        super.onEvent(chunkReader);
    }
}
