/*
 * Holds a list of type descriptor strings, written as "(" then the concatenated descriptors then
 * ")". Equality and ordering compare the arrays through Comparisons.compareArrays, hashing folds
 * the strings with factor 31, and iteration runs over the raw array. toString and hashCode treat a
 * null array as an empty list.
 */
package signature;

import app.iterators.ArrayFilterIterator;
import app.parser.Output;
import app.util.Comparisons;

import java.util.Iterator;

public final class TypeList implements DeleteStatement, Iterable {
   public final String[] types;

   public TypeList(String[] types) {
      this.types = types;
   }

   @Override
   public void write(final Output out) {
      // The output is exactly toString, so written and printed forms match.
      out.writeString(toString());
   }

   @Override
   public int compareTo(final Object obj) {
      if (obj == null) {
         return -1;
      }
      final TypeList tl;
      tl = (TypeList) obj;
      // A null argument sorts after this one, and any other class fails the cast.
      return Comparisons.compareArrays(types, tl.types);
   }

   @Override
   public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof TypeList)) {
         return false;
      }
      final int result = Comparisons.compareArrays(types, ((TypeList) obj).types);
      return result == 0;
   }

   @Override
   public int hashCode() {
      // Nothing is cached. {"I","J"} gives 1*31+73 = 104, then 104*31+74 = 3298, and a null array
      // gives 1.
      int code = 1;
      if (types != null) {
         for (final String type : types) {
            code = code * 31 + type.hashCode();
         }
      }
      return code;
   }

   @Override
   public Iterator iterator() {
      return ArrayFilterIterator.arrayIterator(types);
   }

   @Override
   public String toString() {
      final StringBuilder builder = new StringBuilder();
      builder.append('(');
      if (types != null) {
         for (final String str : types) {
            builder.append(str);
         }
      }
      builder.append(')');
      return builder.toString();
   }

   @Override
   public TypeDescriptor normalize() {
      // Always yields the placeholder NONE rather than a real type.
      return TypeDescriptor.NONE;
   }
}
