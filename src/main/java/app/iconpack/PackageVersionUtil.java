/*
 * Compares two installed package states and keeps two patterns that match installer session
 * messages saying a numbered session is dead or abandoned.
 */
package app.iconpack;

import java.util.List;

public abstract class PackageVersionUtil {
    public static final List ignoredSessionPatterns;

    static {
        kotlin.text.RegexOption[] regexOptions = kotlin.text.RegexOption.values();
        ignoredSessionPatterns = kotlin.collections.CollectionsKt.listOf(new kotlin.text.Regex[]{new kotlin.text.Regex("(?:PackageInstaller\\.)?Session\\s+\\d+\\s+is\\s+(?:dead|abandoned)\\.?"
                ), new kotlin.text.Regex("Package installer session\\s+\\d+\\s+was\\s+abandoned\\.?")});
    }

    /**
     * Returns false when installer is null. Otherwise it returns true when the receiver is null,
     * when the version code is higher, or when the codes match and the update time is later. For
     * example, installer (3, 100) against (3, 90) is newer, while (2, 200) against (3, 90) is not.
     */
    public static final boolean isNewer(InstalledPackageState $this$isNewer, InstalledPackageState installer) {
        if (installer == null) {
            return false;
        }
        return $this$isNewer == null || (installer.versionCode > $this$isNewer.versionCode || installer.versionCode == $this$isNewer.versionCode && installer.lastUpdateTime > $this$isNewer.lastUpdateTime);
    }
}
