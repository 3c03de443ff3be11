/*
 * Holds a rendering length source, a scope and four side entities, and writes that length to a
 * chunk reader before its base class handles the event. Equality and hashing look only at the four
 * sides, so size and context never affect them.
 */
package app.model;

import java.io.IOException;

import app.chunks.ChunkReader;
import app.render.RenderSource;
import app.scope.Scope;
import app.tree.SourceProvider;
import app.util.Utils;
import app.varint.IntFieldBase;

public final class Spacing extends IntFieldBase implements SourceProvider {
    public RenderSource size;
    public Scope context;
    public AppEntity top;
    public AppEntity right;
    public AppEntity bottom;
    public AppEntity left;

    public Spacing(int i) {
        super(i);
    }

    @Override
    public final RenderSource getSource() {
        return this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two spacings are equal only when they have exactly the same class and all four sides
        // compare equal through Utils.equal.
        return this == obj || obj != null && Spacing.class == obj.getClass() && Utils.equal(this.top, ((Spacing) obj).top) && Utils.equal(this.right, ((Spacing) obj).right) && Utils.equal(this.bottom, ((Spacing) obj).bottom) && Utils.equal(this.left, ((Spacing) obj).left);
    }

    @Override
    public final int hashCode() {
        // Folds top, right, bottom and left in that order with multiplier 31, seeding top with 31.
        // If all four hashes are 0: 31·31 = 961, then 29791, then 923521, which is the result.
        return Utils.hash(this.left) + (Utils.hash(this.bottom) + (Utils.hash(this.right) + (Utils.hash(this.top) + 31) * 31) * 31) * 31;
    }

    @Override
    public final void onEvent(ChunkReader entryAt) {
        try {
            int getLength = 0;
            RenderSource fnVar = this.size;
            if (fnVar != null) {
                getLength = fnVar.get();
            }
            // A missing size or a length of 0 aborts with an IOException that is rethrown
            // unchecked. Otherwise the length is written first and then the base handling runs.
            if (getLength != 0) {
                entryAt.write(getLength);
                super.onEvent(entryAt);
                return;
            }
            throw new IOException("Can not read at zero");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast lets the original throwable escape unchanged; the RuntimeException
        // return type only lets callers write throw rethrow(th).
        throw (T) th;
    }
}
