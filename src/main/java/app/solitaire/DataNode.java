/*
 * ValueNode that only forwards its header and child container upward.
 */
package app.solitaire;

import app.tree.ChildContainer;
import app.varint.LinkedPair;

public final class DataNode extends ValueNode {
   public DataNode(LinkedPair header, ChildContainer container) {
      super(header, container);
   }
}
