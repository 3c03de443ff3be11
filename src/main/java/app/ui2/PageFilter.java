/*
 * Predicate that maps each input to an AppInfo through the captured function and reports, as a
 * Boolean, whether that app meets any of three criteria, each switched on by a flag.
 */
package app.ui2;

import app.launcher.AppInfo;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class PageFilter implements Function1 {
    public final Function1 predicate;

    public final boolean excludeMissing;

    public final Set excludedIds;

    public final boolean includeFlagged;

    public final boolean includeSelected;

    public PageFilter(Function1 predicate, boolean excludeMissing, Set excludedIds, boolean includeFlagged, boolean includeSelected) {
        this.predicate = predicate;
        this.excludeMissing = excludeMissing;
        this.excludedIds = excludedIds;
        this.includeFlagged = includeFlagged;
        this.includeSelected = includeSelected;
    }

    @Override
    public final Object invoke(Object obj) {
        // Whenever any flag is set, the mapped value must be a non-null AppInfo. excludedIds works
        // both ways: the first clause needs the key to be absent and the third needs it to be
        // present. Example: with only includeSelected set, an app whose key is in the set matches.
        // With all three flags false, nothing matches and the set is never read.
        AppInfo info = (AppInfo) predicate.invoke(obj);
        // Matches if any of the enabled criteria holds
        return excludeMissing && info.getUserProfile() == null && !excludedIds.contains(info.getComponentKey())
                || includeFlagged && info.isHidden()
                || includeSelected && excludedIds.contains(info.getComponentKey());
    }
}
