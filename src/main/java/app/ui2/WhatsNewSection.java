/*
 * An immutable value that pairs an int title with a list of Integer changes and compares by both.
 */
package app.ui2;

import java.util.List;

public final class WhatsNewSection {

    public final int title;
    public final List<Integer> changes;

    public WhatsNewSection(int i, List<Integer> list) {
        this.title = i;
        this.changes = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WhatsNewSection)) {
                return false;
            }
            WhatsNewSection whatsNewSection = (WhatsNewSection) obj;
            // The title is compared with != and the list with equals, so two separately built
            // sections with equal contents are equal.
            if (this.title != whatsNewSection.title || !this.changes.equals(whatsNewSection.changes)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, title 2 with a changes hash of 10 gives 10 + 2*31 = 72.
        return this.changes.hashCode() + (this.title * 31);
    }

    @Override
    public final String toString() {
        return "WhatsNewSection(title=" + this.title + ", changes=" + this.changes + ")";
    }
}
