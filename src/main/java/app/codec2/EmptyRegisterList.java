/*
 * Register list that stays empty: writing and parsing do nothing, iteration yields nothing, size
 * is 0 and adding throws, so the shared RegisterList.EMPTY instance can never gain entries.
 */
package app.codec2;

import H.SmaliReader;

import i4.MethodInfo;
import i4.RegisterLayout;

import app.parser.Output;

import app.iterators.EmptyIterator;

import java.util.Iterator;

public final class EmptyRegisterList extends RegisterList {
   public EmptyRegisterList(RegisterLayout layout) {
      super(layout);
   }

   @Override
   public final void write(Output output) {
   }

   @Override
   public final void parse(SmaliReader reader) {
   }

   @Override
   public final void addNode(RuleKey node) {
      RegisterStatement register = (RegisterStatement)node;
      // Every add fails, keeping the shared instance empty.
      throw new RuntimeException("NO_REGISTER_SET");
   }

   @Override
   public final Iterator iterator() {
      return EmptyIterator.INSTANCE;
   }

   @Override
   public final RuleKey parseChild(SmaliReader reader) {
      // A null child reports that nothing was parsed, which ends child-reading loops at once.
      return null;
   }

   @Override
   public final RegisterStatement parseRegister(SmaliReader reader) {
      return null;
   }

   @Override
   public final void setMethodRef(MethodInfo methodInfo) {
   }

   @Override
   public final int size() {
      return 0;
   }

   @Override
   public final String toString() {
      return "";
   }
}
