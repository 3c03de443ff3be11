/*
 * Holds one parsed reference key and writes it back out. parseBody picks a parser from the
 * opcode's reference section type and stores the result in encoder, and write then serializes it.
 * Only string, type, array and method sections are accepted. write outputs nothing until a parse
 * has succeeded.
 */
package app.codec2;

import H.DexSource;

import bytecode.nodes.Opcode;

import signature.ArrayValue;
import signature.Key;
import signature.MethodValue;
import signature.StringValue;
import signature.TypeDescriptor;

import app.solitaire.DexSectionType;

import app.parser.Output;
import app.parser.ParseException;

import java.io.IOException;

public final class KeyEncoder extends Statement {
    /**
     * Stays null until parseBody succeeds; a failed parse throws before the assignment, so any
     * earlier value is kept.
     */
    public Key encoder;

    @Override
    public final void write(Output output) throws IOException {
        if (encoder != null) {
            encoder.write(output);
        }
    }

    @Override
    public final void parseBody(Opcode opcode, DexSource src) throws ParseException {
        Key parsed;
        DexSectionType type = opcode.referenceType;
        if (type == DexSectionType.STRING) {
            parsed = StringValue.parse(src);
        } else if (type == DexSectionType.TYPE) {
            parsed = TypeDescriptor.parse(src);
        } else if (type == DexSectionType.ARRAY) {
            parsed = ArrayValue.parse(src);
        } else if (type == DexSectionType.METHOD) {
            parsed = MethodValue.parse(src);
        } else {
            // Any other section type is rejected with offset 0.
            throw new ParseException("Invalid key", src, 0);
        }
        this.encoder = parsed;
    }
}
