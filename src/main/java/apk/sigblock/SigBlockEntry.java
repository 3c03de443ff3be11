/*
 * Abstract node that records the BlockType it was built for and prints it as id= followed by that
 * type.
 */
package apk.sigblock;

import X3.GrowableChildNode;

public abstract class SigBlockEntry extends GrowableChildNode {

    public final BlockType id;

    public SigBlockEntry(BlockType blockType) {
        super(1);
        this.id = blockType;
    }

    @Override
    public String toString() {
        return "id=" + this.id;
    }
}
