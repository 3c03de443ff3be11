/*
 * Holds four lists grouped as generated, custom, existing and iconless, and compares them by
 * value. The fields are final but the lists themselves stay mutable.
 */
package app.ui2;

import java.util.ArrayList;

public final class IconCategories {
    public final ArrayList generated;
    public final ArrayList custom;
    public final ArrayList existing;
    public final ArrayList iconless;

    public IconCategories(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4) {
        this.generated = arrayList;
        this.custom = arrayList2;
        this.existing = arrayList3;
        this.iconless = arrayList4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconCategories)) {
            return false;
        }
        IconCategories iconCategories = (IconCategories) obj;
        // Equality needs all four lists equal, element by element and in order. A null list field
        // would throw NullPointerException here and in hashCode.
        return this.generated.equals(iconCategories.generated) && this.custom.equals(iconCategories.custom) && this.existing.equals(iconCategories.existing) && this.iconless.equals(iconCategories.iconless);
    }

    public final int hashCode() {
        // Mixes the four list hashes with multiplier 31 in field order: ((g*31 + c)*31 + e)*31 +
        // i. Objects that are equal under equals therefore hash equally.
        return this.iconless.hashCode() + ((this.existing.hashCode() + ((this.custom.hashCode() + (this.generated.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        // The printed name is GlobalIconCategories, not the class name.
        return "GlobalIconCategories(generated=" + this.generated + ", custom=" + this.custom + ", existing=" + this.existing + ", iconless=" + this.iconless + ")";
    }
}
