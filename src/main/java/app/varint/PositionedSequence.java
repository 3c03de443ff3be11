/*
 * A composite node whose child count mirrors an external RenderSource. Reading sets the size from
 * the source and then reads the children. setSize and onUpdate write the count back into the
 * source.
 */
package app.varint;

import app.arsc.CompositeNode;

import app.tree.ChildContainer;

import chunk.ChunkReader;

import values.RenderSource;

public class PositionedSequence extends CompositeNode {
    public final RenderSource position3;

    public PositionedSequence(RenderSource renderSource, ChildContainer childContainer) {
        super(childContainer);
        this.position3 = renderSource;
    }

    @Override
    public final void onUpdate() {
        // Copies the actual number of children into the source.
        this.position3.setValue(this.children.size());
    }

    @Override
    public final void setSize(int size) {
        super.setSize(size);
        RenderSource renderSource = this.position3;
        // Writes to the source only when the value differs, so an unchanged size causes no
        // setValue call.
        if (size != renderSource.get()) {
            renderSource.setValue(size);
        }
    }

    @Override
    public void onEvent(ChunkReader chunkReader) {
        setSize(this.position3.get());
        readChildren(chunkReader);
    }
}
