/*
 * A ChunkedBlock with a 4-byte size prefix that hands its read length, or 0 when that length is
 * not positive, to its ZipCounter.
 */
package apk.sigblock;

import fields.ZipCounter;

public class SizedBlock extends ChunkedBlock {

    public final ZipCounter checksum = new ZipCounter(0, 0);

    public SizedBlock() {
        super(1, false);
        appendChild(checksum);
    }

    @Override
    public final void onSize(int size) {
        checksum.setSize(size);
    }

    // size-prefixed blocks have no box to finish
    @Override
    public void finishChunk() {
    }

}
