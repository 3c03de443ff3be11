/*
 * Key2 entry for a field mapping: the type descriptor read before '->', a name, and an optional
 * type after ':'. parse reads that text from a DexSource and emit writes it back in the same
 * shape. toString leaves out the ':' part when the type is null. Equality and ordering use all
 * three strings, the hash only the first two.
 */
package signature;

import app.parser.Output;
import app.parser.ParseException;
import app.ui.DexSource;
import app.vector.Strings;
import ordering.Comparisons;

public final class FieldEntry implements Key2 {
    public final String fieldName;
    public final String fieldType;
    public final String obfuscatedName;

    public FieldEntry(String str, String str2, String str3) {
        this.fieldName = str;
        this.obfuscatedName = str2;
        this.fieldType = str3;
    }

    public static FieldEntry parse(DexSource dexSource) throws ParseException {
        TypeDescriptor typeDescriptorParse = TypeDescriptor.parse(dexSource);
        dexSource.skipWhitespace();
        ParseException.expectChar(dexSource, '-');
        ParseException.expectChar(dexSource, '>');
        dexSource.skipWhitespace();
        // Example: ':' at 5 and a delimiter at 3 give index 3, so the name is read up to the
        // character there; with no ':' the delimiter index is used.
        int iIndexOf = dexSource.indexOf(':');
        int iIndexOfDelimiter = dexSource.indexOfDelimiter();
        // Neither ':' nor a delimiter lies ahead, so the name has no end.
        if (iIndexOf < 0 && iIndexOfDelimiter < 0) {
            throw new ParseException("Expecting ':'", dexSource, 0);
        }
        // The name ends at whichever of ':' and the delimiter comes first.
        String strReadUntil = dexSource.readUntil((char) (dexSource.charAt((iIndexOf < 0 || (iIndexOfDelimiter >= 0 && iIndexOfDelimiter < iIndexOf)) ? iIndexOfDelimiter : iIndexOf) & 255));
        dexSource.skipWhitespace();
        ParseException.expectChar(dexSource, ':');
        // A ':' must follow the name, and what follows is parsed as the field's type.
        return new FieldEntry(typeDescriptorParse.getDescriptor(), strReadUntil, TypeDescriptor.parse(dexSource).getDescriptor());
    }

    @Override
    public final void emit(Output output) {
        TypeDescriptor descriptor = getDescriptor();
        output.append(descriptor.getDescriptor());
        output.appendRange("->", 0, 2);
        output.append(this.obfuscatedName);
        output.appendChar(':');
        output.append(getObfuscatedType().getDescriptor());
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return new TypeDescriptor(this.fieldName);
    }

    public final TypeDescriptor getObfuscatedType() {
        return new TypeDescriptor(this.fieldType);
    }

    @Override
    public final int hashCode() {
        String str = this.fieldName;
        // fieldType is left out, which keeps equal entries hashing alike; a null fieldName counts
        // as 1, so it gives 31 plus the name's hash.
        return ((str != null ? str.hashCode() + 1 : 1) * 31) + this.obfuscatedName.hashCode();
    }

    @Override
    public final int compareTo(Object obj) {
        // Null sorts after this entry; the order is fieldName, then name, then fieldType.
        if (obj == null) {
            return -1;
        }
        FieldEntry fieldEntry = (FieldEntry) obj;
        int iCompare = Comparisons.compare(this.fieldName, fieldEntry.fieldName);
        if (iCompare != 0) {
            return iCompare;
        }
        int iCompare2 = Comparisons.compare(this.obfuscatedName, fieldEntry.obfuscatedName);
        if (iCompare2 != 0) {
            return iCompare2;
        }
        return Comparisons.compare(this.fieldType, fieldEntry.fieldType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FieldEntry) {
            FieldEntry fieldEntry = (FieldEntry) obj;
            if (Strings.equals(this.obfuscatedName, fieldEntry.obfuscatedName) && Strings.equals(this.fieldName, fieldEntry.fieldName) && Strings.equals(this.fieldType, fieldEntry.fieldType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.fieldName);
        sb.append("->");
        sb.append(this.obfuscatedName);
        String str = this.fieldType;
        if (str != null) {
            sb.append(':');
            sb.append(str);
        }
        return sb.toString();
    }
}
