/*
 * Wraps a type descriptor string and supports parsing, classification and array-depth rewriting.
 * parse reads optional '[' prefixes, then either one letter or an 'L...;' class name. ofDescriptor
 * maps single letters to the shared primitive constants. Every query goes through getDescriptor,
 * so a subclass such as PrimitiveType changes equality, hashing and output by overriding that one
 * method. withArrayDepth and normalize rebuild the descriptor string and return this when nothing
 * changes.
 */
package signature;

import app.parser.Output;
import app.parser.ParseException;
import app.ui.DexSource;
import app.util.Comparisons;

public class TypeDescriptor implements DeleteStatement {
   /**
    * This is the placeholder with flags 0. PrimitiveType makes its descriptor read as empty, so
    * its constructor text never shows.
    */
   public static final PrimitiveType NONE = new PrimitiveType("00", 0);
   public static final PrimitiveType BYTE = new PrimitiveType("B", 1);
   public static final PrimitiveType CHAR = new PrimitiveType("C", 1);
   public static final DoubleType DOUBLE = new DoubleType("D", 1);
   public static final PrimitiveType FLOAT = new PrimitiveType("F", 1);
   public static final PrimitiveType INT = new PrimitiveType("I", 1);
   public static final LongType LONG = new LongType("J", 1);
   public static final PrimitiveType SHORT = new PrimitiveType("S", 1);
   public static final PrimitiveType VOID = new PrimitiveType("V", 1);
   public static final PrimitiveType BOOLEAN = new PrimitiveType("Z", 1);
   public static final TypeDescriptor STRING = new TypeDescriptor("Ljava/lang/String;");
   public static final TypeDescriptor CLASS = new TypeDescriptor("Ljava/lang/Class;");
   public static final TypeDescriptor OBJECT = new TypeDescriptor("Ljava/lang/Object;");
   public static final TypeDescriptor SIGNATURE_ANNOTATION = new TypeDescriptor("Ldalvik/annotation/Signature;");

   /**
    * equals, hashCode and isWide call methods on getDescriptor's result, so they require it to be
    * non-null.
    */
   public final String descriptor;

   public TypeDescriptor(final String desc) {
      this.descriptor = desc;
   }

   /**
    * On failure the position is reset to where the type began before throwing, so the error points
    * at its start.
    */
   public static TypeDescriptor parse(final DexSource text) throws ParseException {
      text.skipWhitespace();
      final int i = text.position;
      final StringBuilder sb = new StringBuilder();
      // Each leading '[' adds one array dimension, so "[[I" reads two before the element type.
      while (text.peekAt(text.position) == '[') {
         sb.append(text.readChar());
      }
      if (text.peekAt(text.position) == 'L') {
         // end is used as an absolute position, so after end++ takes in the ';', end - position
         // counts the characters from 'L' through ';'.
         int end = text.indexOf(';');
         if (end < 0) {
            text.position = i;
            throw new ParseException("Invalid type, missing ';'", text, 0);
         }
         end++;
         sb.append(text.readChars(end - text.position));
      } else {
         // Any other character is taken as a one-letter type, and ofDescriptor rejects an unknown
         // letter only when there is no '[' prefix.
         sb.append(text.readChar());
      }
      final String value = sb.toString();
      final TypeDescriptor ss = ofDescriptor(value);
      if (ss == null) {
         text.position = i;
         throw new ParseException("Invalid type", text, 0);
      }
      return ss;
   }

   /**
    * Null, empty or an unknown single character gives null, and a known letter gives its shared
    * constant, so ofDescriptor("I") == INT. Anything longer is wrapped without checks.
    */
   public static TypeDescriptor ofDescriptor(String str) {
      if (str == null) {
         return null;
      }
      final int length = str.length();
      if (length == 0) {
         return null;
      }
      if (length == 1) {
         switch (str.charAt(0)) {
         case 'B':
            return BYTE;
         case 'C':
            return CHAR;
         case 'D':
            return DOUBLE;
         case 'F':
            return FLOAT;
         case 'I':
            return INT;
         case 'J':
            return LONG;
         case 'S':
            return SHORT;
         case 'V':
            return VOID;
         case 'Z':
            return BOOLEAN;
         default:
            return null;
         }
      }
      return new TypeDescriptor(str);
   }

   public void write(final Output out) {
      out.writeString(getDescriptor());
   }

   public String getDescriptor() {
      return descriptor;
   }

   /**
    * Orders by descriptor text, and a null argument sorts after this one.
    */
   public int compareTo(final Object obj) {
      if (obj == null) {
         return -1;
      }
      if (obj == this) {
         return 0;
      }
      final TypeDescriptor ct = (TypeDescriptor) obj;
      final String d = getDescriptor();
      return Comparisons.compareStrings(d, ct.getDescriptor());
   }

   /**
    * True only for length one and one of the nine primitive letters, 'V' included.
    */
   public boolean isPrimitive() {
      final String type = getDescriptor();
      if (type == null || type.length() != 1) {
         return false;
      }
      switch (type.charAt(0)) {
      case 'B':
      case 'C':
      case 'D':
      case 'F':
      case 'S':
      case 'V':
      case 'Z':
      case 'I':
      case 'J':
         return true;
      default:
         return false;
      }
   }

   /**
    * Needs at least two characters, starting with 'L' or '['.
    */
   public boolean isReference() {
      final String type = getDescriptor();
      if (type == null || type.length() < 2) {
         return false;
      }
      switch (type.charAt(0)) {
      case 'L':
      case '[':
         return true;
      default:
         return false;
      }
   }

   /**
    * Subclasses can change equality only through getDescriptor, so a placeholder equals any type
    * whose descriptor is empty.
    */
   public final boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof TypeDescriptor)) {
         return false;
      }
      return getDescriptor().equals(((TypeDescriptor) obj).getDescriptor());
   }

   /**
    * Only the exact descriptors "D" and "J" are wide.
    */
   public boolean isWide() {
      final String desc = getDescriptor();
      if (desc.length() != 1) {
         return false;
      }
      return desc.equals("D") || desc.equals("J");
   }

   /**
    * Counts the current '[' prefix, then adds or strips brackets to reach depth: "[I" at depth 2
    * gives "[[I", and "[[I" at depth 0 gives "I". One-character descriptors count as depth 0. A
    * changed result is always a new plain TypeDescriptor, never a shared constant.
    */
   public TypeDescriptor withArrayDepth(final int depth) {
      final String type = getDescriptor();
      int curr = 0;
      if (type != null && type.length() >= 2) {
         curr = 0;
         while (type.charAt(curr) == '[') {
            curr++;
         }
      }
      if (depth == curr) {
         return this;
      }
      final String typeDesc = getDescriptor();
      final String newDesc;
      if (typeDesc == null) {
         newDesc = null;
      } else {
         final int len = typeDesc.length();
         if (len == 0) {
            newDesc = typeDesc;
         } else {
            int currDepth = 0;
            while (typeDesc.charAt(currDepth) == '[') {
               currDepth++;
            }
            if (currDepth == depth) {
               newDesc = typeDesc;
            } else {
               if (currDepth > depth) {
                  newDesc = typeDesc.substring(currDepth - depth);
               } else {
                  int remain = depth - currDepth;
                  final StringBuilder builder = new StringBuilder(len + remain);
                  while (remain > 0) {
                     builder.append('[');
                     remain--;
                  }
                  builder.append(typeDesc);
                  newDesc = builder.toString();
               }
            }
         }
      }
      return new TypeDescriptor(newDesc);
   }

   public final int hashCode() {
      return getDescriptor().hashCode();
   }

   public final String toString() {
      return getDescriptor();
   }

   /**
    * Strips the array prefix and turns a trailing '<' into ';'. So "[[Lfoo<" gives "Lfoo;", "[I"
    * gives the INT constant, and "I" or "Ljava/lang/String;" return this unchanged.
    */
   public TypeDescriptor normalize() {
      final String str = getDescriptor();
      String normStr;
      if (str == null) {
         normStr = null;
      } else {
         normStr = str;
         final int length = str.length();
         if (length != 0) {
            int depth = 0;
            while (str.charAt(depth) == '[') {
               depth++;
            }
            final int last = length - 1;
            // When depth equals last, only one character follows the brackets, so that case skips
            // the rewrite and just strips the prefix.
            if (depth != last && str.charAt(last) != ';' && str.charAt(last) == '<') {
               // drop the array prefix and close the trailing '<' with ';'
               normStr = new StringBuilder(last - depth).append(str, depth, last).append(';').toString();
            } else if (depth != 0) {
               normStr = str.substring(depth);
            }
         }
      }
      // An unchanged string keeps this instance. Otherwise ofDescriptor maps a one-letter result
      // to its shared constant.
      if (normStr.equals(getDescriptor())) {
         return this;
      }
      return TypeDescriptor.ofDescriptor(normStr);
   }
}
