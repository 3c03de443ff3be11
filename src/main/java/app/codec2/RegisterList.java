/*
 * Register operand list whose shape comes from its layout. A range layout reads '{' register '..'
 * register '}'; a braced layout reads '{', comma-separated registers and '}'. Any other layout
 * reads exactly as many comma-separated registers as it has operands, without braces. Each
 * register becomes a RegisterStatement in order. Writing joins the registers with ' .. ' for a
 * range layout or ', ' otherwise, adding braces only when the layout is braced.
 */
package app.codec2;

import H.SmaliReader;

import i4.MethodInfo;
import i4.RangeLayout;
import i4.RegisterLayout;
import i4.RegisterOperand;

import app.model.MethodBody;

import app.parser.Output;
import app.parser.ParseException;

import java.util.Iterator;

public class RegisterList extends NodeList implements Iterable {
   public static final EmptyRegisterList EMPTY = new EmptyRegisterList(RegisterLayout.EMPTY);
   public final RegisterLayout layout;
   public MethodBody methodRef;

   public RegisterList(RegisterLayout layout) {
      this.layout = layout;
   }

   @Override
   public void write(Output output) {
      RegisterLayout layout = this.layout;
      String separator = layout instanceof RangeLayout? " .. ": ", ";
      if(layout.isBraced()) {
         output.printChar('{');
      }

      boolean started = false;
      Iterator iterator = this.iterator();

      while(iterator.hasNext()) {
         RegisterStatement register = (RegisterStatement)iterator.next();
         if(started) {
            // Example: a braced list layout holding v0 and p1 prints '{v0, p1}'.
            output.printRange(separator, 0, separator.length());
         }

         register.write(output);
         started = true;
      }

      if(layout.isBraced()) {
         output.printChar('}');
      }
   }

   @Override
   public void parse(SmaliReader smaliReader) {
      smaliReader.skipWhitespace();
      RegisterLayout layout = this.layout;
      boolean isRange = layout instanceof RangeLayout;
      int count;
      if(isRange) {
         smaliReader.skipWhitespace();
         ParseException.expectChar(smaliReader, '{');
         smaliReader.skipWhitespace();
         this.parseRegister(smaliReader);
         // parseRegister skips trailing whitespace, so spaces are allowed before the dots, but the
         // two dots must be adjacent.
         ParseException.expectChar(smaliReader, '.');
         ParseException.expectChar(smaliReader, '.');
         smaliReader.skipWhitespace();
         this.parseRegister(smaliReader);
         ParseException.expectChar(smaliReader, '}');
      } else if(layout.isBraced()) {
         smaliReader.skipWhitespace();
         ParseException.expectChar(smaliReader, '{');
         smaliReader.skipWhitespace();

         boolean started;
         // 125 is '}'; an empty '{}' yields no registers, and at end of input the closing-brace
         // check below still has to pass.
         for(started = false; !smaliReader.isAtEnd() && smaliReader.charAt(smaliReader.offset) != 125; started = true) {
            if(started) {
               ParseException.expectChar(smaliReader, ',');
               smaliReader.skipWhitespace();
            }

            this.parseRegister(smaliReader);
         }

         ParseException.expectChar(smaliReader, '}');
      } else {
         smaliReader.skipWhitespace();
         RegisterOperand[] operands = layout.operands;
         // A layout without operands reads no registers.
         if(operands != null) {
            count = operands.length;
         } else {
            count = 0;
         }

         for(int i = 0; i < count; i++) {
            if(i != 0) {
               ParseException.expectChar(smaliReader, ',');
               smaliReader.skipWhitespace();
            }

            this.parseRegister(smaliReader);
         }
      }

   }

   @Override
   public RuleKey parseChild(SmaliReader reader) {
      return this.parseRegister(reader);
   }

   public RegisterStatement parseRegister(SmaliReader smaliReader) {
      RegisterStatement register = new RegisterStatement();
      // The register is added before it parses, so a failed parse still leaves it in the list.
      this.addNode(register);
      register.parse(smaliReader);
      smaliReader.skipWhitespace();
      return register;
   }

   public void setMethodRef(MethodInfo methodInfo) {
      // The given info must be a MethodBody, or the cast throws ClassCastException.
      this.methodRef = (MethodBody)methodInfo;
   }

   public RegisterList() {
      this(RegisterLayout.LIST);
   }
}
