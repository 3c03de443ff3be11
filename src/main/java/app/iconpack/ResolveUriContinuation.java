/*
 * Resumes InstallHost.installFiles and holds a String, an InstalledPackageState, the
 * InstallOptions, an Object and an ArrayList. On resume it stores the result, sets the sign bit of
 * label and calls installFiles again with this object, passing null for all five other arguments.
 */
package app.iconpack;

import app.iconpack2.InstallOptions;
import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveUriContinuation extends ContinuationImpl {
    public String L$0;
    public InstalledPackageState L$1;
    public InstallOptions L$2;
    public Object L$3;
    public ArrayList L$4;
    public Object result;
    public int label;
    public final InstallHost this$0;

    public ResolveUriContinuation(InstallHost installHost, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = installHost;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.installFiles(null, null, null, null, null, this);
    }
}
