/*
 * Entry holding only a label reference, written and parsed through the inherited startRef with no
 * prefix.
 */
package app.codec2;

import H.SmaliReader;

import app.parser.Output;

public final class ArrayElementStatement extends RangeStatement {
   @Override
   public final void write(Output output) {
      this.startRef.write(output);
   }

   @Override
   public final void parse(SmaliReader reader) {
      reader.skipWhitespace();
      this.startRef.parse(reader);
   }
}
