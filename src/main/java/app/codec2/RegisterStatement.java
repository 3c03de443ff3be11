/*
 * Single register written as 'v' or 'p' followed by its number; isParam records which prefix was
 * read.
 */
package app.codec2;

import H.SmaliReader;

import lombok.SneakyThrows;

import app.parser.Output;
import app.parser.ParseException;

public final class RegisterStatement extends RuleKey {
   public int register;
   public boolean isParam;

   @Override
   public final void write(Output output) {
      if (this.isParam) {
         output.printChar('p');
      } else {
         output.printChar('v');
      }
      output.printInt(this.register);
   }

   @Override
   @SneakyThrows
   public final void parse(SmaliReader reader) {
      reader.skipSpaces();
      int i;
      char c;
      i = ParseException.DEFAULT_KIND;
      c = reader.readChar();
      // Any other character is pushed back one position so the error points at it, and the stack
      // trace is trimmed before throwing.
      if (c != 'v' && c != 'p') {
         reader.advance(-1);
         ParseException p = new ParseException("expecting 'v', or 'p'", reader, 0);
         ParseException.trimStackTrace(p);
         throw p;
      }
      this.isParam = c == 'p';
      this.register = reader.readInt();
   }
}
