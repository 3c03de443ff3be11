/*
 * Immutable value of six long fields whose equals, hashCode and toString each cover all six,
 * routing comparison and printing through A0.x_2 helpers instead of comparing or printing the raw
 * longs.
 */
package app.ui2;

public final class BlueprintColors {

    public final long background;

    public final long grid;

    public final long frame;

    public final long line;

    public final long box;

    public final long hatch;

    public BlueprintColors(long background, long grid, long frame, long line, long box, long hatch) {
        this.background = background;
        this.grid = grid;
        this.frame = frame;
        this.line = line;
        this.box = box;
        this.hatch = hatch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlueprintColors)) {
            return false;
        }
        BlueprintColors blueprintColors = (BlueprintColors) obj;
        // Equal only if A0.x_2.c holds for every one of the six pairs, checked in field order and
        // stopped at the first mismatch.
        return A0.x_2.c(this.background, blueprintColors.background) && A0.x_2.c(this.grid, blueprintColors.grid) && A0.x_2.c(this.frame, blueprintColors.frame) && A0.x_2.c(this.line, blueprintColors.line) && A0.x_2.c(this.box, blueprintColors.box) && A0.x_2.c(this.hatch, blueprintColors.hatch);
    }

    @Override
    public final int hashCode() {
        int seed = A0.x_2.m;
        // Starts from e5.o_2.b(background) * 31 and folds grid, frame, line and box with v.i_2.d,
        // each step getting the running hash, 31 and the next field; hatch is mixed in by plain
        // addition afterwards.
        int hash = v.i_2.d(v.i_2.d(v.i_2.d(v.i_2.d(e5.o_2.b(this.background) * 31, 31, this.grid), 31, this.frame), 31, this.line), 31, this.box);
        return e5.o_2.b(this.hatch) + hash;
    }

    @Override
    public final String toString() {
        return "BlueprintColors(background=" + A0.x_2.i(this.background) + ", grid=" + A0.x_2.i(this.grid) + ", frame=" + A0.x_2.i(this.frame) + ", line=" + A0.x_2.i(this.line) + ", box=" + A0.x_2.i(this.box) + ", hatch=" + A0.x_2.i(this.hatch) + ")";
    }
}
