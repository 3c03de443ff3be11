/*
 * A base for section items that remember one successor node and can copy content from another
 * item. setNext keeps the first successor offered; offering a different one later sets replaced,
 * after which no successor is accepted. copyFrom uses key assignment for KeyCopyable items and
 * otherwise re-reads the other item's serialized bytes.
 */
package app.model;

import app.tree.TreeNode;
import block.BlockNode;
import block.ContainerNode;
import java.io.IOException;
import signature.Key2;
import signature.KeyCopyable;
import signature.Keyed;
import stream.ChunkReader;

public abstract class SectionItem extends ContainerNode implements Keyed {

    public TreeNode successor;
    public boolean replaced;

    @Override
    public final void setParent(BlockNode blockNode) {
        super.setParent(blockNode);
        // After reparenting, a distinct replacement receives this item's successor.
        BlockNode replacement = getReplacement();
        if (replacement != null && replacement != this) {
            ((SectionItem) replacement).setNext(this.successor);
        }
    }

    @Override
    public void trimEmpty() {
        // A successor that has been detached from the tree (no parent) is forgotten.
        TreeNode treeNode = this.successor;
        if (treeNode != null && treeNode.parent == null) {
            this.successor = null;
        }
    }

    @Override
    public void onReset() {
    }

    public final void setNext(TreeNode treeNode) {
        // Ignored when the node is null, equals the current successor or is this item.
        if (treeNode != null && !this.replaced) {
            TreeNode treeNode2 = this.successor;
            if (treeNode != treeNode2 && treeNode != this) {
                if (treeNode2 != null) {
                    this.replaced = true;
                } else {
                    this.successor = treeNode;
                }
            }
        }
    }

    public void copyFrom(SectionItem other) {
        if (other == null) {
            return;
        }
        if (this instanceof KeyCopyable) {
            ((KeyCopyable) this).assignFrom(((KeyCopyable) other).getKey());
            return;
        }
        ChunkReader reader = new ChunkReader(other.toBytes());
        try {
            read(reader);
        } catch (IOException ee) {
            // A read failure is rethrown unchecked.
            throw new RuntimeException(ee);
        }
    }

    @Override
    public Key2 getKey() {
        return null;
    }

    public SectionItem(int i) {
        super(i);
    }
}
