/*
 * Lists the possible results of a Shizuku availability check: the failure cases, READY and ERROR.
 */
package app.iconpack

/** What ShizukuStatus.getShizukuStatus found: whether the Shizuku service can be used for installs. */
enum class ShizukuState {
    UNSUPPORTED,
    NOT_INSTALLED,
    NOT_RUNNING,
    OUTDATED,
    PERMISSION_REQUIRED,
    PERMISSION_DENIED,
    READY,
    ERROR,
}
