/*
 * Section type whose piles are TypeLookupNodes over a DataNode built from the given header and
 * this type's container.
 */
package app.solitaire;

import app.tree.ChildContainer;
import app.varint.LinkedPair;

public final class ScopeNode extends DexSectionType {
   public ScopeNode(String name, int ordinal, ChildContainer container, int typeCode) {
      super(name, ordinal, container, typeCode);
   }

   @Override
   public final Pile createPile(LinkedPair header) {
      return new TypeLookupNode(this, new DataNode(header, this.container));
   }
}
