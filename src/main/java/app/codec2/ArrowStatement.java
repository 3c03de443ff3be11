/*
 * Entry of the form key -> :label, where the key is parsed and written first, then the arrow, then
 * the inherited label reference.
 */
package app.codec2;

import H.SmaliReader;

import app.parser.Output;
import app.parser.ParseException;

import java.io.IOException;

public final class ArrowStatement extends RangeStatement {
   public final SwitchKey arrowTarget = new SwitchKey();

   public ArrowStatement() {
      // The key gets this entry as its parent, as startRef does in the superclass constructor.
      this.arrowTarget.setParent(this);
   }

   @Override
   public final void write(Output output) throws IOException {
      output.printNode(this.arrowTarget);
      // Prints all 4 characters of the arrow, including both spaces.
      output.printRange(" -> ", 0, 4);
      this.startRef.write(output);
   }

   @Override
   public final void parse(SmaliReader smaliReader) throws ParseException {
      smaliReader.skipWhitespace();
      this.arrowTarget.parse(smaliReader);
      smaliReader.skipSpaces();
      // The two arrow characters must be adjacent; spaces are skipped only before and after the
      // arrow.
      ParseException.expectChar(smaliReader, '-');
      ParseException.expectChar(smaliReader, '>');
      smaliReader.skipSpaces();
      this.startRef.parse(smaliReader);
   }
}
