/*
 * Continuation frame for PreviewLoader.fetchPack that keeps one string across a suspension; on
 * resume it records the value, sets the top bit of label and calls fetchPack again with null
 * arguments and itself.
 */
package app.effect2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeStateI extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final PreviewLoader owner;

    public ResumeStateI(PreviewLoader o, ContinuationImpl cont) {
        super(cont);
        this.owner = o;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPack(null, null, null, null, null, this);
    }
}
