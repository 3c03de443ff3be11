package app.iconpack

/** One APK install try: the backend used, its result and an optional detail. */
data class ApkInstallAttempt(
    val backend: app.iconpack2.InstallMethod,
    val result: ApkInstallStatus,
    val detail: String?,
)
