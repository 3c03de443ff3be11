/*
 * Continuation frame that resumes PreviewLoader.loadPreviews for its owner, keeping a
 * LinkedHashMap and the resumed value across the suspension.
 */
package app.effect2;

import java.util.LinkedHashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeStateH extends ContinuationImpl {
    public LinkedHashMap F$0;
    public Object L$0;
    public int label;
    public final PreviewLoader owner;

    public ResumeStateH(PreviewLoader o, ContinuationImpl cont) {
        super(cont);
        this.owner = o;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Here the resumed value goes into L$0 rather than into a result field.
        this.L$0 = value;
        this.label |= Integer.MIN_VALUE;
        return PreviewLoader.loadPreviews(this.owner, null, null, null, this);
    }
}
