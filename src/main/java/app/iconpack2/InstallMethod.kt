/*
 * Four install routes; SYSTEM is declared first and has ordinal 0.
 */
package app.iconpack2

/**
 * How the built icon pack is installed: the system installer dialog, a PackageInstaller session,
 * Shizuku, or another app chosen by the user.
 */
enum class InstallMethod {
    SYSTEM,
    PACKAGE_INSTALLER,
    SHIZUKU,
    EXTERNAL,
}
