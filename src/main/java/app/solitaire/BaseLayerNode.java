/*
 * Abstract BlockNode base that only passes its integer type upward.
 */
package app.solitaire;

import model.tree.BlockNode;

public abstract class BaseLayerNode extends BlockNode {
   public BaseLayerNode(int type) {
      super(type);
   }
}
