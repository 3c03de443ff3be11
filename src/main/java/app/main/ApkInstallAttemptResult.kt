/*
 * Callers branch on these five constants alone, since none of the cases carries any data of its
 * own.
 */
package app.main

/**
 * How applying a watched icon ended: applied, refused while the repository is locked, the target
 * app is gone, the current profile changed meanwhile, or the attempt failed.
 */
enum class ApkInstallAttemptResult {
    /**
     * The attempt went through and the watched icon now uses the suggested one.
     */
    APPLIED,
    LOCKED,
    TARGET_GONE,
    PROFILE_CHANGED,
    FAILED,
}
