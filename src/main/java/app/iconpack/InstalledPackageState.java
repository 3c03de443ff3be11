/*
 * Holds a package's version code and last update time as an immutable value. It compares by value,
 * so it can serve as a map key or be checked for change. equals, hashCode and toString all use
 * both fields.
 */
package app.iconpack;

public final class InstalledPackageState {
    public final long versionCode;
    public final long lastUpdateTime;

    public InstalledPackageState(long versionCode, long lastUpdateTime) {
        this.versionCode = versionCode;
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that instanceof InstalledPackageState == false) {
            return false;
        }
        InstalledPackageState s = (InstalledPackageState)that;
        if (this.versionCode != s.versionCode) {
            return false;
        }
        return this.lastUpdateTime == s.lastUpdateTime;
    }

    @Override
    public final int hashCode() {
        long versionCode = this.versionCode;
        long lastUpdateTime = this.lastUpdateTime;
        // Each long is folded to an int by XORing its high and low halves, and the first result is
        // multiplied by 31 before the second is added. For example, versionCode 5 with
        // lastUpdateTime 0 gives a hash of 155.
        return (int)(versionCode ^ versionCode >>> 32) * 31 + (int)(lastUpdateTime >>> 32 ^ lastUpdateTime);
    }

    @Override
    public final String toString() {
        long versionCode = this.versionCode;
        long lastUpdateTime = this.lastUpdateTime;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("InstalledPackageState(versionCode=");
        stringBuilder.append(versionCode);
        stringBuilder.append(", lastUpdateTime=");
        stringBuilder.append(lastUpdateTime);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
