/*
 * Wraps a string literal, reading it from text between double quotes and writing it back quoted
 * with escapes applied. of maps null to null and the empty string to the shared EMPTY instance,
 * and parse goes through of. Ordering, equality and hashing use the raw value. When typeFlag is
 * set, normalize turns a value shaped like a class descriptor into a TypeDescriptor.
 */
package signature;

import app.parser.Output;
import app.parser.ParseException;
import app.text.RoomKt;
import app.ui.DexSource;
import app.util.Comparisons;

import java.io.IOException;

public final class StringValue implements DeleteStatement {
   public static final StringValue EMPTY = new StringValue("");
   public final String value;
   /**
    * Defaults to false. Only when it is true does normalize try to read the value as a type.
    */
   public boolean typeFlag;

   public StringValue(final String value) {
      this.value = value;
   }

   public static StringValue of(final String value) {
      if (value == null) {
         return null;
      }
      // Every empty value shares EMPTY, so parsing "" allocates no new instance.
      if (value.length() == 0) {
         return EMPTY;
      }
      return new StringValue(value);
   }

   public static StringValue parse(final DexSource text) throws ParseException {
      text.skipLeadingWhitespace();
      ParseException.expectChar(text, '"');
      // Escapes are decoded, so what write produces parses back to the same value.
      final String value = text.readEscapedString('"');
      ParseException.expectChar(text, '"');
      return of(value);
   }

   @Override
   public void write(final Output out) {
      out.writeChar('"');
      RoomKt.appendEscaped(out, value);
      out.writeChar('"');
   }

   @Override
   public int compareTo(final Object obj) {
      // A null argument sorts after this one, and any other class fails the cast.
      if (obj == null) {
         return -1;
      }
      final StringValue sv = (StringValue) obj;
      return Comparisons.compareStrings(value, sv.value);
   }

   @Override
   public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof StringValue)) {
         return false;
      }
      final StringValue sv = (StringValue) obj;
      return Comparisons.equalStrings(value, sv.value);
   }

   @Override
   public int hashCode() {
      return value.hashCode();
   }

   @Override
   public String toString() {
      // The capacity covers the value plus two quotes, and escaping may grow the builder past it.
      final StringBuilder sb = new StringBuilder(value.length() + 2);
      try {
         ((Appendable) sb).append('"');
         RoomKt.appendEscaped(sb, value);
         ((Appendable) sb).append('"');
      } catch (final IOException e) {
      }
      return sb.toString();
   }

   @Override
   public TypeDescriptor normalize() {
      // Without typeFlag the value counts as plain text and yields null.
      if (!typeFlag) {
         return null;
      }
      TypeDescriptor result = null;
      final String val = value;
      if (val != null) {
         final int count = val.length();
         // The value needs a leading 'L', at least one more character and a final '<' or ';'. So
         // "LA;" qualifies and "L;" does not, and a match is wrapped as is, not rewritten.
         if (count >= 3) {
            final char last = val.charAt(count - 1);
            final char first = val.charAt(0);
            if (first == 'L' && (last == '<' || last == ';')) {
               result = new TypeDescriptor(val);
            }
         }
      }
      return result;
   }
}
