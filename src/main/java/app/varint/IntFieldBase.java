/*
 * Dispatches a read event to fixed child nodes, first moving the reader to each node's own source
 * offset. If this node has a source whose offset is not positive, no child is read at all. A child
 * whose offset is not positive is skipped on its own. Nodes with no source, or a null source, read
 * from the current position, and null children are skipped.
 */
package app.varint;

import app.arsc.FixedChildNode;

import app.tree.SourceProvider;
import app.tree.TreeNode;

import chunk.ChunkReader;

import values.RenderSource;

public abstract class IntFieldBase extends FixedChildNode {
    /**
     * Decides whether an offset counts as present; by default only values above 0 do, so an offset
     * of 0 means absent. Subclasses can override it.
     */
    public boolean isPositive(int offset) {
        return offset > 0;
    }

    @Override
    public void onEvent(ChunkReader chunkReader) {
        TreeNode[] treeNodeArr = this.children;
        int length = treeNodeArr.length;
        if (this instanceof SourceProvider) {
            RenderSource renderSource = ((SourceProvider) this).getSource();
            if (renderSource != null) {
                int offset = renderSource.get();
                // A non-positive offset on this node stops the whole read before any child is
                // visited.
                if (!isPositive(offset)) {
                    return;
                }
                chunkReader.seek(offset);
            }
        }
        for (int i = 0; i < length; i++) {
            TreeNode treeNode = treeNodeArr[i];
            if (treeNode != null) {
                if (treeNode instanceof SourceProvider) {
                    RenderSource renderSource = ((SourceProvider) treeNode).getSource();
                    if (renderSource != null) {
                        int offset = renderSource.get();
                        // children whose offset is not positive are skipped
                        if (!isPositive(offset)) {
                            continue;
                        }
                        chunkReader.seek(offset);
                    }
                }
                treeNode.dispatchEvent(chunkReader);
            }
        }
    }

    public IntFieldBase(int childCount) {
        super(childCount);
    }
}
