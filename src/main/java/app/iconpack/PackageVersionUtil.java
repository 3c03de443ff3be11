package app.iconpack;

import java.util.List;

public abstract class PackageVersionUtil {
    public static final List ignoredSessionPatterns;

    static {
        z5.j_2[] regexOptions = z5.j_2.$VALUES;
        // Matches installer messages about dead or abandoned sessions, with or without the
        // "PackageInstaller." prefix.
        ignoredSessionPatterns = f5.m_2.N(new z5.i_2[]{new z5.i_2("(?:PackageInstaller\\.)?Session\\s+\\d+\\s+is\\s+(?:dead|abandoned)\\.?",
                0), new z5.i_2("Package installer session\\s+\\d+\\s+was\\s+abandoned\\.?", 0)});
    }

    /**
     * True when installer is newer: higher versionCode, or equal versionCode and later
     * lastUpdateTime. A null installer is never newer.
     */
    public static final boolean isNewer(InstalledPackageState $this$isNewer, InstalledPackageState installer) {
        if (installer == null) {
            return false;
        }
        // A null current state counts as older than any installer state.
        return $this$isNewer == null || (installer.versionCode > $this$isNewer.versionCode || installer.versionCode == $this$isNewer.versionCode && installer.lastUpdateTime > $this$isNewer.lastUpdateTime);
    }
}
