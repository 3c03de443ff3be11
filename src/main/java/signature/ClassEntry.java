/*
 * Key2 entry wrapping a SectionItem, with equality and hashing taken from the item and ordering by
 * its position. It has no type descriptor and emits the same text as toString.
 */
package signature;

import app.model.SectionItem;
import app.parser.Output;
import ordering.Comparisons;

public final class ClassEntry implements Key2 {
    public final SectionItem key;

    public ClassEntry(SectionItem sectionItem) {
        this.key = sectionItem;
    }

    @Override
    public final void emit(Output output) {
        output.append(toString());
    }

    @Override
    public final int compareTo(Object obj) {
        // Null or an object of another class gives 1, placing this entry after it.
        if (obj == null || ClassEntry.class != obj.getClass()) {
            return 1;
        }
        ClassEntry classEntry = (ClassEntry) obj;
        SectionItem sectionItem = this.key;
        SectionItem sectionItem2 = classEntry.key;
        if (sectionItem.equals(sectionItem2)) {
            return 0;
        }
        // Unequal items are ordered by position; when positions match the result is still 1, so
        // only equal items compare as 0.
        int iCompare = Comparisons.compareValues(sectionItem.position, sectionItem2.position);
        return iCompare != 0 ? iCompare : 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ClassEntry.class != obj.getClass()) {
            return false;
        }
        return this.key.equals(((ClassEntry) obj).key);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return TypeDescriptor.NONE;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        SectionItem sectionItem = this.key;
        // The readCounter result comes first, e.g. a counter of 2 gives "2: {" then the item then
        // "}".
        return sectionItem.readCounter() + ": {" + sectionItem + "}";
    }
}
