/*
 * Resumes InstallHost.installUriParts and holds a Uri, a String, an InstalledPackageState, the
 * InstallOptions and a List. On resume it stores the result, sets the sign bit of label and calls
 * installUriParts again with this object, passing null for all five other arguments.
 */
package app.iconpack;

import android.net.Uri;

import app.iconpack2.InstallOptions;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UriPackageContinuation extends ContinuationImpl {
    public Uri L$0;
    public String L$1;
    public InstalledPackageState L$2;
    public InstallOptions L$3;
    public List L$4;
    public Object result;
    public int label;
    public final InstallHost this$0;

    public UriPackageContinuation(InstallHost installHost, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = installHost;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.installUriParts(null, null, null, null, null, this);
    }
}
