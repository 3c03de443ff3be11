/*
 * Entry with one byte-buffer child whose length is set from the nearest SigBlockContainer ancestor
 * on each event; mode 1, used for the PADDING type, changes toString to report that buffer's
 * length.
 */
package apk.sigblock;

import Z3.ChunkReader;
import a4.ZipCounter;

public class PaddingEntry extends SigBlockEntry {
    public final ZipCounter paddingBuffer;

    public PaddingEntry(BlockType blockType) {
        super(blockType);
        this.mode = 0;
        this.paddingBuffer = new ZipCounter(0, 0);
        addChild(this.paddingBuffer);
    }

    @Override
    public final void onEvent(ChunkReader reader) {
        // The ancestor's size is cast to int and four bytes are subtracted, so a size of 36 gives
        // a 32-byte buffer; the resize happens before super.onEvent runs.
        int readUint64AsInt = (int) ((SigBlockContainer) findAncestorByClass(SigBlockContainer.class)).readSize();
        this.paddingBuffer.resize(readUint64AsInt - 4);
        super.onEvent(reader);
    }

    public PaddingEntry() {
        super(BlockType.PADDING);
        this.mode = 1;
        this.paddingBuffer = new ZipCounter(0, 0);
        addChild(this.paddingBuffer);
    }

    public final int mode;

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                return "padding = " + this.paddingBuffer.bytes.length;
            default:
                return super.toString();
        }
    }
}
