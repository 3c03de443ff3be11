/*
 * Block whose header is an element width and whose entries are number literals. parseHeader reads
 * the width into the header marker and rejects values outside 1 to 8. parseEntry accepts only
 * number literals whose byte size fits that width. The unit size is derived from the width and the
 * entry count.
 */
package app.codec2;

import H.SmaliReader;

import T6.StringUtils;

import app.parser.ParseException;
import app.parser.Rule;

import bytecode.nodes.Opcode;

public final class PackedSwitchStatement extends InstructionStatement {
   public PackedSwitchStatement(Statement header) {
      super(header);
   }

   @Override
   public final int getUnitSize() {
      int count = this.body.items.size;
      // 8 header bytes plus the data, padded to whole 16-bit code units
      int byteSize = ((IteratorMarker)this.header).width * count + 8;
      // Example: width 1 with 3 entries gives 11 bytes, padded by 1 to 12, so 6 units; width 4
      // with 2 entries gives 16 bytes and 8 units.
      return ((2 - byteSize % 2) % 2 + byteSize) / 2;
   }

   @Override
   public final Opcode getOpcode() {
      return Opcode.ARRAY_PAYLOAD;
   }

   @Override
   public final Statement getOperand() {
      return (IteratorMarker)this.header;
   }

   @Override
   public final Rule getRule() {
      return Rule.PACKED_SWITCH;
   }

   @Override
   public final RuleKey parseEntry(SmaliReader reader) throws ParseException {
      Literal entry = Literal.read(reader);
      if(entry instanceof NumberLiteral) {
         NumberLiteral literal = (NumberLiteral)entry;
         int size = literal.getByteSize();
         int width = ((IteratorMarker)this.header).width;
         // Example: with width 2, a literal needing 4 bytes is rejected, while one needing 1 or 2
         // bytes is kept.
         if(size <= width) {
            return literal;
         } else {
            throw new ParseException("Value out of range", reader, 0);
         }
      } else {
         throw new ParseException("Unrecognized array data entry", reader, 0);
      }
   }

   @Override
   public final void parseHeader(Opcode opcode, SmaliReader reader) throws ParseException {
      reader.skipWhitespace();
      int start = reader.offset;
      IteratorMarker marker = (IteratorMarker)this.header;
      reader.skipSpaces();
      int width = reader.readInt();
      marker.width = width;
      if(width < 1 || width > 8) {
         // The reader is rewound to where the width starts, so the error points at the bad value.
         reader.offset = start;
         throw new ParseException(StringUtils.wrap(width, "Array width out of range (1 .. 8) : \'", "\'"), reader, 0);
      }
   }
}
