package app.iconpack

/** One APK install try: the backend used, its result and an optional detail. */
data class ApkInstallAttempt(
    val backend: ArrayAllocator,
    val result: DeleteStatement,
    val detail: String?,
)
