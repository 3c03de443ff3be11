/*
 * Lookup pile over a DataNode of entries. resolveAll runs NodeMapper(8) over the children, drops
 * null results, then calls finish. visitKey keeps the superclass result. For string keys that are
 * class or array descriptors, it also looks the descriptor up in the board's TYPE_ID group and
 * reads the found entry's key.
 */
package app.solitaire;

import app.iterators.MappingIterator;
import entries.LookupEntry;
import java.util.Iterator;
import model.tree.Resource;
import nodes.NodeMapper;
import signature.Key2;
import signature.StringValue;
import signature.TypeDescriptor;

public final class TypeLookupNode extends LookupNode {
   public TypeLookupNode(DexSectionType type, Row children) {
      super(type, children);
   }

   @Override
   public final Row getChildren() {
      return (DataNode)this.children4;
   }

   @Override
   public final void resolveAll() {
      String value = StringConstants.VALUE;
      Iterator iterator = MappingIterator.mapNonNull(this.iterator(), new NodeMapper(8));

      // The mapped values are discarded; stepping the iterator is what applies the mapper to each
      // child.
      while(iterator.hasNext()) {
         iterator.next();
      }

      this.finish();
   }

   @Override
   public final boolean visitKey(Resource resource, Key2 key) {
      boolean result = super.visitKey(resource, key);
      if (key instanceof StringValue) {
         String descriptor = ((StringValue)key).value;
         // Empty strings are skipped here because charAt(0) would throw on them.
         if (descriptor.length() > 0) {
            char first = descriptor.charAt(0);
            // class or array type descriptor
            if (first == 'L' || first == '[') {
               TypeDescriptor type = new TypeDescriptor(descriptor);
               Board board = this.getBoard();
               LookupEntry entry = null;
               if (board != null) {
                  DexSectionType section = DexSectionType.TYPE_ID;
                  Pile group = board.getGroup(section);
                  if (group != null) {
                     entry = (LookupEntry)group.lookupChild(type);
                  }
               }

               if (entry != null) {
                  entry.getKey();
               }
            }
         }
      }

      return result;
   }
}
