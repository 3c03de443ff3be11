/*
 * On each event, starts a span at the reader's current position before the inherited ValueWriter
 * handling runs.
 */
package app.varint;

import chunk.ChunkReader;

import values.ValueWriter;

public final class LongSpanWriter extends ValueWriter {
    @Override
    public final void onEvent(ChunkReader chunkReader) {
        startSpan(chunkReader.position);
        super.onEvent(chunkReader);
    }
}
