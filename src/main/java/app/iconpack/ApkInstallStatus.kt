package app.iconpack

/**
 * How an icon-pack APK install ended. MainViewModel2.handleInstallResult reads the ordinal:
 * SUCCESS finishes the install; FAILURE may offer another installer instead; ABORTED reports the
 * failure without a detailed report; CONFLICT (a pack of the same package signed with another key,
 * see InstallSessionJob) reports it with one.
 */
enum class ApkInstallStatus {
    SUCCESS,
    FAILURE,
    ABORTED,
    CONFLICT,
}
