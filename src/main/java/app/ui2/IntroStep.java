/*
 * An immutable value that pairs a list of SectionKind targets with two ints, title and text, and
 * compares by value.
 */
package app.ui2;

import java.util.List;

public final class IntroStep {

    public final List<SectionKind> targets;
    public final int title;
    public final int text;

    public IntroStep(List<SectionKind> list, int i, int i2) {
        this.targets = list;
        this.title = i;
        this.text = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof IntroStep)) {
                return false;
            }
            IntroStep introStep = (IntroStep) obj;
            // Two steps are equal when their target lists are equal and both ints match; the same
            // reference is equal at once.
            if (!this.targets.equals(introStep.targets) || this.title != introStep.title || this.text != introStep.text) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with multiplier 31. For example, a targets hash of 1, title 2 and text
        // 3 gives (1*31+2)*31+3 = 1026.
        return ((this.targets.hashCode() * 31) + this.title) * 31 + this.text;
    }

    @Override
    public final String toString() {
        return new StringBuilder("IntroStep(targets=").append(this.targets).append(", title=").append(this.title).append(", text=").append(this.text).append(")").toString();
    }
}
