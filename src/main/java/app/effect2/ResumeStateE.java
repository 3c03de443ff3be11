/*
 * Saved state of a suspended PreviewLoader.streamPreviews call, holding the iterator, callback,
 * string and icon set it needs again when it resumes.
 */
package app.effect2;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ResumeStateE extends ContinuationImpl {
    public Iterator K$0;
    public Function1 L$0;
    public String L$2;
    public IconSet L$3;
    public Object result;
    public int label;
    public final PreviewLoader owner;

    public ResumeStateE(PreviewLoader o, ContinuationImpl cont) {
        super(cont);
        this.owner = o;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering streamPreviews, which receives null
        // arguments and this frame as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.streamPreviews(null, null, null, null, null, null, this);
    }
}
