package app.ui2;

/**
 * Six colour values packed as longs; equality and hashing go through androidx.compose.ui.graphics.Color and e5.o_2 rather than
 * plain long comparison.
 */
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
        // All six fields take part, so two instances are equal only when every colour matches
        // under androidx.compose.ui.graphics.Color.c.
        return androidx.compose.ui.graphics.Color.c(this.background, blueprintColors.background) && androidx.compose.ui.graphics.Color.c(this.grid, blueprintColors.grid) && androidx.compose.ui.graphics.Color.c(this.frame, blueprintColors.frame) && androidx.compose.ui.graphics.Color.c(this.line, blueprintColors.line) && androidx.compose.ui.graphics.Color.c(this.box, blueprintColors.box) && androidx.compose.ui.graphics.Color.c(this.hatch, blueprintColors.hatch);
    }

    @Override
    public final int hashCode() {
        // This local is read but not used in the hash.
        int seed = androidx.compose.ui.graphics.Color.m;
        // Standard 31-multiplier chain folded over five fields; hatch is added last without a
        // further multiply.
        int hash = v.i_2.d(v.i_2.d(v.i_2.d(v.i_2.d(e5.o_2.b(this.background) * 31, 31, this.grid), 31, this.frame), 31, this.line), 31, this.box);
        return e5.o_2.b(this.hatch) + hash;
    }

    @Override
    public final String toString() {
        return "BlueprintColors(background=" + androidx.compose.ui.graphics.Color.i(this.background) + ", grid=" + androidx.compose.ui.graphics.Color.i(this.grid) + ", frame=" + androidx.compose.ui.graphics.Color.i(this.frame) + ", line=" + androidx.compose.ui.graphics.Color.i(this.line) + ", box=" + androidx.compose.ui.graphics.Color.i(this.box) + ", hatch=" + androidx.compose.ui.graphics.Color.i(this.hatch) + ")";
    }
}
