/*
 * True on API level 21 or higher, read through SdkIntWrapper.
 */
package ru.welsatia.ackpine;

public final class PackageInstallerApiCheckKt {
    public static final boolean isPackageInstallerApiAvailable() {
        return SdkIntWrapper.INSTANCE.get() >= 21;
    }
}
