/*
 * Resumes AppListRepository.restoreSavedIcons. It holds a long, the DataStore Preferences, a Map,
 * a Set, an Iterator, a SourceRegistry, an AppInfo, an Icon and an int alongside the result and
 * label. On resume it stores the result, sets the sign bit of label and calls restoreSavedIcons
 * again with 0L and this object.
 */
package app.iconpack;

import androidx.datastore.preferences.core.Preferences;
import app.drawable.Icon;
import app.launcher.AppInfo;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PackageMapContinuation extends ContinuationImpl {
    public long J$0;
    public Preferences L$0;
    public Map L$1;
    public Set L$2;
    public Iterator L$3;
    public SourceRegistry L$4;
    public AppInfo L$5;
    public Icon L$6;
    public int I$0;
    public Object result;
    public int label;
    public final AppListRepository this$0;

    public PackageMapContinuation(AppListRepository appListRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appListRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.restoreSavedIcons(0L, this);
    }
}
