/*
 * Row of BaseLayerNode children that keeps a child count in its DualLink header: append and insert
 * add through the superclass, then copy the new child count into the header's first link.
 */
package app.solitaire;

import app.tree.ChildContainer;
import app.tree.TreeNode;
import app.varint.DualLink;
import app.varint.LinkedPair;

public final class ChildListNode extends Row {
   public ChildListNode(LinkedPair header, ChildContainer container) {
      super(header, container);
   }

   @Override
   public final boolean append(TreeNode node) {
      // A child of any other type fails this cast before anything is added.
      boolean added = super.append((BaseLayerNode)node);
      ((DualLink)this.getHeader()).getFirst().setSize(this.children.size());
      return added;
   }

   @Override
   public final LinkedPair getHeader() {
      return (DualLink)this.header;
   }

   @Override
   public final void insert(int index, TreeNode node) {
      super.insert(index, (BaseLayerNode)node);
      ((DualLink)this.getHeader()).getFirst().setSize(this.children.size());
   }
}
