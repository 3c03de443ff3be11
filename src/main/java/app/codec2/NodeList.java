/*
 * Ordered child container backed by a FastList with a listener attached. parse keeps calling
 * parseChild, which asks the subclass's parseItem for a node, adds it and lets it parse itself,
 * until parseItem returns null or input ends. write prints every child in order.
 */
package app.codec2;

import H.SmaliReader;

import k1.ListenerAdapter;

import app.parser.Output;

import app.iterators.FastList;
import app.iterators.SubListIterator;

import java.io.IOException;
import java.util.Iterator;

public class NodeList extends RuleKey {
   public final FastList items;

   public NodeList() {
      FastList list = new FastList(0);
      this.items = list;
      list.listener = new ListenerAdapter(21, this);
   }

   @Override
   public void write(Output output) throws IOException {
      output.printAll(this.iterator());
   }

   @Override
   public void parse(SmaliReader smaliReader) throws IOException {
      // Whitespace is skipped between children, so each parseItem call starts at the next token.
      while(this.parseChild(smaliReader) != null) {
         smaliReader.skipWhitespace();
      }
   }

   public void addNode(RuleKey ruleKey) {
      this.items.add(ruleKey);
   }

   /**
    * Subclasses that use the inherited parse must override this, because the base version throws.
    */
   public RuleKey parseItem(SmaliReader smaliReader) {
      throw new RuntimeException("Method not implemented");
   }

   public final RuleKey getNode(int index) {
      // Reads the backing array directly, with no check against size().
      return (RuleKey) items.elements[index];
   }

   public final boolean isEmpty() {
      return this.size() == 0;
   }

   public Iterator iterator() {
       return SubListIterator.over(this.items);
   }

   public final int indexOf(RuleKey ruleKey) {
      return items.indexOf(ruleKey, false, 0);
   }

   public RuleKey parseChild(SmaliReader smaliReader) throws IOException {
      if(smaliReader.isAtEnd()) {
         return null;
      } else {
         RuleKey item = this.parseItem(smaliReader);
         if(item != null) {
            // The node is added before its own parse runs, so it is already in the list while it
            // parses.
            this.addNode(item);
            item.parse(smaliReader);
         }

         return item;
      }
   }

   public int size() {
      return this.items.size;
   }
}
