/*
 * Key2 entry for a method mapping: owner descriptor, name, parameter descriptors and return
 * descriptor. parse reads owner, '->', name and a parenthesised signature from a DexSource, and
 * emit writes the same shape back. computeHash caches a hash of name and parameters that hashCode
 * builds on and equals uses as a quick reject.
 */
package signature;

import app.parser.Output;
import app.parser.ParseException;
import app.ui.DexSource;
import app.vector.Strings;
import ordering.Comparisons;

import java.io.IOException;

public final class MethodEntry implements Key2 {
    /**
     * Shared entry for a static initializer: owner java/lang/Object, name <clinit>, no parameter
     * array, return V.
     */
    public static final MethodEntry CLINIT_METHOD = new MethodEntry("Ljava/lang/Object;", "<clinit>", null, "V");
    public int hashCache;
    public final String name;
    public final String[] parameters;
    public final String owner;
    public final String returnType;

    public MethodEntry(String str, String str2, String[] strArr, String str3) {
        this.owner = str;
        this.name = str2;
        this.parameters = strArr;
        this.returnType = str3;
    }

    public static MethodEntry parse(DexSource dexSource) throws ParseException {
        TypeDescriptor typeDescriptorParse = TypeDescriptor.parse(dexSource);
        dexSource.skipWhitespace();
        ParseException.expectChar(dexSource, '-');
        ParseException.expectChar(dexSource, '>');
        dexSource.skipWhitespace();
        // The name is everything up to '('; MethodSignature.parse then reads the parameters and
        // the return type.
        String strReadUntil = dexSource.readUntil('(');
        MethodSignature methodSignatureParse = MethodSignature.parse(dexSource);
        return new MethodEntry(typeDescriptorParse.getDescriptor(), strReadUntil, methodSignatureParse.parameters, methodSignatureParse.returnType);
    }

    @Override
    public final void emit(Output output) throws IOException {
        getDescriptor().write(output);
        output.appendRange("->", 0, 2);
        output.append(this.name);
        String[] strArr = this.parameters;
        String str = this.returnType;
        // MethodSignature takes the return type first, then the parameters.
        new MethodSignature(str, strArr).write(output);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return new TypeDescriptor(this.owner);
    }

    @Override
    public final int hashCode() {
        // Example: a null owner makes this 31; a computeHash of 128 then gives (128 + 31) * 31 =
        // 4929, plus the return type's hash if present.
        int iHashCode = (this.owner != null ? this.owner.hashCode() + 1 : 1) * 31;
        int iHashCode2 = (computeHash() + iHashCode) * 31;
        return this.returnType != null ? this.returnType.hashCode() + iHashCode2 : iHashCode2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MethodEntry) {
            MethodEntry methodEntry = (MethodEntry) obj;
            // The cached hashes are compared first, before the strings; parameters must match
            // element by element through compareArray.
            if (computeHash() == methodEntry.computeHash() && Strings.equals(this.name, methodEntry.name) && Comparisons.compareArray(this.parameters, methodEntry.parameters) == 0 && Strings.equals(this.owner, methodEntry.owner) && Strings.equals(this.returnType, methodEntry.returnType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int compareTo(Object obj) {
        if (obj == null) {
            // Null sorts after this entry; the order is owner, name, parameters, then return type.
            return -1;
        }
        MethodEntry methodEntry = (MethodEntry) obj;
        int iCompare = Comparisons.compare(this.owner, methodEntry.owner);
        if (iCompare != 0) {
            return iCompare;
        }
        int iCompare2 = Comparisons.compare(this.name, methodEntry.name);
        if (iCompare2 != 0) {
            return iCompare2;
        }
        int iCompareArray = Comparisons.compareArray(this.parameters, methodEntry.parameters);
        if (iCompareArray != 0) {
            return iCompareArray;
        }
        return Comparisons.compare(this.returnType, methodEntry.returnType);
    }

    // Hash of name and parameters, cached; 0 means not computed yet.
    public final int computeHash() {
        int i = this.hashCache;
        if (i != 0) {
            return i;
        }
        // Example: name "a" (hash 97) starts at 128, and one parameter "I" (hash 73) gives 73 +
        // 128 * 31 = 4041. A null array leaves only the name term, and a result of exactly 0 is
        // recomputed on every call.
        int iHashCode = this.name.hashCode() + 31;
        String[] strArr = this.parameters;
        if (strArr != null) {
            for (String str : strArr) {
                iHashCode = str.hashCode() + (iHashCode * 31);
            }
        }
        this.hashCache = iHashCode;
        return iHashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        String str = this.owner;
        if (str != null) {
            sb.append(str);
            sb.append("->");
        }
        sb.append(this.name);
        sb.append('(');
        String[] strArr = this.parameters;
        // Parameters are joined with no separator, as in a descriptor, and the owner prefix is
        // left out when the owner is null.
        if (strArr != null) {
            for (String str2 : strArr) {
                sb.append(str2);
            }
        }
        sb.append(')');
        String str3 = this.returnType;
        if (str3 != null) {
            sb.append(str3);
        }
        return sb.toString();
    }
}
