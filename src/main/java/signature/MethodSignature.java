/*
 * Holds a method descriptor as a return-type string plus an array of parameter descriptor strings,
 * and reads it from text shaped as '(' types ')' return type. parse calls TypeDescriptor.parse for
 * each parameter and for the return type, then keeps only their descriptor strings. write,
 * toString, equals, compareTo and hashCode all work from those two fields, and a null parameter
 * array stands for no parameters. hashCode stores its result in hashCache and reuses it on later
 * calls.
 */
package signature;

import app.iterators.ArrayFilterIterator;
import app.iterators.FastList;
import app.iterators.MappingIterator;
import app.parser.Output;
import app.parser.ParseException;
import app.ui.DexSource;
import app.util.Comparisons;
import nodes.NodeMapper;

import j$.util.Objects;

import java.io.IOException;
import java.util.Iterator;

public final class MethodSignature implements DeleteStatement {

   /**
    * Null when there are no parameters, because parse stores null here and never an empty array.
    */
   public final String[] parameters;
   public final String returnType;

   /**
    * Zero means not yet computed, so a hash that works out to zero is recomputed on every call.
    */
   public int hashCache;

   public MethodSignature(String returnType, String[] parameters) {
      this.parameters = parameters;
      this.returnType = returnType;
   }

   /**
    * Whitespace may sit around the parentheses and between types, and adjacent types need no
    * separator, so "(IJ)V" gives parameters {"I", "J"} and return type "V".
    */
   public static MethodSignature parse(final DexSource source) throws ParseException {
      source.skipWhitespace();
      ParseException.expectChar(source, '(');
      source.skipWhitespace();
      final FastList types = new FastList(0);
      // The loop also stops at end of input, which leaves expectChar to handle the missing ')'.
      while (!source.isAtEnd() && source.peekAt(source.position) != ')') {
         types.add(TypeDescriptor.parse(source));
         source.skipWhitespace();
      }
      ParseException.expectChar(source, ')');
      final TypeDescriptor rtype = TypeDescriptor.parse(source);
      final String[] paramList;
      final int count = types.size;
      if (count == 0) {
         paramList = null;
      } else {
         paramList = new String[count];
         for (int i = 0; i < count; i++) {
            paramList[i] = ((TypeDescriptor) types.elements[i]).getDescriptor();
         }
      }
      return new MethodSignature(rtype.getDescriptor(), paramList);
   }

   @Override
   public void write(final Output out) throws IOException {
      out.writeChar('(');
      // Parameters are written as parameterIterator yields them, not concatenated raw as toString
      // does.
      out.writeIterable(parameterIterator(), false);
      out.writeChar(')');
      out.writeString(returnType);
   }

   public Iterator parameterIterator() {
      return MappingIterator.mapNonNull(ArrayFilterIterator.arrayIterator(parameters), new NodeMapper(5));
   }

   @Override
   public int compareTo(final Object obj) {
      // A null argument sorts after this one, and any other class fails the cast with
      // ClassCastException. Parameters are compared first, so the return type only breaks ties.
      if (obj == null) {
         return -1;
      }
      final MethodSignature ms = (MethodSignature) obj;
      final int result = Comparisons.compareArrays(parameters, ms.parameters);
      if (result != 0) {
         return result;
      }
      return Comparisons.compareStrings(returnType, ms.returnType);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof MethodSignature)) {
         return false;
      }
      final MethodSignature ms = (MethodSignature) o;
      return Objects.equals(returnType, ms.returnType)
         && Comparisons.compareArrays(parameters, ms.parameters) == 0;
   }

   @Override
   public int hashCode() {
      final int cache = hashCache;
      if (cache != 0) {
         return cache;
      }
      // Starts from 1 plus the return type's hash and folds in each parameter with factor 31, so
      // "()V" gives 1 + 86 = 87 and "(I)V" gives 87 * 31 + 73 = 2770.
      int hashcode = (returnType == null) ? 1 : 1 + returnType.hashCode();
      if (parameters != null) {
         for (final String val : parameters) {
            hashcode = hashcode * 31 + val.hashCode();
         }
      }
      hashCache = hashcode;
      return hashcode;
   }

   @Override
   public String toString() {
      // Descriptors are joined with no separators, so parameters {"I","J"} with return type "V"
      // give "(IJ)V". A null return type is left out.
      final StringBuilder sb = new StringBuilder().append('(');
      if (parameters != null) {
         for (final String param : parameters) {
            sb.append(param);
         }
      }
      sb.append(')');
      if (returnType != null) {
         sb.append(returnType);
      }
      return sb.toString();
   }

   @Override
   public TypeDescriptor normalize() {
      // Always yields the shared placeholder NONE rather than a real type.
      return TypeDescriptor.NONE;
   }
}
